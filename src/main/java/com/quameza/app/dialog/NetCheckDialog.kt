/*
 * Offers the Wi-Fi settings screen with two exits: the close icon finishes the host activity as
 * well as the dialog, while the go button opens settings through WifiUtils and dismisses. onStart
 * sizes the window to 90% of the screen width.
 */
package com.quameza.app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ads.WifiUtils
import app.stats.DisplayUtil
import cm.logic.component.CMDialog
import com.quameza.app.databinding.DialogWifiCheckBinding
import com.sup.phone.cleaner.booster.app.R

class NetCheckDialog(val activity: AppCompatActivity) : CMDialog(activity, R.style.DialogTheme) {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vb = DialogWifiCheckBinding.inflate(layoutInflater)
        setContentView(vb.root)
        vb.ivClose.setOnClickListener {
            // Finishing the activity here means closing the dialog also leaves the screen that
            // showed it.
            activity.finish()
            dismiss()
        }
        vb.btGo.setOnClickListener {
            WifiUtils.openWifiSettings()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            val wl = it.attributes
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            wl.width = (DisplayUtil.getScreenWidth(it.context) * 0.9f).toInt()
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = wl
        }
    }
}
