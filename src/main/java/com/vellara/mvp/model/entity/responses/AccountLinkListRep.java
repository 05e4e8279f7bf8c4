/*
 * Fixes the shared reply envelope's payload type to AccountList; nothing else added.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.account.AccountList;

public class AccountLinkListRep extends BaseResponse<AccountList> {}
