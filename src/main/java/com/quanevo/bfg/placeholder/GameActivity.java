/*
 * Hosts the game and lets other code reach it statically: onCreate records the instance before it
 * starts the Zendesk manager, so getGameActivity gives null until the first onCreate and the
 * newest instance after that. It also exposes the package's private preferences, the game name and
 * OS version strings, and a way to open the help centre.
 */
package com.quanevo.bfg.placeholder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.quanevo.bfg.placeholder.support.Zendesk.ZendeskManager;
import com.quanevo.cc5.R;

public class GameActivity extends Activity {
    // Opened on first use, which App.onCreate makes before any activity exists.
    public static SharedPreferences m_SharedPreferences =
            App.getApp().getSharedPreferences(App.getApp().getPackageName(), Context.MODE_PRIVATE);
    private static GameActivity m_GameActivity;

    public static GameActivity getGameActivity() {
        return m_GameActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else runs, because Billing builds its store helper from whatever
        // getGameActivity returns.
        m_GameActivity = this;
        ZendeskManager.getInstance().init();
    }

    public String getGameName() {
        return getString(R.string.app_name);
    }

    public String getVersionOS() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public void showZendesk() {
        // runOnUiThread runs the call at once on the UI thread and posts it from any other thread.
        runOnUiThread(() -> ZendeskManager.getInstance().showHelperCenter());
    }
}
