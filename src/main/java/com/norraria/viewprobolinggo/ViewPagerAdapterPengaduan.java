/*
 * Feeds a three-tab ViewPager for complaints: getItem creates the complaint, reporter or response
 * fragment through newInstance, and getPageTitle returns the matching uppercase label for each
 * position.
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ViewPagerAdapterPengaduan extends FragmentPagerAdapter {
    /**
     * Keep this equal to the number of cases below, since positions past 2 return a null fragment
     * and a null title.
     */
    final int PAGE_COUNT = 3;
    final Context context;

    public ViewPagerAdapterPengaduan(FragmentManager fm, final Context context) {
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
                return FragmentAduan.newInstance();
            case 1:
                return FragmentPelapor.newInstance();
            case 2:
                return FragmentTanggapan.newInstance();
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "PENGADUAN";
            case 1:
                return "PELAPOR";
            case 2:
                return "TANGGAPAN";
            default:
                return null;
        }
    }

}
