/*
 * Acts as the entry screen once a session exists. onCreate first asks SessionManager whether the
 * user is logged in and, if not, hands over to LoginActivity and stops. Otherwise it reads the
 * operator value from the session, sets the toolbar, and fills a ViewPager through
 * ViewPagerAdapter. The menu opens Notifikasi, Pencarian or Pengaturan, and only Pengaturan
 * receives the operator.
 */
package com.norraria.viewprobolinggo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import java.util.HashMap;

public class MainActivity extends AppCompatActivity {
    SessionManager sessionManager;
    private String operator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(getApplicationContext());
        // Runs before setContentView so a user without a session never inflates this layout; the
        // return skips the rest of onCreate after finish.
        if (!sessionManager.isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);

        HashMap<String, String> user = sessionManager.getUserDetails();
        // Taken from the map SessionManager returns, under "keyoperator"; it may be null and is
        // passed on unchanged.
        operator = user.get("keyoperator");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_notifikasi) {
            startActivity(new Intent(this, Notifikasi.class));
            return true;
        } else if (id == R.id.action_pencarian) {
            startActivity(new Intent(this, Pencarian.class));
            return true;
        } else if (id == R.id.action_pengaturan) {
            Intent intent = new Intent(this, Pengaturan.class);
            // Pengaturan receives the value under "OPERATOR"; no other menu target gets it.
            intent.putExtra("OPERATOR", operator);
            startActivity(intent);
            return true;
        }
        // Items not matched above go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
