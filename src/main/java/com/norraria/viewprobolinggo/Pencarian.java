/*
 * Shows the activity_pencarian layout and adds no behavior of its own.
 */
package com.norraria.viewprobolinggo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Pencarian extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pencarian);
    }
}
