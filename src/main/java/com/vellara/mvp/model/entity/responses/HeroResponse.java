/*
 * Fixes the shared reply envelope's payload type to ResHero; no extra fields.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.config.ResHero;

public class HeroResponse extends BaseResponse<ResHero> {}
