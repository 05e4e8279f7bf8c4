/*
 * Wraps a single review under the "review_item" key.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReviewItem implements Serializable {

    @SerializedName("review_item")
    public Review reviewData;
}
