// Stand-in for the Zendesk SDK (a support service, not served here): the Chat module; keeps its settings and the push token.
package zendesk.chat

import android.content.Context

object Chat {
    var appId: String? = null
    var clientId: String? = null
    private var providers: Providers? = null

    fun init(context: Context, appId: String, clientId: String) {
        this.appId = appId
        this.clientId = clientId
        providers = Providers()
    }

    fun providers() = providers
}

class Providers {
    private val pushNotificationsProvider = PushNotificationsProvider()

    fun pushNotificationsProvider() = pushNotificationsProvider
}

class PushNotificationsProvider {
    var token: String? = null

    fun registerPushToken(token: String) {
        this.token = token
    }
}
