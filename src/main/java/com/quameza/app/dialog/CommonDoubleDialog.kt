/*
 * Shows a two-button dialog whose title, body and button labels come from the constructor, and
 * runs the matching click callback before closing.
 */
package com.quameza.app.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cm.logic.component.CMDialog
import com.quameza.app.databinding.DialogCommonDoubleBinding
import com.sup.phone.cleaner.booster.app.R

class CommonDoubleDialog(
    val activity: AppCompatActivity,
    val title: CharSequence,
    val content: CharSequence,
    val btLeft: CharSequence,
    val btRight: CharSequence,
    val onLeftClick: () -> Unit = {},
    val onRightClick: () -> Unit = {})
    : CMDialog(activity, R.style.DialogTheme) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vb = DialogCommonDoubleBinding.inflate(layoutInflater)
        setContentView(vb.root)
        vb.tvTitle.text = title
        vb.tvContent.text = content
        vb.tvLeft.text = btLeft
        vb.tvRight.text = btRight
        // Each button runs its callback first and only then dismisses; both callbacks default to
        // doing nothing, so a bare button just closes the dialog.
        vb.tvLeft.setOnClickListener {
            onLeftClick()
            dismiss()
        }
        vb.tvRight.setOnClickListener {
            onRightClick()
            dismiss()
        }

    }
}
