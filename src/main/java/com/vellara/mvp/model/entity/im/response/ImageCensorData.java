/*
 * Wraps the integer result code of an image check reply.
 */
package com.vellara.mvp.model.entity.im.response;

import java.io.Serializable;

public final class ImageCensorData implements Serializable {
    private int ok;

    public final int getOk() {
        return this.ok;
    }

    /**
     * Only 0 counts as passing; 1 or any other code returns false.
     */
    public final boolean isOk() {
        return this.ok == 0;
    }

    public final void setOk(int ok) {
        this.ok = ok;
    }
}
