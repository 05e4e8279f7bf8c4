/*
 * Fixes the envelope's generic payload to MCCommanderList so parsed data is typed.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.config.MCCommanderList;

public class MCCommanderResponse extends BaseResponse<MCCommanderList> {}
