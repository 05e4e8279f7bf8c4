/*
 * Fixes the envelope's generic payload to MCLineUpList so parsed data is typed.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.config.MCLineUpList;

public class MCRecommandResponse extends BaseResponse<MCLineUpList> {}
