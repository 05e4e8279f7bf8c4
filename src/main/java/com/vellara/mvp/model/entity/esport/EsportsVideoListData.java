/*
 * Payload holding a list of EsportsVideo read from the videos key; the list is null when the key
 * is missing.
 */
package com.vellara.mvp.model.entity.esport;

import java.io.Serializable;
import java.util.List;

public final class EsportsVideoListData implements Serializable {

    private List<EsportsVideo> videos;

    public final List<EsportsVideo> getVideos() {
        return videos;
    }

    public final void setVideos(List<EsportsVideo> videos) {
        this.videos = videos;
    }
}
