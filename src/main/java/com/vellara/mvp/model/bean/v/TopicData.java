/*
 * Holds a single Topic reference that is set at construction.
 */
package com.vellara.mvp.model.bean.v;

import com.vellara.mvp.model.entity.comm.Topic;

public class TopicData {
    public Topic topic;

    public TopicData(Topic topic) {
        this.topic = topic;
    }
}
