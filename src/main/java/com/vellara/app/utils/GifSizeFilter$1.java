/*
 * Builds a set of MIME types holding only GIF, keeping a reference to the loader that created it.
 */
package com.vellara.app.utils;

import com.zhihu.matisse.MimeType;

import java.util.HashSet;

class GifSizeFilter$1 extends HashSet<MimeType> {
        final MatisseImageLoader outer;
        GifSizeFilter$1(MatisseImageLoader outer) {
            super();
            this.outer = outer;
            this.add(MimeType.GIF);
        }
    }
