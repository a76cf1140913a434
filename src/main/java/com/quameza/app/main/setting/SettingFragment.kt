/*
 * Builds the settings list: init shows the toolbar only when the show-back argument is set, then
 * wires the rows so close finishes the host activity, terms and privacy open WebViewActivity with
 * a localized title and mFrom, and contact opens AboutActivity.
 */
package com.quameza.app.main.setting

import android.view.View
import com.lorlerex.base.BaseFragment
import com.quameza.app.databinding.FragmentSettingBinding
import com.quameza.app.main.WebViewActivity
import com.sup.phone.cleaner.booster.app.R

class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    companion object {
        private val EXTRA_SHOW_BACK = "extra_show_back"
        /**
         * Exposes the argument key so SettingActivity can set the flag without repeating the
         * string.
         */
        fun getExtraKey(): String {
            return EXTRA_SHOW_BACK
        }
    }

    override fun init() {
        mBinding?.apply {
            // Missing arguments or a false flag hide the toolbar; SettingActivity always passes
            // true.
            myToolbar.visibility = if (arguments?.getBoolean(EXTRA_SHOW_BACK, false) == true) View.VISIBLE else View.GONE
            myToolbar.setOnClickCloseListener {
                activity?.finish()
            }

            tvTermOfService.setOnClickListener { openTerm() }

            tvPrivacy.setOnClickListener { openPrivacy() }

            tvContactUs.setOnClickListener {
                AboutActivity.start(mContext)
            }
        }
    }

    private fun openPrivacy() {
        WebViewActivity.start(
            mContext,
            "https://policy.example/app-cleaner",
            resources.getString(R.string.drawer_privacy),
            mFrom
        )
    }

    private fun openTerm() {
        WebViewActivity.start(
            mContext,
            "https://policy.example/app-cleaner",
            resources.getString(R.string.drawer_term),
            mFrom
        )
    }
}
