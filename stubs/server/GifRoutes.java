// Stand-in server (see StandInServer): the GIF search of the sticker service, which is not rebuilt (the Giphy
// dialog stand-in in stubs/ asks it): the placeholder GIFs in seed/gifs whose name holds the searched word, in the
// shape of the service's media (images.downsized: url, width, height read from the file), each served at
// /gifs/<name>.gif.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

final class GifRoutes {
    private GifRoutes() {
    }

    static void register(StandInServer s) {
        s.route("/gifs/search", c -> search(s, c.get("q", "").trim().toLowerCase(Locale.ROOT)));
        s.route("/gifs/", c -> {
            File gif = new File(dir(), c.path.substring("/gifs/".length()));
            return gif.isFile() ? new StandInServer.Raw(Files.readAllBytes(gif.toPath()), "image/gif") : null;
        });
    }

    private static File dir() {
        return new File(StandInServer.seedDir(), "gifs");
    }

    private static JsonArray search(StandInServer s, String word) throws Exception {
        JsonArray found = new JsonArray();
        File[] gifs = dir().listFiles();
        Arrays.sort(gifs);
        for (File gif : gifs) {
            String name = gif.getName().substring(0, gif.getName().length() - ".gif".length());
            if (word.isEmpty() || !name.contains(word)) {
                continue;
            }
            // the logical screen size: bytes 6-9 of a GIF, little-endian
            byte[] head = Files.readAllBytes(gif.toPath());
            JsonObject downsized = new JsonObject();
            downsized.addProperty("url", s.url() + "/gifs/" + gif.getName());
            downsized.addProperty("width", (head[6] & 255) | (head[7] & 255) << 8);
            downsized.addProperty("height", (head[8] & 255) | (head[9] & 255) << 8);
            JsonObject images = new JsonObject();
            images.add("downsized", downsized);
            JsonObject media = new JsonObject();
            media.addProperty("id", name);
            media.addProperty("title", name.replace('_', ' '));
            media.add("images", images);
            found.add(media);
        }
        return found;
    }
}
