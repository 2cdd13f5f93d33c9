// Stand-in for previewlibrary's IZoomMediaLoader: what the app registers to load the preview's
// pictures.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
