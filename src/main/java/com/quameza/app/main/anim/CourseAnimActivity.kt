/*
 * Plays a scan animation for one cleaning category, then opens the completion page and finishes.
 * Callers go through start, which packs category, source, empty-result flag, size and package name
 * into the intent. init reads these back, requests four ad slots, picks the Lottie file and
 * toolbar title by category, and starts the animation. When the animation ends, the completion
 * page opens with arguments chosen by the empty-result flag and category, and the result page ad
 * shows unless a cancel ad already showed. Back opens a cancel dialog for every category except
 * notification cleaning.
 */
package com.quameza.app.main.anim

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import app.cleaner.type.CleanCategory
import com.quameza.app.databinding.ActivityCourseAnimBinding
import com.quameza.app.dialog.CommonDoubleDialog
import app.ads.AdManager
import app.prefs.TriggerStore
import app.report.event.CleanReporter
import app.report.event.ResultReport
import app.services.ServiceRegistry
import com.quameza.app.main.base.BaseActivity
import com.quameza.app.main.result.CompletePageActivity
import com.sup.phone.cleaner.booster.app.R
import app.stats.Analytics
import app.stats.JsonUtils
import ads.mediation.MediationManager
import ads.callback.AdListenerAdapter
import ads.callback.KeyedAdUnit
import ads.callback.AdProvider
import org.json.JSONObject

class CourseAnimActivity : BaseActivity() {
    companion object {
        const val KEY_TYPE = "course_anim_type"
        const val KEY_IS_EMPTY_RESULT = "is_empty_result"
        const val KEY_IS_PRINT = "extra_is_print_log"

        @JvmStatic
        fun start(context: Context, type: CleanCategory, from: String?, isPrintLog: Boolean, isEmptyReuslt: Boolean, size: String?) {
            // This overload passes an empty package name; init stores an empty string for it too
            // when the extra is null.
            start(context, type, from, isPrintLog, isEmptyReuslt, size, "")
        }

        @JvmStatic
        fun start(context: Context, type: CleanCategory, from: String?, isPrintLog: Boolean,
                              isEmptyReuslt: Boolean, size: String?, packageName: String?) {
            val intent = Intent(context, CourseAnimActivity::class.java)
            // Starting an activity from a non-Activity context, such as a service or the
            // application, requires FLAG_ACTIVITY_NEW_TASK or Android throws.
            if (!Activity::class.java.isAssignableFrom(context.javaClass)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // init reads this back with getSerializableExtra and a hard cast, so the extra must
            // always be set.
            intent.putExtra(KEY_TYPE, type)
            intent.putExtra("extra_from", from)
            intent.putExtra(KEY_IS_EMPTY_RESULT, isEmptyReuslt)
            intent.putExtra("clean_memory_size", size)
            intent.putExtra(KEY_IS_PRINT, isPrintLog)
            intent.putExtra("intent_extra_pack_name", packageName)
            context.startActivity(intent)
        }
    }

    private lateinit var mBinding: ActivityCourseAnimBinding
    private var mType: CleanCategory = CleanCategory.UNKNOWN
    private var mCleanMemorySize: String = ""
    private var mIMediationMgr: AdProvider = MediationManager.getService(AdProvider::class.java)
    private var mIsEmptyResult = false
    private var mCancelDialog: CommonDoubleDialog? = null
    private var mPackageName: String = ""
    /**
     * Set once the animation view ad has been shown, so that the direct attempt in init and the
     * onLoaded listener show it at most once between them.
     */
    private var mAnimationAdIsImpression = false
    /**
     * Set by the cancel dialog's exit callback; when true, onAnimationEnd skips the result page
     * ad.
     */
    private var mHasShowCancelAd = false

    override fun finish() {
        super.finish()
        // Dismissing here keeps an open cancel dialog from outliving the activity, whichever path
        // calls finish.
        mCancelDialog?.dismiss()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_course_anim
    }

    override fun init() {
        mBinding = ActivityCourseAnimBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setStatusBarColor(R.color.blueMain)
        ResultReport.enableResultReport()
        intent?.let {
            // If the extra is missing, getSerializableExtra returns null and this non-null cast
            // throws, so this screen works only when opened through start.
            mType = it.getSerializableExtra(KEY_TYPE) as CleanCategory
            mCleanMemorySize = it.getStringExtra("clean_memory_size") ?: ""
            mIsEmptyResult = it.getBooleanExtra(KEY_IS_EMPTY_RESULT, false)
            mPackageName = it.getStringExtra("intent_extra_pack_name") ?: ""
        }

        if (intent.getBooleanExtra(KEY_IS_PRINT, false)) {
            // mFrom is not declared in this class; the start report is sent only when the caller
            // passed isPrintLog as true.
            CleanReporter.reportStart(mFrom, mType)
        }

        // Of these four slots, only page_ad_result and view_ad_animation are shown in this class;
        // all four are requested with the scene animation_create.
        mIMediationMgr.requestAd(this, "page_ad_result", "animation_create", null)
        mIMediationMgr.requestAd(this, "page_ad_back", "animation_create", null)

        mIMediationMgr.requestAd(this, "view_ad_animation", "animation_create",
            R.layout.layout_max_native_ad_card)
        mIMediationMgr.requestAd(this, "view_ad_result", "animation_create", null)

        // If the animation ad was not ready when init tried to show it, this listener shows it
        // once it loads, then requests a replacement under the scene impression.
        mIMediationMgr.addListener(object : AdListenerAdapter() {
            override fun onLoaded(ad: KeyedAdUnit?, data: Any?) {
                ad?.let {
                    if (it.key == "view_ad_animation") {
                        if (!mAnimationAdIsImpression) {
                            if (mIMediationMgr.showViewAd(this@CourseAnimActivity, mBinding.flAd, "view_ad_animation", "animation_create")) {
                                mAnimationAdIsImpression = true
                                mIMediationMgr.requestAd(this@CourseAnimActivity, "view_ad_animation", "impression",
                                    R.layout.layout_max_native_ad_card)
                            }
                        }
                    }
                }
            }
        }, this)

        val jsonData = JSONObject()
        JsonUtils.put(jsonData, "from", mFrom)
        JsonUtils.put(jsonData, "type", mType.label)
        Analytics.logEvent("animation", "create", jsonData)

        // Other categories, including UNKNOWN, set neither an animation file nor a toolbar title
        // here.
        when (mType) {
            CleanCategory.MEMORY -> {
                mBinding.lottieScan.setAnimation("anim/boost/data.json")
                mBinding.myToolbar.setTitle(getString(R.string.main_boost))
            }

            CleanCategory.JUNK_CLEAN -> {
                mBinding.lottieScan.setAnimation("anim/clean/data.json")
                // Only junk clean and temperature record a trigger time, keyed by the category
                // label.
                ServiceRegistry.get(TriggerStore::class.java).recordTime(mType.label)
                mBinding.myToolbar.setTitle(getString(R.string.clean_text))
            }

            CleanCategory.TEMPERATURE -> {
                mBinding.lottieScan.setAnimation("anim/cool/data.json")
                ServiceRegistry.get(TriggerStore::class.java).recordTime(mType.label)
                mBinding.myToolbar.setTitle(getString(R.string.main_cool))
            }

            CleanCategory.BATTERY -> {
                mBinding.lottieScan.setAnimation("anim/battery/data.json")
                mBinding.myToolbar.setTitle(getString(R.string.main_battery))
            }

            CleanCategory.NOTIFICATION_CLEAN -> {
                mBinding.lottieScan.setAnimation("anim/notification/data.json")
                mBinding.myToolbar.setTitle(getString(R.string.more_notification_clean))
            }

            CleanCategory.ANTIVIRUS -> {
                mBinding.lottieScan.setAnimation("anim/scansafe/data.json")
                mBinding.myToolbar.setTitle(getString(R.string.more_scan_safe))
            }

            CleanCategory.WIFI -> {
                mBinding.lottieScan.setAnimation("anim/network/data.json")
                mBinding.myToolbar.setTitle(getString(R.string.more_network))
            }
            else -> {
            }
        }

        mBinding.lottieScan.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // With an empty result, the completion page gets true and no size. A non-empty
                // junk clean passes mCleanMemorySize and no package name. Any other non-empty
                // category passes the package name with false and an empty size.
                if (mIsEmptyResult) {
                    CompletePageActivity.start(this@CourseAnimActivity, mType, mFrom, mPackageName, true, "")
                } else {
                    if (mType == CleanCategory.JUNK_CLEAN) {
                        CompletePageActivity.start(this@CourseAnimActivity, mType, mFrom, false, mCleanMemorySize)
                    } else {
                        CompletePageActivity.start(this@CourseAnimActivity, mType, mFrom, mPackageName, false, "")
                    }
                }

                // A cancel ad that showed from the back dialog suppresses the result page ad.
                if (!mHasShowCancelAd) {
                    mIMediationMgr.showPageAd(this@CourseAnimActivity, "page_ad_result", "animation_complete")
                }
                finish()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}

        })
        mBinding.lottieScan.playAnimation()
        // Shows an already loaded animation ad at once; if none is loaded yet, the onLoaded
        // listener above shows it later.
        if (mIMediationMgr.showViewAd(this, mBinding.flAd, "view_ad_animation", "animation_create")) {
            mAnimationAdIsImpression = true
            mIMediationMgr.requestAd(this@CourseAnimActivity, "view_ad_animation", "impression",
                R.layout.layout_max_native_ad_card)
        }
    }

    override fun onBackPressed() {
        // Notification cleaning exits directly; every other category asks first.
        val isShowCancelDialog = when (mType) {
            CleanCategory.NOTIFICATION_CLEAN -> {
                false
            }
            else -> {
                true
            }
        }

        if (isShowCancelDialog) {
            // super.onBackPressed is never called, so back leaves only through finish; the
            // dialog's exit callback records whether the cancel ad showed and then finishes.
            mCancelDialog = AdManager.createCancelDialog(this, mType, 3, 0L, onExit = {
                mHasShowCancelAd = AdManager.showAd(this@CourseAnimActivity, showScene = "animation_cancel")
                finish()
            })
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // The isInitialized check covers onDestroy running before init assigned the binding.
        if (this::mBinding.isInitialized && mBinding.lottieScan.isAnimating) {
            mBinding.lottieScan.cancelAnimation()
        }
        super.onDestroy()
    }
}
