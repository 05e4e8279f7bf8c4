/*
 * BaseResponse typed to WorldRandomUserData, with nothing added.
 */
package com.vellara.mvp.model.entity;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class WorldRandomUserRsp extends BaseResponse<WorldRandomUserData> {
}
