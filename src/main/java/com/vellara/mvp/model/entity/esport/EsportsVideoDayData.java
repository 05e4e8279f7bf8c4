/*
 * Payload holding a list of EsportsVideo that Gson fills from the videos key; null if the key is
 * absent.
 */
package com.vellara.mvp.model.entity.esport;

import java.io.Serializable;
import java.util.List;

public final class EsportsVideoDayData implements Serializable {

    private List<EsportsVideo> videos;

    public final List<EsportsVideo> getVideos() {
        return videos;
    }

    public final void setVideos(List<EsportsVideo> videos) {
        this.videos = videos;
    }
}
