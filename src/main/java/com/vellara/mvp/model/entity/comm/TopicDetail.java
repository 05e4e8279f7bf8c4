/*
 * Wraps a single topic under the "topic_data" key.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopicDetail implements Serializable {

    @SerializedName("topic_data")
    public Topic topic;
}
