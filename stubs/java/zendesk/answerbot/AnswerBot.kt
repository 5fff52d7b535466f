// Stand-in for the Zendesk SDK (a support service, not served here): the AnswerBot module; keeps the modules it was started with.
package zendesk.answerbot

import zendesk.core.Zendesk
import zendesk.support.Support

object AnswerBot {
    var zendesk: Zendesk? = null
    var support: Support? = null

    fun init(zendesk: Zendesk, support: Support) {
        this.zendesk = zendesk
        this.support = support
    }
}
