/*
 * ImageView that tells an optional listener after every measure pass. super.onMeasure runs first,
 * so the measured sizes are already set when the listener reads them. isLoaded is true once any
 * drawable is set.
 */
package com.newspaperdirect.pressreader.android.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class OrderImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    interface MeasureListener {
        fun onMeasured(sender: OrderImageView)
    }

    var measureListener: MeasureListener? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureListener?.onMeasured(this)
    }

    fun isLoaded(): Boolean = drawable != null
}
