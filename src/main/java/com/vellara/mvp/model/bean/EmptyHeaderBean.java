package com.vellara.mvp.model.bean;

/**
 * Marks the empty placeholder row at the top of a list; it carries no data.
 */
public class EmptyHeaderBean {
}
