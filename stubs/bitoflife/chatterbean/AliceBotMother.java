// Stand-in for chatterbean's AliceBotMother (bitoflife.chatterbean), not served by any registry: builds a
// bot from the pattern files (AIML-like <category><pattern/><template/></category>) kept for one app and
// language under <dir>aiml/<language>/.
package bitoflife.chatterbean;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class AliceBotMother {
    private boolean ready;

    /** Readies the mother for building bots. */
    public void setUp() {
        ready = true;
    }

    /**
     * A bot with every category of the pattern files in dir + "aiml/" + language, or null when
     * there are none (or setUp was not called).
     */
    public AliceBot newInstance(String dir, String appId, String language) throws Exception {
        if (!ready) {
            return null;
        }
        File[] files = new File(dir, "aiml/" + language).listFiles();
        if (files == null) {
            return null;
        }
        AliceBot bot = new AliceBot();
        for (File file : files) {
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    bot.load(in);
                }
            }
        }
        return bot.isEmpty() ? null : bot;
    }
}
