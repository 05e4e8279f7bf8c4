package com.vellara.mvp.model.entity.config;

import java.io.Serializable;

/**
 * One entry of the "ui" list in ResUI; no caller reads its fields, so none are mapped.
 */
public final class UIKV implements Serializable {
}
