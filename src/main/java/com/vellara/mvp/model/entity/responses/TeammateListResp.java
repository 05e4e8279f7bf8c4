/*
 * Fixes the shared reply envelope's payload type to TeammateList; no extra fields.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.user.TeammateList;

public class TeammateListResp extends BaseResponse<TeammateList> {}
