// Stand-in for the Zendesk SDK (a support service, not served here): the messaging screen, an empty screen whose Intent holds what its builder was given.
package zendesk.messaging

import android.app.Activity
import zendesk.core.ScreenBuilder

interface Engine

class MessagingActivity : Activity() {
    companion object {
        @JvmStatic fun builder() = ScreenBuilder(MessagingActivity::class.java)
    }
}
