/*
 * Payload listing tags; Gson fills tags from the tags key and leaves it null if the key is absent.
 */
package com.vellara.mvp.model.entity.esport;

import java.io.Serializable;
import java.util.List;

public final class EsportsTagListData implements Serializable {

    private List<EsportsTag> tags;

    public final List<EsportsTag> getTags() {
        return tags;
    }

    public final void setTags(List<EsportsTag> tags) {
        this.tags = tags;
    }
}
