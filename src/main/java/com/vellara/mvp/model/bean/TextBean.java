/*
 * The constructor takes a string but stores nothing; the class has no fields.
 */
package com.vellara.mvp.model.bean;

public class TextBean {
    public TextBean(String str) {
    }
}
