/*
 * Shows a new user's identity and lets them set a password. The nik and nohp arrive as intent
 * extras and are displayed at once. A Volley request to detail_nik.php then fills the name and
 * address from the first record of the reply. The button runs Daftar, which checks both password
 * fields and, when they match, posts nik, nohp and the password to daftar_user.php through AQuery,
 * opening DaftarSukses on success. Registration neither waits for nor uses the fetched name and
 * address.
 */
package com.norraria.viewprobolinggo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Biodata extends BaseApp {
    /**
     * The NIK is appended as the query value, e.g. nik 3513 gives "...detail_nik.php?nik=3513".
     */
    public static final String PENDUDUK_URL = Helper.BASE_URL + "detail_nik.php?nik=";
    private TextView tvnama, tvalamat, tvnik, tvnohp;
    private EditText txtPassword1, txtPassword2;
    private Button btnDaftar;
    /**
     * Copied from the intent in onCreate and sent unchanged with the registration.
     */
    private String nik, nohp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biodata);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvnama = (TextView) findViewById(R.id.tvnama);
        tvalamat = (TextView) findViewById(R.id.tvalamat);
        tvnik = (TextView) findViewById(R.id.tvnik);
        tvnohp = (TextView) findViewById(R.id.tvnohp);
        txtPassword1 = (EditText) findViewById(R.id.txtPassword1);
        txtPassword2 = (EditText) findViewById(R.id.txtPassword2);
        btnDaftar = (Button) findViewById(R.id.btnDaftar);

        // A missing extra yields null here.
        nik = getIntent().getStringExtra("nik");
        nohp = getIntent().getStringExtra("nohp");
        tvnik.setText(nik);
        tvnohp.setText(nohp);

        btnDaftar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Daftar();
            }
        });

        // Reads only the first element of "result". An empty array or a missing key throws, is
        // printed, and leaves both views set to empty text.
        StringRequest stringRequest = new StringRequest(PENDUDUK_URL + nik,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String nama = "";
                        String alamat = "";
                        try {
                            JSONObject jsonrootObject = new JSONObject(response);
                            JSONArray jsonArray = jsonrootObject.getJSONArray("result");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            nama = jsonObject.getString("NAMA_LGKP");
                            alamat = jsonObject.getString("ALAMAT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        tvnama.setText(nama);
                        tvalamat.setText(alamat);
                    }
                },
                new Response.ErrorListener() {
                    // Network errors are ignored, so the name and address stay blank.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        // A fresh request queue is built for this single lookup.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    private void Daftar() {
        // Clears old errors first, so a field fixed since the last attempt no longer shows its
        // message.
        txtPassword1.setError(null);
        txtPassword2.setError(null);
        // Checks run in order and stop at the first failure, focusing that field.
        if (Helper.isEmpty(txtPassword1)) {
            txtPassword1.setError("Password Tidak Boleh Kosong");
            txtPassword1.requestFocus();
        } else if (Helper.isEmpty(txtPassword2)) {
            txtPassword2.setError("Password Tidak Boleh Kosong");
            txtPassword2.requestFocus();
        } else if (!txtPassword1.getText().toString().trim().equals(txtPassword2.getText().toString().trim())) {
            txtPassword2.setError("Password tidak sama");
            txtPassword2.requestFocus();
            Helper.pesan(context, "Password tidak sama");
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("nik", nik);
            params.put("nohp", nohp);
            params.put("password", txtPassword1.getText().toString().trim());

            // Final so it can be handed to AQuery's progress(), which dismisses it when the
            // request ends; the user cannot cancel it.
            final ProgressDialog loading = new ProgressDialog(context);
            loading.setIndeterminate(true);
            loading.setCancelable(false);
            loading.setInverseBackgroundForced(false);
            loading.setCanceledOnTouchOutside(false);
            loading.setTitle("Proses");
            loading.setMessage("Processing Data...");
            loading.show();
            AjaxCallback<String> cb = new AjaxCallback<String>() {
                @Override
                public void callback(String url, String response, AjaxStatus status) {
                    // A null reply leaves the form as it is, with no message.
                    if (response != null) {
                        try {
                            JSONObject jo = new JSONObject(response);
                            String result = jo.getString("result");
                            String pesan = jo.getString("msg");
                            if (result.equalsIgnoreCase("true")) {
                                // finish() closes this screen, so back from the success screen
                                // does not return to the filled form.
                                startActivity(new Intent(Biodata.this, DaftarSukses.class));
                                finish();
                            } else {
                                Helper.pesan(context, pesan);
                            }
                        } catch (JSONException e) {
                            Helper.pesan(context, "Proses Gagal");
                        }
                    }
                }
            };
            try {
                // Catches only failures raised while starting the request; the callback handles
                // its own JSON errors.
                aQuery.progress(loading).ajax(Helper.BASE_URL + "daftar_user.php", params, String.class, cb);
            } catch (Exception e) {
                Helper.pesan(context, "Proses Gagal");
            }
        }
    }
}
