/*
 * Supplies the image-picker library with one shared image loader that hands each URL to Glide for
 * display in an ImageView. The constructor is private, so callers get the object through
 * createGlideEngine, which creates it on first use and returns the same instance afterwards. Both
 * loadImage overloads issue the same Glide request into the given view.
 */
package com.garretor.sendman.tools;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 图片加载引擎
 */
public class GlideEngine implements ImageEngine {

	/**
	 * Set lazily by createGlideEngine and shared by every caller in the process.
	 */
	private static GlideEngine instance;

	// 加载图片
	@Override
	public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
		Glide.with(context).load(url).into(imageView);
	}

	@Override
	public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
		// Same request as the three-argument overload; the long-image view and the completion
		// callback are not touched here.
		Glide.with(context).load(url).into(imageView);
	}

	public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {

	}

	private GlideEngine() {
	}

	public static GlideEngine createGlideEngine() {
		// The outer check skips the lock once the instance exists. The inner check, made while
		// holding the class lock, stops two threads that both saw null from each creating an
		// instance.
		if (null == instance) {
			synchronized (GlideEngine.class) {
				if (null == instance) {
					instance = new GlideEngine();
				}
			}
		}
		return instance;
	}

	@Override
	public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {

	}

	@Override
	public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {

	}
}
