/*
 * Fixes the shared reply envelope's payload type to CommunityChannelList, adding no members.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.comm.CommunityChannelList;

public class CommunityChannelsResp extends BaseResponse<CommunityChannelList> {}
