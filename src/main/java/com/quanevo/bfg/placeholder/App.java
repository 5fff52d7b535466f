/*
 * Application subclass that keeps a static reference to itself, builds an analytics configuration
 * with store, tracking-key and event-file settings, and starts the analytics wrapper with it
 * during onCreate; attachBaseContext installs MultiDex first.
 */
package com.quanevo.bfg.placeholder;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.quanevo.analytics.AnalyticsConfig;
import com.quanevo.analytics.AnalyticsWrapper;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class App extends MultiDexApplication {
    /**
     * Assigned in onCreate before super.onCreate, so getApp returns null until then.
     */
    protected static App app;

    public static App getApp()
    {
        return app;
    }

    @Override public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/quanevo/bfg/placeholder/App;->onCreate()V");
        // The DexBridge hook runs before the static reference is assigned.
        DexBridge.appClassOnCreateBefore(this);

        app = this;

        super.onCreate();
        Log.d("App", "onCreate");
        AnalyticsConfig config = new AnalyticsConfig();
        config.setADJUST_APP_TOKEN_AMAZON("000000000000");
        config.setADJUST_APP_TOKEN_GOOGLE("YOUR_APP_TOKEN");
        config.setDEBUG(false);
        config.setADJUST_EVENTS_CONFIG("adjust_events.json");
        config.setSTORE_PLATFORM("GOOGLE_PLAY");
        config.setAPPSFLYER_KEY("YOUR_APP_TOKEN");
        // Passes GameActivity's static preferences field as it stands at application start, along
        // with the config built above.
        AnalyticsWrapper.init(App.this, GameActivity.m_SharedPreferences, config);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs during context attachment, which precedes onCreate.
        MultiDex.install(this);
    }
}
