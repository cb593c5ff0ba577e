/*
 * Page-set creation panel, stacked vertically: a row of page numbers, a status text that starts at
 * select_page, and a list of actions. Page taps go to a k_2 built from this view and the action
 * list. selectedPages changes only through setSelectedPages, which stores the given set itself,
 * not a copy.
 */
package com.newspaperdirect.pressreader.android.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.google.firebase.messaging.k_2
import com.newspaperdirect.theday.android.R

import pagesets.PageSetAction

class CreatePageSetContextView(context: Context, pageCount: Int, actions: List<PageSetAction>) :
    LinearLayout(context) {
    val pagesView = PagesView(context, pageCount)
    val selectionText = TextView(context)
    val actionsAdapter = ActionsAdapter(context, actions)
    var selectedPages: Set<Int> = emptySet()
        private set

    init {
        orientation = VERTICAL
        pagesView.selectionListener = k_2(this, actions)
        selectionText.setText(R.string.select_page)
        addView(pagesView)
        addView(selectionText)
        addView(ListView(context).apply { adapter = actionsAdapter })
    }

    fun setSelectedPages(pages: HashSet<Int>) {
        selectedPages = pages
    }

    /**
     * Row text comes from PageSetAction.toString, which is the title. A disabled action returns
     * false from isEnabled, so ListView ignores its clicks, and its row view is also disabled.
     * enabled is read on every call, so a change shows once the list redraws.
     */
    class ActionsAdapter(context: Context, val items: List<PageSetAction>) :
        ArrayAdapter<PageSetAction>(context, android.R.layout.simple_list_item_1, items) {
        override fun isEnabled(position: Int) = items[position].enabled

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            super.getView(position, convertView, parent).apply { isEnabled = items[position].enabled }
    }
}
