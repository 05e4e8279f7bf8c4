// Stand-in server (see StandInServer): the support chat's endpoints and its MQTT side.
// HTTP: the SDK init (credentials checked against the seed; the answer points the app's FAQ, statistics
// and MQTT settings here), the bot's pattern file, the FAQ lists (full, operation and story), the FAQ page, answer
// feedback, statistics, push token, chat network reports and uploads (kept and served as the community part's are).
// MQTT: a client on the broker (setting vellara.chatbot.mqtt, "host:port", default 127.0.0.1:1883) that answers the
// app's requests: login (the evaluation form), and a question the local bot could not answer, from the FAQs the
// seed holds, else handed over to an agent (pushOverflagChat).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.fusesource.hawtbuf.Buffer;
import org.fusesource.hawtbuf.UTF8Buffer;
import org.fusesource.mqtt.client.Callback;
import org.fusesource.mqtt.client.CallbackConnection;
import org.fusesource.mqtt.client.Listener;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.QoS;
import org.fusesource.mqtt.client.Topic;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

final class ChatbotRoutes {
    private static final String PART = "chatbot";

    private ChatbotRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/elva/api/init", call -> init(server, call));
        server.route("/elva/api/faqs", call -> faqList(server, call));
        server.route("/elva/api/faqs1", call -> faqList(server, call));
        server.route("/elva/api/faqs2", call -> new StandInServer.Raw("{\"isrefresh\":\"0\"}"));
        server.route("/elva/api/faqfeedback/like", call -> record(server, "feedback", call));
        server.route("/elva/api/point", call -> record(server, "statistics", call));
        server.route("/elva/api/sdktrack/list", call -> record(server, "statistics", call));
        server.route("/elva/api/sdktrack/detail", call -> record(server, "statistics", call));
        server.route("/elva/api/sdktrack/SimilarAnswerStats", call -> record(server, "statistics", call));
        server.route("/api/crmtoken", call -> record(server, "statistics", call));
        server.route("/elva/api/sdk/chatnetwork", call -> record(server, "statistics", call));
        server.route("/elva/api/sdk/chatbot", call -> record(server, "statistics", call));
        server.route("/elva/api/uploadapi/image", call -> upload(server, call, ".png"));
        server.route("/elva/api/uploadapi/video", call -> upload(server, call, ".mp4"));
        server.route("/elva/mFAQ/show.aspx", call -> faqPage(server, call));
        JsonObject seed = server.seed(PART);
        server.route("/AIML/" + seed.getAsJsonObject("credentials").get("appId").getAsString() + "/"
                + seed.get("storyAimlFileName").getAsString(), call -> new StandInServer.Raw(seed.get("storyAiml").getAsString()));
        new Responder(server).start();
    }

    /** The broker the app is sent to and the responder listens on. */
    static String[] broker() {
        String value = System.getProperty("vellara.chatbot.mqtt", "127.0.0.1:1883");
        int colon = value.lastIndexOf(':');
        return new String[]{value.substring(0, colon), value.substring(colon + 1)};
    }

    /** The init answer, only for the app's own credentials; anything else gets an empty body (init fails). */
    private static Object init(StandInServer server, StandInServer.Call call) {
        JsonObject seed = server.seed(PART);
        JsonObject credentials = seed.getAsJsonObject("credentials");
        if (!credentials.get("appId").getAsString().equals(call.get("appId", ""))
                || !credentials.get("appKey").getAsString().equals(call.get("appKey", ""))) {
            return new StandInServer.Raw("");
        }
        String[] broker = broker();
        JsonObject config = new JsonObject();
        config.addProperty("svrip", broker[0]);
        config.addProperty("svrport", broker[1]);
        config.addProperty("faqdata", server.url() + "/elva/api/faqs");
        config.addProperty("faqYYdata", server.url() + "/elva/api/faqs1");
        config.addProperty("faqdataForm", server.url() + "/elva/api/faqs2");
        config.addProperty("point", server.url() + "/elva/api/point");
        config.addProperty("show_url", server.url() + "/elva/mFAQ/show.aspx");
        config.addProperty("topic", seed.get("topic").getAsString());
        config.addProperty("cdnUrl", server.url());
        config.addProperty("storyAimlFileName", seed.get("storyAimlFileName").getAsString());
        config.addProperty("upload", server.url() + "/elva/api/uploadapi/image");
        config.addProperty("isSetCrmToken", false);
        config.addProperty("isOpenPushServer", false);
        config.addProperty("initPeriod", 0);
        return new StandInServer.Raw(config.toString());
    }

    /** Keeps the uploaded file (its part "file") and answers its address on this server. */
    private static Object upload(StandInServer server, StandInServer.Call call, String ending) throws Exception {
        String key = "support/" + java.util.UUID.randomUUID() + ending;
        CommunityRoutes.keep(server, key, call.files.get("file"));
        JsonObject answer = new JsonObject();
        answer.addProperty("flag", true);
        answer.addProperty("url", server.url() + "/files/" + key);
        return new StandInServer.Raw(answer.toString());
    }

    /** The FAQ page (show_url): the question and answer of the FAQ faqid names, else every FAQ's question. */
    private static Object faqPage(StandInServer server, StandInServer.Call call) {
        StringBuilder page = new StringBuilder();
        for (JsonElement section : server.seed(PART).getAsJsonArray("sections")) {
            for (JsonElement e : section.getAsJsonObject().getAsJsonArray("faqs")) {
                JsonObject faq = e.getAsJsonObject();
                if (call.get("faqid", "").isEmpty()) {
                    page.append("<p>").append(faq.get("question").getAsString()).append("</p>");
                } else if (faq.get("kmContentId").getAsString().equals(call.get("faqid", ""))) {
                    page.append("<h3>").append(faq.get("question").getAsString()).append("</h3><p>")
                            .append(faq.get("content").getAsString()).append("</p>");
                }
            }
        }
        return page.length() == 0 ? null : new StandInServer.Raw(("<html><body>" + page + "</body></html>")
                .getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** Every FAQ category with its FAQs, in the SDK's list format. */
    private static Object faqList(StandInServer server, StandInServer.Call call) {
        JsonObject seed = server.seed(PART);
        JsonObject answer = new JsonObject();
        answer.addProperty("isrefresh", "1");
        answer.addProperty("faqkey", seed.get("faqkey").getAsString());
        answer.add("faqlist", seed.getAsJsonArray("sections"));
        return new StandInServer.Raw(answer.toString());
    }

    /** Keeps what the app reports (form fields or JSON body) in the seed's list of that kind. */
    private static Object record(StandInServer server, String kind, StandInServer.Call call) {
        JsonObject entry = new JsonObject();
        entry.addProperty("path", call.path);
        call.form.forEach(entry::addProperty);
        if (call.form.isEmpty() && call.body != null && !call.body.isEmpty()) {
            entry.addProperty("body", call.body);
        }
        synchronized (server) {
            server.seed(PART).getAsJsonArray(kind).add(entry);
        }
        return new StandInServer.Raw("{\"flag\":true}");
    }

    /** The best matching seed FAQ for a question (most shared words), or null when no word is shared. */
    static JsonObject findFaq(JsonObject seed, String question) {
        Set<String> words = words(question);
        JsonObject best = null;
        int bestScore = 0;
        for (JsonElement section : seed.getAsJsonArray("sections")) {
            for (JsonElement faq : section.getAsJsonObject().getAsJsonArray("faqs")) {
                Set<String> shared = words(faq.getAsJsonObject().get("question").getAsString());
                shared.retainAll(words);
                if (shared.size() > bestScore) {
                    bestScore = shared.size();
                    best = faq.getAsJsonObject();
                }
            }
        }
        return best;
    }

    private static Set<String> words(String text) {
        Set<String> set = new HashSet<>(Arrays.asList(
                text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim().split(" ")));
        set.removeAll(Arrays.asList("", "how", "do", "i", "my", "is", "the", "a", "an", "what", "why", "to", "of"));
        return set;
    }

    /** The MQTT side: requests arrive on <topic>/<appId>/<userId>/<request>; answers go to elva/<same>/<request>. */
    private static final class Responder implements Listener {
        private final StandInServer server;
        private CallbackConnection connection;

        Responder(StandInServer server) {
            this.server = server;
        }

        void start() {
            try {
                String[] broker = broker();
                MQTT mqtt = new MQTT();
                mqtt.setHost(broker[0], Integer.parseInt(broker[1]));
                mqtt.setClientId("standin_" + System.nanoTime());
                mqtt.setReconnectDelay(200);
                connection = mqtt.callbackConnection();
                connection.listener(this);
                String topic = server.seed(PART).get("topic").getAsString() + "/+/+/+";
                connection.connect(new Callback<Void>() {
                    @Override
                    public void onSuccess(Void value) {
                        connection.subscribe(new Topic[]{new Topic(topic, QoS.AT_MOST_ONCE)}, new Callback<byte[]>() {
                            @Override
                            public void onSuccess(byte[] value) {
                            }

                            @Override
                            public void onFailure(Throwable value) {
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable value) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPublish(UTF8Buffer topic, Buffer body, Runnable ack) {
            ack.run();
            String name = topic.toString();
            String request = name.substring(name.lastIndexOf('/') + 1);
            JsonObject message;
            try {
                message = com.google.gson.JsonParser.parseString(
                        new String(body.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                return;
            }
            JsonObject answer = answer(request, message);
            if (answer != null) {
                connection.publish("elva/" + name, answer.toString().getBytes(StandardCharsets.UTF_8),
                        QoS.AT_MOST_ONCE, false, null);
                if (request.equals("alice.message.chat") && !answer.has("alicekm")) {
                    // Handed over to an agent: the push the app reads as an agent coming to answer.
                    connection.publish("elva/" + name.substring(0, name.lastIndexOf('/') + 1) + "pushOverflagChat",
                            "{}".getBytes(StandardCharsets.UTF_8), QoS.AT_MOST_ONCE, false, null);
                }
            }
        }

        private JsonObject answer(String request, JsonObject message) {
            JsonObject answer = new JsonObject();
            switch (request) {
                case "login":
                    answer.addProperty("re_type", 1);
                    // The agent conversation's evaluation form: with it the app offers the conversation.
                    answer.add("evaluation", server.seed(PART).get("evaluation"));
                    return answer;
                case "alice.message.chat": {
                    String question = message.has("msg") ? message.get("msg").getAsString() : "";
                    JsonObject seed = server.seed(PART);
                    JsonObject faq = findFaq(seed, question);
                    answer.addProperty("msg", faq != null ? faq.get("content").getAsString()
                            : seed.get("agentFallback").getAsString());
                    answer.addProperty("question", question);
                    answer.addProperty("timeMillis", System.currentTimeMillis());
                    if (faq != null) {
                        JsonObject km = new JsonObject();
                        km.addProperty("type", "faq");
                        km.addProperty("id", faq.get("kmContentId").getAsString());
                        answer.add("alicekm", km);
                    }
                    return answer;
                }
                case "chat.private":
                    answer.addProperty("flag", true);
                    if (message.has("timeStamp")) {
                        answer.addProperty("timeStamp", message.get("timeStamp").getAsString());
                    }
                    return answer;
                default:
                    return null;
            }
        }

        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onFailure(Throwable value) {
        }
    }
}
