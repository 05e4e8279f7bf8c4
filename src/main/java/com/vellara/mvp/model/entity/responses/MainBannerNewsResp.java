/*
 * Fixes the envelope's generic payload to BannerNewsList so parsed data is typed.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.comm.BannerNewsList;

public class MainBannerNewsResp extends BaseResponse<BannerNewsList> {}
