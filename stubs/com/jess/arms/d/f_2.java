// Stand-in for MVPArms' AppManager under its obfuscated name; the behaviour is in integration.AppManager.
package com.jess.arms.d;

import com.jess.arms.integration.AppManager;

public class f_2 extends AppManager {
}
