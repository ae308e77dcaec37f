/*
 * Supplies the three tabs of a ViewPager: getItem builds the dashboard, news or video fragment
 * through newInstance, and getPageTitle gives the label for the same position.
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must agree with the cases in getItem and getPageTitle; any position outside 0 to 2 makes
     * both return null.
     */
    final int PAGE_COUNT = 3;
    final Context context;

    public ViewPagerAdapter(FragmentManager fm, final Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return FragmentDashboard.newInstance();
            case 1:
                return FragmentBerita.newInstance();
            case 2:
                return YoutubeFragment.newInstance();
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "DASHBOARD";
            case 1:
                return "BERITA";
            case 2:
                return "VIDEO";
            default:
                return null;
        }
    }

}
