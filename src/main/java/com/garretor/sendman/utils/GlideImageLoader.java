/*
 * Adapts the preview library's loader interface to Glide. Each request loads path into the given
 * view, with the load tied to context.
 */
package com.garretor.sendman.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * 图片预览用 Glide 加载图片
 */
public class GlideImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
