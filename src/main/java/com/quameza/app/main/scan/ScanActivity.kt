/*
 * Runs one scan screen for the CleanCategory passed in the intent. It picks a Monitor by index,
 * plays a Lottie animation, streams scanner callbacks into MyAdapter, and then moves on to a
 * follow-up page. A repeating timer adds 500 to mTime on each tick, and when the count reaches a
 * target it calls next(). next() reports completion, launches the next activity, shows the page ad
 * and finishes. The target starts at DEFAULT_TIME and is recomputed in onComplete and onResume,
 * and mResumed stops both navigation and timer restarts while the screen is in the background.
 */
package com.quameza.app.main.scan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.locator.ServiceLocator
import app.stats.NetworkUtils
import app.task.TimerController
import ads.callback.AdListenerAdapter
import ads.callback.AdProvider
import ads.callback.KeyedAdUnit
import ads.mediation.MediationManager
import com.lorlerex.base.BaseActivity
import app.ads.AdLayoutUtil
import app.ads.AdManager
import app.ads.ToastUtil
import app.card.CategoryBean
import app.cleaner.monitor.Monitor
import app.cleaner.monitor.MonitorListener
import app.cleaner.type.CleanCategory
import com.quameza.app.databinding.ActivityScan2Binding
import com.quameza.app.databinding.ItemScanLayoutBinding
import com.quameza.app.dialog.NetCheckDialog
import com.quameza.app.main.RecentRecordActivity
import com.quameza.app.main.result.CompletePageActivity
import app.report.event.CleanReporter
import app.report.event.ScanReport
import com.sup.phone.cleaner.booster.app.R
import java.util.ArrayList

class ScanActivity : BaseActivity<ActivityScan2Binding>() {
    /**
     * Holds 1 while scanning; next() sets it to 2, and onBackPressed passes it to the cancel
     * dialog.
     */
    private var mState = 1
    private var mTimer: TimerController? = null
    /**
     * Set true by the first onResult and cleared in next() and finish(); checkNet only starts the
     * monitor while it is false.
     */
    private var mIsScanning = false
    private var mAdapter: MyAdapter? = null
    private var mScanMgr: Monitor? = null
    private var mResultList: MutableList<CategoryBean> = ArrayList()
    /**
     * Milliseconds counted by the current timer only: updateTimer resets it to 0, so after a
     * restart it no longer measures time since the screen opened.
     */
    private var mTime: Long = 0
    private var mScanCompleted = false
    /**
     * Set by the timer when the scan is still running at 9500 ms; onComplete then skips waiting
     * for the page ad.
     */
    private var mWaitCompleted = false
    /**
     * Result of the second page_ad_scan request in requestAd; a true value lets onComplete wait
     * for that ad.
     */
    private var mRequestPageAdScan = false
    private var mIMediationMgr: AdProvider = MediationManager.getService(AdProvider::class.java)

    private var mType = CleanCategory.ANTIVIRUS

    @SuppressLint("SetTextI18n")
    override fun init() {
        // The cast throws if the extra is missing or has another type; start() always puts a
        // CleanCategory under TYPE.
        mType = intent.getSerializableExtra(TYPE) as CleanCategory
        ScanReport.reportCreate(mType.label, mFrom)
        CleanReporter.reportStart(mFrom, mType)
        mAdapter = MyAdapter(mType)
        mBinding.recycleView.layoutManager = LinearLayoutManager(this)
        mBinding.recycleView.adapter = mAdapter

        mBinding.toolbar.setOnClickCloseListener { onBackPressed() }
        // Monitor index per category: antivirus 0, wifi 1, memory 2, battery 3, temperature 4. Any
        // other category leaves mScanMgr null. tvText is shown only for antivirus because onPath
        // writes only there.
        when (mType) {
            CleanCategory.ANTIVIRUS -> {
                mBinding.tvText.visibility = View.VISIBLE
                mBinding.toolbar.setTitle(getString(R.string.main_card_antivirus))
                mScanMgr = ServiceLocator.getServiceAt(Monitor::class.java, 0)
                mBinding.lottie.setAnimation("anim/antivirus/data.json")
            }
            CleanCategory.MEMORY -> {
                mBinding.tvText.visibility = View.GONE
                mBinding.toolbar.setTitle(getString(R.string.main_card_memory))
                mScanMgr = ServiceLocator.getServiceAt(Monitor::class.java, 2)
                mBinding.lottie.setAnimation("anim/performance/data.json")
            }
            CleanCategory.BATTERY -> {
                mBinding.tvText.visibility = View.GONE
                mBinding.toolbar.setTitle(getString(R.string.main_card_battery))
                mScanMgr = ServiceLocator.getServiceAt(Monitor::class.java, 3)
                mBinding.lottie.setAnimation("anim/performance/data.json")
            }
            CleanCategory.WIFI -> {
                mBinding.tvText.visibility = View.GONE
                mBinding.toolbar.setTitle(getString(R.string.main_card_wifi))
                mScanMgr = ServiceLocator.getServiceAt(Monitor::class.java, 1)
                mBinding.lottie.setAnimation("anim/wifi/data.json")
            }
            CleanCategory.TEMPERATURE -> {
                mBinding.tvText.visibility = View.GONE
                mBinding.toolbar.setTitle(getString(R.string.main_card_temperature))
                mScanMgr = ServiceLocator.getServiceAt(Monitor::class.java, 4)
                mBinding.lottie.setAnimation("anim/performance/data.json")
            }
            else -> {}
        }

        // -1 makes the animation repeat without end until it is paused.
        mBinding.lottie.repeatCount = -1
        // WIFI is skipped here because checkNet, run from onResume, starts that scan once a
        // network is available.
        if (mType != CleanCategory.WIFI) {
            // Posting defers playback until the view has been laid out.
            mBinding.lottie.post { mBinding.lottie.playAnimation() }
            if (mScanMgr != null && !mIsScanning) {
                mScanMgr?.addListener(mScanListener, this)
                mScanMgr?.start()
                mScanCompleted = false
            }
        }
        // First wait uses the DEFAULT_TIME target; onComplete replaces this timer with a new one.
        updateTimer(DEFAULT_TIME) { next() }

        requestAd()
    }

    private var mScanListener: MonitorListener = object : MonitorListener() {
        // Appends the new rows rather than replacing them, and marks the scan as running.
        override fun onResult(type: CleanCategory, list: MutableList<CategoryBean>) {
            super.onResult(type, list)
            mAdapter?.addData(list)
            mIsScanning = true
        }

        // For every category except antivirus, each sample replaces the whole adapter list with
        // the list given.
        override fun onSample(
            index: Int,
            arraySize: Int,
            value: Any?,
            type: CleanCategory,
            list: MutableList<CategoryBean>
        ) {
            super.onSample(index, arraySize, value, type, list)
            when (mType) {
                CleanCategory.MEMORY, CleanCategory.BATTERY, CleanCategory.TEMPERATURE -> {
                    // Same as index < arraySize: with arraySize 5, indexes 0 to 4 update the list
                    // and 5 is ignored.
                    if (index <= arraySize - 1) {
                        mAdapter?.updateData(list)
                    }
                }
                CleanCategory.WIFI -> {
                    if (index <= arraySize - 1) {
                        mAdapter?.updateData(list)
                    }
                }
                else -> {}
            }
        }

        // Only antivirus shows the path being scanned, in tvText.
        override fun onPath(path: String) {
            super.onPath(path)
            if (mType == CleanCategory.ANTIVIRUS) {
                mBinding.tvText.text = path
            }
        }

        // A null list keeps the results already stored; a non-null one replaces them. next() shows
        // them later.
        override fun onComplete(list: MutableList<CategoryBean>?, data: Any?, type: CleanCategory) {
            super.onComplete(list, data, type)
            mScanCompleted = true
            list?.let {
                mResultList.clear()
                mResultList.addAll(it)
            }

            // While paused, no timer is started here; onResume starts one because mScanCompleted
            // is now true.
            if (!mResumed) return

            // The screen waits out the rest of DEFAULT_TIME only when there is a network, the page
            // ad may be shown, the 9500 ms mark has not passed, and the ad is ready, was requested
            // or is loading. Otherwise it leaves after FINISH_TIME.
            if (NetworkUtils.isNetworkAvailable(this@ScanActivity) && mIMediationMgr.canShow("page_ad_scan") && !mWaitCompleted &&
                (mIMediationMgr.isAdReady("page_ad_scan", false) || mRequestPageAdScan || mIMediationMgr.isLoading("page_ad_scan"))
            ) {
                // Example: if the scan completes at mTime 3000, requestTime is 7000, so next()
                // runs after about 7 more seconds. A count above 10000 is clamped to 0, so next()
                // runs on the first tick.
                val requestTime = if (DEFAULT_TIME - mTime >= 0) DEFAULT_TIME - mTime else 0L
                updateTimer(requestTime) { next() }
            } else {
                updateTimer(FINISH_TIME) { next() }
            }
        }

        override fun onProgress(code: Int, message: String?, type: CleanCategory) {
            super.onProgress(code, message, type)
            // Code 6 shows a connection toast, but only for antivirus and wifi scans.
            if (code == NO_NETWORK) {
                if (mType == CleanCategory.ANTIVIRUS) {
                    ToastUtil.showShortToast(this@ScanActivity, getString(R.string.scan_connect_net))
                } else if (mType == CleanCategory.WIFI) {
                    ToastUtil.showShortToast(this@ScanActivity, getString(R.string.scan_connect_wifi))
                }
            }
        }
    }

    // Error code the scanner reports when there is no network connection
    private val NO_NETWORK = 6

    /**
     * Starts true, so the first onResume only runs checkNet and returns.
     */
    private var mResumed = true
    override fun onPause() {
        super.onPause()
        mBinding.lottie.pauseAnimation()
        mResumed = false
        // Stopping the timer keeps mTime, which onResume uses to work out the remaining wait.
        timerStop()
    }

    override fun onResume() {
        super.onResume()
        mBinding.lottie.resumeAnimation()
        // Runs on every resume, including the first; for WIFI this is where the scan starts or the
        // network dialog appears.
        checkNet()
        if (mResumed) return
        mResumed = true
        if (mScanCompleted) {
            // Example: if paused at mTime 4000 after completion, the new target is 6000. If the
            // scan has not completed, no timer restarts here, and onComplete starts one later.
            val requestTime = DEFAULT_TIME - mTime
            updateTimer(if (requestTime >= 0) requestTime else 0) { next() }
        }
    }

    override fun onBackPressed() {
        // Back does not close the screen directly; the empty lambda leaves the outcome to the
        // dialog.
        AdManager.createScanCancelDialog(this, mType, mState, 0L) {}
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun next() {
        // Ignored while paused; the timer restart in onResume calls it again.
        if (!mResumed) return
        ScanReport.reportComplete(mType.label, mFrom)
        mState = 2
        mIsScanning = false
        // The monitor is released before the routing below queries it with getItem().
        mScanMgr?.release()

        // Puts the final stored results into the list before leaving.
        mAdapter?.updateData(mResultList)
        when (mType) {
            CleanCategory.ANTIVIRUS, CleanCategory.WIFI -> {
                // A non-null item opens ScanResultActivity; otherwise the complete page opens with
                // an empty last argument.
                if (mScanMgr?.getItem() != null) {
                    ScanResultActivity.launch(this, mFrom, mType)
                } else {
                    CompletePageActivity.start(this, mType, mFrom, true, "")
                }
            }
            CleanCategory.MEMORY, CleanCategory.BATTERY, CleanCategory.TEMPERATURE -> {
                RecentRecordActivity.start(this, mType)
            }

            else -> {}
        }
        // The page ad is shown after the next activity has started, and this screen then finishes.
        mIMediationMgr.showPageAd(this, "page_ad_scan", "scan_finish")
        finish()
    }

    /**
     * Used when the banner is still loading in requestAd: the banner is placed into flAd on the
     * first load event for "view_ad_scan".
     */
    private fun addAdListener() {
        // The activity is passed along with the listener; only a load event for the view_ad_scan
        // key fills flAd, and other keys are ignored.
        mIMediationMgr.addListener(object : AdListenerAdapter() {
            override fun onLoaded(adUnit: KeyedAdUnit?, data: Any?) {
                super.onLoaded(adUnit, data)
                adUnit ?: return
                if ("view_ad_scan" == adUnit.key) {
                    mIMediationMgr.showViewAd(
                        this@ScanActivity,
                        mBinding.flAd,
                        "view_ad_scan",
                        "scan_create"
                    )
                }
            }
        }, this)
    }

    /**
     * Only WIFI scans depend on the network check. Without a network the dialog opens and the
     * animation pauses; with one, the monitor starts unless a scan is already running.
     */
    private fun checkNet() {
        if (CleanCategory.WIFI == mType) {
            if (!NetworkUtils.isNetworkAvailable(this@ScanActivity)) {
                NetCheckDialog(this@ScanActivity).show()
                mBinding.lottie.pauseAnimation()
            } else {
                mBinding.lottie.resumeAnimation()
                mScanMgr?.let {
                    if (!mIsScanning) {
                        it.addListener(mScanListener, this)
                        it.start()
                        mScanCompleted = false
                    }
                }
            }
        }
    }

    /**
     * Detaches the listener and cancels the monitor before finishing, so no scan callbacks reach
     * the closed screen; next() ends through here.
     */
    override fun finish() {
        if (mScanMgr != null) {
            mScanMgr?.removeListener(mScanListener)
            mScanMgr?.cancel()
        }
        mIsScanning = false
        super.finish()
    }

    private fun requestAd() {
        // View ads get card layouts; page ads pass null.
        mIMediationMgr.requestAd(this, "view_ad_scan", "scan_create", AdLayoutUtil.getMiddleCardLayouts())
        mIMediationMgr.requestAd(this, "view_ad_result", "scan_create", AdLayoutUtil.getBigCardLayouts())
        mIMediationMgr.requestAd(this, "page_ad_scan", "scan_create", null)
        mIMediationMgr.requestAd(this, "page_ad_result", "scan_create", null)
        mIMediationMgr.requestAd(this, "page_ad_other", "scan_create", null)

        // page_ad_scan is requested again only when it may be shown, and the returned flag is kept
        // for onComplete.
        if (mIMediationMgr.canShow("page_ad_scan")) {
            mRequestPageAdScan = mIMediationMgr.requestAd(this, "page_ad_scan", "scan_create", null)
        }

        // When isAdReady returns true the banner is loaded into flAd now; if it is still
        // loading, a listener places it once it has loaded.
        if (mIMediationMgr.isAdReady("view_ad_scan", false)) {
            mIMediationMgr.showViewAd(this, mBinding.flAd, "view_ad_scan", "scan_create")
        } else if (mIMediationMgr.isLoading("view_ad_scan")) {
            addAdListener()
        }
    }

    private fun timerStop() {
        mTimer?.stop()
    }

    /**
     * Each call discards the previous timer and restarts the count at 0. The callback fires on the
     * first tick where mTime has reached the target, so a target of 500 fires on the second tick.
     */
    private fun updateTimer(time: Long, callback: () -> Unit) {
        mTime = 0
        timerStop()
        mTimer = ServiceLocator.create(TimerController::class.java)
        // Each tick that has not reached the target adds 500 to mTime, matching the 500L step
        // passed here.
        mTimer!!.start(0, 500L) {
            // Example: with the scan still running, the tick at mTime 9500 sets mWaitCompleted and
            // stops this timer, whatever the target is.
            if (!mScanCompleted && mTime >= DEFAULT_TIME - 500) {
                mWaitCompleted = true
                timerStop()
            }
            // Example with FINISH_TIME: the first tick sees 0 and steps to 500, and the second
            // tick sees 500 and calls back.
            if (mTime >= time) {
                timerStop()
                callback()
            } else {
                mTime += 500
            }
        }
    }

    companion object {
        const val TYPE = "type"
        const val DEFAULT_TIME = 10000L
        const val FINISH_TIME = 500L

        /**
         * A null activity does nothing; the source string goes under the "extra_from" key.
         */
        fun start(activity: Activity?, from: String, type: CleanCategory) {
            activity ?: return
            val intent = Intent(activity, ScanActivity::class.java)
            intent.putExtra(TYPE, type)
            intent.putExtra("extra_from", from)
            activity.startActivity(intent)
        }

        /**
         * Holds the rows for one category: addData appends, and updateData replaces the whole
         * list.
         */
        class MyAdapter(private val mType: CleanCategory) :
            RecyclerView.Adapter<ViewHolder>() {
            private var mList: MutableList<CategoryBean> = ArrayList()

            fun addData(list: MutableList<CategoryBean>?) {
                list ?: return
                this.mList.addAll(list)
                // Rebinds every row, since any part of the list may have changed.
                notifyDataSetChanged()
            }

            /**
             * A null list leaves the current rows unchanged.
             */
            fun updateData(list: MutableList<CategoryBean>?) {
                list ?: return
                mList.clear()
                addData(list)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val binding = ItemScanLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }

            override fun getItemCount(): Int {
                return mList.size
            }

            @SuppressLint("ResourceAsColor", "ResourceType")
            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val viewBinder = holder.mBinder
                val item = mList[position]
                viewBinder.tvName.text = item.name
                if (mType == CleanCategory.ANTIVIRUS) {
                    viewBinder.tvNum.setBackgroundResource(R.drawable.shape_cir_white)
                } else if (mType == CleanCategory.WIFI) {
                    // WIFI rows show an exception icon as the tvNum background with no text.
                    viewBinder.tvNum.text = ""
                    viewBinder.tvNum.setBackgroundResource(R.drawable.ic_scan_exception)
                }
                when (item.type) {
                    CategoryBean.TYPE_FIRST -> {
                        viewBinder.ivProgress.visibility = View.VISIBLE
                        viewBinder.tvNum.visibility = View.GONE
                        viewBinder.ivFinish.visibility = View.GONE
                        val rotation = AnimationUtils.loadAnimation(
                            holder.mBinder.root.context,
                            R.anim.anim_circle_rotate
                        )
                        // A linear interpolator keeps the rotation at constant speed.
                        rotation.interpolator = LinearInterpolator()
                        viewBinder.ivProgress.startAnimation(rotation)
                    }

                    CategoryBean.TYPE_SECOND -> {
                        viewBinder.ivProgress.visibility = View.GONE
                        viewBinder.tvNum.visibility = View.GONE
                        viewBinder.ivFinish.visibility = View.VISIBLE
                        // Clearing the animation stops the spin left from a row that was bound
                        // earlier as TYPE_FIRST.
                        viewBinder.ivProgress.clearAnimation()
                    }

                    CategoryBean.TYPE_THIRD -> {
                        viewBinder.ivProgress.visibility = View.GONE
                        viewBinder.tvNum.visibility = View.VISIBLE
                        viewBinder.ivFinish.visibility = View.GONE
                        // WIFI rows keep tvNum empty so only the icon shows; other categories show
                        // itemCount as text.
                        if (mType == CleanCategory.WIFI) {
                            viewBinder.tvNum.text = ""
                        } else {
                            viewBinder.tvNum.text = "" + item.itemCount
                        }
                        viewBinder.ivProgress.clearAnimation()

                    }

                    else -> {}
                }
            }
        }

        /**
         * Keeps the row binding so onBindViewHolder can reach the views without looking them up.
         */
        class ViewHolder(bind: ItemScanLayoutBinding) :
            RecyclerView.ViewHolder(bind.root) {
            var mBinder = bind
        }
    }
}
