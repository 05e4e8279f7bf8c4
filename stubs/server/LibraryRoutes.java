// Stand-in server: the library part's endpoints (hero voice lines, wallpapers, their look/download counts and
// the small voice and wallpaper files), answered from seed/library.json and what the app posted.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class LibraryRoutes {
    private LibraryRoutes() {
    }

    static void register(StandInServer s) {
        // hero_id, lan, page (from 1), size: one page of a hero's voice lines in that language.
        s.route("/api/ml/voices", call -> {
            int heroId = call.getInt("hero_id", 0);
            String lan = call.get("lan", null);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.seed("library").getAsJsonArray("voices")) {
                JsonObject voice = e.getAsJsonObject();
                if (voice.get("hero_id").getAsInt() == heroId
                        && (lan == null || lan.equals(voice.get("lan").getAsString()))) {
                    found.add(voice);
                }
            }
            int size = call.getInt("size", 20);
            int from = Math.max(call.getInt("page", 1) - 1, 0) * size;
            JsonObject data = new JsonObject();
            data.add("list", served(s, page(found, from, size)));
            return data;
        });

        // cursor (offset of the next page, empty for the first), hero_id / hero_sort (left out: any; a wallpaper's
        // sorts: its hero's in the served config), layout (0: any), size, sort_type (1: most downloaded first,
        // 2: newest first).
        s.route("/api/ml/wallpapers/filter", call -> {
            String heroId = call.get("hero_id", null);
            String heroSort = call.get("hero_sort", null);
            int layout = call.getInt("layout", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.seed("library").getAsJsonArray("wallpapers")) {
                JsonObject w = e.getAsJsonObject();
                if (heroId != null && !"0".equals(heroId) && !heroId.equals(w.get("hero_id").getAsString())) continue;
                if (heroSort != null && !"0".equals(heroSort) && !ofSort(s, w.get("hero_id").getAsInt(), heroSort)) continue;
                if (layout != 0 && layout != w.get("layout").getAsInt()) continue;
                found.add(w);
            }
            String key = call.getInt("sort_type", 2) == 1 ? "down_count" : "created";
            found.sort(Comparator.comparingLong((JsonObject w) -> w.get(key).getAsLong()).reversed());
            // An empty cursor is the one the last page handed out: nothing follows it.
            String cursor = call.get("cursor", null);
            int from = cursor == null ? 0 : cursor.isEmpty() ? found.size() : Integer.parseInt(cursor);
            int size = call.getInt("size", 20);
            JsonObject data = new JsonObject();
            data.add("list", served(s, page(found, from, size)));
            data.addProperty("cursor", from + size < found.size() ? String.valueOf(from + size) : "");
            return data;
        });

        // hero_id: every wallpaper of one hero.
        s.route("/api/ml/wallpapers/allbyhero", call -> {
            int heroId = call.getInt("hero_id", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : s.seed("library").getAsJsonArray("wallpapers")) {
                if (e.getAsJsonObject().get("hero_id").getAsInt() == heroId) list.add(e);
            }
            JsonObject data = new JsonObject();
            data.add("list", served(s, list));
            return data;
        });

        // id, operation (look / download), type (wallpaper / voice): adds one to that counter of the item.
        s.route("/api/ml/count", call -> {
            String id = call.get("id", "");
            String field = "download".equals(call.get("operation", "")) ? "down_count" : "look_count";
            String kind = "voice".equals(call.get("type", "")) ? "voices" : "wallpapers";
            synchronized (s) {
                for (JsonElement e : s.seed("library").getAsJsonArray(kind)) {
                    JsonObject item = e.getAsJsonObject();
                    if (id.equals(item.get("id").getAsString())) {
                        long count = item.has(field) ? item.get(field).getAsLong() : 0;
                        item.addProperty(field, count + 1);
                    }
                }
            }
            return new JsonObject();
        });

        // The small files the seed names: a voice answers with its own name as its content; a wallpaper with a
        // picture of one colour (from its id) at two thirds of its size, its thumbnail at a sixth.
        JsonObject seed = s.seed("library");
        for (JsonElement e : seed.getAsJsonArray("voices")) {
            String path = e.getAsJsonObject().get("voice").getAsString();
            s.route(path, call -> new StandInServer.Raw("voice " + path));
        }
        for (JsonElement e : seed.getAsJsonArray("wallpapers")) {
            JsonObject w = e.getAsJsonObject();
            s.route(w.get("img").getAsString(), call -> picture(w, 2, 3));
            s.route(w.get("thumbnail").getAsString(), call -> picture(w, 1, 6));
        }
    }

    // The wallpaper's placeholder: a JPEG of its colour at its width and height times share / parts (the seed's
    // "size" is the full one's, in KB).
    private static StandInServer.Raw picture(JsonObject w, int share, int parts) throws IOException {
        BufferedImage image = new BufferedImage(w.get("width").getAsInt() * share / parts,
                w.get("height").getAsInt() * share / parts, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB(w.get("id").getAsInt() * 0.3f, 0.5f, 0.8f)));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return new StandInServer.Raw(out.toByteArray(), "image/jpeg");
    }

    // Whether the served config lists the sort (a hero role's id) among the hero's.
    private static boolean ofSort(StandInServer s, int heroId, String sort) {
        for (JsonElement e : BattleRoutes.sorts(s, heroId)) {
            if (sort.equals(e.getAsJsonObject().get("id").getAsString())) return true;
        }
        return false;
    }

    // The items as the app gets them: their files (voice, img, thumbnail) as full addresses on this server.
    private static JsonArray served(StandInServer s, JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            for (String field : new String[]{"voice", "img", "thumbnail"}) {
                if (item.has(field) && item.get(field).getAsString().startsWith("/")) {
                    item.addProperty(field, s.url() + item.get(field).getAsString());
                }
            }
            out.add(item);
        }
        return out;
    }

    private static JsonArray page(List<JsonObject> items, int from, int size) {
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + size, items.size()); i++) {
            list.add(items.get(i));
        }
        return list;
    }
}
