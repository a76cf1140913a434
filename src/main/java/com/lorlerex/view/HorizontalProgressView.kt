/*
 * Draws a rounded horizontal progress bar: a full-width background line with a progress line over
 * it, both drawn by one Paint whose stroke width equals the view height. onSizeChanged records the
 * size and configures the Paint, setMax and setProgress set the ratio, and onDraw paints from
 * those stored values. Colors come from XML attributes, with white and blue as defaults.
 */
package com.lorlerex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.lorlerex.R

class HorizontalProgressView @JvmOverloads constructor(val cxt: Context, val attrs : AttributeSet? = null, val defStyleAttr: Int = 0)
    : View(cxt, attrs, defStyleAttr) {

    var mViewHeight = 0f
    var mViewWidth = 0f
    var mMax = 1f
    var mProgress = 0f
    val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var mBckColor = Color.WHITE
    var mProgressColor = Color.BLUE

    init {
        attrs?.run {
            val typedArray = cxt.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressView)
            mBckColor = typedArray.getColor(R.styleable.HorizontalProgressView_backgroundColor, Color.WHITE)
            mProgressColor = typedArray.getColor(R.styleable.HorizontalProgressView_progressColor, Color.BLUE)
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        mPaint.run {
            color = mBckColor
            val half = mViewHeight / 2f
            // A ROUND cap with stroke width h extends h/2 past each endpoint, so insetting both
            // ends by half makes the bar span exactly 0 to width.
            canvas.drawLine(half, half, mViewWidth - half, half, this)
            color = mProgressColor
            if (mProgress > 0){
                // End x is progress/max times width; for example progress 30, max 100 and width
                // 200 give 60.
                canvas.drawLine(half, half, mProgress / mMax * mViewWidth, half, this)
            }
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Zero sizes are ignored, so the last non-zero size and Paint setup stay in use.
        if (w > 0 && h > 0){
            mViewWidth = w.toFloat()
            mViewHeight = h.toFloat()
            mPaint.strokeCap = Paint.Cap.ROUND
            mPaint.style = Paint.Style.STROKE
            mPaint.strokeWidth = mViewHeight
        }
    }

    /**
     * Does not invalidate; the new max shows on the next draw, such as the one posted by
     * setProgress.
     */
    fun setMax(max : Float){
        mMax = max
    }

    fun setProgress(progress: Float){
        mProgress = progress
        postInvalidate()
    }
}
