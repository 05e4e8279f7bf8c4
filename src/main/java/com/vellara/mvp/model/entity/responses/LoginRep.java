/*
 * Binds the reply envelope's data field to the LoginData payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.LoginData;

public class LoginRep extends BaseResponse<LoginData> {}
