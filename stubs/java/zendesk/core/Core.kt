// Stand-in for the Zendesk SDK (a support service, not served here): keeps its settings and the identity, and builds
// each screen's Intent with what it was given; no network.
package zendesk.core

import android.content.Context
import android.content.Intent
import java.io.File
import zendesk.messaging.Engine
import zendesk.support.CustomField

object Zendesk {
    var url: String? = null
    var appId: String? = null
    var clientId: String? = null
    var identity: Identity? = null

    /**
     * This stub ignores the context and only stores the three strings for tests to read, whereas
     * the real Zendesk.init uses the context to set up the SDK.
     */
    fun init(context: Context, url: String, appId: String, clientId: String) {
        this.url = url
        this.appId = appId
        this.clientId = clientId
    }
}

interface Identity

class AnonymousIdentity(val name: String?, val email: String?) : Identity {
    class Builder {
        private var name: String? = null
        private var email: String? = null

        fun withNameIdentifier(name: String) = apply { this.name = name }
        fun withEmailIdentifier(email: String) = apply { this.email = email }
        fun build(): Identity = AnonymousIdentity(name, email)
    }
}

class ScreenBuilder(private val screen: Class<*>) {
    private val intent = Intent()

    fun withFiles(vararg files: File) = apply { intent.putExtra("files", files.map { it.path }.toTypedArray()) }
    fun withCustomFields(fields: List<CustomField>) =
        apply { intent.putExtra("custom_fields", fields.map { "${it.id}=${it.value}" }.toTypedArray()) }
    fun withRequestSubject(subject: String) = apply { intent.putExtra("subject", subject) }
    fun withEngines(vararg engines: Engine) =
        apply { intent.putExtra("engines", engines.map { it.javaClass.name }.toTypedArray()) }
    fun withBotLabelString(label: String) = apply { intent.putExtra("bot_label", label) }
    fun intent(context: Context): Intent = intent.setClass(context, screen)
    fun show(context: Context) = context.startActivity(intent(context))
}
