// Stand-in for the GlideRequest class that Glide's annotation processor generates for MVPArms; the behaviour is in
// g_2 (its obfuscated name).
package com.jess.arms.http.imageloader.glide;

import com.bumptech.glide.RequestBuilder;

public class GlideRequest<T> extends g_2<T> {
    GlideRequest(Class<T> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }
}
