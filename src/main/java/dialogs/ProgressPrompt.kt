/*
 * Prompt with a progress bar and no action button. Its cancel listener is a w_2 built from itself.
 */
package dialogs

import android.content.Context
import android.widget.ProgressBar

import com.google.firebase.messaging.w_2

import common.Prompt

class ProgressPrompt(context: Context, message: CharSequence) : Prompt(context, message, null) {
    var showTooMuchPointsError = false
    var progressCallback: Prompt.CancelListener? = null

    init {
        setView(ProgressBar(context))
        cancelListener = w_2(this)
    }
}
