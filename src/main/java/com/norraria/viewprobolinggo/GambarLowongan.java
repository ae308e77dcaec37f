/*
 * Shows the image of one job vacancy. It reads the vacancy id passed under DetailLowongan.KEY_ID
 * and requests DetailLowongan.URL_LOWONGAN with that id appended. It takes gambar from the first
 * element of the response's result array. Glide then loads BASE_URL_GAMBAR plus that name into the
 * image view.
 */
package com.norraria.viewprobolinggo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GambarLowongan extends BaseApp {
    private ImageView tvgambar;
    private String intentid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gambar_lowongan);

        tvgambar = (ImageView)findViewById(R.id.tvgambar);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        intentid = getIntent().getStringExtra(DetailLowongan.KEY_ID);

        StringRequest stringRequest = new StringRequest(DetailLowongan.URL_LOWONGAN+intentid,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Stays empty if parsing fails. Glide is then still called with the bare
                        // base URL, and the launcher icon shows as the placeholder.
                        String gambar = "";
                        try {
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("result");
                            gambar = jsonArray.getJSONObject(0).getString("gambar");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // context is the field inherited from BaseApp.
                        Glide
                                .with(context)
                                .load(Helper.BASE_URL_GAMBAR+gambar)
                                .crossFade()
                                .placeholder(R.mipmap.ic_launcher)
                                .into(tvgambar);
                    }
                },
                new Response.ErrorListener() {
                    // Errors are ignored, so the image view keeps the content it has from the
                    // layout.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
