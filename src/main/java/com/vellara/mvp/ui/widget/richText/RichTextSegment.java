/*
 * A mutable rich-text piece holding a picture, text or link, converted into a RichTextObject with
 * a numeric type code. A picture with a non-empty path comes first, then a non-empty link (code
 * 3), and otherwise text (code 0).
 */
package com.vellara.mvp.ui.widget.richText;

import android.text.TextUtils;

import com.vellara.mvp.model.bean.RichTextObject;
import com.vellara.mvp.model.bean.v.PictureData;

public class RichTextSegment {
    public PictureData picture;
    public String text;
    public String link;

    public RichTextSegment() {
    }

    /**
     * 转换为RichTextObject
     *
     * @return RichTextObject
     */
    public RichTextObject toRichTextObject() {
        // Example: a picture with an empty path and link "x" gives type 3 with "x". With
        // everything null, the result is type 0 with "", and text is set to "" as a side effect.
        if (picture != null && !TextUtils.isEmpty(picture.path)) {
            return new RichTextObject(1, picture.path);
        } else if (!TextUtils.isEmpty(link)) {
            if (link == null) {
                link = "";
            }
            return new RichTextObject(3, link);
        } else {
            if (text == null) {
                text = "";
            }
            return new RichTextObject(0, text);
        }
    }

    /**
     * 判断该片段是否为空
     *
     * @return boolean
     */
    public boolean isEmpty() {
        // A picture with an empty path counts as non-empty here, yet toRichTextObject still
        // converts it as link or text.
        return picture == null && TextUtils.isEmpty(text) && TextUtils.isEmpty(link);
    }
}
