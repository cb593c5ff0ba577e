/*
 * Holds one untyped value b and casts it for each role: as a ScheduledFuture to cancel once a task
 * completes, or as a two-argument function whose result is cast to an Observable.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.concurrent.ScheduledFuture

class g1_2(val b: Any?) : OnCompleteListener<Any?>, BiFunction<Any, Any, Observable<*>> {
    override fun onComplete(task: Task<Any?>) {
        (b as ScheduledFuture<*>).cancel(false)
    }

    override fun apply(first: Any, second: Any): Observable<*> {
        return (b as (Any, Any) -> Any?).invoke(first, second) as Observable<*>
    }
}
