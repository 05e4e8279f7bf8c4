/*
 * Serializable holder for one voice entry; its id, lan, name and voice fields are set and read
 * only through plain setters and getters, with no checks or defaults.
 */
package com.vellara.mvp.model.entity.hero.library;

import java.io.Serializable;

public final class Voice implements Serializable {
    /**
     * Boxed Long, so getId returns null until setId has been called.
     */
    private Long id;
    private String lan;
    private String name;
    private String voice;

    public final Long getId() {
        return this.id;
    }

    public final String getLan() {
        return this.lan;
    }

    public final String getName() {
        return this.name;
    }

    public final String getVoice() {
        return this.voice;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setLan(String lan) {
        this.lan = lan;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setVoice(String voice) {
        this.voice = voice;
    }
}
