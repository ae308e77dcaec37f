/*
 * Shows one tourist destination's details. The id comes from the AdapterDestinasi.KEY_ID intent
 * extra and is appended to detail_destinasi.php, which Volley requests. The first record of the
 * reply's "result" array fills the name, address and description views. The image is loaded with
 * Glide from the image base address plus "gambar1".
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

public class DetailDestinasi extends BaseApp {
    private TextView tvnama;
    private TextView tvalamat;
    private TextView tvdeskripsi;
    private ImageView tvgambar;
    private String intentid;
    /**
     * The id is appended as the query value, e.g. id 7 gives
     * "...detail_destinasi.php?iddestinasi=7".
     */
    public static final String URL_DETAIL = Helper.BASE_URL+"detail_destinasi.php?iddestinasi=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_destinasi);

        tvgambar = (ImageView)findViewById(R.id.tvgambar);
        tvnama = (TextView)findViewById(R.id.tvnama);
        tvalamat = (TextView)findViewById(R.id.tvalamat);
        tvdeskripsi = (TextView)findViewById(R.id.tvdeskripsi);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        intentid = getIntent().getStringExtra(AdapterDestinasi.KEY_ID);

        String url = URL_DETAIL+intentid;
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // These defaults remain when parsing fails partway. Reading stops at the
                        // first missing key, so a missing "deskripsi" leaves nama and alamat set
                        // but deskripsi and gambar empty.
                        String nama ="";
                        String alamat ="";
                        String deskripsi ="";
                        String gambar ="";

                        try {
                            JSONObject jsonrootObject = new JSONObject(response);
                            JSONArray jsonArray = jsonrootObject.getJSONArray("result");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            nama = jsonObject.getString("nama");
                            alamat = jsonObject.getString("alamat");
                            deskripsi = jsonObject.getString("deskripsi");
                            gambar = jsonObject.getString("gambar1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        tvnama.setText(nama);
                        tvalamat.setText(alamat);
                        // Renders HTML markup in the description as styled text.
                        tvdeskripsi.setText(Html.fromHtml(deskripsi));

                        // Shows the launcher icon until the image arrives, cross-fading into it
                        // once loaded.
                        Glide
                                .with(context)
                                .load(Helper.BASE_URL_GAMBAR+gambar)
                                .crossFade()
                                .placeholder(R.mipmap.ic_launcher)
                                .into(tvgambar);
                    }
                },
                new Response.ErrorListener() {
                    // Request errors are ignored, so the screen stays blank.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        // A fresh queue is created per screen for this one request.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
