/*
 * Level number with an enabled flag; the constructor treats only 1 as enabled, so 0 or 2 give
 * false.
 */
package com.vellara.mvp.model.bean.setting;

public class LevelSetting {
    public int level = 0;
    public boolean enabled = false;

    public LevelSetting(int i, int i2) {
        this.level = i;
        this.enabled = i2 == 1;
    }
}
