/*
 * Shows the access state in one text view. onCreateView installs an onRefresh that rereads
 * Access.isGranted into that view and runs it once. Tapping the view opens an ActionSheetDialog
 * with a single refresh entry, whose listener is a q0_2 of the sheet and this fragment.
 */
package subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.firebase.messaging.q0_2
import com.newspaperdirect.theday.android.R

import common.Access

import views.ActionSheetDialog

class SubscriptionsFragment : Fragment() {
    val viewModel = SubscriptionsViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val status = TextView(inflater.context)
        viewModel.onRefresh = { status.setText(if (Access.isGranted()) R.string.access_granted else R.string.access_not_granted) }
        viewModel.onRefresh()
        status.setOnClickListener {
            val sheet = ActionSheetDialog(requireContext(), listOf(getString(R.string.refresh)))
            sheet.listener = q0_2(sheet, this)
            sheet.show()
        }
        return status
    }
}

class SubscriptionsViewModel {
    var refreshRequested = false
    val subscriptionError = mutableListOf<String>()
    var onRefresh: () -> Unit = {}
    /**
     * Emitting true runs onRefresh, then clears refreshRequested; false does nothing. onRefresh
     * stays an empty lambda until the fragment creates its view.
     */
    val refreshTrigger = Trigger {
        if (it) {
            onRefresh()
            refreshRequested = false
        }
    }

    fun interface Trigger {
        fun emit(value: Boolean)
    }
}
