/*
 * Shows an alert dialog that lists services by name and passes the tapped service to a callback.
 * Names are copied in list order, so the index of a dialog row equals the position in allServices
 * that the click listener looks up.
 */
package services

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.ContextThemeWrapper

import androidx.fragment.app.FragmentActivity

import com.newspaperdirect.pressreader.android.core.Service
import com.newspaperdirect.theday.android.R

fun showServiceChooser(context: FragmentActivity, allServices: List<Service>, callback: (Service) -> Unit) {
    // Each slot starts as an empty string and is overwritten with the matching service's name.
    val serviceNames: Array<String?> = Array(allServices.size) { "" }
    val iterator: Iterator<Service> = allServices.iterator()
    var i: Int = 0
    while (iterator.hasNext()) {
        serviceNames[i] = iterator.next().name
        i++
    }

    val themedContext: Context =
        ContextThemeWrapper(context, R.style.Theme_Pressreader_Info_Dialog_Alert)
    val builder = AlertDialog.Builder(themedContext)
    builder.setTitle(R.string.authorization_select_service)
        .setItems(serviceNames, ServiceClickListener(allServices, callback))
    builder.create().show()
}

class ServiceClickListener(private val allServices: List<Service>, private val callback: (Service) -> Unit) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // which is the index of the tapped row, and it maps straight to the same position in the
        // list.
        callback(allServices[which])
    }
}
