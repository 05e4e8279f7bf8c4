/*
 * Response envelope whose BaseResponse payload is the ImageCensorData result code.
 */
package com.vellara.mvp.model.entity.im.response;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class ImageCensorRsp extends BaseResponse<ImageCensorData> {
}
