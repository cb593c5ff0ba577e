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
        // Removal happens while holding the deduplicator itself, and the task is returned
        // unchanged so callers get its original result.
        synchronized(deduplicator) {
            deduplicator.b.remove(c as String)
            return task
        }
    }

    override fun onMeasured(sender: OrderImageView) {
        val logoImageView = b as OrderDialog
        val imageViewCallbacks = c as OrderBinding
        if (logoImageView.adjustLayout && imageViewCallbacks.banner != null) {
            // Margins stay 0 unless centering is on, so earlier offsets are cleared.
            var vertOffset = 0
            val imageHeight = sender.measuredHeight
            // 40dp of the banner's height is excluded from the space used for centering.
            val banerHeight = imageViewCallbacks.banner!!.measuredHeight - Dimens.dpToPx(40)
            if (logoImageView.centerVertically) {
                // For example, 180px usable and a 100px image gives a 40px offset. A taller image
                // gives 0, never a negative offset.
                val offset = (banerHeight - imageHeight) / 2f
                vertOffset = (if (0f < offset) offset else 0f).toInt()
            }
            (sender.layoutParams as ViewGroup.MarginLayoutParams).topMargin = vertOffset
            (imageViewCallbacks.details.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                vertOffset
            // Margins changed after measuring, so another layout pass is needed.
            sender.requestLayout()
        }
        val logoLoader = imageViewCallbacks.logoLoader
        if (logoLoader != null) {
            logoLoader.setLogoProgressVisibility(View.VISIBLE)
            // INVISIBLE keeps the logo's space until it has loaded.
            logoLoader.setLogoVisibility(if (imageViewCallbacks.logo.isLoaded()) View.VISIBLE else View.INVISIBLE)
        }
    }

    override fun onSelected(position: Int) {
        val subscriptionDialog = b as ActionSheetDialog
        val fragment = c as SubscriptionsFragment
        subscriptionDialog.dismiss()

        val onViewUpdated = fragment.viewModel
        onViewUpdated.refreshRequested = true
        onViewUpdated.refreshTrigger.emit(java.lang.Boolean.TRUE)
        // subscriptionError is cleared only if emitting the trigger reset refreshRequested.
        if (!onViewUpdated.refreshRequested) {
            onViewUpdated.subscriptionError.clear()
        }
    }
}
