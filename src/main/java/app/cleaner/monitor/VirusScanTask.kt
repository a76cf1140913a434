/*
 * Runs an antivirus engine scan and reports it to MonitorListener observers as three fixed result
 * categories. start resets the counters, rebuilds the categories from titleResIds and sends them
 * to observers with onResult. It then launches a quick or comprehensive engine scan, depending on
 * config, and posts a loop that reports installed package names as paths. The engine calls back
 * through the listener object. Its onComplete sorts flagged items into the categories, and its
 * finishScan stops the package loop, marks empty categories and merges the non-empty ones into
 * result. The listener indexes categories 0 to 2, so start must have filled them first.
 */
package app.cleaner.monitor

import android.content.pm.ApplicationInfo
import app.antivirus.engine.AntivirusEngine
import app.antivirus.engine.ScanListener
import app.antivirus.model.CleanItem
import app.antivirus.model.Region
import app.card.CategoryBean
import app.locator.ServiceLocator
import app.cleaner.type.CleanCategory
import app.config.api.CleanConfigProvider
import app.core.getStringRes
import app.task.TaskExecutor
import cm.base.base.im.CMObserver
import com.sup.phone.cleaner.booster.app.R

class VirusScanTask : CMObserver<MonitorListener>(), Monitor {

    companion object {
        // Shared by all instances; ends the installed-package walk when cleared
        private var isScanning = false
    }

    private val engine: AntivirusEngine
    /**
     * Counts every item in the engine's completed list, including items at severity 5 or below
     * that are never placed in a category, and becomes the merged bean's status.
     */
    var totalResults = 0
    /**
     * Stays null until a scan completes with at least one categorized item; start resets it, and
     * getItem returns it.
     */
    var result: CategoryBean? = null
    val type = CleanCategory.ANTIVIRUS
    private val config = ServiceLocator.get(CleanConfigProvider::class.java)

    private fun notifyStarted(taskListener: MonitorListener) {
        taskListener.onResult(type, categories)
    }

    /**
     * After start it holds exactly three beans in titleResIds order: threat, privacy,
     * vulnerability.
     */
    private val categories = ArrayList<CategoryBean>()
    private val titleResIds = arrayOf(
        R.string.scan_virus_threat,
        R.string.scan_privacy_leak,
        R.string.scan_vulnerability_risk
    )

    init {
        // Built once per instance and reused by every start; cancel stops this same engine.
        engine = AntivirusEngine.Builder(ServiceLocator.getContext())
            .region(Region.INTL)
            .connectTimeout(30 * 1000)
            .readTimeout(30 * 1000)
            .build() // 创建杀毒引擎
    }

    override fun getItem(): CategoryBean? {
        return result
    }

    override fun start() {
        // Set before the package walk is posted, so the loop condition already holds when that
        // walk begins.
        isScanning = true
        totalResults = 0
        result = null
        categories.clear() // 清空类别列表
        for (titleResId in titleResIds) {
            categories.add(CategoryBean(getStringRes(titleResId)))
        } // 添加标题到类别列表
        // Observers get the fresh, still-empty category list before any engine callback.
        notifyAsync { this.notifyStarted(it) } // 通知观察者开始
        // 启动扫描
        if (config.isAntivirusComprehensiveScanEnabled) {
            engine.scanComprehensive(listener)
        } else {
            engine.scanQuick(listener)
        }
        // Posted to the TaskExecutor instead of run inline, because the loop sleeps 100 ms per
        // package and ends only when isScanning is cleared.
        ServiceLocator.get(TaskExecutor::class.java).post {
            scanInstalledPackages()
        } // 扫描已安装的包
    }

    override fun cancel() {
        engine.stop()
        // Clearing the flag ends scanInstalledPackages at its next loop check.
        isScanning = false
    }

    override fun release() {
        // Only ends the package walk; unlike cancel, it does not stop the engine.
        isScanning = false
    }

    // Cycles through the installed packages until scanning stops
    private fun scanInstalledPackages() {
        val packageManager = ServiceLocator.getContext().packageManager
        val apps: MutableList<ApplicationInfo> = packageManager.getInstalledApplications(0)
        var i = 0
        // Wraps around. With 3 apps the index runs 0, 1, 2, 0, 1…, so names repeat roughly every
        // 100 ms until a finish, cancel or release clears the flag.
        while (isScanning) {
            val info: ApplicationInfo = apps[i]
            val pkgName = info.packageName
            Thread.sleep(100)
            notifyAsync { it.onPath(pkgName) }
            i++
            if (i >= apps.size) {
                i = 0
            }
        }
    }

    private val listener = object : ScanListener {
        private fun notifyBegin(taskListener: MonitorListener) {
            taskListener.onStart(type)
        }

        override fun onStart() {
            notifyAsync { notifyBegin(it) }
        }

        override fun onItem(id: Int, total: Int, item: CleanItem?) {
            notifyAsync {
                notifyItem(
                    id,
                    total,
                    item,
                    it
                )
            }
        }

        override fun onComplete(result: MutableList<CleanItem>?) {
            // Example: 10 returned items, 3 of them above severity 5. totalResults is 10, but only
            // 3 items are categorized.
            totalResults = result?.size ?: 0
            result?.forEach {
                if (it.severity > 5) {
                    val tags = it.tags
                    val threatName = it.threatName
                    // The threat-name test comes first, so a Trojan tagged Privacy still lands in
                    // category 0. The privacy test reads the second tag.
                    when {
                        threatName == "Malware.Trojan" ||
                            threatName == "Malware.Worm" -> {
                            addResult(categories[0], it)
                        }

                        tags[1] == "Privacy" -> {
                            addResult(categories[1], it)
                        }

                        else -> {
                            addResult(categories[2], it)
                        }
                    }
                }
            }
            // Runs after both completion and error, so observers always end up with an onComplete.
            finishScan()
        }

        override fun onFinish() {
        }

        override fun onError(err: Int, msg: String?) {
            notifyAsync { notifyError(err, msg, it) }
            // Observers get onProgress with the error code, then onComplete with whatever the
            // categories hold.
            finishScan()
        }

        private fun notifyError(
            err: Int,
            msg: String?,
            taskListener: MonitorListener
        ) {
            taskListener.onProgress(err, msg, type)
        }

        private fun finishScan() {
            isScanning = false
            markEmptyCategory(categories[0])
            markEmptyCategory(categories[1])
            markEmptyCategory(categories[2])

            // Example: category 0 has 2 items, category 2 has 1, and totalResults is 10. The bean
            // gets those 3 items in category order, with status 10.
            val bean = CategoryBean()
            var empty = true
            for (category in categories) {
                if (category.items.isNotEmpty()) {
                    empty = false
                    bean.status = totalResults
                    bean.items.addAll(category.items)
                }
            }
            // When no category has items, result keeps the null set in start.
            if (!empty) {
                result = bean
            }
            notifyAsync { notifyComplete(it) }
        }

        private fun notifyComplete(taskListener: MonitorListener) {
            taskListener.onComplete(
                categories,
                null, type
            )
        }

        private fun notifyItem(
            id: Int,
            total: Int,
            item: CleanItem?,
            taskListener: MonitorListener
        ) {
            taskListener.onSample(
                id, total, item, type,
                categories
            )
        }

        private fun addResult(
            category: CategoryBean,
            cleanItem: CleanItem
        ) {
            category.items.add(cleanItem)
            // TYPE_THIRD marks a category that has findings. markEmptyCategory gives TYPE_SECOND
            // to categories with none, so after finishScan each category has one of these two
            // types.
            category.type = CategoryBean.TYPE_THIRD
        }

        private fun markEmptyCategory(category: CategoryBean) {
            if (category.items.size == 0) {
                category.type = CategoryBean.TYPE_SECOND
            }
        }
    }
}
