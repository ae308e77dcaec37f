/*
 * Looks up one connection number passed in the intent extra Pdam.KEY_NOSAMB and shows the record
 * returned by tracking_pdam.php in four text views. onCreate binds the views and toolbar, then
 * queues a Volley GET whose URL is URL_PDAM plus the URL-encoded number. The response listener
 * runs on the main thread and fills the views from the first record of the reply.
 */
package com.norraria.viewprobolinggo;

import android.net.Uri;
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

public class TrackingPdam extends BaseApp {
    private TextView tvnosamb, tvnama, tvalamat, tvstatus;
    private String intentnosamb;
    /**
     * The number is appended after the query key, so it must be URL-encoded, as onCreate does; a
     * space, for example, becomes %20.
     */
    public static final String URL_PDAM = Helper.BASE_URL+"tracking_pdam.php?nosamb=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking_pdam);

        tvnosamb = (TextView)findViewById(R.id.tvnosamb);
        tvnama = (TextView)findViewById(R.id.tvnama);
        tvalamat = (TextView)findViewById(R.id.tvalamat);
        tvstatus = (TextView)findViewById(R.id.tvstatus);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        intentnosamb = getIntent().getStringExtra(Pdam.KEY_NOSAMB);

        StringRequest stringRequest = new StringRequest(URL_PDAM+Uri.encode(intentnosamb),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The body must be a JSON object holding a "result" array; only its
                            // first element is shown and any further ones are ignored.
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("result");
                            // An empty array means no match, and the views keep the text they had
                            // from the layout.
                            if (jsonArray.length() == 0) {
                                Helper.pesan(TrackingPdam.this, "Data Tidak Ditemukan");
                                return;
                            }
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            tvnosamb.setText(jsonObject.getString("nosamb"));
                            tvnama.setText(jsonObject.getString("nama"));
                            tvalamat.setText(jsonObject.getString("alamat"));
                            tvstatus.setText(jsonObject.getString("status"));
                        } catch (JSONException e) {
                            // A malformed body or a missing key lands here; views set before the
                            // failing key keep their new text.
                            Helper.pesan(TrackingPdam.this, "Data Tidak Ditemukan");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        // A new request queue is created each time this activity is created.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
