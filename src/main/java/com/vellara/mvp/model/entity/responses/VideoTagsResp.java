/*
 * Fixes the shared reply envelope's payload type to VideoTagList, adding no members.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.video.VideoTagList;

public class VideoTagsResp extends BaseResponse<VideoTagList> {}
