/*
 * Handles the sign-in screen and its three buttons. Login checks that both fields are filled,
 * posts username and password to login.php, and on a true result stores a session before opening
 * MainActivity and finishing. The register button needs only a phone number, which it passes to
 * CekNik as "nohp". Forgot password posts that number to lupa_password.php and, on success, opens
 * OtpLupa with it. Each request first shows a blocking dialog from loading(), and its asynchronous
 * callback reports failures through Helper.pesan.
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

public class LoginActivity extends BaseApp implements View.OnClickListener {
    private EditText txtNohp, txtPassword;
    private Button btnLogin, btnDaftar, btnLupa;
    /**
     * Built in onCreate from the application context and used by the login callback to record the
     * session.
     */
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        sessionManager = new SessionManager(getApplicationContext());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));

        txtNohp = (EditText) findViewById(R.id.txtNohp);
        txtPassword = (EditText) findViewById(R.id.txtPassword);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        btnDaftar = (Button) findViewById(R.id.btnDaftar);
        btnLupa = (Button) findViewById(R.id.btnLupa);
        btnLogin.setOnClickListener(this);
        btnDaftar.setOnClickListener(this);
        btnLupa.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares references against the three buttons wired in onCreate; other views fall
        // through and do nothing.
        if (v == btnLogin) {
            Login();
        } else if (v == btnDaftar) {
            // Clears any earlier error so that a stale message does not remain once the field is
            // filled.
            txtNohp.setError(null);
            if (Helper.isEmpty(txtNohp)) {
                txtNohp.setError("No HP Tidak Boleh Kosong");
                txtNohp.requestFocus();
            } else {
                Intent intent = new Intent(LoginActivity.this, CekNik.class);
                intent.putExtra("nohp", txtNohp.getText().toString().trim());
                startActivity(intent);
            }
        } else if (v == btnLupa) {
            LupaPassword();
        }
    }

    /**
     * Shows the dialog at once and returns it for aQuery.progress, so it must be called only when
     * a request is actually being sent. Because it cannot be cancelled, the user has to wait for
     * the request to finish.
     */
    private ProgressDialog loading() {
        ProgressDialog loading = new ProgressDialog(context);
        loading.setIndeterminate(true);
        loading.setCancelable(false);
        loading.setInverseBackgroundForced(false);
        loading.setCanceledOnTouchOutside(false);
        loading.setTitle("Proses");
        loading.setMessage("Processing Data...");
        loading.show();
        return loading;
    }

    /**
     * Checks the fields in order, so only the first empty one is flagged and focused.
     */
    private void Login() {
        txtNohp.setError(null);
        txtPassword.setError(null);
        if (Helper.isEmpty(txtNohp)) {
            txtNohp.setError("No HP Tidak Boleh Kosong");
            txtNohp.requestFocus();
        } else if (Helper.isEmpty(txtPassword)) {
            txtPassword.setError("Password Tidak Boleh Kosong");
            txtPassword.requestFocus();
        } else {
            // Final so the callback can reuse the trimmed number for the session. The password is
            // trimmed too, so spaces around it are dropped before sending.
            final String nohp = txtNohp.getText().toString().trim();
            Map<String, String> params = new HashMap<String, String>();
            params.put("username", nohp);
            params.put("password", txtPassword.getText().toString().trim());

            AjaxCallback<String> cb = new AjaxCallback<String>() {
                @Override
                public void callback(String url, String response, AjaxStatus status) {
                    // A null response shows nothing, leaving the user on this screen.
                    if (response != null) {
                        try {
                            JSONObject jo = new JSONObject(response);
                            String result = jo.getString("result");
                            String pesan = jo.getString("msg");
                            if (result.equalsIgnoreCase("true")) {
                                // Must run before MainActivity starts, because MainActivity checks
                                // isLoggedIn and would send the user straight back here without a
                                // session.
                                sessionManager.createLoginSession(nohp, jo.getString("operator"));
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                // Removes the login screen so back does not return to it.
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
                // The request is asynchronous, so this catch sees only errors thrown while
                // starting it.
                aQuery.progress(loading()).ajax(Helper.BASE_URL + "login.php", params, String.class, cb);
            } catch (Exception e) {
                Helper.pesan(context, "Proses Gagal");
            }
        }
    }

    private void LupaPassword() {
        txtNohp.setError(null);
        if (Helper.isEmpty(txtNohp)) {
            txtNohp.setError("No HP Tidak Boleh Kosong");
            txtNohp.requestFocus();
        } else {
            final String nohp = txtNohp.getText().toString().trim();
            Map<String, String> params = new HashMap<String, String>();
            params.put("nohp", nohp);

            AjaxCallback<String> cb = new AjaxCallback<String>() {
                @Override
                public void callback(String url, String response, AjaxStatus status) {
                    if (response != null) {
                        try {
                            JSONObject jo = new JSONObject(response);
                            String result = jo.getString("result");
                            String pesan = jo.getString("msg");
                            if (result.equalsIgnoreCase("true")) {
                                // This activity is not finished, so leaving OtpLupa returns to the
                                // login form.
                                Intent intent = new Intent(LoginActivity.this, OtpLupa.class);
                                intent.putExtra("nohp", nohp);
                                startActivity(intent);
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
                aQuery.progress(loading()).ajax(Helper.BASE_URL + "lupa_password.php", params, String.class, cb);
            } catch (Exception e) {
                Helper.pesan(context, "Proses Gagal");
            }
        }
    }
}
