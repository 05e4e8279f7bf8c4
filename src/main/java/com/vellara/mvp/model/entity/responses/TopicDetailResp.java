/*
 * Fixes the shared reply envelope's payload type to TopicDetail, adding no members.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.comm.TopicDetail;

public class TopicDetailResp extends BaseResponse<TopicDetail> {}
