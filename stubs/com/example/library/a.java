// Stand-in for AutoFlowLayout's FlowAdapter under its obfuscated name (com.example.library.a): only the
// short names, b = getView and a = getItem; FlowAdapter does the work.
package com.example.library;

import android.view.View;

import java.util.List;

public abstract class a<T> extends FlowAdapter<T> {
    public a(List<T> data) {
        super(data);
    }

    public abstract View b(int position);

    @Override
    public View getView(int position) {
        return b(position);
    }

    public T a(int position) {
        return getItem(position);
    }
}
