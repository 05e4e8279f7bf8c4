/*
 * Empty SkinModel implementation whose protected constructor hands BaseModel a null repository
 * manager.
 */
package com.vellara.mvp.model.library;

import app.hero.SkinModel;

import com.jess.arms.mvp.BaseModel;

public class EquipFragmentModel extends BaseModel implements SkinModel {

    protected EquipFragmentModel() {
        super(null);
    }

}
