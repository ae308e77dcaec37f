/*
 * Shows a menu screen of nine cards, each of which opens another screen when tapped. onCreate
 * inflates the layout, installs the toolbar as the action bar with an up arrow, looks up each card
 * and attaches a click listener. Eight cards start another screen of this app by class; the CCTV
 * card instead asks the system to open a store listing by package id. No state is kept beyond the
 * card references.
 */
package com.norraria.viewprobolinggo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class InfoPublik extends AppCompatActivity {
    /**
     * References to the layout's cards, assigned once in onCreate and used only there to attach
     * the click listeners.
     */
    private CardView btn_jdih, btn_majalah, btn_event, btn_cctv, btn_kantor, btn_radio, btn_hoax, btn_ppid, btn_kematian;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info_publik);
        // The toolbar must be passed to setSupportActionBar before getSupportActionBar is called,
        // since the latter returns null until an action bar exists; enabling the up arrow depends
        // on this order.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each lookup assumes the id exists in activity_info_publik and refers to a CardView; a
        // missing id gives null and the later setOnClickListener call would throw.
        btn_jdih = (CardView) findViewById(R.id.btn_jdih);
        btn_majalah = (CardView) findViewById(R.id.btn_majalah);
        btn_event = (CardView) findViewById(R.id.btn_event);
        btn_cctv = (CardView) findViewById(R.id.btn_cctv);
        btn_kantor = (CardView) findViewById(R.id.btn_kantor);
        btn_radio = (CardView) findViewById(R.id.btn_radio);
        btn_hoax = (CardView) findViewById(R.id.btn_hoax);
        btn_ppid = (CardView) findViewById(R.id.btn_ppid);
        btn_kematian = (CardView) findViewById(R.id.btn_kematian);

        btn_jdih.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explicit intents name the target screen directly and carry no extras, so each
                // opened screen gets no input from this menu; the same pattern repeats for the
                // other in-app cards.
                Intent intent = new Intent(InfoPublik.this, ProdukHukum.class);
                startActivity(intent);
            }
        });
        btn_majalah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InfoPublik.this, Majalah.class);
                startActivity(intent);
            }
        });
        btn_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InfoPublik.this, EventKota.class);
                startActivity(intent);
            }
        });
        btn_cctv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market scheme is resolved by whatever app is registered for it, typically an
                // app store; if none is installed, startActivity throws ActivityNotFoundException,
                // which is not caught here.
                Uri uri = Uri.parse("market://details?id=com.probolinggoapps2");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        btn_kantor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InfoPublik.this, KantorPemerintahan.class);
                startActivity(intent);
            }
        });
        btn_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InfoPublik.this, Radio.class);
                startActivity(intent);
            }
        });
        btn_hoax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InfoPublik.this, IsuHoax.class);
                startActivity(intent);
            }
        });
        btn_ppid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InfoPublik.this, Ppid.class);
                startActivity(intent);
            }
        });
        // Last card.
        btn_kematian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InfoPublik.this, SantunanKematian.class);
                startActivity(intent);
            }
        });
    }
}
