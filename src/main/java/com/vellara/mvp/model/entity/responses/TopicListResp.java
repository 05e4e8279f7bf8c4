/*
 * Binds the reply envelope's data field to the TopicList payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.comm.TopicList;

public class TopicListResp extends BaseResponse<TopicList> {}
