/*
 * Supplies the pager's pages. Position 0 gets a new MixedTestFragment and every other position
 * gets a ByTopicFragment. The page count is whatever number the constructor receives.
 */
package com.king.english.grammartest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class PagerAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new MixedTestFragment();
        }
        return new ByTopicFragment();
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
