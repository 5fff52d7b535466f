/*
 * Checks that the share-chooser receiver logs an invite-friends analytics event only when it gets
 * an Activity context and an intent carrying extras. Three rejected calls come first, then one
 * accepted call whose exact event text is compared.
 */
package com.quanevo.dominiclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.quanevo.analytics.AnalyticsWrapper;
import com.quanevo.bfg.placeholder.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplicationSelectorReceiverTest {
    @Test
    public void inviteIsSentOnlyWithExtrasToAnActivity() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        UserInfoHelper.Companion.setCrtUserId("user-7");
        // The event list is shared and static, so it is cleared here to keep events from earlier
        // calls out of the assertions.
        AnalyticsWrapper.events.clear();
        ApplicationSelectorReceiver receiver = new ApplicationSelectorReceiver();
        Intent withExtras = new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, "mail");

        receiver.onReceive(activity, new Intent());
        // Extras that are present but hold no entries must still record nothing.
        receiver.onReceive(activity, new Intent().putExtras(new Bundle()));
        // Valid extras with the application context, not an Activity, must also be ignored.
        receiver.onReceive(RuntimeEnvironment.getApplication(), withExtras);
        assertTrue(AnalyticsWrapper.events.isEmpty());

        // Expects one event: the event name, a space, then a JSON object mapping the unique-id
        // parameter to "user-7" set above.
        receiver.onReceive(activity, withExtras);
        assertEquals(List.of(ServerHelper.Events.INVITE_FRIENDS.getFieldName() + " {\""
                + ServerHelper.EventParam.UNUQIE_ID.getFieldName() + "\":\"user-7\"}"), AnalyticsWrapper.events);
    }
}
