/*
 * Serves either as an authorization result listener for an AuthorizationFlow held in b, or as a
 * BiConsumer that forwards both arguments to b cast as a two-argument function.
 */
package com.google.firebase.messaging

import auth.AuthorizationCallback
import auth.AuthorizationFlow

import common.Authorization

import flow.Step

import io.reactivex.functions.BiConsumer

class t_2(val b: Any?) : Authorization.Listener, Step.Listener, BiConsumer<Any?, Any?> {
    override fun onResult(premium: Boolean) {
        val flow = b as AuthorizationFlow
        // Premium results execute a fresh request for the flow's service. Non-premium results
        // complete the flow at once with its stored executor, listener and settings.
        if (premium) {
            val callback = AuthorizationCallback(flow, premium)
            val request = flow.requestFactory.get().createRequest(flow.serviceId, flow.options)
            flow.executor.execute(callback, request)
        } else {
            flow.complete(
                flow.executor,
                flow.listener,
                premium,
                flow.silent,
                flow.settings.mode
            )
        }
    }

    override fun accept(callback: Any?, error: Any?) {
        (b as (Any?, Any?) -> Any?).invoke(callback, error)
    }
}
