/*
 * Confirms a change of the account's phone number with an SMS OTP code. The old number comes from
 * the SessionManager "keyusername" value, and the new one arrives as the "nohpbaru" intent extra
 * and is shown in a TextView. An SmsVerifyCatcher, tied to onStart/onStop and fed permission
 * results, fills the code field from an incoming SMS through parseCode. ProsesOtp posts the old
 * number, new number and code with Volley to OTP_URL. On success it opens LoginActivity. On a bad
 * or failed response it shows "Proses Gagal". Either way it finishes this screen.
 */
package com.norraria.viewprobolinggo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.stfalcon.smsverifycatcher.OnSmsCatchListener;
import com.stfalcon.smsverifycatcher.SmsVerifyCatcher;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpNomor extends BaseApp implements View.OnClickListener {
    public static final String OTP_URL = Helper.BASE_URL + "otp_ganti_nomor.php";
    private String nohp;
    private Button btnProses, btnBatal;
    private EditText textKodeOtp;
    private TextView inohpbaru;
    private SmsVerifyCatcher smsVerifyCatcher;

    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_nomor);
        sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> user = sessionManager.getUserDetails();
        // The logged-in number, later sent as "nohplama".
        nohp = user.get("keyusername");
        textKodeOtp = findViewById(R.id.txtKodeOtp);
        inohpbaru = findViewById(R.id.viewNohpbaru);
        btnProses = findViewById(R.id.btnProses);
        btnBatal = findViewById(R.id.btnBatal);
        Intent intent = getIntent();
        // The displayed new number is read back from this view when the code is submitted.
        inohpbaru.setText(intent.getStringExtra("nohpbaru"));

        btnProses.setOnClickListener(this);
        btnBatal.setOnClickListener(this);


        // Whatever parseCode returns replaces the field's text, so an SMS with no 4-digit group
        // clears the field to "".
        smsVerifyCatcher = new SmsVerifyCatcher(this, new OnSmsCatchListener<String>() {
            @Override
            public void onSmsCatch(String message) {
                String Code = parseCode(message);
                textKodeOtp.setText(Code);
            }
        });
        // Limits the catcher to messages from the sender number given here.
        smsVerifyCatcher.setPhoneNumberFilter("+620000000000");
    }

    @Override
    public void onClick(View v) {
        if (v == btnProses) {
            ProsesOtp();
        } else if (v == btnBatal) {
            // Like the cancel button on the other OTP screen, this does not finish the current
            // activity.
            Intent cancel = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(cancel);
        }

    }

    private void ProsesOtp() {
        //Reset Error
        textKodeOtp.setError(null);

        //Validasi
        if (Helper.isEmpty(textKodeOtp)) {
            textKodeOtp.setError("Kode OTP Kosong");
            textKodeOtp.requestFocus();
        } else {
            //Mengambil Nilai
            final String nohpbaru = inohpbaru.getText().toString().trim();
            // Captured as final locals at click time because the getParams override below reads
            // them later, when Volley builds the request body.
            final String kodeotp = textKodeOtp.getText().toString().trim();

            // Blocks the form while the request is in flight; it cannot be cancelled by the user.
            final ProgressDialog loading = new ProgressDialog(context);
            loading.setIndeterminate(true);
            loading.setCancelable(false);
            loading.setInverseBackgroundForced(false);
            loading.setCanceledOnTouchOutside(false);
            loading.setTitle("Proses");
            loading.setMessage("Processing Data...");
            loading.show();

            // The server rejects a wrong code with "result" other than "true" in an HTTP 200 body.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, OTP_URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Starts as false, so an unparseable body or a missing "result" key
                            // takes the same failure path as a rejected code.
                            boolean berhasil = false;
                            try {
                                berhasil = new JSONObject(response).getString("result").equalsIgnoreCase("true");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!berhasil) {
                                Helper.pesan(context, "Proses Gagal");
                                // The return keeps the success steps below from running after a
                                // failure.
                                finish();
                                return;
                            }
                            Intent intent = new Intent(OtpNomor.this, LoginActivity.class);
                            startActivity(intent);
                            Helper.pesan(context, "Proses Berhasil, silahkan login menggunakan no hp baru anda");
                            // Finishing after opening LoginActivity keeps this screen off the back
                            // stack.
                            finish();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network and HTTP errors give the same message and also close the
                            // screen.
                            Helper.pesan(context, "Proses Gagal");
                            finish();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("nohplama", nohp);
                    params.put("nohpbaru", nohpbaru);
                    params.put("kodeotp", kodeotp);
                    return params;
                }
            };
            Volley.newRequestQueue(this).add(stringRequest);
        }
    }

    // takes the last standalone 4-digit number in the SMS as the OTP code
    private String parseCode(String message) {
        // \b requires a boundary on both sides, so "Kode 1234 sampai 2359" yields "2359", because
        // the last match wins. "123456" has no match and yields "".
        Pattern p = Pattern.compile("\\b\\d{4}\\b");
        Matcher m = p.matcher(message);
        String code = "";
        while (m.find()) {
            code = m.group(0);
        }
        return code;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The catcher must follow the activity's start and stop so it only listens while the
        // screen is visible.
        smsVerifyCatcher.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        smsVerifyCatcher.onStop();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the catcher can act on the user's answer to its permission request.
        smsVerifyCatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key is disabled on this screen.
        Toast.makeText(this, "Dilarang menggunakan tombol back, silahkan gunakan menu yang tersedia", Toast.LENGTH_LONG).show();
    }
}
