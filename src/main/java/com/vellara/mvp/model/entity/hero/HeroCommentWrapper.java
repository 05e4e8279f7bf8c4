/*
 * Wraps a single HeroComment under the JSON key "comment"; this is the payload type of
 * HeroCommentCreateRsp.
 */
package com.vellara.mvp.model.entity.hero;

import java.io.Serializable;

public final class HeroCommentWrapper implements Serializable {
    private HeroComment comment;

    public final HeroComment getComment() {
        return this.comment;
    }

    public final void setComment(HeroComment comment) {
        this.comment = comment;
    }
}
