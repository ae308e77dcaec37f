package com.norraria.viewprobolinggo;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.androidquery.AQuery;

/**
 * Base of the screens that load through AQuery: context is the activity itself.
 */
public class BaseApp extends AppCompatActivity {
    protected Context context;
    protected AQuery aQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses use context inside anonymous callbacks, where this would refer to the
        // callback rather than the activity.
        context = this;
        aQuery = new AQuery(this);
    }
}
