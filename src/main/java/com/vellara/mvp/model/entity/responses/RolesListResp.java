/*
 * Binds the reply envelope's data field to the RoleDataList payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.player.RoleDataList;

public class RolesListResp extends BaseResponse<RoleDataList> {}
