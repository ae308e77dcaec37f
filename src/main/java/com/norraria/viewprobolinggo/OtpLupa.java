/*
 * Lets a user who forgot their password submit the SMS OTP code and a new password, typed twice,
 * to otp_lupa.php. The launching activity passes the phone number as the "nohp" intent extra. It
 * is shown in a TextView and read back from there at submit time. onClick sends the continue
 * button to ProsesOtp and the cancel button to LoginActivity. ProsesOtp validates the three fields
 * in order, shows a modal ProgressDialog and posts the four values through the inherited aQuery
 * and context. A "result" of "true" leads back to LoginActivity. The back key only shows a toast,
 * and onResume/onPause pair the registration of a local broadcast receiver.
 */
package com.norraria.viewprobolinggo;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.stfalcon.smsverifycatcher.SmsVerifyCatcher;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpLupa extends BaseApp implements View.OnClickListener {
    public static final String OTP_URL = Helper.BASE_URL + "otp_lupa.php";
    private Button btnLanjutkan, btnBatal;
    private EditText textKodeOtp, tvPass1, tvPass2;
    private TextView inohp;
    private static final String TAG = MainActivity.class.getSimpleName();
    private String message;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private SmsVerifyCatcher smsVerifyCatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_lupa);
        textKodeOtp = findViewById(R.id.txtKodeOtp);
        tvPass1 = findViewById(R.id.tvPass1);
        tvPass2 = findViewById(R.id.tvPass2);
        inohp = findViewById(R.id.viewNohp);
        btnLanjutkan = findViewById(R.id.btnLanjutkan);
        btnBatal = findViewById(R.id.btnBatal);

        Intent intent = getIntent();
        // This displayed number is what ProsesOtp later sends as "nohp", so the launching activity
        // has to supply this extra.
        inohp.setText(intent.getStringExtra("nohp"));

        btnLanjutkan.setOnClickListener(this);
        btnBatal.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares by identity against the two button fields; a click from any other view does
        // nothing.
        if (v == btnLanjutkan) {
            ProsesOtp();
        } else if (v == btnBatal) {
            // This screen is not finished here, so it stays on the back stack beneath the login
            // screen.
            Intent cancel = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(cancel);
        }

    }

    private void ProsesOtp() {
        //Reset Error
        textKodeOtp.setError(null);
        // Errors are cleared before validation so a field the user has since filled no longer
        // carries an old error marker.
        tvPass1.setError(null);
        tvPass2.setError(null);

        //Validasi
        if (Helper.isEmpty(textKodeOtp)) {
            textKodeOtp.setError("Kode OTP Kosong");
            textKodeOtp.requestFocus();
        } else if (Helper.isEmpty(tvPass1)) {
            tvPass1.setError("Password Tidak Boleh Kosong");
            tvPass1.requestFocus();
        } else if (Helper.isEmpty(tvPass2)) {
            tvPass2.setError("Password Tidak Boleh Kosong");
            tvPass2.requestFocus();
        } else {
            //Mengambil Nilai
            final String nohp = inohp.getText().toString().trim();
            final String kodeotp = textKodeOtp.getText().toString().trim();
            final String password1 = tvPass1.getText().toString().trim();
            final String password2 = tvPass2.getText().toString().trim();

            String urlupdatepass = Helper.BASE_URL + "otp_lupa.php";
            //Membuat parameter request
            Map<String, String> params = new HashMap<String, String>();
            params.put("nohp", nohp);
            params.put("kodeotp", kodeotp);
            params.put("pass1", password1);
            params.put("pass2", password2);

            // The dialog cannot be cancelled or closed by touching outside, so the form is blocked
            // until aQuery, which receives it through progress(loading), finishes the call.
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
                    // A null response produces no message at all; only a non-null body is parsed.
                    if (response != null) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String result = object.getString("result");
                            String pesan = object.getString("msg");
                            // In both branches the server's "msg" text is shown; success also
                            // opens LoginActivity.
                            if (result.equalsIgnoreCase("true")) {
                                Intent intent = new Intent(OtpLupa.this, LoginActivity.class);
                                startActivity(intent);
                                Helper.pesan(context, pesan);
                            } else {
                                Helper.pesan(context, pesan);
                            }
                        } catch (JSONException e) {
                            // Reached when the body is not JSON or lacks "result" or "msg".
                            Helper.pesan(context, "Proses Gagal");
                        }
                    }
                }
            };
            try {
                aQuery.progress(loading).ajax(urlupdatepass, params, String.class, cb);
            } catch (Exception e) {
                // Any exception thrown while starting the request gets the same "Proses Gagal"
                // text as a bad response.
                Helper.pesan(context, "Proses Gagal");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the back key cannot leave this screen; only the buttons
        // navigate away.
        Toast.makeText(this, "Dilarang menggunakan tombol back, silahkan gunakan menu yang tersedia", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // register registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        // register new push message receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }
}
