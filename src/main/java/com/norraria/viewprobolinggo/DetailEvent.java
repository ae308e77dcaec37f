/*
 * Fetches one event by the id passed from the event list and fills in a title, a description
 * rendered as HTML and an image. The Volley listener parses the first row of "result", sets the
 * two texts, then has Glide load the image path, prefixed with the image base URL, into the image
 * view. The launcher icon is the placeholder while the image loads.
 */
package com.norraria.viewprobolinggo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailEvent extends BaseApp {
    private TextView tvjudul, tvdeskripsi;
    private ImageView tvgambar;
    private String intentid;
    /**
     * The event id is appended directly after "idevent=" to form the request URL.
     */
    public static final String URL_EVENT = Helper.BASE_URL + "detail_event.php?idevent=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_event);

        tvgambar = (ImageView) findViewById(R.id.tvgambar);
        tvjudul = (TextView) findViewById(R.id.tvjudul);
        tvdeskripsi = (TextView) findViewById(R.id.tvdeskripsi);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        intentid = getIntent().getStringExtra(AdapterEvent.KEY_ID);

        StringRequest stringRequest = new StringRequest(URL_EVENT + intentid, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String judul = "";
                String deskripsi = "";
                // If parsing fails, gambar stays empty, so Glide is asked for BASE_URL_GAMBAR
                // alone and the placeholder shows meanwhile.
                String gambar = "";
                try {
                    JSONObject jsonrootObject = new JSONObject(response);
                    JSONArray jsonArray = jsonrootObject.getJSONArray("result");
                    // An empty "result" array throws here, and the title, description and image
                    // path keep their blank defaults.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    judul = jsonObject.getString("judul");
                    deskripsi = jsonObject.getString("deskripsi");
                    gambar = jsonObject.getString("gambar");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tvjudul.setText(judul);
                tvdeskripsi.setText(Html.fromHtml(deskripsi));
                // The server gives a relative path: "a.jpg" becomes BASE_URL_GAMBAR + "a.jpg".
                // crossFade animates the change from the placeholder to the loaded image.
                Glide.with(context).load(Helper.BASE_URL_GAMBAR + gambar).crossFade().placeholder(R.mipmap.ic_launcher).into(tvgambar);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
