// Stand-in for Firebase Messaging (its token comes from Google's servers, not reachable here):
// hands out a token made once for this install.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val token = UUID.randomUUID().toString()

    fun getToken() = Task<String>(token, null)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic fun getInstance() = instance
    }
}
