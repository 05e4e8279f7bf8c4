/*
 * Binds the reply envelope's data field to the TopicTag payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.comm.TopicTag;

public class ChannelCreateResp extends BaseResponse<TopicTag> {}
