package com.garretor.sendman.bean;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * A picture handed to the preview screen, by its URL.
 */
public class UserViewInfo implements IThumbViewInfo {

    private String url;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
