// Adapter for androidx.appcompat.widget.AppCompatTextView under its obfuscated name w.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class w extends AppCompatTextView {
    public w(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
