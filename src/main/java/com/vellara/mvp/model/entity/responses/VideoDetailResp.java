/*
 * Fixes the envelope's generic payload to VideoDetailData so parsed data is typed.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.VideoDetailData;

public class VideoDetailResp extends BaseResponse<VideoDetailData> {}
