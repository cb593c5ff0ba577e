/*
 * Alert dialog with a message and a positive button that appears only when action is non-null.
 * Listeners are read at click or cancel time, so they can be set after construction.
 */
package common

import android.app.AlertDialog
import android.content.Context

open class Prompt(context: Context, message: CharSequence, action: CharSequence?) : AlertDialog(context) {
    interface ActionListener {
        fun onAction()
    }

    interface CancelListener {
        fun onCancel()
    }

    var actionListener: ActionListener? = null
    var cancelListener: CancelListener? = null

    init {
        setMessage(message)
        if (action != null) setButton(BUTTON_POSITIVE, action) { _, _ -> actionListener?.onAction() }
        setOnCancelListener { cancelListener?.onCancel() }
    }
}
