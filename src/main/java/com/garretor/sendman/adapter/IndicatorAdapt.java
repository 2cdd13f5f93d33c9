/*
 * Builds the tab titles and the underline indicator for a MagicIndicator CommonNavigator from the
 * indicator_title string array. Each title view inflates title_tab, stores its badge TextView in
 * mBadges under the title text, and reports taps to the registered OnIndicatorTapClickListener.
 * Selection changes toggle the text's selected state, and only the first tab carries an arrow
 * icon, which switches between white and gray drawables. freshBadge later finds a badge by title
 * to show or hide a count.
 */
package com.garretor.sendman.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.garretor.sendman.R;

import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class IndicatorAdapt extends CommonNavigatorAdapter{
    private OnIndicatorTapClickListener mListener=null;
    private final String[] mTitles;
    /**
     * Keyed by title text, so two tabs with the same title share one entry and the later view
     * wins. getTitleView refills the entry each time a title view is built.
     */
    private Map<String, TextView> mBadges = new HashMap<>();


    public IndicatorAdapt(Context context ) {
        // Read once. getCount and every title view depend on this array.
        mTitles=context.getResources().getStringArray(R.array.indicator_title);
    }


    @Override
    public int getCount() {
        return mTitles != null?mTitles.length:0;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

        // load custom layout
        commonPagerTitleView.setContentView(R.layout.title_tab);
        final TextView textView = commonPagerTitleView.findViewById(R.id.tv_note);
        final ImageView imageView = commonPagerTitleView.findViewById(R.id.iv_down);
        TextView badgeView = commonPagerTitleView.findViewById(R.id.tv_badge);
        mBadges.put(mTitles[index], badgeView);
        textView.setText(mTitles[index]);
        // The first tab starts selected with a white arrow. Every other tab hides the arrow, so
        // the listener below never shows an icon for them.
        if(index==0){
            textView.setSelected(true);
            imageView.setBackgroundResource(R.mipmap.white_arrow_down);
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }

        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // Only index 0 swaps the arrow drawable: white when selected, gray when
                // deselected.
                if(index==0){
                    imageView.setBackgroundResource(R.mipmap.white_arrow_down);
                }
                textView.setSelected(true);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                if(index==0){
                    imageView.setBackgroundResource(R.mipmap.gray_arrow_down);
                }
                textView.setSelected(false);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });

        // A tap calls mListener with this tab's index, so setOnIndicatorTapClickListener must be
        // called before the first tap.
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onTabClick(index);
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the underline at the fixed width set below, 20 dp converted to
        // pixels, instead of following the title width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setColors(Color.WHITE);
        indicator.setLineWidth(SizeUtils.dp2px(20));
        return indicator;
    }
    public interface OnIndicatorTapClickListener{
        void onTabClick(int position);
    }

    public void setOnIndicatorTapClickListener(OnIndicatorTapClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 刷新角标变化
     * @param title 标题，用于确定需要刷新的badge{@link #mBadges}
     * @param num 角标数量，为0时隐藏
     */
    public void freshBadge(String title, int num){
        // A title that has not yet been built into a view has no entry and is ignored. For
        // example, num 3 shows the text "3".
        if(mBadges.containsKey(title)){
            TextView badgeView = mBadges.get(title);
            if(num == 0){
                badgeView.setVisibility(View.GONE);
            }else {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setText(String.valueOf(num));
            }
        }
    }
}
