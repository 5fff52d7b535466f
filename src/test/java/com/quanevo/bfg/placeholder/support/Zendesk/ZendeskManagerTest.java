/*
 * Checks ZendeskManager against the Zendesk stubs, which keep their settings in singletons and
 * turn each screen into an Intent whose extras hold what its builder received. setUp clears the
 * identity and module links and then creates GameActivity, whose onCreate runs init, so each test
 * starts just after a fresh init. started reads screens through Robolectric's record of started
 * activities, in order.
 */
package com.quanevo.bfg.placeholder.support.Zendesk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.quanevo.bfg.placeholder.GameActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import zendesk.answerbot.AnswerBot;
import zendesk.chat.Chat;
import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.messaging.MessagingActivity;
import zendesk.support.Support;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.ViewArticleActivity;
import zendesk.support.request.RequestActivity;
import zendesk.support.requestlist.RequestListActivity;

@RunWith(RobolectricTestRunner.class)
public class ZendeskManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private GameActivity activity;

    @Before
    public void setUp() {
        // Zendesk, Support and AnswerBot are Kotlin objects whose state survives between tests, so
        // the fields that init sets are reset here first.
        Zendesk.INSTANCE.setIdentity(null);
        Support.INSTANCE.setZendesk(null);
        AnswerBot.INSTANCE.setSupport(null);
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    private Intent started(Class<?> screen) {
        // If no activity was started, this returns null and the next line fails with a
        // NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void showWritesDeviceInfoBesideProfileThenOpensHelpCenter() throws Exception {
        // show takes a JSON string and a profile path. The test expects info.json to be written in
        // the folder of that path, holding the given fields plus device details.
        ZendeskManager.show("{\"GID\":\"42\"}", folder.newFile("profile.dat").getPath());
        JSONObject info = new JSONObject(Files.readString(new File(folder.getRoot(), "info.json").toPath()));
        assertEquals("42", info.getString("GID"));
        assertEquals("Placeholder Game", info.getString("Game_Name"));
        // OS_Version holds the bare release, unlike getVersionOS, which adds the "Android "
        // prefix.
        assertEquals("15", info.getString("OS_Version"));
        assertEquals(35, info.getInt("TargetPlatformSDK"));
        // Robolectric's default screen is 320 by 470, which is written here as {width,height}.
        assertEquals("{320,470}", info.getString("Resolution"));
        // These three fields are only checked for being non-empty, because their values depend on
        // the build and the emulated device.
        for (String key : new String[] {"Device", "AppID", "Game_Version"}) {
            assertFalse(info.getString(key).isEmpty());
        }
        started(HelpCenterActivity.class);
    }

    @Test
    public void showWithBadJsonWritesNothingButOpensHelpCenter() throws Exception {
        // Unparsable JSON means no file is written, but the help centre still opens.
        ZendeskManager.show("not json", folder.newFile("profile.dat").getPath());
        assertFalse(new File(folder.getRoot(), "info.json").exists());
        started(HelpCenterActivity.class);
    }

    @Test
    public void initStartsSupportAlwaysAndSetsIdentityOnlyWithFullSavedProfile() {
        // With no saved profile, setUp's init sets no identity but still links Support and
        // AnswerBot and registers the Firebase token with Chat; the Firebase stub makes that token
        // once per run.
        assertNull(Zendesk.INSTANCE.getIdentity());
        assertSame(Zendesk.INSTANCE, Support.INSTANCE.getZendesk());
        assertSame(Support.INSTANCE, AnswerBot.INSTANCE.getSupport());
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(),
                Chat.INSTANCE.providers().pushNotificationsProvider().getToken());

        // commit writes synchronously, so the following init reads the new value; a name alone
        // still gives no identity.
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().putString("zendesk_name", "Ann").commit();
        ZendeskManager.getInstance().init();
        assertNull(Zendesk.INSTANCE.getIdentity());

        // Once both keys are saved, init builds an anonymous identity from them.
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().putString("zendesk_email", "a@b.c").commit();
        ZendeskManager.getInstance().init();
        AnonymousIdentity identity = (AnonymousIdentity) Zendesk.INSTANCE.getIdentity();
        assertEquals("Ann", identity.getName());
        assertEquals("a@b.c", identity.getEmail());
        // Running init again links the modules to the same singletons.
        assertSame(Zendesk.INSTANCE, Support.INSTANCE.getZendesk());
        assertSame(Support.INSTANCE, AnswerBot.INSTANCE.getSupport());
    }

    @Test
    public void screensStartWithWhatTheyAreGiven() {
        ZendeskManager zendesk = ZendeskManager.getInstance();
        zendesk.showHelperCenter();
        started(HelpCenterActivity.class);
        zendesk.showViewArticle();
        started(ViewArticleActivity.class);
        zendesk.showRequestList();
        started(RequestListActivity.class);
        zendesk.showRequest("gid", "/data/profile.dat");
        Intent request = started(RequestActivity.class);
        // The subject joins getVersionOS with the application id, which differs from the Java
        // package.
        assertEquals("Android 15 com.quanevo.cc5", request.getStringExtra("subject"));
        // The profile path passed to showRequest becomes the request's only attachment.
        assertArrayEquals(new String[] {"/data/profile.dat"}, request.getStringArrayExtra("files"));
        // The stub formats each custom field as id=value, so the game name goes into field id 0.
        assertArrayEquals(new String[] {"0=Placeholder Game"}, request.getStringArrayExtra("custom_fields"));
        zendesk.showMessaging();
        // The messaging screen carries its bot label as an extra.
        assertEquals("Abobus", started(MessagingActivity.class).getStringExtra("bot_label"));
    }
}
