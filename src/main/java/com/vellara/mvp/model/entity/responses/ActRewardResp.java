/*
 * Fixes the shared reply envelope's payload type to ActivityReward, adding no members.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.activity.ActivityReward;

public class ActRewardResp extends BaseResponse<ActivityReward> {}
