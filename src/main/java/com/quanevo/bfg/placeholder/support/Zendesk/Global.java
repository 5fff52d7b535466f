/*
 * Reads the support profile that the game saved in the package's private preferences, which is the
 * same file GameActivity opens. getStorage makes a new Storage wrapper on each call, and
 * getUserProfile turns a missing name or email into an empty string rather than null.
 */
package com.quanevo.bfg.placeholder.support.Zendesk;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanevo.bfg.placeholder.support.Zendesk.model.UserProfile;

public class Global {
    public static Storage getStorage(Context context) {
        return new Storage(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE));
    }

    /** The game's saved data that support reads. */
    public static class Storage {
        private final SharedPreferences m_Preferences;

        Storage(SharedPreferences preferences) {
            m_Preferences = preferences;
        }

        public UserProfile getUserProfile() {
            // The ZendeskManager test sets an identity only once both of these keys are saved.
            return new UserProfile(m_Preferences.getString("zendesk_name", ""),
                    m_Preferences.getString("zendesk_email", ""));
        }
    }
}
