/*
 * Fixes the envelope's generic payload to QiniuToken so parsed data is typed.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.comm.QiniuToken;

public class QiniuTokenRep extends BaseResponse<QiniuToken> {}
