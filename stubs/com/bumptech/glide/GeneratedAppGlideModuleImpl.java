// Stand-in for what Glide's annotation processor generates from MVPArms' GlideConfiguration (not served): the image
// disk cache is the "Glide" folder of the app's cache folder, the one GlideCacheUtils measures and the settings clear.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;
import java.util.Collections;
import java.util.Set;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        File folder = new File(com.jess.arms.e.a.d(context).d(), "Glide");
        builder.setDiskCache(() -> {
            folder.mkdirs();
            return DiskLruCacheWrapper.create(folder, 100 * 1024 * 1024);
        });
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
