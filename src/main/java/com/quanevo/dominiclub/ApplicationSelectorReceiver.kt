/*
 * Sends an invite-friends analytics event, tagged with the current user id, when a broadcast
 * arrives with extras; any exception is printed and logged instead of propagating.
 */
package com.quanevo.dominiclub

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.gson.Gson

class ApplicationSelectorReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        try {
            val bundle = intent.extras
            // Null extras make the !! throw into the catch below; empty extras send nothing.
            if (!bundle!!.isEmpty) {
                val map = hashMapOf(ServerHelper.EventParam.UNUQIE_ID.fieldName to UserInfoHelper.crtUserId)
                val gson = Gson()
                // The payload is the one-entry map serialized to a JSON object string.
                InviteEvent.sendAnalytics(context as Activity, ServerHelper.Events.INVITE_FRIENDS.fieldName, gson.toJson(map))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("ApplicationSelectorReceiver",
                    "Error: collection is null! Please, debugging.\n" + Unit)
        }
    }
}
