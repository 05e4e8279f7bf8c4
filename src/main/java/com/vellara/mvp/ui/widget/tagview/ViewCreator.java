/*
 * Callback that builds the View shown for a single data item of type T.
 */
package com.vellara.mvp.ui.widget.tagview;

import android.view.View;

public interface ViewCreator<T> {
    View createView(T data);
}
