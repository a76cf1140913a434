/*
 * Runs a Wi-Fi security check through WifiEngine and reports it to MonitorListener observers as
 * four fixed categories. start refuses to re-enter while running is set. It rebuilds the four
 * placeholder categories, notifies onResult, then builds an engine, attaches an anonymous listener
 * and starts it. Each onItem replaces the category for its bizId with a fresh bean whose type
 * records pass (TYPE_SECOND) or fail (TYPE_THIRD); bizId 3 only feeds the SSL result reported
 * under bizId 4. onComplete and onError clear running, and onComplete sets result to carry the
 * engine's ItemGroup only when some category failed.
 */
package app.cleaner.monitor

import app.card.CategoryBean
import app.locator.ServiceLocator
import app.cleaner.type.CleanCategory
import app.core.getStringRes
import app.wifi.engine.ItemGroup
import app.wifi.engine.WifiEngine
import app.wifi.engine.WifiErrorInfo
import app.wifi.engine.WifiListener
import cm.base.base.im.CMObserver
import com.sup.phone.cleaner.booster.app.R

class WifiScanTask : CMObserver<MonitorListener>(), Monitor {

    private val tag = "wifimgr"
    /**
     * Replaced on each start, so cancel reaches the most recent engine.
     */
    private var engine: WifiEngine? = null
    /**
     * Cleared only by cancel, onError or onComplete; until then start returns early.
     */
    private var running = false
    val type = CleanCategory.WIFI

    private val categories = arrayListOf<CategoryBean>()
    private val titleResIds = arrayOf(
        R.string.scan_wifi_auth, R.string.scan_arp_security,
        R.string.scan_ssl_security, R.string.scan_dns_security
    )

    /**
     * Null unless the last completed scan had a failing category.
     */
    private var result: CategoryBean? = null

    override fun getItem(): CategoryBean? {
        return result
    }

    override fun start() {
        // A second start during a scan is ignored, keeping the current engine and categories.
        if (running) return
        running = true
        categories.clear()
        result = null
        titleResIds.forEach {
            categories.add(CategoryBean(getStringRes(it)))
        }

        notifyAsync { notifyStarted(it) }

        val wifiEngine = WifiEngine.Builder(ServiceLocator.getContext()).build()
        engine = wifiEngine
        wifiEngine?.addListener(object : WifiListener {
            // Defaults to true, so if bizId 3 never reports, the SSL result depends only on bizId
            // 4.
            var allPassed = true

            override fun onStart() {
                notifyAsync { notifyBegin(it) }
            }

            private fun notifyBegin(taskListener: MonitorListener) {
                taskListener.onStart(type)
            }

            override fun onItem(
                bizId: Int, progress: Int, error: WifiErrorInfo?
            ) {
                // True only when error info is present with errorCode 0. A null WifiErrorInfo
                // counts as a failure and yields TYPE_THIRD.
                var status = error?.let {
                    it.errorCode == 0
                }
                ?: false
                // Slot mapping: bizId 1→0, 2→1, 4→2, 5→3. Any other bizId changes no category but
                // is still forwarded to observers.
                when (bizId) {
                    1 -> {
                        // Wi-Fi authentication
                        val bean = CategoryBean(getStringRes(titleResIds[0]))
                        setStatus(bean, status)
                        // Removing and reinserting at the same index replaces the bean in place,
                        // keeping four entries in titleResIds order.
                        categories.removeAt(0)
                        categories.add(0, bean)
                    }

                    2 -> {
                        val bean = CategoryBean(getStringRes(titleResIds[1]))
                        setStatus(bean, status)
                        categories.removeAt(1)
                        categories.add(1, bean)
                    }

                    3 -> {
                        // only recorded here; folded into the SSL result
                        allPassed = status
                    }

                    4 -> {
                        val bean = CategoryBean(getStringRes(titleResIds[2]))
                        // Example: bizId 3 reports errorCode 1, so allPassed becomes false. A
                        // later bizId 4 with errorCode 0 still marks SSL as failed, provided 3
                        // arrived first.
                        setStatus(bean, status && allPassed)
                        categories.removeAt(2)
                        categories.add(2, bean)
                    }

                    5 -> {
                        val bean = CategoryBean(getStringRes(titleResIds[3]))
                        setStatus(bean, status)
                        categories.removeAt(3)
                        categories.add(3, bean)
                    }
                }

                notifyAsync { notifyItem(bizId, progress, error, it) }
            }

            override fun onFinish() {
            }

            override fun onError(code: Int) {
                // Lets a later start run again; result is not rebuilt on error.
                running = false
                notifyAsync { notifyError(code, it) }
            }

            override fun onComplete(group: ItemGroup?) {
                running = false
                categories.forEach {
                    // Each failing category sets the same group on one shared bean, so result ends
                    // up holding that group once.
                    if (it.type == CategoryBean.TYPE_THIRD) {
                        var r = result
                        if (r == null) {
                            r = CategoryBean()
                            result = r
                        }
                        r.group = group
                    }
                }
                notifyAsync { notifyComplete(group, it) }
            }

            private fun notifyComplete(
                group: ItemGroup?, taskListener: MonitorListener
            ) {
                taskListener.onComplete(categories, group, type)
            }

            private fun notifyItem(
                bizId: Int, progress: Int,
                error: WifiErrorInfo?, taskListener: MonitorListener
            ) {
                taskListener.onSample(
                    bizId, progress, error, type,
                    categories
                )
            }

            override fun onPath(path: String?) {
            }

            private fun notifyError(
                code: Int,
                taskListener: MonitorListener
            ) {
                // The engine supplies only a code, so the message slot gets an empty string.
                taskListener.onProgress(code, "", type)
            }

            private fun setStatus(c: CategoryBean, status: Boolean) {
                c.type = if (status) CategoryBean.TYPE_SECOND else CategoryBean.TYPE_THIRD
            }
        })
        wifiEngine?.start()
    }

    override fun cancel() {
        running = false
        // Before the first start, engine is null and this call does nothing.
        engine?.cancel()
    }

    /**
     * Nothing is torn down; the engine and its listener stay in place.
     */
    override fun release() {
    }

    private fun notifyStarted(observer: MonitorListener) {
        // Sends the fresh placeholder categories before any engine callback.
        observer.onResult(type, categories)
    }
}
