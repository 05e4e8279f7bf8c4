/*
 * Binds the reply envelope's data field to the VersionData payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.VersionData;

public class VersionRep extends BaseResponse<VersionData> {}
