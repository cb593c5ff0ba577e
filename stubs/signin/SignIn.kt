// Stand-in for the sign-in service behind Authorization and AuthorizationFlow (not rebuilt here):
// it answers not premium, and its executor runs each request at once.
package signin

object SignInService {
    var premium = false
}

class SignInRequest(val serviceId: String, val options: Map<String, String>)

class RequestFactory {
    fun createRequest(serviceId: String, options: Map<String, String>) = SignInRequest(serviceId, options)
}

open class RequestExecutor {
    interface Callback {
        fun onDone(request: SignInRequest)
    }

    open fun execute(callback: Callback, request: SignInRequest) {
        callback.onDone(request)
    }
}
