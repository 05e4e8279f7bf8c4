/*
 * Fixes the envelope's generic payload to VideoDataList so parsed data is typed.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.VideoDataList;

public class HomeVideoListResp extends BaseResponse<VideoDataList> {}
