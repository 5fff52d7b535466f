// Stand-in for SafeDK's start-up hook (an ad SDK's monitor woven in at build time): does nothing.
package com.safedk.android.internal

import android.content.Context

object DexBridge {
    @JvmStatic fun appClassOnCreateBefore(context: Context) {
    }
}
