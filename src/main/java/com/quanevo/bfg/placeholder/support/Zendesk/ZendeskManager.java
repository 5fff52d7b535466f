/*
 * Connects the game to the Zendesk support SDKs through a lazily created singleton. init starts
 * Zendesk core, Chat, Support and AnswerBot, sets an identity from the stored profile and
 * registers the Firebase token for chat pushes. show writes a device-info JSON file next to the
 * profile file, keeps both paths on the singleton, then asks GameActivity to open the support UI.
 * The show methods build SDK activity intents and launch them through startActivity, which ignores
 * null intents.
 */
package com.quanevo.bfg.placeholder.support.Zendesk;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.quanevo.bfg.placeholder.GameActivity;
import com.quanevo.bfg.placeholder.support.Zendesk.model.UserProfile;
import com.quanevo.cc5.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import zendesk.answerbot.AnswerBot;
import zendesk.chat.Chat;
import zendesk.chat.PushNotificationsProvider;
import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.messaging.Engine;
import zendesk.messaging.MessagingActivity;
import zendesk.support.CustomField;
import zendesk.support.Support;
import zendesk.support.SupportEngine;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.ViewArticleActivity;
import zendesk.support.request.RequestActivity;
import zendesk.support.requestlist.RequestListActivity;

public class ZendeskManager {
    private static final String TAG = "ZendeskManager";
    /**
     * Created on first getInstance call; synchronized so concurrent callers share one object.
     */
    private static ZendeskManager instance;
    public static synchronized ZendeskManager getInstance() {
        if(instance == null) {
            instance = new ZendeskManager();
        }
        return instance;
    }
    /**
     * Set by show to the info.json path derived from the profile path.
     */
    public String jsonParamsPath;
    public String saveProfilePath;
    /**
     * Still calls showZendesk when parsing or writing fails; the exception is only printed and
     * info.json may then be missing or stale.
     */
    public static void show(String stringJSON, String profileStoragePath) {
        // Create path to json file with device info
        ZendeskManager.getInstance().saveProfilePath = profileStoragePath;
        try {
            // The incoming JSON must be a valid object; fixed device and build fields are added to
            // it and overwrite any same-named keys.
            JSONObject jsonObject = new JSONObject(stringJSON);
            jsonObject.put("Device", android.os.Build.BRAND + " " + android.os.Build.MODEL);
            jsonObject.put("OS_Version", android.os.Build.VERSION.RELEASE);
            jsonObject.put("Game_Name", GameActivity.getGameActivity().getGameName());
            jsonObject.put("AppID", "com.quanevo.uc2.free2play");
            jsonObject.put("Game_Version", "18(1.0.18)");
            jsonObject.put("TargetPlatformSDK",Build.VERSION.SDK_INT);
            jsonObject.put("Resolution", getScreenResolution(GameActivity.getGameActivity()));
            // The profile path is split on "/" so the last element, the file name, can be dropped.
            // For example, "/data/files/profile.sav" becomes "/data/files/info.json". A path with
            // no "/" leaves nothing after the drop and gives "/info.json".
            String[] saveProfilePath = profileStoragePath.split("/");
            // joining splitStringSave without the last element to a new string
            // 1. joining remaining elements with symbol "/"
            // 2. and create valid path to the device info json file
            ZendeskManager.getInstance().jsonParamsPath = String.join("/", Arrays.copyOf(saveProfilePath, saveProfilePath.length - 1)) + "/info.json";
            // writing json proprties to info.json file
            PrintWriter outFile = new PrintWriter(getInstance().jsonParamsPath, "UTF-8");
            outFile.println(jsonObject.toString());
            outFile.close();
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        GameActivity.getGameActivity().showZendesk();
    }
    public void showHelperCenter() {
        Intent intentHelpCenter = HelpCenterActivity.builder()
                .intent(GameActivity.getGameActivity());
        startActivity(GameActivity.getGameActivity(), intentHelpCenter);
    }
    public void showViewArticle() {
        Intent intentViewArticle = ViewArticleActivity.builder()
                .intent(GameActivity.getGameActivity());
        startActivity(GameActivity.getGameActivity(), intentViewArticle);
    }
        /**
         * The game name goes in a custom field, the subject joins the OS version and package name
         * with a space, and the file at profileStoragePath is attached to the new request.
         */
        public void showRequest(String GID, String profileStoragePath) {
            // create array with game name field
            ArrayList<CustomField> customFields = new ArrayList<>();
            customFields.add(new CustomField(0L, GameActivity.getGameActivity().getGameName()));
            String requestSubject = String.format("%s %s",
                    GameActivity.getGameActivity().getVersionOS(),
                    GameActivity.getGameActivity().getPackageName() );
        Intent intentRequestActivity = RequestActivity.builder()
                .withFiles(new File(profileStoragePath))
                .withCustomFields(customFields)
                .withRequestSubject(requestSubject)
                .intent(GameActivity.getGameActivity());

        startActivity(GameActivity.getGameActivity(), intentRequestActivity);
    }

    public void showRequestList() {
        Intent intentRequestListViewActivity = RequestListActivity.builder()
                .intent(GameActivity.getGameActivity());

        startActivity(GameActivity.getGameActivity(), intentRequestListViewActivity);
    }

    public void showMessaging() {
        // Only the Support engine is passed, so the conversation runs through Support rather than
        // Chat.
        Engine engine = SupportEngine.engine();
        MessagingActivity.builder()
                .withEngines(engine)
                .withBotLabelString("Abobus")
                .show(GameActivity.getGameActivity());
    }

    /**
     * The order matters: Support is initialised with Zendesk.INSTANCE, and AnswerBot needs both,
     * so each must follow the one before it. Chat is given the same app and client IDs as core.
     */
    public void init() {
        Zendesk.INSTANCE.init(GameActivity.getGameActivity(),
                GameActivity.getGameActivity().getString(R.string.zendesk_url),
                GameActivity.getGameActivity().getString(R.string.zendesk_appID),
                GameActivity.getGameActivity().getString(R.string.zendesk_clientID));
        Chat.INSTANCE.init(GameActivity.getGameActivity(), GameActivity.getGameActivity().getString(R.string.zendesk_appID),
                GameActivity.getGameActivity().getString(R.string.zendesk_clientID));
        UserProfile profile = Global.getStorage(GameActivity.getGameActivity()).getUserProfile();

        // An identity is set only when both the stored email and name are non-empty; otherwise
        // none is set here.
        if(!profile.getEmail().isEmpty() &&
                !profile.getName().isEmpty()) {
            final Identity identity = new AnonymousIdentity.Builder().
                    withNameIdentifier(profile.getName()).
                    withEmailIdentifier(profile.getEmail()).
                    build();
            Zendesk.INSTANCE.setIdentity(identity);
        }
        Support.INSTANCE.init(Zendesk.INSTANCE);
        AnswerBot.INSTANCE.init(Zendesk.INSTANCE, Support.INSTANCE);

        // The token arrives asynchronously, so registration can finish after init returns. On
        // failure it only logs a warning and no push token is registered.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                            return;
                        }
                        String fcmToken = task.getResult();
                        PushNotificationsProvider pushProvider = Chat.INSTANCE.providers().pushNotificationsProvider();
                        // The provider is checked for null before the token is registered with it.
                        if (pushProvider != null) {
                            pushProvider.registerPushToken(fcmToken);
                        }
                    }
                });
    }

    private ZendeskManager() {
    }

    /**
     * Reads the default display's metrics and formats them as "{width,height}", e.g.
     * "{1080,2340}", which is stored as the Resolution field in info.json.
     */
    private static String getScreenResolution(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        return "{" + width + "," +
                     height +  "}" ;
    }

    /**
     * Shared launcher for every intent-based show method.
     */
    public static void startActivity(GameActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/quanevo/bfg/placeholder/GameActivity;->startActivity(Landroid/content/Intent;)V");
        // skip launching when no intent was built
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
