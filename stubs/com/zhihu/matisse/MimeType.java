// Stand-in for Matisse's MimeType (com.zhihu.matisse, not served): the media types a filter names.
// The app names only GIF.
package com.zhihu.matisse;

public enum MimeType {
    /**
     * Only GIF here; Matisse's MimeType also lists other image and video types.
     */
    GIF
}
