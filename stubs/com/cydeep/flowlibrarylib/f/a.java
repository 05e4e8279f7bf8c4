// Stand-in for flowlibrarylib's tag click listener (com.cydeep.flowlibrarylib.f.a, not served):
// a = a tag was tapped, b = a tag was removed from the layout.
package com.cydeep.flowlibrarylib.f;

import com.cydeep.flowlibrarylib.c_2;

public interface a {
    void a(c_2 tag);

    void b(c_2 tag);
}
