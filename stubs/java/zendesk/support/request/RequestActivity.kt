// Stand-in for the Zendesk SDK (a support service, not served here): the request screen, an empty screen whose Intent holds what its builder was given.
package zendesk.support.request

import android.app.Activity
import zendesk.core.ScreenBuilder

class RequestActivity : Activity() {
    companion object {
        @JvmStatic fun builder() = ScreenBuilder(RequestActivity::class.java)
    }
}
