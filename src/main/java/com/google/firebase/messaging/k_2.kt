/*
 * Holds two untyped values and reads them differently for each listener role. On task completion
 * it forwards to m_2.b with c as an Intent. On a prompt action it sends c as a user name to a
 * profile fragment's view model. On a page selection change it updates a page-set context view.
 * The role an instance is registered for decides the casts, so b and c must match that interface
 * or a ClassCastException follows.
 */
package com.google.firebase.messaging

import android.content.Intent

import app.ServiceLocator

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.newspaperdirect.pressreader.android.view.CreatePageSetContextView
import com.newspaperdirect.pressreader.android.view.PagesView
import com.newspaperdirect.theday.android.R

import common.Access
import common.Prompt

import pagesets.PageSetAction

import profile.ProfileAction
import profile.ProfileFragment

import java.util.HashSet

class k_2(val b: Any?, val c: Any?) : OnCompleteListener<Any?>, Prompt.ActionListener, PagesView.SelectionListener {
    override fun onComplete(task: Task<Any?>) {
        m_2.b(b as m_2, c as Intent, task)
    }

    override fun onAction() {
        val fragment = b as ProfileFragment
        val userName = c as String
        fragment.viewModel.onAction(ProfileAction.UserName(userName))
    }

    override fun onSelectionChanged(selection: HashSet<Int>) {
        val view = b as CreatePageSetContextView
        val actions = c as List<PageSetAction>
        view.setSelectedPages(selection)
        // The label depends on the count: empty selects the prompt string, one uses the singular
        // string, and three pages pass "3" into the plural string.
        if (selection.isEmpty()) {
            view.selectionText.setText(R.string.select_page)
        } else if (selection.size == 1) {
            view.selectionText.setText(R.string.page_selected)
        } else {
            view.selectionText.setText(ServiceLocator.getInstance().context.getString(R.string.pages_selected, selection.size.toString()))
        }
        val adapter = view.actionsAdapter
        // With an empty selection every action is disabled, whatever its restriction or access
        // state.
        val hasSelection = selection.isNotEmpty()
        // Restricted actions stay disabled unless access is granted.
        for (action in adapter.items) {
            action.enabled = hasSelection && (!action.restricted || Access.isGranted())
        }
        // Items are changed in place rather than replaced, so the whole list is refreshed to
        // redraw their enabled state.
        adapter.notifyDataSetChanged()
        for (action in actions) {
            // Every action gets the same selection set, and actions without a selection are
            // skipped.
            action.selection?.pages = selection
        }
    }
}
