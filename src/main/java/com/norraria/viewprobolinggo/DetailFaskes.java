/*
 * Shows the profile of one health facility: onCreate binds nine text views, reads the facility id
 * from the intent and queues a Volley GET for it. The listener copies nine string fields from the
 * first row of the response's "result" array into the views as plain text, with no HTML rendering
 * and no image. Each view must be found before the request is queued because the callback writes
 * straight into these fields.
 */
package com.norraria.viewprobolinggo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailFaskes extends BaseApp {
    private TextView tvnama, tvalamat, tvtelp, tvemail, tvpimpinan;
    /**
     * These hold land area, building area, services and location exactly as the server sends them,
     * as display text only.
     */
    private TextView tvluaslahan, tvluasbangunan, tvlayanan, tvgps;
    private String intentid;
    public static final String URL_FASKES = Helper.BASE_URL + "detail_faskes.php?idfaskes=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_faskes);

        tvnama = (TextView) findViewById(R.id.tvnama);
        tvalamat = (TextView) findViewById(R.id.tvalamat);
        tvtelp = (TextView) findViewById(R.id.tvtelp);
        tvemail = (TextView) findViewById(R.id.tvemail);
        tvpimpinan = (TextView) findViewById(R.id.tvpimpinan);
        tvluaslahan = (TextView) findViewById(R.id.tvluaslahan);
        tvluasbangunan = (TextView) findViewById(R.id.tvluasbangunan);
        tvlayanan = (TextView) findViewById(R.id.tvlayanan);
        tvgps = (TextView) findViewById(R.id.tvgps);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        intentid = getIntent().getStringExtra(AdapterFaskes.KEY_ID);

        // For example, an id of 7 yields detail_faskes.php?idfaskes=7 after BASE_URL.
        String url = URL_FASKES + intentid;
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Every field defaults to blank. A failed parse leaves the untouched
                        // fields empty, but it does not skip the setText calls below.
                        String nama = "";
                        String alamat = "";
                        String telp = "";
                        String email = "";
                        String pimpinan = "";
                        String luaslahan = "";
                        String luasbangunan = "";
                        String layanan = "";
                        String gps = "";

                        try {
                            JSONObject jsonrootObject = new JSONObject(response);
                            JSONArray jsonArray = jsonrootObject.getJSONArray("result");
                            // Only the first row is used. The keys are read in order, so a missing
                            // "email" leaves nama, alamat and telp filled and the remaining six
                            // blank.
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            nama = jsonObject.getString("nama");
                            alamat = jsonObject.getString("alamat");
                            telp = jsonObject.getString("telp");
                            email = jsonObject.getString("email");
                            pimpinan = jsonObject.getString("pimpinan");
                            luaslahan = jsonObject.getString("luaslahan");
                            luasbangunan = jsonObject.getString("luasbangunan");
                            layanan = jsonObject.getString("layanan");
                            // gps is kept as text and is not split into coordinates.
                            gps = jsonObject.getString("gps");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // These run whether or not parsing succeeded, so a bad response shows an
                        // empty page rather than stale values.
                        tvnama.setText(nama);
                        tvalamat.setText(alamat);
                        tvtelp.setText(telp);
                        tvemail.setText(email);
                        tvpimpinan.setText(pimpinan);
                        tvluaslahan.setText(luaslahan);
                        tvluasbangunan.setText(luasbangunan);
                        tvlayanan.setText(layanan);
                        tvgps.setText(gps);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
