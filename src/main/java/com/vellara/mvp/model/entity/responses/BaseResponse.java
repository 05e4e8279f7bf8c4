/*
 * Holds the common envelope of server replies: a code string, a message, an error object read from
 * the "err" key, and a payload whose type each subclass fixes. isSuccess and isAccountError both
 * test code against constants, but only isSuccess posts a RefreshEvent.
 */
package com.vellara.mvp.model.entity.responses;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.event.RefreshEvent;
import com.vellara.mvp.model.service.AppConstants;

import java.io.Serializable;

import timber.log.Timber;

import org.simple.eventbus.EventBus;

public class BaseResponse<T> implements Serializable {

  @SerializedName("err") private Error error;
  private String code;
  private String message;
  private T data;

  public String getCode() {
    return code;
  }

  /**
   * Compares as text, so 200 matches "200" but not "0200", and a null code yields false.
   */
  public boolean equalCode(int n) {
    return String.valueOf(n).equals(code);
  }

  public boolean isSuccess() {
    // Needs a non-null code; either account-error code posts a RefreshEvent, and true comes back
    // only for CODE_DEFAULT.
    if (code.equals(AppConstants.TYPE_ONE) || code.equals(AppConstants.TYPE_TWO)) {
      Timber.d("MBCOMICS: isSuccess = " + code, new Object[0]);
      EventBus.getDefault().post(new RefreshEvent());
    }
    return code.equals(AppConstants.CODE_DEFAULT);
  }

  public boolean isAccountError() {
    return code.equals(AppConstants.TYPE_ONE) || code.equals(AppConstants.TYPE_TWO);
  }

  public String getMsg() {
    return message;
  }

  public T getData() {
    return data;
  }

  public static class Error implements Serializable {
    @SerializedName("action") public String action;
    @SerializedName("ret") public int errorCode;
    @SerializedName("err") public String err;
  }
}
