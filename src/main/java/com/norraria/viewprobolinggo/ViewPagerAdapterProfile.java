/*
 * Backs a single-page ViewPager: position 0 yields a new FragmentBiodata with the title "BIODATA".
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ViewPagerAdapterProfile extends FragmentPagerAdapter {
    /**
     * With one page only position 0 is requested; any other position gets null from both getItem
     * and getPageTitle.
     */
    final int PAGE_COUNT = 1;
    final Context context;


    public ViewPagerAdapterProfile(FragmentManager fm, final Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return FragmentBiodata.newInstance();
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
                return "BIODATA";
            default:
                return null;
        }
    }
}
