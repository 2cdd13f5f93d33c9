package com.garretor.sendman.activity;

import com.garretor.sendman.R;

/**
 * 驾车导航页面, opened once the car navigation engine has planned the route. The engine gives
 * no guidance view, so the page stays empty until it is left.
 */
public class CNaviGuideActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_cnavi_guide;
    }

    @Override
    public void initLayout() {
    }
}
