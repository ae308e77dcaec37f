/*
 * Shows the signed-in user's name, NIK and address beside the title of the training passed in, and
 * lets the user register for that training. onCreate reads the idlatihan and namalatihan extras,
 * then fetches biodata_user.php for the session username with Volley and fills the three
 * TextViews. The register button sends the training id and the NIK shown on screen to
 * daftar_pelatihan.php through aQuery, with a blocking progress dialog; context and aQuery are
 * inherited from BaseApp. A true result opens LatihanKerja, and any other parsed result shows the
 * server's message.
 */
package com.norraria.viewprobolinggo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.RequestQueue;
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

public class DaftarPelatihan extends BaseApp {

    private TextView tvnama, tvnik, tvalamat, tvjudul;
    Button btn_daftar;
    public static final String URL_BIODATA = Helper.BASE_URL + "biodata_user.php?username=";
    SessionManager sessionManager;
    private String username;
    private String intentjudul;
    private String intentid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daftar_pelatihan);
        sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> user = sessionManager.getUserDetails();
        username = user.get("keyusername");

        tvnama = (TextView) findViewById(R.id.tvnama);
        tvnik = (TextView) findViewById(R.id.tvnik);
        tvalamat = (TextView) findViewById(R.id.tvalamat);
        tvjudul = (TextView) findViewById(R.id.tvjudul);



        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // Either extra is null if the caller omitted it; intentid is sent as idpelatihan on
        // registration.
        intentid = intent.getStringExtra("idlatihan");
        intentjudul = intent.getStringExtra("namalatihan");
        tvjudul.setText(intentjudul);

        String url = URL_BIODATA + username;
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // These defaults stay empty if parsing fails, so the three views are then set to
                // empty text.
                String nama = "";
                String alamat = "";
                String nik = "";

                try {
                    JSONObject parentObject = new JSONObject(response);
                    JSONArray detailArray = parentObject.getJSONArray("result");
                    JSONObject objJson = detailArray.getJSONObject(0);
                    nama = objJson.getString("nama");
                    alamat = objJson.getString("alamat");
                    nik = objJson.getString("nik");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tvnama.setText(nama);
                tvalamat.setText(alamat);
                tvnik.setText(nik);

                invalidateOptionsMenu();

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {

            }
        });

        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);

        btn_daftar = (Button) findViewById(R.id.btn_daftar);
        btn_daftar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String ProsesUrl = Helper.BASE_URL + "daftar_pelatihan.php";
                final Map param = new HashMap();
                param.put("idpelatihan", intentid);
                // The NIK is read from the screen, so it is whatever tvnik holds at the moment of
                // the tap, which is empty after a biodata parse failure.
                param.put("nik", tvnik.getText().toString());

                ProgressDialog dialog = new ProgressDialog(context);
                dialog.setIndeterminate(true);
                // The dialog cannot be cancelled and ignores outside touches, so the user cannot
                // dismiss it while the request runs; it is handed to aQuery.progress together with
                // the request.
                dialog.setCancelable(false);
                dialog.setInverseBackgroundForced(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitle("Info");
                dialog.setMessage("Proses Pendaftaran..");
                dialog.show();

                try {
                    aQuery.progress(dialog).ajax(ProsesUrl, param, String.class, new AjaxCallback<String>() {
                        @Override
                        public void callback(String url, String json, AjaxStatus status) {
                            // A null body means nothing usable came back, and the callback ends
                            // silently.
                            if (json != null) {
                                JSONObject object = null;
                                try {
                                    object = new JSONObject(json);
                                    String result = object.getString("result");
                                    String message = object.getString("msg");
                                    // The check ignores case, so "true" and "TRUE" both count as
                                    // success. A body lacking result or msg throws and shows
                                    // "Proses Gagal".
                                    if (result.equalsIgnoreCase("true")) {
                                        // LatihanKerja is started first, and the message is then
                                        // posted through Helper.pesan with this activity's
                                        // context.
                                        Intent intent = new Intent(DaftarPelatihan.this, LatihanKerja.class);
                                        startActivity(intent);
                                        Helper.pesan(context, message);
                                    } else {
                                        Helper.pesan(context, message);
                                    }
                                } catch (JSONException e) {
                                    Helper.pesan(context, "Proses Gagal");
                                }
                            }

                        }
                    });
                } catch (Exception e) {
                    // Catches failures raised while starting the request; server answers, good or
                    // bad, arrive in the callback instead.
                    Helper.pesan(context, "Proses Gagal");
                }
            }
        });

    }
}
