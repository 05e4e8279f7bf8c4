/*
 * Fixes the envelope's generic payload to EmblemAttrList so parsed data is typed.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.config.EmblemAttrList;

public class EmblemAttrListResponse extends BaseResponse<EmblemAttrList> {}
