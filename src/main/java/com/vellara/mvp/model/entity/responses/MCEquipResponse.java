/*
 * Fixes the shared reply envelope's payload type to MCEquipList; no extra fields.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.config.MCEquipList;

public class MCEquipResponse extends BaseResponse<MCEquipList> {}
