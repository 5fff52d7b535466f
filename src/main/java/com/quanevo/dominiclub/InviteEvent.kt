/*
 * Passes the event name and JSON parameters unchanged to the analytics wrapper, using the activity
 * as context.
 */
package com.quanevo.dominiclub

import android.app.Activity
import com.quanevo.analytics.AnalyticsWrapper

object InviteEvent {
    fun sendAnalytics(activity: Activity, eventName: String, paramsJson: String) {
        AnalyticsWrapper.trackEvent(activity, eventName, paramsJson)
    }
}
