/*
 * Builds an AccountPresenter straight from a model and view given by the caller, with no providers
 * or stored state.
 */
package com.vellara.mvp.presenter.mine;

import app.profileedit.ProfileEditModel;
import app.profileedit.ProfileEditView;

public final class AccountPresenterFactory {

  public static AccountPresenter create(ProfileEditModel model, ProfileEditView profileEditView) {
    return new AccountPresenter(model, profileEditView);
  }
}
