/*
 * Fixes the shared reply envelope's payload type to BindExData, adding no members.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.account.BindExData;

public class BindExDataResp extends BaseResponse<BindExData> {}
