/*
 * Passes the current SignInService premium flag to the listener at once, on the calling thread.
 */
package common

import signin.SignInService

object Authorization {
    interface Listener {
        fun onResult(premium: Boolean)
    }

    fun checkPremium(listener: Listener) {
        listener.onResult(SignInService.premium)
    }
}
