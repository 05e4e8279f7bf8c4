/*
 * Pairs an integer type code with a float value; toString prints e.g. "BarType = 2 value = 1.5".
 */
package com.vellara.mvp.model.bean;

public class BarType {
    public int type = 0;
    public float value = 0.0f;

    public BarType(int i, float f) {
        this.type = i;
        this.value = f;
    }

    @Override
    public String toString() {
        return "BarType = " + this.type + " value = " + this.value;
    }
}
