/*
 * Marker model interface for hero features; it adds nothing to IModel.
 */
package app.hero.contract;

import com.jess.arms.mvp.IModel;

public interface HeroBaseModel extends IModel {

}
