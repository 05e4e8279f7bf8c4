/*
 * Fixes the shared reply envelope's payload type to AttrDescList; no extra fields.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.config.AttrDescList;

public class AttrDescListResponse extends BaseResponse<AttrDescList> {}
