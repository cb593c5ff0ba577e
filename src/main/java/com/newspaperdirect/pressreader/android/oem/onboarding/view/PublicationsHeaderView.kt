/*
 * Vertical header row that inflates oem_onboarding_header into itself when it is created.
 * setTextHorizontalMargin gives the title and description the same left and right margin and
 * zeroes their top and bottom. Each view's layout params must be MarginLayoutParams, or the cast
 * throws.
 */
package com.newspaperdirect.pressreader.android.oem.onboarding.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.google.android.material.datepicker.c_2
import com.newspaperdirect.theday.android.R

class PublicationsHeaderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        c_2.inflate(this, R.layout.oem_onboarding_header, this, true)
    }

    fun setTextHorizontalMargin(margin: Int) {
        for (id in intArrayOf(R.id.oem_onboarding_header, R.id.oem_onboarding_header_description)) {
            (findViewById<View>(id).layoutParams as MarginLayoutParams).setMargins(margin, 0, margin, 0)
        }
    }
}
