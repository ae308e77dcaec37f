/*
 * Confirmation screen whose single button returns to LoginActivity; back is disabled, so that
 * button is the only way out.
 */
package com.norraria.viewprobolinggo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class DaftarSukses extends AppCompatActivity implements View.OnClickListener {

    private Button btnToHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daftar_sukses);

        btnToHome = (Button) findViewById(R.id.btnToHome);
        btnToHome.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only btnToHome is registered in onCreate, so this is the only branch reached.
        if (v == btnToHome) {
            startActivity(new Intent(DaftarSukses.this, LoginActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the activity stays and only the toast shows.
        Toast toast = Toast.makeText(this, "Dilarang menggunakan tombol back, klik menu yang telah disediakan", Toast.LENGTH_LONG);
        toast.show();
        return;
    }
}
