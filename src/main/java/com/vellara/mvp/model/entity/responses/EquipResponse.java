/*
 * Fixes the shared reply envelope's payload type to ResEquip; no extra fields.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.config.ResEquip;

public class EquipResponse extends BaseResponse<ResEquip> {}
