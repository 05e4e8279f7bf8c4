package app.di.module;

import app.channel.AccountView;

/**
 * What the account-binding screen hands to its component: the view of the linked accounts.
 */
public interface AccountBindingActModule extends AccountView {
}
