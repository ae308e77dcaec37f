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

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailNotifikasi extends BaseApp {

    private TextView tvjudul;
    private TextView tvtgl;
    private TextView tvdetail;

    /**
     * The session username is sent as the nohp query value, followed by the idnotif parameter.
     */
    public static final String LAPORAN_URL = Helper.BASE_URL+"detail_notifikasi.php?nohp=";
    private String iidnotif;

    SessionManager sessionManager;
    private String username;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_notifikasi);
        tvjudul = (TextView)findViewById(R.id.tvjudul);
        tvtgl = (TextView)findViewById(R.id.tvtgl);
        tvdetail = (TextView)findViewById(R.id.tvdetail);

        sessionManager = new SessionManager(getApplicationContext());

        HashMap<String, String> login = sessionManager.getUserDetails();
        username = login.get("keyusername");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        iidnotif = getIntent().getStringExtra("idnotif");

        CekInformasi();
    }
    /**
     * Runs once from onCreate; the single GET goes through a fresh Volley queue, and its reply
     * arrives on the main thread.
     */
    private void CekInformasi() {

        // Both values are appended as given; a missing extra becomes the text "null" in the query.
        String url = LAPORAN_URL+username+"&idnotif="+iidnotif;
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String judul ="";
                        String tgl ="";
                        String detail ="";

                        // On a JSONException, e.g. an empty "result" array or a missing field, the
                        // remaining fields stay empty.
                        try {
                            JSONObject jsonrootObject = new JSONObject(response);
                            JSONArray jsonArray = jsonrootObject.getJSONArray("result");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);

                            judul = jsonObject.getString("judul");
                            tgl = jsonObject.getString("tgl");
                            detail = jsonObject.getString("detail");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        tvjudul.setText(judul);
                        tvtgl.setText(tgl);
                        // Only detail is parsed as HTML, so markup in it renders as styling.
                        tvdetail.setText(Html.fromHtml(detail));
                        invalidateOptionsMenu();
                    }
                },
                new Response.ErrorListener() {
                    // Failures land here and change nothing, so the views keep the layout's text.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
