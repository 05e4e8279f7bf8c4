/*
 * Fixes the envelope's generic payload to ActivityDataList so parsed data is typed.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.activity.ActivityDataList;

public class ActivityDataListRep extends BaseResponse<ActivityDataList> {}
