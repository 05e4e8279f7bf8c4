/*
 * Binds the reply envelope's data field to the NextDayLoginData payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.NextDayLoginData;

public class ActiveRep extends BaseResponse<NextDayLoginData> {}
