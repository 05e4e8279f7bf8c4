/*
 * Fixes the shared reply envelope's payload type to RoleData2, adding no members.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.RoleData2;

public class RoleBaseResp extends BaseResponse<RoleData2> {}
