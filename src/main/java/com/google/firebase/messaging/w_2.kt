/*
 * Reads b differently for each role: as a string passed with the success value to
 * FirebaseMessaging.g, as a one-argument predicate function, as a progress prompt to cancel, or as
 * a two-argument consumer function.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task

import common.Prompt

import dialogs.ProgressPrompt

import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Predicate

class w_2(val b: Any?) : SuccessContinuation<Any?, Void>, BiConsumer<Any?, Any?>, Prompt.CancelListener, Predicate<Any> {
    override fun then(value: Any?): Task<Void> {
        return FirebaseMessaging.g(b as String, value as a1_2)
    }

    override fun test(value: Any): Boolean {
        return (b as (Any?) -> Any?).invoke(value) as Boolean
    }

    override fun onCancel() {
        val prompt = b as ProgressPrompt
        // The flag is cleared before the optional progress callback is told about the cancel.
        prompt.showTooMuchPointsError = false
        prompt.progressCallback?.onCancel()
    }

    override fun accept(callback: Any?, error: Any?) {
        (b as (Any?, Any?) -> Any?).invoke(callback, error)
    }
}
