/*
 * Shows the device's memory use as a percentage, a used size, a free size and a progress bar, then
 * lets the user either skip or boost. initView computes the figures and tracks the show event, and
 * initListener wires the two buttons. Both buttons mark the first result as handled and close the
 * screen. Skip may show an ad depending on the flag FirstAnimActivity stored, while boost opens
 * BoostActivity.
 */
package com.quameza.app.main.boost

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import com.quameza.app.databinding.ActivityFirstBoostBinding
import com.quameza.app.main.base.BaseActivity
import com.sup.phone.cleaner.booster.app.R
import app.stats.DisplayUtil
import app.stats.Analytics
import app.core.getColorRes
import app.ads.AdManager
import app.ads.SizeUtil
import app.stats.DeviceUtils

class FirstBoostActivity : BaseActivity() {

    private var mBinding: ActivityFirstBoostBinding? = null

    companion object {
        fun start(activity: Activity?, scene: String, from: String) {
            activity?.let {
                val intent = Intent(it, FirstBoostActivity::class.java)
                intent.putExtra("scene", scene)
                intent.putExtra("extra_from", from)
                activity.startActivity(intent)
            }
        }
    }


    private fun initListener() {
        mBinding?.apply {
            tvSkip.setOnClickListener {
                Analytics.track("first_result", "skip", null)
                AdManager.markFirstResultHandled()
                // An ad shows here only when AdManager.isAdShown reports false, which
                // FirstAnimActivity set from its own showAd result.
                if (!AdManager.isAdShown()) {
                    AdManager.showAd(
                        this@FirstBoostActivity,
                        "page_ad_first",
                        "skip"
                    )
                }
                finish()
            }

            tvBoost.setOnClickListener {
                Analytics.track("first_result", "boost", null)
                AdManager.markFirstResultHandled()
                // Only mFrom is passed on; the scene is not forwarded.
                BoostActivity.start(this@FirstBoostActivity, mFrom)
                finish()
            }
        }
    }

    /**
     * Overrides onCreate directly rather than init; the binding must be inflated before initView
     * and initListener run, because both read mBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityFirstBoostBinding.inflate(layoutInflater)

        setContentView(mBinding?.root)

        initView()

        initListener()
    }


    override fun onBackPressed() {
        // Not calling super makes the back key do nothing, so only the two buttons leave this
        // screen.
        return
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {

        setStatusBarColor(R.color.colorWhite)

        mBinding?.apply {

            // it[0] is the total memory, it[1] the free memory
            longArrayOf(DeviceUtils.getTotalMemory(), DeviceUtils.getAvailableMemory(this@FirstBoostActivity)).let {
                // Computes the used share of total memory as a whole percent: a total of 8 GB with
                // 2 GB free gives 75. A zero total yields NaN or negative infinity, and toInt
                // together with the clamp turns either into 0.
                var items = ((it[0] - it[1]) * 1.0f / it[0] * 1.0f * 100).toInt()
                if (items < 0) {
                    items = 0
                }
                // The parts returned by formatSizeAdaptive are joined with no separator.
                tvUsedSize.text = SizeUtil.formatSizeAdaptive(it[0] - it[1]).joinToString("")
                tvFreeSize.text = SizeUtil.formatSizeAdaptive(it[1]).joinToString("")
                tvPro.text = "$items%"

                tvSubTitle.text = Html.fromHtml(
                    String.format(getString(R.string.first_boost_sub_title), items.toString()),
                    null,
                    null
                )

                progressBar.apply {
                    setIsForward(false)
                    setProgressColor(getColorRes(R.color.color_first_boost_text_red))
                    setProgressWidth(DisplayUtil.dp2px(this@FirstBoostActivity, 15f))
                    setProgressBgInfo(true, getColorRes(R.color.color_first_boost_text_gray3))
                    // The bar takes a fraction, so 75 becomes 0.75.
                    setProgress(items * 1.0f / 100)
                }
            }
        }
        Analytics.track("first_result", "show", null)

    }

}
