/*
 * Response envelope whose BaseResponse payload is the UserListData list of channel users.
 */
package com.vellara.mvp.model.entity.im.response;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class UserListRsp extends BaseResponse<UserListData> {
}
