package com.miraro.chatbot;

import static com.vellara.Screens.server;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.miraro.chatbot.chat.AliceBotHelper;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.lang.OperationRepository;
import com.miraro.chatbot.message.FaqDetail;
import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.network.MediaUploader;
import com.miraro.chatbot.network.MqttChatHelper;
import com.miraro.chatbot.network.ResourceUtil;
import com.miraro.chatbot.task2.SetFlagTask;
import com.miraro.chatbot.view.ChatViewManager;
import com.vellara.Screens;

import org.fusesource.mqtt.client.BlockingConnection;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.Message;
import org.fusesource.mqtt.client.QoS;
import org.fusesource.mqtt.client.Topic;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The support chat through its screens, against the stand-in server and a mosquitto broker on this
 * machine: opened from the app's entry (as the home "questions" button does), it answers a question
 * its local bot knows at once, sends one it does not know to the server over MQTT and shows the
 * answer, hands a question no FAQ answers to an agent, whose conversation takes text and pictures,
 * and lists the server's FAQ categories.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportChatTest {
    private static final String MOSQUITTO = "/usr/sbin/mosquitto";
    private static Process broker;
    private static int brokerPort;

    private ActivityController<ChatMainActivity> chat;

    @BeforeClass
    public static void startServers() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        brokerPort = port;
        broker = new ProcessBuilder(MOSQUITTO, "-p", String.valueOf(port)).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        System.setProperty("vellara.chatbot.mqtt", "127.0.0.1:" + port);
        System.setProperty("vellara.chatbot.server", server().url());
    }

    @AfterClass
    public static void stopServers() {
        if (broker != null) {
            broker.destroy();
        }
    }

    @Before
    public void appStarted() {
        // The app's activity tracking (utilcode), as a started app has it.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeSupport() {
        if (chat != null) {
            chat.pause().stop().destroy();
            waitFor(() -> !"".equals(ElvaMqttManager.getInstance().getConnectionState()));
        }
    }

    /** The home screen's "questions" entry: the player's account and the app's tags and metadata. */
    private ChatMainActivity openSupport() {
        Robolectric.buildActivity(Activity.class).setup();
        HashMap<String, Object> custom = new HashMap<>();
        ArrayList<String> tags = new ArrayList<>();
        tags.add("and_pocket");
        custom.put("elva-tags", tags);
        HashMap<String, Object> trackData = new HashMap<>();
        trackData.put("elva-custom-metadata", custom);
        com.miraro.chatbot.l.a.a("Tester", "10001", "2001", "0", trackData);

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatMainActivity.class.getName(), intent.getComponent().getClassName());
        waitFor(() -> ElvaSdk.getInstance().isInitialized());
        chat = Robolectric.buildActivity(ChatMainActivity.class, intent).setup();
        return chat.get();
    }

    private ChatMainActivity openConnectedChat() {
        ChatMainActivity activity = openSupport();
        waitFor(() -> ChatViewManager.getChatFragment() != null && AliceBotHelper.ready
                && "".equals(ElvaMqttManager.getInstance().getConnectionState()));
        // The chat is the last tab, after the FAQ categories.
        LinearLayout tabs = activity.findViewById(ResourceUtil.getResourceId(activity, "id", "mRadioGroup_content_IntegralShop"));
        Screens.tap(tabs.getChildAt(tabs.getChildCount() - 1));
        return activity;
    }

    /** A question no FAQ answers gets the tip that leads to the agent conversation, which it opens. */
    private ChatMainActivity openAgentConversation() {
        ChatMainActivity activity = openConnectedChat();
        ask(activity, "My purchase never arrived");
        waitFor(() -> chatLines(activity).contains("Thanks, a support agent will answer you here soon."));
        TextView tip = activity.findViewById(ResourceUtil.getResourceId(activity, "id", "tv_op_conversation"));
        waitFor(tip::isShown);
        Screens.tap(tip);
        return activity;
    }

    private static void ask(Activity activity, String question) {
        EditText input = activity.findViewById(ResourceUtil.getResourceId(activity, "id", "ab__input_edit"));
        input.setText(question);
        ImageButton send = activity.findViewById(ResourceUtil.getResourceId(activity, "id", "ab__input_send_btn"));
        Screens.tap(send);
        ShadowLooper.idleMainLooper();
    }

    private static List<String> chatLines(Activity activity) {
        ShadowLooper.idleMainLooper();
        ListView list = activity.findViewById(ResourceUtil.getResourceId(activity, "id", "ab__msg_list"));
        List<String> lines = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            lines.add(((ChatMessage2) adapter.getItem(i)).getMsg());
        }
        return lines;
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The text of the next message the player sent to the agent within 50 ms, or null. */
    private static String sentText(BlockingConnection agent) {
        try {
            Message message = agent.receive(50, TimeUnit.MILLISECONDS);
            return message == null ? null : new JSONObject(new String(message.getPayload(), "UTF-8")).optString("msg");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void questionWithALocalAnswerIsAnsweredAtOnce() {
        ChatMainActivity activity = openConnectedChat();

        ask(activity, "How do I change my nickname?");

        List<String> lines = chatLines(activity);
        assertTrue(lines.toString(), lines.contains("How do I change my nickname?"));
        assertTrue(lines.toString(), lines.contains(
                "Open your profile, tap the pencil next to your name and type the new nickname."));
    }

    @Test
    public void questionWithoutALocalAnswerGoesToTheServerAndItsAnswerArrives() {
        ChatMainActivity activity = openConnectedChat();

        ask(activity, "Why is my battle history empty?");

        // The answer is one of the server's FAQs; the app's own bot files do not hold it.
        String answer = "Battle history shows matches of the last 30 days once your game account is linked.";
        waitFor(() -> chatLines(activity).contains(answer));
    }

    @Test
    public void aBotAnswerWhoseLinkItCannotReadSendsTheQuestionToTheServer() {
        // The server's bot file answers the question itself, with its link as a plain address.
        JsonObject seed = server().seed("chatbot");
        String aiml = seed.get("storyAiml").getAsString();
        seed.addProperty("storyAiml", aiml.replace("</aiml>", "<category><pattern>WHY IS MY BATTLE HISTORY EMPTY</pattern>"
                + "<template><msgs><msg>See the battles help.</msg><url>https://help.example/battles</url></msgs></template>"
                + "</category></aiml>"));
        try {
            ChatMainActivity activity = openConnectedChat();

            ask(activity, "Why is my battle history empty?");

            String answer = "Battle history shows matches of the last 30 days once your game account is linked.";
            waitFor(() -> chatLines(activity).contains(answer));
        } finally {
            seed.addProperty("storyAiml", aiml);
        }
    }

    @Test
    public void aSessionStartedAgainWhileConnectedStillTakesQuestionsToTheServer() {
        ChatMainActivity activity = openConnectedChat();

        // The chat starts its session again (as the bot chat does when it starts) while the first one is connected.
        new SetFlagTask(0).run();
        waitFor(() -> "".equals(ElvaMqttManager.getInstance().getConnectionState()));
        ask(activity, "Why is my battle history empty?");

        String answer = "Battle history shows matches of the last 30 days once your game account is linked.";
        waitFor(() -> chatLines(activity).contains(answer));
    }

    @Test
    public void aQuestionNoFaqAnswersGoesToAnAgentWhoGetsAPicture() throws Exception {
        // The agent's side listens on the broker for what the player sends to the conversation.
        MQTT mqtt = new MQTT();
        mqtt.setHost("127.0.0.1", brokerPort);
        BlockingConnection agent = mqtt.blockingConnection();
        agent.connect();
        agent.subscribe(new Topic[]{new Topic("+/+/+/chat.private", QoS.AT_MOST_ONCE)});
        // The agent conversation is where a picture can be sent.
        ChatMainActivity activity = openAgentConversation();

        // Text the player types goes to the agent and shows as one row of the player's list.
        String text = "it was 300 gems, paid by card";
        ask(activity, text);
        waitFor(() -> chatLines(activity).contains(text));
        waitFor(() -> text.equals(sentText(agent)));
        assertEquals(1, chatLines(activity).stream().filter(text::equals).count());
        // The server's answer to it marks its row sent (3).
        waitFor(() -> ChatViewManager.getChatFragment().getDisplayMessages().stream()
                .anyMatch(message -> text.equals(message.getMsg()) && message.getStatus() == 3));

        View album = activity.findViewById(ResourceUtil.getResourceId(activity, "id", "ab__open_album"));
        assertTrue(album.isShown());
        Screens.tap(album);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(activity.getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The picture is the player's row of the agent conversation, also once its upload's animation has run and
        // the upload is done, and the address the upload answered serves its bytes.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        String row = chatLines(activity).stream().filter(line -> line != null && line.endsWith(".png")).findFirst().get();
        waitFor(() -> MediaUploader.getUrl(row) != null);
        String url = MediaUploader.getUrl(row);
        assertTrue(url, url.startsWith(server().url() + "/files/"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(chatLines(activity).toString(), chatLines(activity).contains(row));

        // The agent gets the uploaded picture's address.
        waitFor(() -> url.equals(sentText(agent)));
        agent.disconnect();

        // The row shows the picture, its upload spinner gone.
        ListView list = activity.findViewById(ResourceUtil.getResourceId(activity, "id", "ab__msg_list"));
        View rowView = Screens.still(list, () -> list.getChildAt(chatLines(activity).indexOf(row) - list.getFirstVisiblePosition()));
        ImageView shown = rowView.findViewById(ResourceUtil.getResourceId(activity, "id", "ab__upload_img"));
        waitFor(() -> shown.getDrawable() != null);
        assertFalse(rowView.findViewById(ResourceUtil.getResourceId(activity, "id", "upload_image_prog")).isShown());
    }

    @Test
    public void aTextTheAgentSideHasIsNoLongerCarriedByTheNextLogin() throws Exception {
        ChatMainActivity activity = openAgentConversation();
        String text = "the gems were for the season pass";
        ask(activity, text);
        // The server's answer marks its row sent (3): the agent side has it, so the login message that the next
        // MQTT login sends up (the player's texts not yet delivered) no longer holds it.
        waitFor(() -> ChatViewManager.getChatFragment().getDisplayMessages().stream()
                .anyMatch(message -> text.equals(message.getMsg()) && message.getStatus() == 3));
        Method loginMessage = MqttChatHelper.class.getDeclaredMethod("buildLoginMessage");
        loginMessage.setAccessible(true);
        waitFor(() -> {
            try {
                return !((String) loginMessage.invoke(null)).contains(text);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The first opening downloads the FAQs into the local cache; the categories show from the second on. */
    private ChatMainActivity openSupportWithTheFaqsCached() {
        openSupport();
        waitFor(() -> {
            List<?> sections = new OperationRepository().getList();
            return sections != null && sections.size() == 2;
        });
        chat.pause().stop().destroy();
        return openSupport();
    }

    @Test
    public void faqCategoriesAndTheFaqScreenListTheServersFaqs() {
        ChatMainActivity activity = openSupportWithTheFaqsCached();

        LinearLayout tabs = activity.findViewById(ResourceUtil.getResourceId(activity, "id", "mRadioGroup_content_IntegralShop"));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals("[Account, Battles, Help]", titles.toString());

        ListView faqs = activity.findViewById(ResourceUtil.getResourceId(activity, "id", "lv_op_list_faq"));
        assertNotNull(faqs);
        List<String> questions = new ArrayList<>();
        for (int i = 0; i < faqs.getAdapter().getCount(); i++) {
            questions.add(((FaqDetail) faqs.getAdapter().getItem(i)).getPublishId());
        }
        assertEquals("[How do I change my nickname?, How do I link my game account?]", questions.toString());

        // The FAQ button opens the FAQ screen, which lists the FAQ sections (fetched when not cached yet).
        Screens.tap(activity.findViewById(ResourceUtil.getResourceId(activity, "id", "ib_op_faqlist")));
        Intent faqIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FAQActivity.class.getName(), faqIntent.getComponent().getClassName());
        FAQActivity faqScreen = Robolectric.buildActivity(FAQActivity.class, faqIntent).setup().get();
        LinearLayout sections = faqScreen.findViewById(ResourceUtil.getResourceId(faqScreen, "id", "ll_faq_list"));
        waitFor(() -> sections.getChildCount() == 2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < sections.getChildCount(); i++) {
            names.add(((TextView) sections.getChildAt(i).findViewById(
                    ResourceUtil.getResourceId(faqScreen, "id", "ab__faq_list_tv"))).getText().toString());
        }
        assertEquals("[Account, Battles]", names.toString());
    }

    @Test
    public void aFaqTappedInASectionOfTheFaqScreenShowsItsAnswer() throws Exception {
        ChatMainActivity activity = openSupportWithTheFaqsCached();
        Screens.tap(activity.findViewById(ResourceUtil.getResourceId(activity, "id", "ib_op_faqlist")));
        FAQActivity faqScreen = Robolectric.buildActivity(FAQActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        LinearLayout list = faqScreen.findViewById(ResourceUtil.getResourceId(faqScreen, "id", "ll_faq_list"));
        waitFor(() -> list.getChildCount() == 2);

        // The "Battles" section lists its FAQs; the first of them shows its answer from the server's FAQs.
        Screens.tap(list, () -> Screens.findText(list, "Battles"));
        Screens.tap(list, () -> Screens.findText(list, "Why is my battle history empty?"));
        TextView answer = faqScreen.findViewById(ResourceUtil.getResourceId(faqScreen, "id", "tv_faq_answer"));
        assertTrue(answer.isShown());
        assertEquals("Battle history shows matches of the last 30 days once your game account is linked.",
                answer.getText().toString());
    }
}
