/*
 * Holds the analytics names for the invite-friends event and its user-id parameter.
 */
package com.quanevo.dominiclub

object ServerHelper {
    enum class EventParam(val fieldName: String) {
        UNUQIE_ID("unique_id")
    }

    enum class Events(val fieldName: String) {
        INVITE_FRIENDS("invite_friends")
    }
}
