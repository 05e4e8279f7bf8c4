/*
 * Serializable wrapper around a list of Voice entries; getList returns null until setList is
 * called.
 */
package com.vellara.mvp.model.entity.hero.library;

import java.io.Serializable;
import java.util.List;

public final class VoiceListData implements Serializable {
    private List<Voice> list;

    public final List<Voice> getList() {
        return this.list;
    }

    public final void setList(List<Voice> list) {
        this.list = list;
    }
}
