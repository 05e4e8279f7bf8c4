// Stand-in for the traceroute library's callback (com.wandroid.traceroute.a, not served):
// a(text) = one piece of output, a(result) = the trace finished, a(code, reason) = it failed.
package com.wandroid.traceroute;

public interface a {
    void a(String text);

    void a(b_2 result);

    void a(int code, String reason);
}
