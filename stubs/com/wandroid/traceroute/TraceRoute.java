// Stand-in for the traceroute library's TraceRoute (com.wandroid.traceroute, not served): traces the route
// to a host by running the system `ping -c 1 -W 1 -t <ttl>` for ttl 1, 2, ... until the host answers.
// Output goes to the callback in pieces: a header line, then for each hop its number, its address and
// its time ("12.3 ms", or "*" when the hop did not answer).
package com.wandroid.traceroute;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TraceRoute {
    public static final TraceRoute d = new TraceRoute();

    private static final int MAX_HOPS = 30;
    private static final Pattern FROM = Pattern.compile("[Ff]rom ([^\\s:]+)");
    private static final Pattern TIME = Pattern.compile("time[=<]([0-9.]+)");

    private volatile a callback;

    public void a(a callback) {
        this.callback = callback;
    }

    /** Traces the route to host, on a new thread when async. */
    public void a(final String host, boolean async) {
        final a cb = callback;
        if (async) {
            new Thread(() -> trace(host, cb), "traceroute").start();
        } else {
            trace(host, cb);
        }
    }

    private void trace(String host, a cb) {
        StringBuilder all = new StringBuilder();
        String ip;
        try {
            ip = InetAddress.getByName(host).getHostAddress();
        } catch (IOException e) {
            if (cb != null) cb.a(1, "unknown host " + host);
            return;
        }
        report(cb, all, "traceroute to " + host + " (" + ip + "), " + MAX_HOPS + " hops max\n");
        try {
            for (int ttl = 1; ttl <= MAX_HOPS; ttl++) {
                long start = System.nanoTime();
                Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-W", "1", "-t", String.valueOf(ttl), ip});
                String hop = null, time = null;
                boolean reached = false;
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.contains("bytes from")) {
                            reached = true;
                            hop = ip;
                            Matcher t = TIME.matcher(line);
                            if (t.find()) time = t.group(1);
                        } else if (hop == null) {
                            Matcher f = FROM.matcher(line);
                            if (f.find()) hop = f.group(1);
                        }
                    }
                }
                process.waitFor();
                if (hop != null && time == null) {
                    time = String.format(Locale.US, "%.1f", (System.nanoTime() - start) / 1e6);
                }
                report(cb, all, String.format(Locale.US, "%2d", ttl));
                report(cb, all, "  " + (hop == null ? "*" : hop));
                report(cb, all, hop == null ? "  *\n" : "  " + time + " ms\n");
                if (reached) {
                    if (cb != null) cb.a(new b_2(0, all.toString()));
                    return;
                }
            }
            if (cb != null) cb.a(new b_2(1, all.toString()));
        } catch (IOException e) {
            if (cb != null) cb.a(2, "ping: " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            if (cb != null) cb.a(3, "interrupted");
        }
    }

    private static void report(a cb, StringBuilder all, String text) {
        all.append(text);
        if (cb != null) cb.a(text);
    }
}
