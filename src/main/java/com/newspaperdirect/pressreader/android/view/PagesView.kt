/*
 * Row of page labels numbered 1 to pageCount. A tap toggles that page in the selection: remove
 * returns false if the page was absent, and then it is added. Selected labels get a fixed
 * background colour and others none. The listener receives a copy of the selection. Taps on 2, 4,
 * 4 send {2}, then {2, 4}, then {2}.
 */
package com.newspaperdirect.pressreader.android.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

class PagesView(context: Context, pageCount: Int) : LinearLayout(context) {
    interface SelectionListener {
        fun onSelectionChanged(selection: HashSet<Int>)
    }

    var selectionListener: SelectionListener? = null
    private val selection = HashSet<Int>()

    init {
        for (page in 1..pageCount) {
            addView(TextView(context).apply {
                text = page.toString()
                setOnClickListener {
                    if (!selection.remove(page)) selection.add(page)
                    setBackgroundColor(if (page in selection) 0xFF90CAF9.toInt() else 0)
                    selectionListener?.onSelectionChanged(HashSet(selection))
                }
            })
        }
    }
}
