/*
 * A category tile that inflates its binding into itself and fills icon and name from XML
 * attributes; setSize later updates the size text.
 */
package com.quameza.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quameza.app.R.styleable
import com.quameza.app.databinding.ViewFileCategoriesBinding

class CategoriesItemView @JvmOverloads constructor(val cxt: Context, val attrs: AttributeSet? = null, val defStyleAttr : Int = 0) : FrameLayout(cxt, attrs, defStyleAttr) {
    val mBinding: ViewFileCategoriesBinding
    var name : String = ""

    init{
        mBinding =  ViewFileCategoriesBinding.inflate(LayoutInflater.from(context), this, true)
        // When built from code without attributes, name stays empty and the layout's defaults
        // remain.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, styleable.CategoriesItemView)
            mBinding.imageView.setImageResource(array.getResourceId(0,0))
            // Index 0 is the icon resource and 1 the name; a missing name becomes an empty string.
            name = array.getString(1) ?: ""
            mBinding.tvName.text = name
            array.recycle()
        }
    }
    fun setSize(size: String) {
        mBinding.tvSize.setText(size)
    }
}
