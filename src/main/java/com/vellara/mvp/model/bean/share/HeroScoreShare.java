/*
 * Serializable pair of a hero ID and an image file, both set in the constructor.
 */
package com.vellara.mvp.model.bean.share;

import java.io.File;
import java.io.Serializable;

public class HeroScoreShare implements Serializable {
    public int heroID;
    public File picFile;

    public HeroScoreShare(int i, File file) {
        this.heroID = i;
        this.picFile = file;
    }
}
