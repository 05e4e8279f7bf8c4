// Stand-in for MVPArms' language setting under a second obfuscated name; the behaviour is in b_2.
package com.jess.arms.a.n;

public abstract class b extends b_2 {
    private b() {
        super(null);
    }
}
