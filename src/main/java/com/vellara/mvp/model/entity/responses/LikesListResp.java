/*
 * Fixes the shared reply envelope's payload type to LikesList, adding no members.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.user.LikesList;

public class LikesListResp extends BaseResponse<LikesList> {}
