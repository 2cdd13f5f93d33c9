// Stand-in for previewlibrary's IThumbViewInfo: one picture handed to the preview.
package com.previewlibrary.enitity;

public interface IThumbViewInfo {
    /** The picture's address, as the registered loader understands it. */
    String getUrl();
}
