package com.google.firebase.messaging

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import java.util.concurrent.ScheduledFuture

/**
 * The type of b depends on the interface used: a ScheduledFuture for onComplete, a two-argument
 * function for apply.
 */
class g1_2(val b: Any?) : OnCompleteListener<Any?>, cu.c_2<Any, Any, zu.o_2<*>> {
    override fun onComplete(task: Task<Any?>) {
        (b as ScheduledFuture<*>).cancel(false)
    }

    override fun apply(first: Any, second: Any): zu.o_2<*> {
        return (b as (Any, Any) -> Any?).invoke(first, second) as zu.o_2<*>
    }
}
