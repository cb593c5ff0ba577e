/*
 * Casts its two untyped values according to the callback it serves. As a task continuation it
 * removes key c from an r0_2 instance's b collection. As a measure listener it lines up an order
 * dialog's image and details with the banner and updates the logo loader. As an action-sheet
 * selection it dismisses the sheet and triggers a subscription refresh.
 */
package com.google.firebase.messaging

import android.view.View
import android.view.ViewGroup

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.newspaperdirect.pressreader.android.ui.OrderDialog
import com.newspaperdirect.pressreader.android.view.OrderImageView

import layouts.OrderBinding

import pagesets.PageSetAction

import subscriptions.SubscriptionsFragment

import util.Dimens

import views.ActionSheetDialog

class q0_2(val b: Any?, val c: Any?) : Continuation<Any?, Task<Any?>>, PageSetAction.Listener, OrderImageView.MeasureListener {
    override fun then(task: Task<Any?>): Task<Any?> {
        val deduplicator = b as r0_2
        // Removal runs under the r0_2 instance's lock, and the task passes through unchanged, so
        // later continuations still see its result.
        synchronized(deduplicator) {
            deduplicator.b.remove(c as String)
            return task
        }
    }

    override fun onMeasured(sender: OrderImageView) {
        val dialog = b as OrderDialog
        val binding = c as OrderBinding
        if (dialog.adjustLayout && binding.banner != null) {
            var vertOffset = 0
            val imageHeight = sender.measuredHeight
            // The banner height loses 40dp before comparison.
            val bannerHeight = binding.banner.measuredHeight - Dimens.dpToPx(40)
            if (dialog.centerVertically) {
                // Example: a banner of 300px after the subtraction and an image of 200px give
                // offset 50. A taller image gives a negative offset, which is clamped to 0.
                val offset = (bannerHeight - imageHeight) / 2f
                vertOffset = (if (0f < offset) offset else 0f).toInt()
            }
            (sender.layoutParams as ViewGroup.MarginLayoutParams).topMargin = vertOffset
            (binding.details.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                vertOffset
            sender.requestLayout()
        }
        val logoLoader = binding.logoLoader
        if (logoLoader != null) {
            logoLoader.setLogoProgressVisibility(View.VISIBLE)
            // The logo is shown only once it has loaded. Until then it stays INVISIBLE and keeps
            // its space.
            logoLoader.setLogoVisibility(if (binding.logo.isLoaded()) View.VISIBLE else View.INVISIBLE)
        }
    }

    override fun onSelected(position: Int) {
        val sheet = b as ActionSheetDialog
        val fragment = c as SubscriptionsFragment
        sheet.dismiss()

        val viewModel = fragment.viewModel
        viewModel.refreshRequested = true
        viewModel.refreshTrigger.emit(true)
        // The error list is cleared only if refreshRequested is false again after emit returns.
        if (!viewModel.refreshRequested) {
            viewModel.subscriptionError.clear()
        }
    }
}
