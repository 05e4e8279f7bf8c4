// The framework's list-row holder under this package's (obfuscated) name: a(data, position) shows the item. The behaviour is
// in BaseHolder.
package com.jess.arms.application;

import android.view.View;

import com.jess.arms.base.BaseHolder;

public abstract class j<T> extends BaseHolder<T> {
    public j(View itemView) {
        super(itemView);
    }

    @Override
    public final void setData(T data, int position) {
        a(data, position);
    }

    public abstract void a(T data, int position);
}
