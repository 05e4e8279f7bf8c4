/*
 * Binds the reply envelope's data field to the ProfileData payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.account.ProfileData;

public class ProfileResp extends BaseResponse<ProfileData> {}
