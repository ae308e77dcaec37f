/*
 * Profile screen with a toolbar that has an up arrow and a ViewPager whose pages come from
 * ViewPagerAdapterProfile, built with this activity's support fragment manager. It extends
 * AppCompatActivity directly rather than BaseApp, so nothing from BaseApp is available here.
 */
package com.norraria.viewprobolinggo;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class ProfileMember extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_member);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new ViewPagerAdapterProfile(getSupportFragmentManager(), this));
    }
}
