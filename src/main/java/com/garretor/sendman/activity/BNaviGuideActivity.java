package com.garretor.sendman.activity;

import android.widget.FrameLayout;

import com.baidu.mapapi.bikenavi.BikeNavigateHelper;
import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.garretor.sendman.R;

/**
 * 骑行/步行导航页面: shows the guidance view of the engine that planned the route, the walk
 * engine when EXTRA_WALK is set and the bike engine otherwise. Leaving the page ends the
 * navigation.
 */
public class BNaviGuideActivity extends BaseActivity {

    public static final String EXTRA_WALK = "walk";

    private boolean mIsWalk;

    @Override
    public int getContentLayout() {
        return R.layout.activity_bnavi_guide;
    }

    @Override
    public void initLayout() {
        mIsWalk = getIntent().getBooleanExtra(EXTRA_WALK, false);
        FrameLayout flGuide = findViewById(R.id.fl_navi_guide);
        flGuide.addView(mIsWalk ? WalkNavigateHelper.getInstance().onCreate(this)
                : BikeNavigateHelper.getInstance().onCreate(this));
    }

    @Override
    protected void onDestroy() {
        if (mIsWalk) {
            WalkNavigateHelper.getInstance().quit();
        } else {
            BikeNavigateHelper.getInstance().quit();
        }
        super.onDestroy();
    }
}
