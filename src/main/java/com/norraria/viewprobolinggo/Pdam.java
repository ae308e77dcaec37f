/*
 * Reads the connection number the user typed and opens TrackingPdam with it in the "nosamb" extra.
 */
package com.norraria.viewprobolinggo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class Pdam extends AppCompatActivity implements View.OnClickListener {
    /**
     * The key the receiving tracking screen has to use to read the number.
     */
    public static final String KEY_NOSAMB = "nosamb";
    private EditText TextSambungan;
    private String notrack;
    private Button btn_tracking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdam);
        TextSambungan = findViewById(R.id.TextSambungan);
        btn_tracking = findViewById(R.id.btn_tracking);
        btn_tracking.setOnClickListener(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onClick(View v) {

        // Only the tracking button registers this listener, so every click starts tracking. The
        // text is passed untrimmed, even when empty.
        Intent intent1 = new Intent(v.getContext(), TrackingPdam.class);
        intent1.putExtra(KEY_NOSAMB, TextSambungan.getText().toString());
        v.getContext().startActivity(intent1);
    }
}
