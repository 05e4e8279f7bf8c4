/*
 * Fixes the shared reply envelope's payload type to UserSimple; no extra fields.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.user.UserSimple;

public class UserSimpleResp extends BaseResponse<UserSimple> {}
