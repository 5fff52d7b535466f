package com.quanevo.dominiclub

class UserInfoHelper {
    companion object {
        /** The current user's id, set by the app once known. */
        var crtUserId: String = ""
    }
}
