/*
 * Fixes the envelope's generic payload to CommActivityList so parsed data is typed.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.comm.CommActivityList;

public class CommActivityListResp extends BaseResponse<CommActivityList> {}
