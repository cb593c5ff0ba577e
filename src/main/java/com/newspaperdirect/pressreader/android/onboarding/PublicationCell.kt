/*
 * Vertical cell with an image above a title, both built in code. resetState blanks both, so a
 * reused cell shows nothing from its previous item.
 */
package com.newspaperdirect.pressreader.android.onboarding

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class PublicationCell(context: Context) : LinearLayout(context) {
    val image = ImageView(context)
    val title = TextView(context)

    init {
        orientation = VERTICAL
        addView(image)
        addView(title)
    }

    fun resetState() {
        image.setImageDrawable(null)
        title.text = null
    }
}
