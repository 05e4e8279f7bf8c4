package com.vellara.mvp.model.entity.im.response;

import java.io.Serializable;

/**
 * Payload of a client-setting reply; no caller reads its fields, so none are mapped.
 */
public final class ConfigData implements Serializable {
}
