/*
 * Fixes the envelope's generic payload to OfficalTagList so parsed data is typed.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.comm.OfficalTagList;

public class OfficalTagsResp extends BaseResponse<OfficalTagList> {}
