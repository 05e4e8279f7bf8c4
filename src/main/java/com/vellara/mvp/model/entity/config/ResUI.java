/*
 * Holder for a list of UIKV entries with a plain getter and setter and no null substitution.
 */
package com.vellara.mvp.model.entity.config;

import java.io.Serializable;
import java.util.List;

public final class ResUI implements Serializable {

    private List<UIKV> ui;

    public final List<UIKV> getUi() {
        return ui;
    }

    public final void setUi(List<UIKV> ui) {
        this.ui = ui;
    }
}
