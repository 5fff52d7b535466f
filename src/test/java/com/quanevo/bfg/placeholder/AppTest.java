/*
 * Checks the start-up wiring under Robolectric. The application registers itself and hands its
 * context, a store config and preferences to analytics. Setting up GameActivity records the
 * instance and configures Zendesk.
 */
package com.quanevo.bfg.placeholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.quanevo.analytics.AnalyticsWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zendesk.core.Zendesk;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void appStartsAnalyticsWithItsConfigAndPreferences() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getApp());
        // The wrapper's static fields are filled by AnalyticsWrapper.init, so the same object here
        // shows that App passed itself as the context.
        assertSame(app, AnalyticsWrapper.context);
        // These two values come from the config object that App builds in this build.
        assertEquals("GOOGLE_PLAY", AnalyticsWrapper.config.getSTORE_PLATFORM());
        assertEquals("YOUR_APP_TOKEN", AnalyticsWrapper.config.getADJUST_APP_TOKEN_GOOGLE());
        assertNotNull(AnalyticsWrapper.preferences);
    }

    @Test
    public void gameActivityStartsZendeskFromTheStrings() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertSame(activity, GameActivity.getGameActivity());
        assertEquals("Placeholder Game", activity.getGameName());
        // getVersionOS prefixes Build.VERSION.RELEASE, which is 15 at the API level that this
        // Robolectric run emulates.
        assertEquals("Android 15", activity.getVersionOS());
        // Expects the Zendesk init inside onCreate to have passed these three values to
        // Zendesk.init, which keeps them in the singleton.
        assertEquals("http://localhost", Zendesk.INSTANCE.getUrl());
        assertEquals("local-app-id", Zendesk.INSTANCE.getAppId());
        assertEquals("local-client-id", Zendesk.INSTANCE.getClientId());
    }
}
