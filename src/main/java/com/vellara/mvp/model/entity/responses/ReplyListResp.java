/*
 * Fixes the envelope's generic payload to ReplyList so parsed data is typed.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.comm.ReplyList;

public class ReplyListResp extends BaseResponse<ReplyList> {}
