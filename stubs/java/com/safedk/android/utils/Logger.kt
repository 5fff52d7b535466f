// Stand-in for SafeDK's logger (an ad SDK's monitor woven in at build time): writes to the Android log.
package com.safedk.android.utils

import android.util.Log

object Logger {
    @JvmStatic fun d(message: String) {
        Log.d("SafeDK", message)
    }
}
