/*
 * Serializable update flags read from force_update and optional_update; both stay false when the
 * keys are missing, and the getters return them as they are.
 */
package com.vellara.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionData implements Serializable {
    @SerializedName("force_update")
    public boolean forceUpdate;

    @SerializedName("optional_update")
    public boolean optionalUpdate;

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isOptionalUpdate() {
        return optionalUpdate;
    }
}
