/*
 * Fixes the shared reply envelope's payload type to RecomAccountList, adding no members.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.user.RecomAccountList;

public class RecomAccountListResp extends BaseResponse<RecomAccountList> {}
