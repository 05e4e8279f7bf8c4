/*
 * Fixes the shared reply envelope's payload type to MCRelationList, adding no members.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.config.MCRelationList;

public class MCRelationResponse extends BaseResponse<MCRelationList> {}
