/*
 * A settings row that reads title, subtitle and arrow or switch flags from XML, then picks the
 * right-hand icon and click behavior. Arrow rows forward clicks and long presses to the
 * onClickListener and onLongClickListener lambdas. Switch rows report the requested state through
 * onSwitchClick, and the shown state changes only via setSwitchState.
 */
package com.quameza.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.core.gone
import com.quameza.app.R.styleable
import com.sup.phone.cleaner.booster.app.R

class SettingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    var tvDescribe: TextView? = null
    var ivRight: ImageView? = null

    var onSwitchClick: (Boolean) -> Unit = {}
    var onClickListener: () -> Unit = {}
    var onLongClickListener: () -> Unit = {}


    private fun isSwitchOn(): Boolean {
        return ivRight?.isSelected ?: false
    }

    init {
        val view = inflate(context, R.layout.view_setting_item, this)

        // attribute indices: 0 describe, 1 arrow, 2 switch, 3 title
        val typeArray = context.obtainStyledAttributes(attrs, styleable.SettingItemView)
        val isArrow = typeArray.getBoolean(1, false)
        val isSwitch = typeArray.getBoolean(2, false)
        val title = typeArray.getString(3)
        val viewDescribe = typeArray.getString(0)
        typeArray.recycle()

        val tvTitle = view.findViewById<TextView>(R.id.tv_title)!!
        tvDescribe = view.findViewById(R.id.tv_subtitle)
        ivRight = view.findViewById(R.id.iv_right)

        title?.let {
            // An empty or absent title leaves the layout's own text.
            if (it.isNotEmpty()) tvTitle.setText(it)
        }

        if (viewDescribe.isNullOrEmpty()) tvDescribe?.gone()
        else tvDescribe?.text = viewDescribe

        ivRight?.apply {
            // Arrow wins when both flags are set, and with neither flag the icon is left
            // untouched.
            if (isArrow) {
                setImageResource(R.drawable.ic_arrow_setting)
            } else if (isSwitch) {
                setImageResource(R.drawable.notification_setting_switch_selector)
                // Reports the opposite of the current selection without changing it: if
                // unselected, onSwitchClick(true) fires and the icon stays off until
                // setSwitchState(true) is called.
                setOnClickListener { onSwitchClick(!isSwitchOn()) }
            }
        }

        if(isArrow) {
            val rlItem = findViewById<View>(R.id.rl_item)!!
            rlItem.setOnClickListener { onClickListener.invoke() }
            rlItem.setOnLongClickListener {
                onLongClickListener.invoke();
                // Returning false leaves the long press unconsumed, so releasing the touch also
                // fires onClickListener.
                return@setOnLongClickListener false
            }
        }
        else{
            findViewById<View>(R.id.rl_item)!!.isClickable = false
        }
    }

    fun setSwitchState(isOn: Boolean) {
        ivRight?.isSelected = isOn
    }
}
