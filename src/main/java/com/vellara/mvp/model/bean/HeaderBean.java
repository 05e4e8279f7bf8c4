package com.vellara.mvp.model.bean;

/**
 * Marks the header row of a list; it carries no data.
 */
public class HeaderBean {
}
