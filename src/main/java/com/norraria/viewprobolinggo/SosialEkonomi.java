/*
 * A menu screen whose three wired cards each open one activity: btn_lemeleh opens LemelehCom,
 * btn_bayuangga opens BayuanggaCom and btn_bahan opens BahanPokok. Each listener starts its target
 * without finishing this menu.
 */
package com.norraria.viewprobolinggo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class SosialEkonomi extends AppCompatActivity {
    private CardView btn_lemeleh;
    private CardView btn_bayuangga;
    private CardView btn_bahan;
    private CardView btn_bansos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sosial_ekonomi);

        // The toolbar is installed as the action bar first, so that getSupportActionBar below
        // returns it and the up arrow can be enabled.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // These lookups come after setContentView, which is what makes the IDs resolvable in this
        // layout.
        btn_lemeleh = (CardView) findViewById(R.id.btn_lemeleh);
        btn_bayuangga = (CardView) findViewById(R.id.btn_bayuangga);
        btn_bahan = (CardView) findViewById(R.id.btn_bahan);

        btn_lemeleh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SosialEkonomi.this, LemelehCom.class);
                startActivity(intent);
            }
        });
        btn_bayuangga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SosialEkonomi.this, BayuanggaCom.class);
                startActivity(intent);
            }
        });
        btn_bahan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SosialEkonomi.this, BahanPokok.class);
                startActivity(intent);
            }
        });

    }
}
