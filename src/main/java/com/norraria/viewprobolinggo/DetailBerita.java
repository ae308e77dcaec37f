/*
 * Shows one news item, chosen by the idberita extra, with its title, date, HTML description and
 * picture. onCreate sends a Volley GET to detail_berita.php. The listener fills the views on the
 * main thread and loads the picture with Glide from BASE_URL_GAMBAR plus the returned file name.
 */
package com.norraria.viewprobolinggo;

import android.content.Intent;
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

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailBerita extends BaseApp {

    private String intentid;
    private TextView tvjudul, tvdeskripsi,tvtgl;
    private TextView tvnama;

    public static final String URL_BERITA = Helper.BASE_URL + "detail_berita.php?idberita=";
    private ImageView tvgambar;
    SessionManager sessionManager;
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_berita);

        sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> user = sessionManager.getUserDetails();
        username = user.get("keyusername");

        tvgambar = (ImageView) findViewById(R.id.tvgambar);
        tvjudul = (TextView) findViewById(R.id.tvjudul);
        tvdeskripsi = (TextView) findViewById(R.id.tvdeskripsi);
        tvtgl = (TextView) findViewById(R.id.tvtgl);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // A missing extra makes the request ask for idberita=null.
        intentid = intent.getStringExtra("idberita");

        String url = URL_BERITA + intentid;
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // An answer that comes after the screen closed loads no picture.
                if (isDestroyed()) return;
                // These stay empty when parsing fails, so the screen shows blank text and the
                // picture is requested from the base path alone.
                String judul = "";
                String deskripsi = "";
                String gambar = "";
                String tgl = "";
                try {
                    JSONObject parentObject = new JSONObject(response);
                    JSONArray detailArray = parentObject.getJSONArray("result");
                    // Only the first element of result is read; an empty array throws and takes
                    // the empty-defaults path.
                    JSONObject objJson = detailArray.getJSONObject(0);
                    judul = objJson.getString("judul");
                    tgl = objJson.getString("tgl");
                    deskripsi = objJson.getString("deskripsi");
                    gambar = objJson.getString("gambar");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tvjudul.setText(judul);
                tvtgl.setText(tgl);
                // Html.fromHtml renders the tags in the description as styled text instead of
                // showing them literally.
                tvdeskripsi.setText(Html.fromHtml(deskripsi));

                // placeholder shows the launcher icon until the picture arrives, and crossFade
                // blends the picture in when it does.
                Glide.with(context).load(Helper.BASE_URL_GAMBAR + gambar).crossFade().placeholder(R.mipmap.ic_launcher).into(tvgambar);
                invalidateOptionsMenu();

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {

            }
        });

        // Each opening of the screen builds its own request queue.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
}
