/*
 * A menu screen of eight cards, each bound to the one activity it opens: FasKes, BidanPraktik,
 * Apotik, RoomRsud, BpjsKesehatan, BpjsKetenagakerjaan, LayananDukcapil and DokterPraktik. Each
 * card is looked up and given its listener in the same block, so adding a card needs a field, a
 * lookup and a listener.
 */
package com.norraria.viewprobolinggo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class SubKesehatan extends AppCompatActivity {
    private CardView btn_rs, btn_bidan, btn_apotek, btn_room;
    private CardView btn_bpjskes, btn_bpjsker, btn_dukcapil, btn_dokter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_kesehatan);

        // Set as the support action bar before getSupportActionBar is called, so that the up arrow
        // is enabled on this toolbar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // findViewById is generic here, so no explicit cast is written. If the ID pointed at a
        // view that is not a CardView, this assignment would throw ClassCastException.
        btn_rs = findViewById(R.id.btn_rs);
        btn_rs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubKesehatan.this, FasKes.class);
                startActivity(intent);
            }
        });

        btn_bidan = findViewById(R.id.btn_bidan);
        btn_bidan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubKesehatan.this, BidanPraktik.class);
                startActivity(intent);
            }
        });

        btn_apotek = findViewById(R.id.btn_apotek);
        btn_apotek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubKesehatan.this, Apotik.class);
                startActivity(intent);
            }
        });

        // RoomRsud fetches its room list in onCreate, so each click starts a new instance that
        // makes a fresh request.
        btn_room = findViewById(R.id.btn_room);
        btn_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubKesehatan.this, RoomRsud.class);
                startActivity(intent);
            }
        });

        btn_bpjskes = findViewById(R.id.btn_bpjskes);
        btn_bpjskes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubKesehatan.this, BpjsKesehatan.class);
                startActivity(intent);
            }
        });

        btn_bpjsker = findViewById(R.id.btn_bpjsker);
        btn_bpjsker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubKesehatan.this, BpjsKetenagakerjaan.class);
                startActivity(intent);
            }
        });

        btn_dukcapil = findViewById(R.id.btn_dukcapil);
        btn_dukcapil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubKesehatan.this, LayananDukcapil.class);
                startActivity(intent);
            }
        });

        btn_dokter = findViewById(R.id.btn_dokter);
        btn_dokter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubKesehatan.this, DokterPraktik.class);
                startActivity(intent);
            }
        });

    }
}
