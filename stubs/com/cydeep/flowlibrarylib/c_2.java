// Stand-in for flowlibrarylib's tag item (com.cydeep.flowlibrarylib, not served, obfuscated name c_2):
// a = the tag's id, b = its text, f = 1 for a fixed tag that edit mode leaves alone.
package com.cydeep.flowlibrarylib;

public class c_2 {
    public String a;
    public String b;
    public int f;
}
