// Stand-ins for the Firebase Messaging internals that the handlers call; the messaging server is
// not rebuilt, so the topics subscriber a1_2 only keeps its topics.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object FirebaseMessaging {
    fun g(topic: String, subscriber: a1_2): Task<Void> {
        subscriber.topics.add(topic)
        return Tasks.forResult(null)
    }
}

class a1_2 {
    val topics = mutableSetOf<String>()
}

class r0_2 {
    val b = HashMap<String, Task<*>>()
}

class m_2 : Service() {
    override fun onBind(intent: Intent?) = null

    companion object {
        fun b(service: m_2, intent: Intent, task: Task<*>) {
            service.stopSelf()
        }
    }
}
