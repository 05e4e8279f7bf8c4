// Stand-in server (see StandInServer): the community part's endpoints (posts, feeds, reviews, replies, likes,
// follows, reports, messages, notices, upload token, uploaded files), answered from seed/community.json and what the
// app posts.
// The caller's account is the one its session_key header names (Accounts); writes need one. Users are the accounts'
// user entries (Accounts.users); a post is one of the seed's topics or one of the home's official posts (StartRoutes).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CommunityRoutes {
    private CommunityRoutes() {
    }

    private static final String PART = "community";

    static void register(StandInServer s) {
        // Post lists
        // channel_type 1: hot, 2: newest; filter_tag: only the posts with that tag (0: all).
        s.route("/api/community/topic/topicList", c -> topicPage(s, c, c.getInt("channel_type", 1) == 2 ? "new" : "hot",
                c.getInt("filter_tag", 0)));
        // account_id 0 (or none): the caller's.
        s.route("/api/community/topic/myTopicList", c -> topicPage(s, c, "owner", owner(s, c)));
        s.route("/api/community/topic/my_following", c -> topicPage(s, c, "following", me(s, c)));
        s.route("/api/community/topic/official/by_video", c -> topicPage(s, c, "video", c.getInt("hero_id", 0)));
        s.route("/api/community/search/topic", c -> topicPage(s, c, "search", 0));
        s.route("/api/community/topic/feeds", c -> feedPage(s, c, owner(s, c), false));
        s.route("/api/community/feeds/my_following", c -> feedPage(s, c, me(s, c), true));
        s.route("/api/community/topic/feeds/del", c -> signedIn(s, c, () -> {
            topics(s).remove(find(topics(s), "topic_id", feedTopic(c.get("feed_id", ""))));
            return new JsonObject();
        }));
        s.route("/api/community/topic/feeds/report", c -> signedIn(s, c, () -> report(s, c)));

        // One post
        s.route("/api/community/topic/getTopic", c -> {
            JsonObject topic = topic(s, c.getInt("topic_id", 0));
            if (topic == null) {
                return failure("topic not found");
            }
            JsonObject data = new JsonObject();
            data.add("topic_data", topicView(s, topic, me(s, c)));
            return data;
        });
        s.route("/api/community/topic/writeTopic", c -> signedIn(s, c, () -> {
            JsonObject topic = new JsonObject();
            topic.addProperty("topic_id", nextId(topics(s), "topic_id"));
            topic.addProperty("account_id", me(s, c));
            topic.addProperty("create_time", System.currentTimeMillis() / 1000);
            topic.add("likers", new JsonArray());
            fill(s, topic, c);
            topics(s).add(topic);
            return new JsonObject();
        }));
        s.route("/api/community/topic/edit", c -> signedIn(s, c, () -> {
            JsonObject topic = find(topics(s), "topic_id", c.getInt("topic_id", 0));
            if (topic == null || topic.get("account_id").getAsInt() != me(s, c)) {
                return failure("not your post");
            }
            fill(s, topic, c);
            topic.addProperty("edit_time", System.currentTimeMillis() / 1000);
            return new JsonObject();
        }));
        s.route("/api/community/topic/delTopic", c -> signedIn(s, c, () -> {
            JsonObject topic = find(topics(s), "topic_id", c.getInt("topic_id", 0));
            if (topic == null || topic.get("account_id").getAsInt() != me(s, c)) {
                return failure("not your post");
            }
            topics(s).remove(topic);
            return new JsonObject();
        }));
        s.route("/api/community/topic/likeTopic", c -> signedIn(s, c,
                () -> like(s, c, topic(s, c.getInt("topic_id", 0)))));
        s.route("/api/community/topic/reportTopic", c -> signedIn(s, c, () -> report(s, c)));

        // Reviews (comments) and replies
        s.route("/api/community/review/reviewList", c -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : list(s, "reviews")) {
                JsonObject review = e.getAsJsonObject();
                if (review.get("topic_id").getAsInt() == c.getInt("topic_id", 0)) {
                    items.add(reviewView(s, review, me(s, c)));
                }
            }
            return page(items, c, "review_items");
        });
        s.route("/api/community/review/getReview", c -> {
            JsonObject review = find(list(s, "reviews"), "review_id", c.getInt("review_id", 0));
            if (review == null) {
                return failure("comment not found");
            }
            JsonObject data = new JsonObject();
            data.add("review_item", reviewView(s, review, me(s, c)));
            return data;
        });
        s.route("/api/community/review/createReview", c -> signedIn(s, c, () -> {
            if (topic(s, c.getInt("topic_id", 0)) == null) {
                return failure("topic not found");
            }
            JsonObject review = new JsonObject();
            review.addProperty("review_id", nextId(list(s, "reviews"), "review_id"));
            review.addProperty("topic_id", c.getInt("topic_id", 0));
            review.addProperty("account_id", me(s, c));
            review.addProperty("message", c.get("message", ""));
            review.addProperty("review_time", System.currentTimeMillis() / 1000);
            review.add("likers", new JsonArray());
            list(s, "reviews").add(review);
            return new JsonObject();
        }));
        s.route("/api/community/review/likeReview", c -> signedIn(s, c,
                () -> like(s, c, find(list(s, "reviews"), "review_id", c.getInt("review_id", 0)))));
        s.route("/api/community/review/delReview", c -> signedIn(s, c,
                () -> delete(s, c, "reviews", "review_id", c.getInt("review_id", 0))));
        s.route("/api/community/review/replyList", c -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : list(s, "replies")) {
                if (e.getAsJsonObject().get("review_id").getAsInt() == c.getInt("review_id", 0)) {
                    items.add(replyView(s, e.getAsJsonObject(), me(s, c)));
                }
            }
            return page(items, c, "reply_items");
        });
        s.route("/api/community/review/createReply", c -> signedIn(s, c, () -> {
            if (find(list(s, "reviews"), "review_id", c.getInt("review_id", 0)) == null) {
                return failure("comment not found");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("reply_id", nextId(list(s, "replies"), "reply_id"));
            reply.addProperty("review_id", c.getInt("review_id", 0));
            reply.addProperty("topic_id", c.getInt("topic_id", 0));
            reply.addProperty("account_id", me(s, c));
            reply.addProperty("message", c.get("message", ""));
            reply.addProperty("reply_time", System.currentTimeMillis() / 1000);
            reply.add("likers", new JsonArray());
            list(s, "replies").add(reply);
            return new JsonObject();
        }));
        s.route("/api/community/review/likeReply", c -> signedIn(s, c,
                () -> like(s, c, find(list(s, "replies"), "reply_id", c.getInt("reply_id", 0)))));
        s.route("/api/community/review/delReply", c -> signedIn(s, c,
                () -> delete(s, c, "replies", "reply_id", c.getInt("reply_id", 0))));

        // Recommendations (a follow goes to MineRoutes, which keeps its pairs in this seed's "follows")
        s.route("/api/recommend/someone", c -> {
            JsonArray users = new JsonArray();
            for (JsonElement e : Accounts.users(s)) {
                int id = e.getAsJsonObject().get("account_id").getAsInt();
                if (id != me(s, c) && !follows(s, me(s, c), id)) {
                    JsonObject one = new JsonObject();
                    one.add("user_info", userView(s, id, me(s, c)));
                    users.add(one);
                }
            }
            JsonObject data = new JsonObject();
            data.add("recommend_users", users);
            return data;
        });

        // Messages: likes and comments that others left on the caller's posts
        s.route("/api/community/message/likes", c -> messages(s, c, true));
        s.route("/api/community/message/comments", c -> messages(s, c, false));
        s.route("/api/notice/list", c -> {
            // Pages by page index and size; state 1: the caller has read it (its "read_by"), 0: unread.
            JsonArray notices = list(s, "notices");
            int size = c.getInt("size", 10);
            JsonArray items = new JsonArray();
            for (int i = c.getInt("page", 0) * size; i < notices.size() && items.size() < size; i++) {
                JsonObject notice = notices.get(i).getAsJsonObject().deepCopy();
                notice.addProperty("state", notice.remove("read_by").getAsJsonArray()
                        .contains(new com.google.gson.JsonPrimitive(me(s, c))) ? 1 : 0);
                items.add(notice);
            }
            JsonObject data = new JsonObject();
            data.add("Notices", items);
            return data;
        });
        s.route("/api/notice/read", c -> {
            // id 0 marks every notice read, for the caller.
            JsonElement mine = new com.google.gson.JsonPrimitive(me(s, c));
            for (JsonElement e : list(s, "notices")) {
                JsonArray readBy = e.getAsJsonObject().getAsJsonArray("read_by");
                if ((c.getInt("id", 0) == 0 || e.getAsJsonObject().get("id").getAsInt() == c.getInt("id", 0))
                        && !readBy.contains(mine)) {
                    readBy.add(mine);
                }
            }
            return new JsonObject();
        });

        // Upload token for the object storage stand-in; files go to the host the app is set to
        s.route("/api/token/get", c -> signedIn(s, c, () -> {
            JsonObject data = s.seed(PART).getAsJsonObject("upload").deepCopy();
            data.addProperty("cdn_host", s.url() + "/files/");
            return data;
        }));
        // The host's root: the object storage's form upload (Qiniu posts token, key and file as a multipart form)
        // keeps the file under its key and answers the key and the file's hash; the usage reports the app posts to its
        // backup URL (JSON) are kept (StartRoutes).
        s.route("/", c -> c.contentType.startsWith("multipart/form-data")
                ? new StandInServer.Raw(keep(s, c.get("key", ""), c.files.get("file")).toString()) : StartRoutes.usageReport(s, c));
        // A kept file, by its key.
        s.route("/files/", c -> {
            JsonElement file = files(s).get(c.path.substring("/files/".length()));
            return file == null ? null : new StandInServer.Raw(java.util.Base64.getDecoder().decode(file.getAsString()),
                    "application/octet-stream");
        });
    }

    /** Keeps an uploaded file's bytes (in the seed's "files", by key); answers its key and hash (SHA-1, hex). */
    static synchronized JsonObject keep(StandInServer s, String key, byte[] bytes) throws Exception {
        // Qiniu's form upload checks the posted upload token and refuses a missing or invalid one,
        // but this stub reads only the key and the file, so any token, or none, is accepted.
        files(s).addProperty(key, java.util.Base64.getEncoder().encodeToString(bytes));
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        // Qiniu answers its own etag as the hash: URL-safe Base64 of a prefix byte and a SHA-1,
        // taken over per-block SHA-1s for larger files. This stub answers the whole file's SHA-1
        // as 40 lowercase hex digits.
        answer.addProperty("hash", String.format("%040x",
                new java.math.BigInteger(1, java.security.MessageDigest.getInstance("SHA-1").digest(bytes))));
        return answer;
    }

    /** Whether the address is that of a file kept on this server. */
    static boolean kept(StandInServer s, String url) {
        return url.startsWith(s.url() + "/files/") && files(s).has(url.substring((s.url() + "/files/").length()));
    }

    private static JsonObject files(StandInServer s) {
        return s.seed(PART).getAsJsonObject("files");
    }

    private interface Action {
        Object run() throws Exception;
    }

    private static synchronized Object signedIn(StandInServer s, StandInServer.Call c, Action action) throws Exception {
        return me(s, c) == 0 ? failure("please sign in") : action.run();
    }

    private static int me(StandInServer s, StandInServer.Call c) {
        return Accounts.id(s, c);
    }

    /** The account the call names (account_id), the caller's when it names 0 or none. */
    private static int owner(StandInServer s, StandInServer.Call c) {
        return c.getInt("account_id", 0) != 0 ? c.getInt("account_id", 0) : me(s, c);
    }

    /** The caller's notices that it has not read. */
    static int unreadNotices(StandInServer s, int me) {
        int unread = 0;
        for (JsonElement e : list(s, "notices")) {
            unread += e.getAsJsonObject().getAsJsonArray("read_by").contains(new com.google.gson.JsonPrimitive(me)) ? 0 : 1;
        }
        return unread;
    }

    private static StandInServer.Raw failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "1");
        reply.addProperty("message", message);
        return new StandInServer.Raw(reply.toString());
    }

    private static JsonArray list(StandInServer s, String name) {
        return s.seed(PART).getAsJsonArray(name);
    }

    private static JsonArray topics(StandInServer s) {
        return list(s, "topics");
    }

    /** The post with that id: one of the seed's topics, else one of the home's official posts. */
    private static JsonObject topic(StandInServer s, int id) {
        JsonObject topic = find(topics(s), "topic_id", id);
        return topic != null ? topic : StartRoutes.official(s, id);
    }

    private static JsonObject find(JsonArray items, String key, int id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int nextId(JsonArray items, String key) {
        int max = 0;
        for (JsonElement e : items) {
            max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
        }
        return max + 1;
    }

    private static boolean follows(StandInServer s, int who, int whom) {
        for (JsonElement e : list(s, "follows")) {
            JsonArray pair = e.getAsJsonArray();
            if (pair.get(0).getAsInt() == who && pair.get(1).getAsInt() == whom) {
                return true;
            }
        }
        return false;
    }

    private static void fill(StandInServer s, JsonObject topic, StandInServer.Call c) {
        topic.addProperty("title", c.get("title", ""));
        topic.addProperty("text", c.get("text", "[]"));
        topic.addProperty("city_name", c.get("city_name", ""));
        topic.addProperty("view_style", c.getInt("view_style", 0));
        JsonArray tags = new JsonArray();
        for (String name : c.get("tags", "").split(",")) {
            if (!name.trim().isEmpty()) {
                JsonObject tag = new JsonObject();
                tag.addProperty("id", tagId(s, tags, name.trim()));
                tag.addProperty("name", name.trim());
                tags.add(tag);
            }
        }
        topic.add("tags", tags);
    }

    /** A tag name's id: the one it has on the posts (or on this post's tags so far), else the next free one. */
    private static int tagId(StandInServer s, JsonArray tags, String name) {
        JsonArray all = new JsonArray();
        topics(s).forEach(topic -> all.addAll(topic.getAsJsonObject().getAsJsonArray("tags")));
        all.addAll(tags);
        for (JsonElement tag : all) {
            if (tag.getAsJsonObject().get("name").getAsString().equals(name)) {
                return tag.getAsJsonObject().get("id").getAsInt();
            }
        }
        return nextId(all, "id");
    }

    private static Object like(StandInServer s, StandInServer.Call c, JsonObject item) {
        if (item == null) {
            return failure("not found");
        }
        JsonArray likers = item.getAsJsonArray("likers");
        JsonElement mine = new com.google.gson.JsonPrimitive(me(s, c));
        likers.remove(mine);
        if (c.getInt("like", 1) == 1) {
            likers.add(mine);
        }
        return new JsonObject();
    }

    private static Object delete(StandInServer s, StandInServer.Call c, String name, String key, int id) {
        JsonObject item = find(list(s, name), key, id);
        if (item == null || item.get("account_id").getAsInt() != me(s, c)) {
            return failure("not yours");
        }
        list(s, name).remove(item);
        return new JsonObject();
    }

    private static Object report(StandInServer s, StandInServer.Call c) {
        JsonObject entry = new JsonObject();
        entry.addProperty("account_id", me(s, c));
        for (java.util.Map.Entry<String, String> field : c.form.entrySet()) {
            entry.addProperty(field.getKey(), field.getValue());
        }
        if (!s.seed(PART).has("reports")) {
            s.seed(PART).add("reports", new JsonArray());
        }
        list(s, "reports").add(entry);
        return new JsonObject();
    }

    private static JsonObject userView(StandInServer s, int id, int me) {
        JsonObject user = Accounts.user(s, id);
        JsonObject view = new JsonObject();
        view.addProperty("account_id", id);
        if (user != null) {
            view.add("nick_name", user.get("nick_name"));
            view.add("head_icon", user.get("avatar"));
            for (String key : new String[]{"gender", "rank", "child_rank"}) {
                view.add(key, user.get(key));
            }
        }
        view.addProperty("followed", follows(s, me, id));
        return view;
    }

    private static int likes(JsonObject item, int me, JsonObject view) {
        JsonArray likers = item.getAsJsonArray("likers");
        view.addProperty("liked", me != 0 && likers.contains(new com.google.gson.JsonPrimitive(me)));
        view.addProperty("like_count", likers.size());
        return likers.size();
    }

    /** A post as the app reads it; an official post carries its own author. */
    static JsonObject topicView(StandInServer s, JsonObject topic, int me) {
        JsonObject view = topic.deepCopy();
        view.remove("likers");
        // Pictures and links of the seed name this server as {server}.
        view.addProperty("text", topic.get("text").getAsString().replace("{server}", s.url()));
        likes(topic, me, view);
        if (!topic.has("user_info")) {
            view.add("user_info", userView(s, topic.get("account_id").getAsInt(), me));
        }
        int replies = 0;
        for (JsonElement e : list(s, "reviews")) {
            if (e.getAsJsonObject().get("topic_id").getAsInt() == topic.get("topic_id").getAsInt()) {
                replies++;
            }
        }
        view.addProperty("reply_count", replies);
        return view;
    }

    private static JsonObject reviewView(StandInServer s, JsonObject review, int me) {
        JsonObject view = review.deepCopy();
        view.remove("likers");
        likes(review, me, view);
        view.add("user_info", userView(s, review.get("account_id").getAsInt(), me));
        JsonArray replies = new JsonArray();
        for (JsonElement e : list(s, "replies")) {
            if (e.getAsJsonObject().get("review_id").getAsInt() == review.get("review_id").getAsInt()) {
                replies.add(replyView(s, e.getAsJsonObject(), me));
            }
        }
        view.add("replies", replies);
        view.addProperty("reply_count", replies.size());
        return view;
    }

    private static JsonObject replyView(StandInServer s, JsonObject reply, int me) {
        JsonObject view = reply.deepCopy();
        view.remove("likers");
        likes(reply, me, view);
        view.add("user_info", userView(s, reply.get("account_id").getAsInt(), me));
        return view;
    }

    /**
     * Newest first; "hot" by likes, then newest; "owner" one account's; "following" the followed accounts';
     * "video" video posts (of one hero, or all); "search" those whose title holds the input; "hot" and "new" of one tag when who is a tag id.
     */
    private static Object topicPage(StandInServer s, StandInServer.Call c, String filter, int who) {
        java.util.List<JsonObject> chosen = new java.util.ArrayList<>();
        for (JsonElement e : topics(s)) {
            JsonObject topic = e.getAsJsonObject();
            int author = topic.get("account_id").getAsInt();
            boolean keep = filter.equals("owner") ? author == who
                    : filter.equals("following") ? follows(s, who, author)
                    : filter.equals("video") ? topic.get("text").getAsString().contains("\"rtoType\":2")
                    && (who == 0 || (topic.has("hero_id") && topic.get("hero_id").getAsInt() == who))
                    : filter.equals("search") ? topic.get("title").getAsString().toLowerCase()
                    .contains(c.get("input", "").trim().toLowerCase()) && !c.get("input", "").trim().isEmpty()
                    : who == 0 || hasTag(topic, who);
            if (keep) {
                chosen.add(topic);
            }
        }
        chosen.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        if (filter.equals("hot")) {
            chosen.sort((a, b) -> Integer.compare(b.getAsJsonArray("likers").size(), a.getAsJsonArray("likers").size()));
        }
        JsonArray items = new JsonArray();
        for (JsonObject topic : chosen) {
            items.add(topicView(s, topic, me(s, c)));
        }
        JsonObject data = page(items, c, "topic_list");
        data.addProperty("total", chosen.size());
        return data;
    }

    private static boolean hasTag(JsonObject topic, int tagId) {
        for (JsonElement tag : topic.getAsJsonArray("tags")) {
            if (tag.getAsJsonObject().get("id").getAsInt() == tagId) {
                return true;
            }
        }
        return false;
    }

    private static int feedTopic(String feedId) {
        return Integer.parseInt(feedId.replace("topic-", ""));
    }

    /** A user's feed: the posts they wrote (following: of everyone the user follows), as feed_type 1. */
    private static Object feedPage(StandInServer s, StandInServer.Call c, int who, boolean following) {
        JsonObject topics = (JsonObject) topicPage(s, c, following ? "following" : "owner", who);
        JsonArray feeds = new JsonArray();
        for (JsonElement e : topics.getAsJsonArray("topic_list")) {
            JsonObject topic = e.getAsJsonObject();
            JsonObject user = topic.getAsJsonObject("user_info");
            JsonObject feed = new JsonObject();
            feed.addProperty("feed_id", "topic-" + topic.get("topic_id").getAsInt());
            feed.addProperty("feed_type", 1);
            feed.addProperty("feed_time", topic.get("create_time").getAsLong());
            feed.add("account_id", user.get("account_id"));
            feed.add("nick_name", user.get("nick_name"));
            feed.add("head_icon", user.get("head_icon"));
            feed.add("topic_data", topic);
            feeds.add(feed);
        }
        JsonObject data = new JsonObject();
        data.add("feeds", feeds);
        data.add("cursor", topics.get("cursor"));
        return data;
    }

    /** Likes (or reviews) others left on the caller's posts; those listed count as read from then on. */
    private static Object messages(StandInServer s, StandInServer.Call c, boolean likes) {
        int me = me(s, c);
        JsonObject data = page(messageList(s, me, likes), c, "messages");
        synchronized (s) {
            JsonArray read = read(s, me);
            for (JsonElement e : data.getAsJsonArray("messages")) {
                if (!read.contains(e.getAsJsonObject().get("message_id"))) {
                    read.add(e.getAsJsonObject().get("message_id"));
                }
            }
        }
        return data;
    }

    /** How many likes (or reviews) others left on the caller's posts that the caller has not listed yet. */
    static int unreadMessages(StandInServer s, int me, boolean likes) {
        int unread = 0;
        synchronized (s) {
            JsonArray read = read(s, me);
            for (JsonElement e : messageList(s, me, likes)) {
                unread += read.contains(e.getAsJsonObject().get("message_id")) ? 0 : 1;
            }
        }
        return unread;
    }

    /** The message ids the account has listed. */
    private static JsonArray read(StandInServer s, int me) {
        return Accounts.listOf(s.seed(PART).getAsJsonObject("read_messages"), me);
    }

    private static JsonArray messageList(StandInServer s, int me, boolean likes) {
        JsonArray items = new JsonArray();
        for (JsonElement e : topics(s)) {
            JsonObject topic = e.getAsJsonObject();
            if (topic.get("account_id").getAsInt() != me || me == 0) {
                continue;
            }
            if (likes) {
                for (JsonElement liker : topic.getAsJsonArray("likers")) {
                    if (liker.getAsInt() != me) {
                        items.add(message(s, me, liker.getAsInt(), topic, null, 3, ""));
                    }
                }
            } else {
                for (JsonElement r : list(s, "reviews")) {
                    JsonObject review = r.getAsJsonObject();
                    if (review.get("topic_id").equals(topic.get("topic_id")) && review.get("account_id").getAsInt() != me) {
                        items.add(message(s, me, review.get("account_id").getAsInt(), topic, review, 1,
                                review.get("message").getAsString()));
                    }
                }
            }
        }
        return items;
    }

    private static JsonObject message(StandInServer s, int me, int other, JsonObject topic, JsonObject review, int type,
                                      String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message_id", type + "-" + topic.get("topic_id") + "-" + other
                + (review == null ? "" : "-" + review.get("review_id")));
        message.addProperty("message_type", type);
        message.addProperty("message", text);
        message.addProperty("message_time", review == null ? topic.get("create_time").getAsLong()
                : review.get("review_time").getAsLong());
        message.add("other_user_info", userView(s, other, me));
        message.add("topic_data", topicView(s, topic, me));
        if (review != null) {
            message.add("review_item", reviewView(s, review, me));
        }
        return message;
    }

    /** Pages by cursor (the index of the next item as text, "" at the end) and size. */
    private static JsonObject page(JsonArray items, StandInServer.Call c, String key) {
        String cursorText = c.get("cursor", "0");
        int from = cursorText.matches("\\d+") ? Integer.parseInt(cursorText) : 0;
        int size = c.getInt("size", c.getInt("count", 20));
        JsonArray pageItems = new JsonArray();
        for (int i = from; i < items.size() && i < from + size; i++) {
            pageItems.add(items.get(i));
        }
        JsonObject data = new JsonObject();
        data.add(key, pageItems);
        data.addProperty("cursor", from + size < items.size() ? String.valueOf(from + size) : "");
        return data;
    }
}
