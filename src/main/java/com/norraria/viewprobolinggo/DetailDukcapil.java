/*
 * Shows the details of one service item: onCreate binds four text views, reads an id from the
 * launching intent and queues a Volley GET to the detail script with that id appended. The
 * response listener takes the first row of the "result" array and writes its fields into the
 * views, rendering info as HTML. The views are bound before the request is queued because the
 * listener writes to those fields directly.
 */
package com.norraria.viewprobolinggo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailDukcapil extends BaseApp {
    private TextView tvnama, tvbiaya, tvwaktu, tvinfo;
    private String intentid;
    /**
     * The query ends with "idlayanan=", so the id is appended bare: an id of 12 gives
     * detail_dukcapil.php?idlayanan=12 after BASE_URL. If the extra is absent, string
     * concatenation appends the text null.
     */
    public static final String URL_DUKCAPIL = Helper.BASE_URL + "detail_dukcapil.php?idlayanan=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_dukcapil);

        tvnama = (TextView) findViewById(R.id.tvnama);
        tvbiaya = (TextView) findViewById(R.id.tvbiaya);
        tvwaktu = (TextView) findViewById(R.id.tvwaktu);
        tvinfo = (TextView) findViewById(R.id.tvinfo);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        intentid = getIntent().getStringExtra(AdapterDukcapil.KEY_ID);

        String url = URL_DUKCAPIL + intentid;
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // These blanks are what the views show when parsing fails. The assignments
                        // below run in order, so if "waktu" is missing, nama and biaya are already
                        // set while waktu and info stay empty.
                        String nama = "";
                        String biaya = "";
                        String waktu = "";
                        String info = "";

                        try {
                            JSONObject jsonrootObject = new JSONObject(response);
                            JSONArray jsonArray = jsonrootObject.getJSONArray("result");
                            // Only the first row is read. An empty array throws JSONException
                            // here, which leaves all four fields blank.
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            nama = jsonObject.getString("nama");
                            biaya = jsonObject.getString("biaya");
                            waktu = jsonObject.getString("waktu");
                            info = jsonObject.getString("info");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        tvnama.setText(nama);
                        tvbiaya.setText(biaya);
                        tvwaktu.setText(waktu);
                        // info is parsed as HTML, so tags in it appear as formatting rather than
                        // raw markup.
                        tvinfo.setText(Html.fromHtml(info));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        // Each screen makes its own queue, and the request starts once it is added.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
