/*
 * Shows a launch screen whose progress bar fills and then opens the main screen, or opens a
 * consent panel first if consent was never stored. onCreate picks the fill time in initView2 from
 * network state, base-class loading flags and whether a splash ad is worth waiting for.
 * onInitComplete and the ad listener in needWaitSplashAd then shorten the rest to 500 ms.
 * startProgressAnim animates from the current progress to the maximum, so each restart continues
 * the same bar. onPause and onResume pause and resume it, and isSplashResumed keeps showProgress
 * from restarting it while the screen is hidden.
 */
package com.quameza.app

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import app.ads.AdLayoutUtil
import app.ads.ToastUtil
import app.config.api.CleanConfigProvider
import app.core.gone
import app.core.visible
import app.monitor.filter.AppFilter
import app.push.PushObserver
import app.report.event.SplashTracker
import app.scan.JunkScanner
import app.locator.ServiceLocator
import app.session.SessionObserver
import app.settings.SettingsObserver
import app.stats.Analytics
import app.stats.JsonUtils
import app.stats.NetworkUtils
import lib.base.utils.SpanUtils
import app.support.PermissionUtils
import cm.logic.component.CMSplashActivity
import cm.scene.utils.Bus
import com.quameza.app.databinding.ActivitySplashBinding
import com.quameza.app.main.MainActivity
import com.quameza.app.main.WebViewActivity
import com.sup.phone.cleaner.booster.app.R
import ads.mediation.MediationManager
import ads.callback.AdListenerAdapter
import ads.callback.AdProvider
import ads.callback.KeyedAdUnit
import app.core2.AppContext
import app.event.EventHandler
import app.services.ServiceRegistry
import pull.scene.PullType
import org.json.JSONObject

class SplashActivity : CMSplashActivity() {

    lateinit var mBinding: ActivitySplashBinding
    /**
     * Last value written to the bar; startProgressAnim starts each new animation here, so a
     * restart covers only the remaining distance instead of starting over.
     */
    private var mCurProgress: Int = 0
    private var mProgressAnimator: ValueAnimator? = null


    val iMediationMgr: AdProvider = MediationManager.getService(AdProvider::class.java)
    val mIConfigMgr: SessionObserver = AppContext.get(SessionObserver::class.java)
    val mInitMgr: SettingsObserver = AppContext.get(SettingsObserver::class.java)
    val mICloudConfig: CleanConfigProvider = ServiceLocator.get(CleanConfigProvider::class.java)
    val mIProtectMgr: AppFilter = ServiceLocator.get(AppFilter::class.java)

    //超过两秒，进入主页面
    var mDelayTime = 2000L
    /**
     * True when this launch was randomly picked, at the cloud-configured rate for its start type,
     * to request and wait for the splash ad.
     */
    var isSplashRate = false
    //默认勾选同意，点击勾选框切换
    var isAgree = true
    //开屏广告是否请求成功，初始为true
    var isRequestSplashAdSuccess = true
    /**
     * Starts true so the showProgress call from onCreate, made before the first onResume, is not
     * blocked; onPause clears it and onResume sets it again.
     */
    var isSplashResumed = true
    //开屏广告是否已有结果
    var adHasResult = false

    //add监听状态
    var isAddListener = false
    var isRequestFirstAdSuccess = false

    override fun onCreate(savedInstanceState: Bundle?) {
        //是不是启动界面广告，
        isSplashRate = Math.random() < mICloudConfig.getSplashStartRate(startType)
        // isSplashRate is set above, before this call, so it already holds its value if the base
        // class calls requestAd or onInitComplete from within it.
        super.onCreate(savedInstanceState)
        mBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        SplashTracker.reportStart(startType, scene)
        ServiceRegistry.get(EventHandler::class.java).updateScene(PullType.fromKey(intent.getStringExtra("intent_extra_scene")))

        Bus.post("event_close")
        initView2()
        ServiceLocator.get(JunkScanner::class.java).startScan()
    }

    private fun initView2() {
        // Without a network the shortest time, 2 s, is used whatever the other flags hold.
        if (!NetworkUtils.isNetworkConnected(this)) {
            //没网络
            mDelayTime = 2000L
        } else if (isInitLoading) {
            // needWaitSplashAd may register the ad listener here; the later calls in the log block
            // reuse it, because isAddListener blocks a second registration.
            if (isSplashRate && needWaitSplashAd()) {
                mDelayTime = 10000L
            } else if (isInitConversionLoading) {
                // With a network and init loading but no splash wait, conversion loading gives 8 s
                // and its absence gives 4 s.
                mDelayTime = 8000
            } else {
                mDelayTime = 4000L
            }
        } else if (isSplashRate && needWaitSplashAd()) {
            //有网络，需要等待开屏广告，设置为最大的10秒
            mDelayTime = 10000L
        } else {
            mDelayTime = 3000L
        }
        Analytics.logEvent("splash", "init", JSONObject().apply {
            JsonUtils.put(this, "time", mDelayTime)
            JsonUtils.put(this, "is_connect", NetworkUtils.isNetworkConnected(this@SplashActivity))
            JsonUtils.put(this, "is_init_loading", isInitLoading)
            JsonUtils.put(this, "is_init_conversion_loading", isInitConversionLoading)
            JsonUtils.put(this, "is_splash", isSplashRate && needWaitSplashAd())
        })
        // Starts the bar from its current value to full over the chosen time; a later, shorter
        // call replaces this animation.
        showProgress(mDelayTime)
    }

    override fun onInitComplete() {
        // While a splash ad result is pending, the long wait stays in place and the ad listener
        // shortens it instead.
        if (isSplashRate && needWaitSplashAd()) {
            return
        }
        // Initialization is done, so the rest of the bar finishes within 500 ms; a bar at 30 of
        // 100 covers the last 70 in 500 ms.
        showProgress(500)
    }

    private fun needWaitSplashAd(): Boolean {
        // This waits only if the splash request was accepted, the placement can show, and
        // isAdReady returns false.
        if (isRequestSplashAdSuccess && iMediationMgr.canShow("page_ad_splash") && !iMediationMgr.isAdReady("page_ad_splash", false)) {
            // Repeated calls return true without adding a second listener.
            if (isAddListener) return true
            isAddListener = true
            iMediationMgr.addListener(object : AdListenerAdapter() {
                override fun onLoadError(key: KeyedAdUnit?, errorType: Int, errorMsg: String?, adResponseInfo: Any?) {
                    handleAdResult(key)
                }

                override fun onLoaded(key: KeyedAdUnit?, adResponseInfo: Any?) {
                    handleAdResult(key)
                }

                private fun handleAdResult(key: KeyedAdUnit?) {
                    //如果是startpage的key,就完成500毫秒的动画
                    if (key != null && key.key == "page_ad_splash") {
                        // Set even while the screen is paused: showProgress below then returns
                        // early, and onResume reads this flag to finish the bar.
                        adHasResult = true
                        showProgress(500L)
                    }
                }
            }, this)
            return true
        }
        return false
    }

    override fun requestAd() {
        if (isSplashRate) {
            // isRequestSplashAdSuccess starts true, so needWaitSplashAd treats the request as
            // accepted until this result is stored.
            isRequestSplashAdSuccess = iMediationMgr.requestAd(this,"page_ad_splash","splash_create", null)
        }
        // These placements are requested on every launch, whatever isSplashRate holds.
        iMediationMgr.requestAd(this,"page_ad_scan","splash_create", null)
        iMediationMgr.requestAd(this,"page_ad_result","splash_create", null)
        iMediationMgr.requestAd(this,"page_ad_other","splash_create", null)
        iMediationMgr.requestAd(this,"view_ad_main","splash_create", AdLayoutUtil.getMiddleCardLayouts())
        iMediationMgr.requestAd(this,"view_ad_scan","splash_create", AdLayoutUtil.getMiddleCardLayouts())
        iMediationMgr.requestAd(this,"view_ad_result","splash_create", AdLayoutUtil.getBigCardLayouts())
    }


    override fun getStartType(): String {
        // Lookup order is the type extra, then the shortcut action mapped to pull_shortcut, then
        // the base class value.
        var type = intent.getStringExtra("intent_extra_type") ?: ""
        if (type.isNotEmpty()) return type
        val action = intent.getAction()
        if (TextUtils.equals("shortcut.action.splash", action)) return "pull_shortcut"
        return super.getStartType()
    }

    //强制不可返回
    override fun onBackPressed() {
    }

    override fun onResume() {
        super.onResume()
        //从后台返回
        if (!isSplashResumed) {
            // showProgress ignored the ad result while paused, so the pending 500 ms finish is
            // done here, ending in goToMain.
            if (adHasResult) {
                //直接完成500毫秒的动画，然后转到主页
                startProgressAnim(500) {
                    goToMain()
                }
                //否则继续动画
            } else {
                try {
                    // Resumes the animator paused in onPause, continuing from the same value.
                    mProgressAnimator?.apply {
                        if (isPaused) {
                            resume()
                        }
                    }
                } catch (e: Exception) {
                }

            }
        }
        isSplashResumed = true
    }

    override fun onPause() {
        super.onPause()
        isSplashResumed = false
        try {
            // Pausing keeps the end action from running while the screen is in the background.
            mProgressAnimator?.pause()
        } catch (e: Exception) {
        }
    }

    private fun initPrivacy() {
        // The bar is hidden and the flow now waits for the start button.
        mDelayTime = 0L
        mBinding.layoutPrivacy.root.visible()
        mBinding.progressBar.gone()
        //按钮点击事件
        mBinding.layoutPrivacy.run {
            textAgree.movementMethod = LinkMovementMethod.getInstance()
            textAgree.text = policyContent

            //同意按钮
            startText.setOnClickListener {
                //取消隐私协议
                if (!isAgree) {
                    // With the box unchecked, the click only logs a disagree event and shows a
                    // toast; the panel stays open.
                    Analytics.logEvent("policy", "click", JSONObject().apply {
                        JsonUtils.put(this, "result", "disagree")
                        JsonUtils.put(this, "from", startType)
                        JsonUtils.put(this, "scene", scene)
                    })
                    ToastUtil.showShortToast(this@SplashActivity, resources.getString(R.string.toast_string))
                    return@setOnClickListener
                } else {
                    Analytics.logEvent("policy", "click", JSONObject().apply {
                        JsonUtils.put(this, "result", "agree")
                        JsonUtils.put(this, "from", startType)
                        JsonUtils.put(this, "scene", scene)
                    })
                    root.gone()
                    // Once stored, consent makes showProgress on later launches go straight to
                    // goToMain.
                    PermissionUtils.setPolicyAgreed(true)
                    goToMain()
                }
            }

            checkImage.setOnClickListener {
                // isAgree starts true to match the box shown checked by default; each click flips
                // it and swaps the image.
                isAgree = !isAgree
                if (isAgree) {
                    checkImage.setImageResource(R.drawable.ic_agree_x)
                } else {
                    checkImage.setImageResource(R.drawable.ic_agree_w)
                }
            }
        }
        Analytics.logEvent("policy", "show", JSONObject().apply {
            JsonUtils.put(this, "from", startType)
            JsonUtils.put(this, "scene", scene)
        })
    }

    private fun goToMain() {
        MainActivity.start(this, scene, startType, isSplashRate)
        // Finishing removes the splash screen, so the main screen does not lead back to it.
        finish()
    }

    private fun showProgress(delay: Long) {
        // Does nothing while paused; onResume then resumes the old animation or, if an ad result
        // arrived, finishes it.
        if (!isSplashResumed) {
            return
        }
        mBinding.layoutPrivacy.root.gone()
        mBinding.progressBar.visible()
        startProgressAnim(delay) {
            // Consent is read when the animation ends, not when it starts.
            if (PermissionUtils.isPolicyAgreed()) {
                goToMain()
            } else {
                initPrivacy()
            }
        }

    }

    private fun startProgressAnim(delay: Long, endAction: () -> Unit = NoOpAction.instance) {
        // If the bar is already full, the end action runs at once with no new animator, so a late
        // onResume still reaches goToMain.
        if (mCurProgress == mBinding.progressBar.max) {
            endAction()
            return
        }
        // Cancelling the old animator makes its AnimationEndListener skip its action, so only the
        // newest end action runs.
        mProgressAnimator?.cancel()
        mProgressAnimator =
                ValueAnimator.ofInt(mCurProgress, mBinding.progressBar.max).apply {
                    duration = delay
                    addUpdateListener {
                        mCurProgress = it.animatedValue as Int
                        mBinding.progressBar.progress = mCurProgress
                    }
                    addListener(AnimationEndListener(endAction))
                    start()
                }
    }

    private val policyContent: SpannableString get() {
        val sp = SpannableString(resources.getString(R.string.agree_policy))
        val policyText = resources.getString(R.string.drawer_privacy)
        val termText = resources.getString(R.string.drawer_term)
        val self = this
        // Both link texts must occur in the agreement string; clicking either opens a web page
        // titled with that text.
        SpanUtils.setClickableSpan(sp, resources.getColor(R.color.white), policyText) {
            WebViewActivity.start(self, "https://policy.example/privacy", resources.getString(R.string.drawer_privacy), startType)
        }
        SpanUtils.setClickableSpan(sp, resources.getColor(R.color.white), termText) {
            WebViewActivity.start(self, "https://policy.example/privacy", resources.getString(R.string.drawer_term), startType)
        }
        val flag = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        sp.apply {
            // Each underline covers the first occurrence found by indexOf; a missing text gives
            // -1, which setSpan rejects, so the strings must contain it.
            setSpan(UnderlineSpan(), this.toString().indexOf(policyText), this.toString().indexOf(policyText) + policyText.length, flag)
            setSpan(UnderlineSpan(), this.toString().indexOf(termText), this.toString().indexOf(termText) + termText.length, flag)
        }
        return sp

    }

    private val scene: String get() {
        // Fallback order is the scene extra, then the intent data string, then the push link, then
        // the empty string; null and empty both count as absent.
        var scene = intent.getStringExtra("intent_extra_scene")
        if (!scene.isNullOrEmpty()) return scene
        scene = intent.dataString
        if (!scene.isNullOrEmpty()) return scene
        scene = AppContext.get(PushObserver::class.java).link
        if (!scene.isNullOrEmpty()) return scene

        return ""
    }


    override fun onDestroy() {
        super.onDestroy()
        // The cancel runs no end action, so neither goToMain nor initPrivacy fires after
        // destruction.
        mProgressAnimator?.cancel()
    }
}
