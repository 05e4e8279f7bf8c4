/*
 * Fixes the shared reply envelope's payload type to FollowerList, adding no members.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.user.FollowerList;

public class FollowListResp extends BaseResponse<FollowerList> {}
