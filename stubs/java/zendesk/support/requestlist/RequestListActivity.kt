// Stand-in for the Zendesk SDK (a support service, not served here): the request-list screen, an empty screen whose Intent holds what its builder was given.
package zendesk.support.requestlist

import android.app.Activity
import zendesk.core.ScreenBuilder

class RequestListActivity : Activity() {
    companion object {
        @JvmStatic fun builder() = ScreenBuilder(RequestListActivity::class.java)
    }
}
