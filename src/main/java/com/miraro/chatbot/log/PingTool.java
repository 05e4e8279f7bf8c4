package com.miraro.chatbot.log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Pings a host with the system ping command on a worker thread and reports the round-trip average. */
public class PingTool {
    private static final Pattern AVERAGE = Pattern.compile("= [\\d.]+/([\\d.]+)/");

    public interface PingListener {
        void onResult(PingResult res);
    }

    /** The command's output and its average round trip in ms (Float.MAX_VALUE when nothing came back). */
    public static class PingResult {
        public final String text;
        public final float avg;

        PingResult(String text, float avg) {
            this.text = text;
            this.avg = avg;
        }
    }

    public static void ping(final String host, final int count, final Printer printer, final PingListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder text = new StringBuilder();
                float avg = Float.MAX_VALUE;
                try {
                    Process process = new ProcessBuilder("ping", "-c", String.valueOf(count), host)
                            .redirectErrorStream(true).start();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    for (String line; (line = reader.readLine()) != null; ) {
                        printer.print(line);
                        text.append(line).append('\n');
                        Matcher m = AVERAGE.matcher(line);
                        if (m.find()) {
                            avg = Float.parseFloat(m.group(1));
                        }
                    }
                    process.waitFor();
                } catch (Exception e) {
                    text.append(e.toString());
                }
                listener.onResult(new PingResult(text.toString(), avg));
            }
        }, "ping").start();
    }
}
