/*
 * Empty model contract; it declares no calls of its own.
 */
package app.channel;

import com.jess.arms.mvp.IModel;

public interface LanguageContract extends IModel {
}
