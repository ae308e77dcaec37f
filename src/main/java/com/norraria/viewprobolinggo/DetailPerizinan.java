/*
 * Shows the details of one licensing service by id: name, cost and time as text, and info rendered
 * as HTML. onCreate binds the four views and queues a Volley GET to the detail script. The
 * listener reads the first row of the "result" array in key order and then writes all four views,
 * so on a parse failure each field not yet read stays blank.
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

public class DetailPerizinan extends BaseApp {
    private TextView tvnama, tvbiaya, tvwaktu, tvinfo;
    private String intentid;
    /**
     * The service id is appended after "idlayanan=": 5 gives detail_perizinan.php?idlayanan=5.
     */
    public static final String URL_PERIZINAN = Helper.BASE_URL+"detail_perizinan.php?idlayanan=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_perizinan);

        tvnama = (TextView)findViewById(R.id.tvnama);
        tvbiaya = (TextView)findViewById(R.id.tvbiaya);
        tvwaktu = (TextView)findViewById(R.id.tvwaktu);
        tvinfo = (TextView)findViewById(R.id.tvinfo);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        intentid = getIntent().getStringExtra(AdapterPerizinan.KEY_ID);

        StringRequest stringRequest = new StringRequest(URL_PERIZINAN+intentid,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // These blanks are shown for any key the parser did not reach before a
                        // JSONException.
                        String nama = "";
                        String biaya = "";
                        String waktu = "";
                        String info = "";

                        try {
                            // A missing "result" key or a non-JSON body throws here, before any
                            // field is read.
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("result");
                            // Only the first row is used. An empty array throws and every field
                            // stays blank.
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
                        // info may hold HTML, which is rendered as formatted text.
                        tvinfo.setText(Html.fromHtml(info));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        // The request runs once it is added to this new queue.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
