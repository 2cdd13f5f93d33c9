/*
 * Supplies a ViewPager with MainTabFragment pages and their tab titles, from a list and an array
 * given at construction. getItem and getPageTitle read the same position, so titles needs at least
 * as many entries as there are fragments.
 */
package com.garretor.sendman.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garretor.sendman.Fragment.MainTabFragment;

import java.util.ArrayList;

public class FmPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<MainTabFragment> fragments;
    private String[] titles;

    public FmPagerAdapter(FragmentManager fm, ArrayList<MainTabFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
