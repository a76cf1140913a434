/*
 * These View helpers switch between VISIBLE and GONE only and never use INVISIBLE.
 */
package app.core

import android.view.View

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.setVisibleOrGone(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.updateVisibility(visible: Boolean) {
    if (visible) visible() else gone()
}

/**
 * Clicks are turned off while the block runs and turned back on when it returns. If the block
 * throws, isClickable stays false.
 */
fun View.setOnceClickListener(block: (View) -> Unit) {
    setOnClickListener {
        isClickable = false
        block(it)
        isClickable = true
    }
}
