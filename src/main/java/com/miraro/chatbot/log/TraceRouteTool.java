package com.miraro.chatbot.log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Traces the route to a host on a worker thread: one ping a hop with a growing TTL, each hop's
 * answer line in the result, until the host itself answers or 30 hops are tried.
 */
public class TraceRouteTool {
    private static final int MAX_HOPS = 30;

    public interface TraceRouteListener {
        void onResult(TraceRouteResult res);
    }

    public static class TraceRouteResult {
        private final String text;

        TraceRouteResult(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    public static void traceRoute(final String host, final Printer printer, final TraceRouteListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder text = new StringBuilder();
                for (int ttl = 1; ttl <= MAX_HOPS; ttl++) {
                    String hop = probe(host, ttl);
                    printer.print(ttl + " " + hop);
                    text.append(ttl).append(' ').append(hop).append('\n');
                    if (hop.contains("bytes from")) {
                        break;
                    }
                }
                listener.onResult(new TraceRouteResult(text.toString()));
            }
        }, "traceroute").start();
    }

    private static String probe(String host, int ttl) {
        try {
            Process process = new ProcessBuilder("ping", "-c", "1", "-t", String.valueOf(ttl), host)
                    .redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String answer = "*";
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.contains("bytes from") || line.contains("Time to live exceeded")) {
                    answer = line.trim();
                }
            }
            process.waitFor();
            return answer;
        } catch (Exception e) {
            return "*";
        }
    }
}
