/*
 * Fixes the shared reply envelope's payload type to NoticeList, adding no members.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.comm.NoticeList;

public class NoticeListResp extends BaseResponse<NoticeList> {}
