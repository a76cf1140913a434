/*
 * Plays a finishing Lottie animation after a cleaning task, then opens the result page and shows a
 * page ad. The task kind, source tag, empty-result flag and package name arrive as Intent extras
 * written by the companion start methods and are read back in init. The kind selects the toolbar
 * title and whether background apps are killed, and an end listener on the animation drives the
 * navigation. A process-wide lifecycle observer reports how many seconds passed between creation
 * and the app going to the background; it is added in init and removed in onDestroy.
 */
package com.quameza.app.main.anim

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.lorlerex.base.BaseActivity
import com.quameza.app.databinding.ActivityFinishAnimBinding
import com.quameza.app.main.result.CompletePageActivity
import com.sup.phone.cleaner.booster.app.R
import app.ads.AppUtil
import app.cleaner.type.CleanCategory
import app.report.event.AnimationReport
import app.report.event.ResultReport
import app.stats.Analytics
import app.stats.JsonUtils
import ads.callback.AdProvider
import ads.mediation.MediationManager
import org.json.JSONObject

class FinishAnimActivity : BaseActivity<ActivityFinishAnimBinding>() {
    /**
     * Stays UNKNOWN only until init reads KEY_TYPE; it decides the branch taken when the screen is
     * set up and is passed on to the result page.
     */
    private var mType: CleanCategory = CleanCategory.UNKNOWN
    private var mCleanMemorySize: String = ""
    private var mIsEmptyResult: Boolean = false
    /**
     * The ad service is looked up once, at construction, and is used both to preload placements
     * and to show the result ad.
     */
    private var mIMediationMgr: AdProvider = MediationManager.getService(AdProvider::class.java)
    private var mCreateTime: Long = 0L
    private var mPackageName: String = ""
    override fun finish() {
        super.finish()
    }

    override fun init() {
        mBinding = ActivityFinishAnimBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setStatusBarColor(R.color.blueMain)
        ResultReport.enableResultReport()
        intent?.let {
            // The extra must be present and hold a CleanCategory; if it is missing, the cast to
            // the non-null type throws and init fails.
            mType = it.getSerializableExtra(KEY_TYPE) as CleanCategory
            mCleanMemorySize = it.getStringExtra("clean_memory_size") ?: ""
            mIsEmptyResult = it.getBooleanExtra(KEY_IS_EMPTY_RESULT, false)
            mPackageName = it.getStringExtra("intent_extra_pack_name") ?: ""
        }
        val value = JSONObject()
        JsonUtils.put(value, "from", mFrom)
        JsonUtils.put(value, "type", mType.label)
        Analytics.logEvent("animation", "create", value)
        when (mType) {
            CleanCategory.ANTIVIRUS,
            CleanCategory.WIFI,
            CleanCategory.MEMORY,
            CleanCategory.BATTERY,
            CleanCategory.TEMPERATURE,
            CleanCategory.EMPTY_FOLDER,
            CleanCategory.JUNK_CLEAN,
            CleanCategory.WHATSAPP_CLEAN,
            CleanCategory.YOUTUBE_CLEAN,
            CleanCategory.TIKTOK_CLEAN,
            CleanCategory.LARGE_FILE -> {
                mBinding.lottieScan.setAnimation("anim/finish/data.json")
                // Killing background apps happens only for the categories in this branch;
                // notification cleaning and all other kinds skip it.
                AppUtil.killBackgroundApps(this)
                // The inner else can only act as a fallback title, because the outer branch
                // already limits mType to the listed categories.
                val nameResId = when (mType) {
                    CleanCategory.LARGE_FILE -> R.string.main_card_large_file
                    CleanCategory.ANTIVIRUS -> R.string.main_card_antivirus
                    CleanCategory.WIFI -> R.string.main_card_wifi
                    CleanCategory.MEMORY -> R.string.main_card_memory
                    CleanCategory.BATTERY -> R.string.main_card_battery
                    CleanCategory.TEMPERATURE -> R.string.main_card_temperature
                    CleanCategory.EMPTY_FOLDER -> R.string.main_card_empty_folder
                    CleanCategory.JUNK_CLEAN -> R.string.main_card_clean
                    CleanCategory.WHATSAPP_CLEAN -> R.string.main_card_whatsapp_clean
                    CleanCategory.YOUTUBE_CLEAN -> R.string.main_card_youtube_clean
                    CleanCategory.TIKTOK_CLEAN -> R.string.main_card_tiktok_clean
                    else -> R.string.main_card_clean
                }
                mBinding.myToolbar.setTitle(getString(nameResId))
            }
            // Without an animation the page would never reach the result page.
            CleanCategory.NOTIFICATION_CLEAN -> {
                mBinding.lottieScan.setAnimation("anim/finish/data.json")
                mBinding.myToolbar.setTitle(getString(R.string.main_card_notification_clean))
            }

            else -> {}
        }
        mBinding.lottieScan.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Navigation happens only here, so the result page opens only after playback ends
            // normally.
            override fun onAnimationEnd(animation: Animator) {
                if (mIsEmptyResult) {
                    // The two calls differ only in the empty-result flag, so the result page gets
                    // the same value as mIsEmptyResult.
                    CompletePageActivity.start(
                        this@FinishAnimActivity, mType, mFrom,
                        mPackageName,
                        true, ""
                    )
                } else {
                    CompletePageActivity.start(
                        this@FinishAnimActivity, mType, mFrom,
                        mPackageName,
                        false, ""
                    )
                }
                // The ad is shown after the result page has been started, and then this screen
                // finishes, so closing the ad returns to the result page.
                mIMediationMgr.showPageAd(this@FinishAnimActivity, "page_ad_result", "animation_finish")
                finish()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        mBinding.lottieScan.addAnimatorUpdateListener { }
        // post delays playback until after init returns and the view has been queued for layout,
        // rather than starting during setup.
        mBinding.lottieScan.apply { post { playAnimation() } }
        // Recorded just before the observer is added, so every report in onStop measures from this
        // moment.
        mCreateTime = System.currentTimeMillis()
        // ProcessLifecycleOwner outlives this activity, so the observer must be removed in
        // onDestroy or it would keep reporting after the screen is gone.
        ProcessLifecycleOwner.get().lifecycle.addObserver(mLifecycleObserver)
        requestAd()
    }

    override fun onDestroy() {
        if (mBinding.lottieScan.isAnimating) mBinding.lottieScan.cancelAnimation()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(mLifecycleObserver)
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        // Pausing together with the activity stops the animation from ending, and so from starting
        // navigation, while the screen is not in the foreground.
        mBinding.lottieScan.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        mBinding.lottieScan.resumeAnimation()
    }

    // Back is disabled on this screen.
    override fun onBackPressed() {

    }

    private fun requestAd() {
        // Both placements are requested at creation with the "animation_create" tag and a null
        // final argument, which gives them the length of the animation to load.
        mIMediationMgr.requestAd(
            this,
            "page_ad_other",
            "animation_create",
            null
        )
        mIMediationMgr.requestAd(
            this,
            "view_ad_result",
            "animation_create",
            null
        )

    }

    companion object {
        private const val KEY_TYPE = "course_anim_type"
        private const val KEY_IS_PRINT = "extra_is_print_log"
        private const val KEY_IS_EMPTY_RESULT = "is_empty_result"

        @JvmStatic
        fun start(
            context: Context,
            type: CleanCategory,
            from: String?,
            isPrint: Boolean,
            isEmptyResult: Boolean = false,
            unCleanMemorySize: String? = ""
        ) {
            // Delegates to the full overload with an empty package name, which init reads back as
            // an empty string.
            start(context, type, from, isPrint, isEmptyResult, unCleanMemorySize, "")
        }


        @JvmStatic
        fun start(
            context: Context,
            type: CleanCategory,
            from: String?,
            isPrint: Boolean,
            isEmptyResult: Boolean,
            unCleanMemorySize: String?,
            packageName: String?
        ) {
            val intent = Intent(context, FinishAnimActivity::class.java)
            // Starting an activity from a context that is not an Activity, such as an application
            // context, requires FLAG_ACTIVITY_NEW_TASK.
            if (!Activity::class.java.isAssignableFrom(context.javaClass)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(KEY_TYPE, type)
            intent.putExtra("extra_from", from)
            intent.putExtra(KEY_IS_EMPTY_RESULT, isEmptyResult)
            // Stored under the same key init reads into mCleanMemorySize; a null value makes init
            // fall back to an empty string.
            intent.putExtra("clean_memory_size", unCleanMemorySize)
            intent.putExtra(KEY_IS_PRINT, isPrint)
            intent.putExtra("intent_extra_pack_name", packageName)
            context.startActivity(intent)
        }
    }


    var mLifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            // Fires when the whole app goes to the background, not just this screen; integer
            // division truncates, so 4,500 ms since creation reports 4.
            AnimationReport.reportHome((System.currentTimeMillis() - mCreateTime) / 1000)

        }
    }
}
