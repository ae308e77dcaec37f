/*
 * Collects a tracking number and hands it to TrackingSiakel. The activity is itself the click
 * listener for its single button, and the typed text travels in the Intent under KEY_NOTRACK.
 */
package com.norraria.viewprobolinggo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class Siakel extends AppCompatActivity implements View.OnClickListener {
    /**
     * Extra key under which the typed number is placed in the Intent.
     */
    public static final String KEY_NOTRACK = "notrack";

    private EditText TextNotracking;
    private String notrack;
    private Button btn_tracking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_siakel);

        TextNotracking = (EditText) findViewById(R.id.TextNotracking);


        btn_tracking = (Button) findViewById(R.id.btn_tracking);
        btn_tracking.setOnClickListener(this);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }
    /**
     * The text is passed unchecked, so an empty field sends an empty string. The next screen is
     * started from the clicked view's context.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), TrackingSiakel.class);
        intent.putExtra(KEY_NOTRACK,TextNotracking.getText().toString());
        v.getContext().startActivity(intent);
    }
}
