/*
 * Stand-in for Firebase Cloud Messaging, whose servers can't be had here. It holds only what the
 * app calls: getInstance(), subscribeToTopic() and the token, answered as play-services Tasks.
 * The token is one that it makes on the device, once a process; it delivers no messages.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val deviceToken = UUID.randomUUID().toString()

    val token: Task<String>
        get() = Tasks.forResult(deviceToken)

    fun subscribeToTopic(topic: String): Task<Void> = Tasks.forResult(null)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
