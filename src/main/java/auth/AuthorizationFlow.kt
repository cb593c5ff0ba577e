/*
 * Holds one sign-in attempt's service id, options, silent flag, mode and result listener. start
 * asks Authorization for the premium state, passing a t_2 built from this flow. When a
 * SignInRequest finishes, AuthorizationCallback calls complete with its own premium value plus the
 * flow's silent flag and settings mode, and complete hands these to the listener.
 */
package auth

import com.google.firebase.messaging.t_2

import common.Authorization

import java.util.function.Supplier

import signin.RequestExecutor
import signin.RequestFactory
import signin.SignInRequest

class AuthorizationFlow(
    val serviceId: String,
    val options: Map<String, String>,
    val silent: Boolean,
    val settings: Settings,
    val listener: (premium: Boolean, silent: Boolean, mode: String) -> Unit,
    val executor: RequestExecutor = RequestExecutor(),
) {
    val requestFactory = Supplier { RequestFactory() }

    class Settings(val mode: String)

    fun start() {
        Authorization.checkPremium(t_2(this))
    }

    fun complete(executor: RequestExecutor, listener: (Boolean, Boolean, String) -> Unit, premium: Boolean, silent: Boolean, mode: String) {
        listener(premium, silent, mode)
    }
}

class AuthorizationCallback(private val flow: AuthorizationFlow, private val premium: Boolean) :
    RequestExecutor.Callback {
    override fun onDone(request: SignInRequest) {
        flow.complete(flow.executor, flow.listener, premium, flow.silent, flow.settings.mode)
    }
}
