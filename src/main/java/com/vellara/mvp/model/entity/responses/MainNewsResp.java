/*
 * Fixes the shared reply envelope's payload type to NewsList; no extra fields.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.comm.NewsList;

public class MainNewsResp extends BaseResponse<NewsList> {}
