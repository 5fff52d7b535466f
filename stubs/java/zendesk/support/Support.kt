// Stand-in for the Zendesk SDK (a support service, not served here): the Support module, its conversation engine and a request's field.
package zendesk.support

import zendesk.core.Zendesk
import zendesk.messaging.Engine

object Support {
    var zendesk: Zendesk? = null

    fun init(zendesk: Zendesk) {
        this.zendesk = zendesk
    }
}

class SupportEngine : Engine {
    companion object {
        @JvmStatic fun engine(): Engine = SupportEngine()
    }
}

class CustomField(val id: Long?, val value: Any?)
