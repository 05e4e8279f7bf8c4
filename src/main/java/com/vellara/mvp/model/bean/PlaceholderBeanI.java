/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.vellara.mvp.model.bean;

public class PlaceholderBeanI {
}
