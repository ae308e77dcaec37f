/*
 * Looks up a resident by the NIK typed into textNik. When the server returns a record, it opens
 * Biodata with that NIK and with the phone number this screen received as its own extra. onCreate
 * wires both buttons to onClick and reads the session user and the incoming nohp extra. onClick
 * sends Proses to CekNik() and Batal to LoginActivity. CekNik() sends a Volley GET to
 * detail_nik.php, and the reply, handled on the main thread, ends in either a navigation or a
 * toast. Back is swallowed with a warning, so the user leaves only through the buttons.
 */
package com.norraria.viewprobolinggo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CekNik extends AppCompatActivity implements View.OnClickListener {

    private EditText textNik;
    private Button btnProses, btnBatal;
    public static final String KEY_NIK = "nik";
    public static final String KEY_NOHP = "nohp";
    /**
     * The trimmed NIK is appended to this prefix unencoded, so input "  3513 " becomes
     * ...detail_nik.php?nik=3513.
     */
    public static final String PENDUDUK_URL = Helper.BASE_URL + "detail_nik.php?nik=";
    SessionManager sessionManager;
    private String noNik, username, jenisLayanan, inohp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cek_nik);


        textNik = (EditText) findViewById(R.id.textNik);
        btnProses = (Button) findViewById(R.id.btnProses);
        btnProses.setOnClickListener(this);
        btnBatal = (Button) findViewById(R.id.btnBatal);
        btnBatal.setOnClickListener(this);

        sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> user = sessionManager.getUserDetails();
        username = user.get("keyusername");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // Null if the starting intent carried no nohp; it is forwarded unchanged to Biodata.
        inohp = intent.getStringExtra(KEY_NOHP);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the fields set in onCreate, so only those two
        // views trigger anything.
        if (v == btnProses) {
            CekNik();
        } else if (v == btnBatal) {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        }

    }

    private void CekNik() {
        noNik = textNik.getText().toString().trim();

        // Because the text is trimmed first, a field holding only spaces counts as empty and sends
        // no request.
        if (noNik.equals("")) {
            Toast.makeText(CekNik.this,"No NIK tidak boleh kosong",Toast.LENGTH_LONG).show();
        } else {
            String url = PENDUDUK_URL + noNik;
            StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {

                    try {
                        JSONObject parentObject = new JSONObject(response);
                        JSONArray detailArray = parentObject.getJSONArray("result");
                        // The first element of result is taken as the match. A missing result key
                        // or an empty array such as {"result":[]} throws JSONException and shows
                        // "Data tidak ditemukan" instead of opening Biodata.
                        JSONObject objJson = detailArray.getJSONObject(0);
                        String nik = objJson.getString("NIK");
                        String nama_lgkp = objJson.getString("NAMA_LGKP");
                        String agama = objJson.getString("AGAMA");
                        String no_rw = objJson.getString("NO_RW");
                        String pekerjaan = objJson.getString("JENIS_PKRJN");
                        String kecamatan = objJson.getString("KEC_NAME");
                        String no_rt= objJson.getString("NO_RT");
                        String alamat = objJson.getString("ALAMAT");
                        String tmpt_lhr = objJson.getString("TMPT_LHR");
                        String pddk_akh = objJson.getString("PDDK_AKH");
                        String status_kawin = objJson.getString("STATUS_KAWIN");
                        String jenis_klmin = objJson.getString("JENIS_KLMIN");
                        String tgl_lhr = objJson.getString("TGL_LHR");
                        String kelurahan = objJson.getString("KEL_NAME");
                        // Only nik and nohp are passed on. Any field read above that is absent
                        // from the record also throws and lands in the catch, so such a record is
                        // reported as not found.
                        Intent intent = new Intent(CekNik.this, Biodata.class);
                        intent.putExtra("nik", nik);
                        intent.putExtra("nohp", inohp);
                        startActivity(intent);
                    } catch (JSONException e) {
                        Toast.makeText(CekNik.this,"Data tidak ditemukan",Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                    // Runs after both the success path and the parse-failure path.
                    invalidateOptionsMenu();

                }

            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError arg0) {

                    // Network and HTTP errors end here with a toast and no navigation.
                    Toast.makeText(CekNik.this,"Tidak dapat memproses data",Toast.LENGTH_LONG).show();

                }
            });

            // A new queue is created for every Proses tap.
            RequestQueue queue = Volley.newRequestQueue(this);
            queue.add(stringRequest);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity stays open and only the toast
        // appears.
        Toast toast = Toast.makeText(this, "Dilarang menggunakan tombol back, silahkan gunakan menu yang tersedia", Toast.LENGTH_LONG);
        toast.show();
        return;
    }
}
