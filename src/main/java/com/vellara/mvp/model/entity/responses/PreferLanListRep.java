/*
 * Fixes the shared reply envelope's payload type to PreferLanList; no extra fields.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.comm.PreferLanList;

public class PreferLanListRep extends BaseResponse<PreferLanList> {}
