/*
 * Fixes the envelope's generic payload to SearchAccountList so parsed data is typed.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.user.SearchAccountList;

public class SearchAccountListResp extends BaseResponse<SearchAccountList> {}
