// Stand-in for previewlibrary's preview screen: the pictures full screen in a pager, loaded through
// the loader registered with ZoomMediaLoader, with "n/total" at the top. A tap (setSingleFling) or
// a downward drag (setDrag) closes it.
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Each picture is shown in a plain ImageView scaled with FIT_CENTER, so it cannot be pinch-zoomed
 * in this stub, unlike previewlibrary, whose preview lets the user zoom each picture.
 */
public class GPreviewActivity extends Activity {
    static final String EXTRA_URLS = "urls";
    static final String EXTRA_POSITION = "position";
    static final String EXTRA_SINGLE_FLING = "single_fling";
    static final String EXTRA_DRAG = "drag";

    private ArrayList<String> mUrls;
    private boolean mSingleFling;
    private boolean mDrag;
    private TextView mIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        mSingleFling = getIntent().getBooleanExtra(EXTRA_SINGLE_FLING, false);
        mDrag = getIntent().getBooleanExtra(EXTRA_DRAG, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PicturesAdapter());
        root.addView(pager, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mIndex = new TextView(this);
        mIndex.setTextColor(Color.WHITE);
        mIndex.setTextSize(16);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        mIndex.setPadding(pad, pad, pad, pad);
        root.addView(mIndex, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        pager.setCurrentItem(position, false);
        showIndex(position);
    }

    private void showIndex(int position) {
        mIndex.setText((position + 1) + "/" + mUrls.size());
    }

    private class PicturesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(GPreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnTouchListener(new CloseTouchListener());
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ZoomMediaLoader.getInstance().getLoader().displayImage(GPreviewActivity.this, mUrls.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** Closes the preview on a tap (single fling) or on a drag down of a quarter of the picture. */
    private class CloseTouchListener implements View.OnTouchListener {
        private final int mSlop = ViewConfiguration.get(GPreviewActivity.this).getScaledTouchSlop();
        private float mDownX;
        private float mDownY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (mDrag) {
                        v.setTranslationY(Math.max(event.getRawY() - mDownY, 0));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    float dx = event.getRawX() - mDownX;
                    float dy = event.getRawY() - mDownY;
                    boolean tap = Math.abs(dx) < mSlop && Math.abs(dy) < mSlop;
                    if ((tap && mSingleFling) || (mDrag && dy > v.getHeight() / 4f)) {
                        finish();
                    } else {
                        v.setTranslationY(0);
                    }
                    return true;
                default:
                    v.setTranslationY(0);
                    return true;
            }
        }
    }
}
