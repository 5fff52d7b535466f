// Stand-in for the Zendesk SDK (a support service, not served here): help-centre screens, each an empty screen whose Intent holds what its builder was given.
package zendesk.support.guide

import android.app.Activity
import zendesk.core.ScreenBuilder

class HelpCenterActivity : Activity() {
    companion object {
        @JvmStatic fun builder() = ScreenBuilder(HelpCenterActivity::class.java)
    }
}

class ViewArticleActivity : Activity() {
    companion object {
        @JvmStatic fun builder() = ScreenBuilder(ViewArticleActivity::class.java)
    }
}
