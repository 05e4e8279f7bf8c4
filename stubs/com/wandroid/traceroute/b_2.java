// Stand-in for the traceroute library's result (com.wandroid.traceroute.b_2, not served): the exit code
// (0 = reached the host) and the whole output.
package com.wandroid.traceroute;

public class b_2 {
    public final int code;
    public final String message;

    public b_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
