/*
 * An activity screen that sends the signed-in user's old and new password to the server's
 * ganti_password.php endpoint. onCreate reads the username from SessionManager's stored user
 * details and wires the save button to Simpan. Simpan validates both fields, builds the request
 * parameters and starts an AQuery call behind a blocking progress dialog. The server's JSON reply
 * decides the outcome: its msg is toasted, and the screen closes only when result equals "true"
 * ignoring case.
 */
package com.norraria.viewprobolinggo;

import android.app.ProgressDialog;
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

public class GantiPassword extends BaseApp {
    private EditText txtPasslama, txtPassbaru;
    private Button btnSimpan;
    SessionManager sessionManager;
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ganti_password);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> user = sessionManager.getUserDetails();
        // The username comes from the session, not the form, so the request names whoever is
        // signed in; HashMap.get gives null if the stored details lack this key.
        username = user.get("keyusername");

        txtPasslama = (EditText) findViewById(R.id.txtPasslama);
        txtPassbaru = (EditText) findViewById(R.id.txtPassbaru);
        btnSimpan = (Button) findViewById(R.id.btnSimpan);
        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Simpan();
            }
        });
    }

    private void Simpan() {
        // Old errors are cleared first so that, after a failed attempt is corrected, only a field
        // that still fails shows an error.
        txtPasslama.setError(null);
        txtPassbaru.setError(null);
        // Checks run in order, so with both fields blank only the old-password field is flagged
        // and focused; Helper.isEmpty trims, so a field of only spaces counts as blank.
        if (Helper.isEmpty(txtPasslama)) {
            txtPasslama.setError("Password Lama Tidak Boleh Kosong");
            txtPasslama.requestFocus();
        } else if (Helper.isEmpty(txtPassbaru)) {
            txtPassbaru.setError("Password Baru Tidak Boleh Kosong");
            txtPassbaru.requestFocus();
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("username", username);
            // Both values are trimmed before sending, so leading or trailing spaces typed into a
            // password are not part of what the server receives.
            params.put("passlama", txtPasslama.getText().toString().trim());
            params.put("passbaru", txtPassbaru.getText().toString().trim());

            // Back presses and outside taps cannot dismiss the dialog; it is handed to
            // aQuery.progress below, which keeps it up while the request runs.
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
                    // A null body produces no message here. Parsing needs both the result and msg
                    // keys; a missing key throws JSONException and the generic failure toast is
                    // shown instead.
                    if (response != null) {
                        try {
                            JSONObject jo = new JSONObject(response);
                            String result = jo.getString("result");
                            Helper.pesan(context, jo.getString("msg"));
                            // Any result other than "true" leaves the form filled in so the user
                            // can try again.
                            if (result.equalsIgnoreCase("true")) {
                                finish();
                            }
                        } catch (JSONException e) {
                            Helper.pesan(context, "Proses Gagal");
                        }
                    }
                }
            };
            try {
                aQuery.progress(loading).ajax(Helper.BASE_URL + "ganti_password.php", params, String.class, cb);
            } catch (Exception e) {
                // This only covers exceptions thrown while starting the request; outcomes of the
                // request itself arrive through the callback above.
                Helper.pesan(context, "Proses Gagal");
            }
        }
    }
}
