package com.google.firebase.messaging

import auth.AuthorizationCallback
import auth.AuthorizationFlow

import common.Authorization

import flow.Step

import io.reactivex.functions.BiConsumer

class t_2(val b: Any?) : Authorization.Listener, Step.Listener, BiConsumer<Any?, Any?> {
    override fun onResult(premium: Boolean) {
        val authorizePremium = b as AuthorizationFlow
        // A premium result builds a request for this service and its options and runs it.
        // Otherwise the flow completes at once with the current listener and settings.
        if (premium) {
            val callback = AuthorizationCallback(authorizePremium, premium)
            val request = authorizePremium.requestFactory.get().createRequest(authorizePremium.serviceId, authorizePremium.options)
            authorizePremium.executor.execute(callback, request)
        } else {
            val i2 = authorizePremium.listener
            authorizePremium.complete(
                authorizePremium.executor,
                i2,
                premium,
                authorizePremium.silent,
                authorizePremium.settings.mode
            )
        }
    }

    /**
     * Both arguments are passed on to b unchanged.
     */
    override fun accept(callback: Any?, error: Any?) {
        val callbackWebLogin = b as (Any?, Any?) -> Any?
        callbackWebLogin.invoke(callback, error)
    }
}
