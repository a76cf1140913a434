/*
 * Plays a one-off intro animation for a cleaning category and reports its creation and completion
 * to analytics. When the animation ends, it launches MainActivity and then FirstBoostActivity,
 * tries to show an ad and closes itself. init inflates the binding, reads the category extra,
 * builds the view and then requests an ad. The result of the end-of-animation ad is stored with
 * AdManager.setAdShown, and FirstBoostActivity reads it later to decide whether its skip button
 * may show another ad.
 */
package com.quameza.app.main.anim

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import com.quameza.app.databinding.ActivityFirstAnimBinding
import com.quameza.app.dialog.CommonDoubleDialog
import com.quameza.app.main.MainActivity
import com.quameza.app.main.base.BaseActivity
import com.quameza.app.main.boost.FirstBoostActivity
import com.sup.phone.cleaner.booster.app.R
import ads.mediation.MediationManager
import ads.callback.AdProvider
import app.stats.JsonUtils
import app.stats.Analytics
import app.cleaner.type.CleanCategory
import app.ads.AdManager
import org.json.JSONObject

/**
 * Intro screen that plays one Lottie animation chosen by the CleanCategory extra, then opens
 * MainActivity and FirstBoostActivity and closes itself.
 */
class FirstAnimActivity : BaseActivity() {

    private var mType: CleanCategory = CleanCategory.UNKNOWN
    private var mBinding: ActivityFirstAnimBinding? = null
    private var mCancelDialog: CommonDoubleDialog? = null
    /**
     * Resolved once when the activity object is constructed, before init runs.
     */
    private var mIMediationMgr: AdProvider =
        MediationManager.getService(AdProvider::class.java)

    companion object {
        const val KEY_TYPE = "course_anim_type"

        // Does nothing when activity is null; the scene and extra_from keys match the ones
        // FirstBoostActivity.start writes.
        fun start(activity: Activity?, type: CleanCategory, scene: String, from: String) {
            activity?.let {
                val intent = Intent(it, FirstAnimActivity::class.java)
                intent.putExtra(KEY_TYPE, type)
                intent.putExtra("scene", scene)
                intent.putExtra("extra_from", from)
                activity.startActivity(intent)
            }
        }
    }

    private fun initAd() {

        // Uses the same placement name, page_ad_first, that the animation end and
        // FirstBoostActivity's skip button pass to AdManager.showAd.
        mIMediationMgr.requestAd(this, "page_ad_first", "animation_create", null)



    }

    private fun initView() {

        val jsonObject = JSONObject()
        JsonUtils.put(jsonObject, "from", mFrom)
        JsonUtils.put(jsonObject, "type", mType.label)
        Analytics.track(
            "animation",
            "create",
            jsonObject	
        )


        mBinding?.apply {
            // Only MEMORY assigns an animation file; every other category leaves lottieScan's
            // animation as it is when playAnimation runs.
            when (mType) {
                CleanCategory.MEMORY -> {
                    lottieScan.setAnimation("anim/firstboost/data.json")
                }
                else -> {

                }
            }

            lottieScan.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    val jsonObject = JSONObject()
                    JsonUtils.put(jsonObject, "from", mFrom)
                    JsonUtils.put(jsonObject, "type", mType.label)
                    Analytics.track(
                        "animation",
                        "complete",
                        jsonObject
                    )
                    // FirstBoostActivity is started after MainActivity, so it opens above it, and
                    // finish then removes this screen from the stack.
                    MainActivity.start(this@FirstAnimActivity, mScene, mFrom ,false)
                    FirstBoostActivity.start(this@FirstAnimActivity, mScene, mFrom)
                    val isShowAd = AdManager.showAd(
                        this@FirstAnimActivity,
                        "page_ad_first",
                        "animation_complete"
                    )
                    // Stored so that FirstBoostActivity's skip button shows an ad only when this
                    // call reported that none was shown.
                    AdManager.setAdShown(isShowAd)

                    finish()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            // Fade the text out during the last tenth of the animation
            lottieScan.addAnimatorUpdateListener {
                val value = it.animatedValue as Float
                if (value >= 0.9f) {
                    // For example, 0.9 gives alpha 1, 0.95 gives 0.5 and 1.0 gives 0.
                    tvText.alpha = (1 - value) * 10
                }
            }
            lottieScan.playAnimation()
        }
    }

    override fun finish() {
        super.finish()
        // Dismisses the cancel dialog, if one exists, whenever the screen closes.
        mCancelDialog?.dismiss()
    }

    override fun init() {
        mBinding = ActivityFirstAnimBinding.inflate(layoutInflater)

        setContentView(mBinding?.root)
        setStatusBarColor(R.color.blueMain)
        // A missing or non-CleanCategory extra falls back to UNKNOWN, which still tracks and plays but
        // loads no specific animation.
        mType = intent?.getSerializableExtra(KEY_TYPE) as? CleanCategory ?: CleanCategory.UNKNOWN
        // initView must come after the inflate and the type read, because it reads mBinding and
        // mType; the ad request follows once the animation has started.
        initView()
        initAd()
    }

    override fun onBackPressed() {
        // Not calling super makes the back key do nothing, so the screen closes only when the
        // animation ends.
        return
    }

}
