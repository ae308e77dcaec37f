/*
 * Tourism menu screen. Six CardViews each open one category activity: Hotel, DestinasiWisata,
 * AgenTravel, Kuliner, Kafe or KampungTematik. Besides the toolbar with an up arrow, the screen
 * does nothing else.
 */
package com.norraria.viewprobolinggo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class Pariwisata extends AppCompatActivity {

    //list button
    private CardView btn_hotel, btn_wisata, btn_travel, btn_kuliner, btn_cafe, btn_kampung;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pariwisata);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //memanggil id dari button yang ada di list xml activity_pariwisata
        btn_hotel = findViewById(R.id.btn_hotel);
        btn_wisata = findViewById(R.id.btn_wisata);
        btn_travel = findViewById(R.id.btn_travel);
        btn_kuliner = findViewById(R.id.btn_kuliner);
        btn_cafe = findViewById(R.id.btn_cafe);
        btn_kampung = findViewById(R.id.btn_kampung);
        //untuk event onclick pindah activity
        btn_hotel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(Pariwisata.this, Hotel.class);
                startActivity(main);
            }
        });
        btn_wisata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(Pariwisata.this, DestinasiWisata.class);
                startActivity(main);
            }
        });
        btn_travel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(Pariwisata.this, AgenTravel.class);
                startActivity(main);
            }
        });
        btn_kuliner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(Pariwisata.this, Kuliner.class);
                startActivity(main);
            }
        });
        btn_cafe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(Pariwisata.this, Kafe.class);
                startActivity(main);
            }
        });
        btn_kampung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(Pariwisata.this, KampungTematik.class);
                startActivity(main);
            }
        });
    }
}
