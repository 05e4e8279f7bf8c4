/*
 * Checks the support chat's SDK against the shared local server. One test initializes it with the
 * right secret and then a wrong one, checking the init flag and the MQTT host and port that init
 * gives back. One checks that FaqDetail keeps its position in both constructor forms. Two drive
 * LoadingDialogManager's feedback dialog: one sends text until a toast shows and the server holds
 * the entry, and one opens the dialog twice. The class setup points both chat settings at the
 * server before any test runs.
 */
package com.miraro.chatbot;

import static com.vellara.Screens.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.core.LoadingDialogManager;
import com.miraro.chatbot.message.FaqDetail;
import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.network.ResourceUtil;
import com.miraro.chatbot.task2.SdkInitTask;
import com.vellara.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The rules the support chat rests on, against the stand-in server: the init gate and answer feedback. */
@RunWith(RobolectricTestRunner.class)
public class SupportRulesTest {
    @BeforeClass
    public static void chatbotServer() {
        System.setProperty("vellara.chatbot.mqtt", "127.0.0.1:5");
        // server() starts the shared server on its first call, so from here on the chat's server
        // setting holds that server's URL.
        System.setProperty("vellara.chatbot.server", server().url());
    }

    /**
     * A new map is built on each call, and only the secret differs between calls. This lets one
     * test try the right secret and a wrong one with otherwise equal input.
     */
    private static Map<String, String> credentials(String appSecret) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", "YOUR_CHATBOT_APP_ID");
        map.put("appSecret", appSecret);
        map.put("domain", "service.example");
        return map;
    }

    @Test
    public void theSdkIsInitializedOnlyWithTheAppsCredentials() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ElvaSdk.getInstance().initSdk(activity, credentials("YOUR_CHATBOT_APP_SECRET"));
        // run() is called directly, so the init work finishes on this thread before the
        // isInitialized check reads its result.
        new SdkInitTask(activity, null).run();
        assertTrue(ElvaSdk.getInstance().isInitialized());
        // The init answer sets where the chat connects.
        assertEquals("127.0.0.1", ElvaMqttManager.getMqttHost());
        assertEquals(5, ElvaMqttManager.getMqttPort());

        // The same singleton is initialized again with a wrong secret. The assert that follows
        // expects isInitialized to fall back to false, so an earlier success must not carry over.
        ElvaSdk.getInstance().initSdk(activity, credentials("not-the-secret"));
        new SdkInitTask(activity, null).run();
        assertFalse(ElvaSdk.getInstance().isInitialized());
    }

    @Test
    public void aFaqDetailKeepsThePositionItIsMadeWith() {
        // Both forms must give back 3: the short one, and the long one with a leading long id and
        // trailing time fields.
        assertEquals(3, new FaqDetail("201", "201", "3", "Why is my battle history empty?", null, 3, 0).getPosition());
        assertEquals(3, new FaqDetail(0L, "201", "201", "3", "Why is my battle history empty?", null, 3, 0,
                null, "2023-11-14", "10:00").getPosition());
    }

    @Test
    public void feedbackOnAnAnswerReachesTheServer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ElvaSdk.getInstance().initSdk(activity, credentials("YOUR_CHATBOT_APP_SECRET"));
        ChatMessage2 answer = new ChatMessage2();
        // The answer carries only a create time. The dialog gets it together with the id "1".
        answer.setCreateTime("1700000000000");

        LoadingDialogManager.getInstance().showDialog(activity, "1", answer);
        // Idling the main looper runs whatever showDialog queued, so getLatestDialog returns this
        // dialog and not an older one.
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's views are looked up by resource name through ResourceUtil, which maps
        // "et_feedback_msg" to its numeric id.
        EditText input = dialog.findViewById(ResourceUtil.getResourceId(activity, "id", "et_feedback_msg"));
        input.setText("The answer did not say where the pencil is");
        TextView send = dialog.findViewById(ResourceUtil.getResourceId(activity, "id", "tv_feedback_yes"));
        Screens.tap(send);

        // Polls for up to 10000 ms. Each 50 ms it sleeps and then idles the looper, so a reply
        // from the server can reach the main thread and show its toast. If no toast appears, the
        // next assert fails, comparing against null.
        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Sent", ShadowToast.getTextOfLatestToast());
        boolean stored = false;
        // The chatbot seed keeps every stored feedback entry. The test passes if any entry's body
        // contains the typed text, so entries left by other tests do not matter.
        for (JsonElement entry : server().seed("chatbot").getAsJsonArray("feedback")) {
            stored |= entry.getAsJsonObject().get("body").getAsString().contains("The answer did not say where the pencil is");
        }
        assertTrue(stored);
    }

    @Test
    public void aNewFeedbackDialogClosesTheOneBefore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ElvaSdk.getInstance().initSdk(activity, credentials("YOUR_CHATBOT_APP_SECRET"));
        ChatMessage2 answer = new ChatMessage2();
        answer.setCreateTime("1700000000000");

        LoadingDialogManager.getInstance().showDialog(activity, "1", answer);
        ShadowLooper.idleMainLooper();
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        // The second showDialog comes while the first dialog is still open. The asserts require
        // the first to be closed and the newest to be showing, so the manager keeps at most one
        // feedback dialog visible.
        LoadingDialogManager.getInstance().showDialog(activity, "1", answer);
        ShadowLooper.idleMainLooper();

        assertFalse(first.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
