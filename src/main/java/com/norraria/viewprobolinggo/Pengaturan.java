/*
 * A settings menu of six cards. Four cards open another screen directly, the operator card opens
 * ModeOperator only under a condition, and the logout card calls SessionManager.logout. The
 * condition comes from the OPERATOR extra of the launching Intent. That extra is read once in
 * onCreate and compared only when the card is clicked.
 */
package com.norraria.viewprobolinggo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

public class Pengaturan extends AppCompatActivity {
    private CardView btn_logout,btn_profile,btn_tentang;
    private CardView btn_ganti,btn_operator,btn_ganti_nomor;
    SessionManager sessionManager;
    private String operator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengaturan);

        // Created before any listener is attached, so Logout always has a manager to call.
        sessionManager = new SessionManager(this);

        // actionbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Read once here, from the Intent that started this activity. The click handler uses this
        // stored copy, not a fresh read.
        operator = getIntent().getStringExtra("OPERATOR");

        btn_logout = (CardView) findViewById(R.id.btn_logout);
        btn_profile = (CardView) findViewById(R.id.btn_profile);
        btn_tentang = (CardView) findViewById(R.id.btn_tentang);
        btn_ganti = (CardView) findViewById(R.id.btn_ganti);
        btn_ganti_nomor = (CardView) findViewById(R.id.btn_ganti_nomor);
        btn_operator = (CardView) findViewById(R.id.btn_operator);

        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logout();
            }
        });

        btn_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Pengaturan.this, ProfileMember.class);
                startActivity(intent);
            }
        });

        btn_tentang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Pengaturan.this, TentangView.class);
                startActivity(intent);
            }
        });

        btn_ganti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Pengaturan.this, GantiPassword.class);
                startActivity(intent);
            }
        });

        btn_ganti_nomor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Pengaturan.this, GantiNomor.class);
                startActivity(intent);
            }
        });

        btn_operator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact, case-sensitive string "1" grants access. Values such as "01" or
                // " 1" fall through to the refusal toast.
                if (operator.equals("1")){
                    Intent intent = new Intent(Pengaturan.this, ModeOperator.class);
                    startActivity(intent);
                }else {
                    Toast.makeText(Pengaturan.this, "Anda tidak dapat mengakses menu ini", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Only delegates to SessionManager.logout. This method neither finishes the activity nor
     * starts another screen, so whatever follows logout depends on SessionManager.
     */
    public void Logout(){
        //Logout Session
        sessionManager.logout();
    }
}
