/*
 * Profile screen with a single-line field holding the view model's user name. An editor action
 * calls saveUserName and returns true, marking the action handled. saveUserName shows a Prompt
 * asking to confirm the formatted name, with an OK button whose listener is a k_2 of the fragment
 * and name. ProfileViewModel changes userName only for UserName actions.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.Fragment

import com.google.firebase.messaging.k_2
import com.newspaperdirect.theday.android.R

import common.Prompt

class ProfileFragment : Fragment() {
    val viewModel = ProfileViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EditText(inflater.context).apply {
            setText(viewModel.userName)
            setSingleLine()
            setOnEditorActionListener { _, _, _ ->
                saveUserName(text.toString())
                true
            }
        }

    fun saveUserName(name: String) {
        Prompt(requireContext(), getString(R.string.confirm_user_name, name), getText(android.R.string.ok))
            .apply { actionListener = k_2(this@ProfileFragment, name) }.show()
    }
}

class ProfileViewModel {
    var userName = ""

    fun onAction(action: ProfileAction) {
        if (action is ProfileAction.UserName) userName = action.name
    }
}

sealed interface ProfileAction {
    class UserName(val name: String) : ProfileAction
}
