// Stand-in for the maker's analytics library (Adjust and AppsFlyer attribution service, not served):
// keeps and logs what the app hands it instead of sending it.
package com.quanevo.analytics

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class AnalyticsConfig {
    var ADJUST_APP_TOKEN_AMAZON: String = ""
    var ADJUST_APP_TOKEN_GOOGLE: String = ""
    var DEBUG: Boolean = false
    var ADJUST_EVENTS_CONFIG: String = ""
    var STORE_PLATFORM: String = ""
    var APPSFLYER_KEY: String = ""
}

object AnalyticsWrapper {
    @JvmField var context: Context? = null
    @JvmField var preferences: SharedPreferences? = null
    @JvmField var config: AnalyticsConfig? = null
    /** Each event as "name params". */
    @JvmField val events = ArrayList<String>()

    @JvmStatic fun init(context: Context, preferences: SharedPreferences?, config: AnalyticsConfig) {
        this.context = context
        this.preferences = preferences
        this.config = config
        Log.d("Analytics", "init for " + config.STORE_PLATFORM)
    }

    @JvmStatic fun trackEvent(context: Context, eventName: String, paramsJson: String) {
        events.add("$eventName $paramsJson")
        Log.d("Analytics", "event $eventName $paramsJson")
    }
}
