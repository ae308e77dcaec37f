/*
 * Builds a menu screen of eight cards, and each card starts its own activity when tapped. All
 * wiring happens once in onCreate. The layout is inflated and the toolbar is installed as the
 * action bar with its up arrow shown. Each card is then looked up by id and given a click listener
 * that sends an explicit Intent to one target class. No data is passed in the intents and the
 * cards share no state.
 */
package com.norraria.viewprobolinggo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class LayananPublik extends AppCompatActivity {
    /**
     * Each card is looked up in onCreate and used only to attach its listener; the field names
     * follow the layout ids they are read from.
     */
    private CardView btn_siakel, btn_pdam, btn_lpse, btn_sirup, btn_sikap, btn_pajak, btn_pbb, btn_samsat;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layanan_publik);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Installing the toolbar first is what lets getSupportActionBar, two lines down, return a
        // bar on which to show the up arrow.
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btn_siakel = (CardView) findViewById(R.id.btn_siakel);
        // The intent names its target class directly and carries no extras, so the screen that
        // opens depends only on which card was tapped.
        btn_siakel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LayananPublik.this, Siakel.class);
                startActivity(i);
            }
        });

        btn_pdam = (CardView) findViewById(R.id.btn_pdam);
        btn_pdam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LayananPublik.this, Pdam.class);
                startActivity(i);
            }
        });

        btn_lpse = (CardView) findViewById(R.id.btn_lpse);
        btn_lpse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LayananPublik.this, Lpse.class);
                startActivity(i);
            }
        });

        btn_sirup = (CardView) findViewById(R.id.btn_sirup);
        btn_sirup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LayananPublik.this, Sirup.class);
                startActivity(i);
            }
        });

        btn_sikap = (CardView) findViewById(R.id.btn_sikap);
        btn_sikap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LayananPublik.this, Sikap.class);
                startActivity(i);
            }
        });

        btn_pajak = (CardView) findViewById(R.id.btn_pajak);
        // The card with id btn_pajak opens Djp; it is the one card whose target class name differs
        // from its id.
        btn_pajak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LayananPublik.this, Djp.class);
                startActivity(i);
            }
        });

        btn_pbb = (CardView) findViewById(R.id.btn_pbb);
        btn_pbb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LayananPublik.this, Pbb.class);
                startActivity(i);
            }
        });

        btn_samsat = (CardView) findViewById(R.id.btn_samsat);
        btn_samsat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LayananPublik.this, Samsat.class);
                startActivity(i);
            }
        });
    }
}
