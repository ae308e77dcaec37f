/*
 * Changes the phone number of the logged-in account. The current number is taken from the
 * session's keyusername entry at creation. A tap on btnProses runs Proses, which checks that a new
 * number was entered and posts both numbers to ganti_nomor.php through the inherited aQuery. On a
 * true result it opens OtpNomor, passing the new number as the nohpbaru extra.
 */
package com.norraria.viewprobolinggo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GantiNomor extends BaseApp {
    private EditText txtNohpbaru;
    private Button btnProses;
    SessionManager sessionManager;
    /**
     * Holds the session's keyusername value, which is sent to the server as nohplama.
     */
    private String nohp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ganti_nomor);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> user = sessionManager.getUserDetails();
        nohp = user.get("keyusername");

        txtNohpbaru = (EditText) findViewById(R.id.txtNohpbaru);
        btnProses = (Button) findViewById(R.id.btnProses);
        btnProses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Proses();
            }
        });
    }

    private void Proses() {
        txtNohpbaru.setError(null);
        // With empty input, the error stays on the field and no request is sent.
        if (Helper.isEmpty(txtNohpbaru)) {
            txtNohpbaru.setError("No HP Baru Tidak Boleh Kosong");
            txtNohpbaru.requestFocus();
        } else {
            // Declared final so the callback can put it into the OtpNomor intent.
            final String nohpbaru = txtNohpbaru.getText().toString().trim();
            Map<String, String> params = new HashMap<String, String>();
            params.put("nohplama", nohp);
            params.put("nohpbaru", nohpbaru);

            // The dialog is modal: neither the back button nor an outside touch closes it. It is
            // tied to the request through progress() below.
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
                    // A null response, for example after a network failure, produces no message.
                    if (response != null) {
                        try {
                            JSONObject jo = new JSONObject(response);
                            String result = jo.getString("result");
                            String pesan = jo.getString("msg");
                            if (result.equalsIgnoreCase("true")) {
                                Intent intent = new Intent(GantiNomor.this, OtpNomor.class);
                                intent.putExtra("nohpbaru", nohpbaru);
                                startActivity(intent);
                                // The server message is shown in both branches; success only adds
                                // the navigation.
                                Helper.pesan(context, pesan);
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
                aQuery.progress(loading).ajax(Helper.BASE_URL + "ganti_nomor.php", params, String.class, cb);
            } catch (Exception e) {
                // Handles errors thrown while starting the request. JSON problems are handled in
                // the callback.
                Helper.pesan(context, "Proses Gagal");
            }
        }
    }
}
