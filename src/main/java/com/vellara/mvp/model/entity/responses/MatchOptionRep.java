/*
 * Binds the reply envelope's data field to the MatchOption payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.account.MatchOption;

public class MatchOptionRep extends BaseResponse<MatchOption> {}
