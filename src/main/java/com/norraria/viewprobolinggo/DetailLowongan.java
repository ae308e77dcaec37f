package com.norraria.viewprobolinggo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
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

public class DetailLowongan extends BaseApp {
    private TextView tvjudul;
    private TextView tvnama;
    private TextView tvalamat;
    private TextView tvtelp;
    private TextView tvdeskripsi;
    private TextView tvtglberlaku;
    private ImageView tvgambar;
    private String intentid;
    public static final String URL_LOWONGAN = Helper.BASE_URL+"detail_lowongan.php?idlowongan=";
    /**
     * Shared with the incoming extra's key, so GambarLowongan reads the id under the same name.
     */
    public static final String KEY_ID = "idlowongan";
    SessionManager sessionManager;
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_lowongan);
        sessionManager = new SessionManager(getApplicationContext());

        HashMap<String, String> login = sessionManager.getUserDetails();
        username = login.get("keyusername");

        tvgambar = (ImageView)findViewById(R.id.tvgambar);
        tvjudul = (TextView)findViewById(R.id.tvjudul);
        tvnama = (TextView)findViewById(R.id.tvnama);
        tvalamat = (TextView)findViewById(R.id.tvalamat);
        tvtelp = (TextView)findViewById(R.id.tvtelp);
        tvdeskripsi = (TextView)findViewById(R.id.tvdeskripsi);
        tvtglberlaku = (TextView)findViewById(R.id.tvtglberlaku);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        intentid = getIntent().getStringExtra("idlowongan");

        // Uses the view's context to start the activity; GambarLowongan gets the id, not the
        // loaded picture.
        tvgambar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), GambarLowongan.class);
                intent.putExtra(KEY_ID,intentid);
                v.getContext().startActivity(intent);
            }
        });

        // The id is appended as given, so an absent extra puts the text "null" into the query.
        String url = URL_LOWONGAN+intentid;
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        String judul ="";
                        String nama ="";
                        String alamat ="";
                        String telp ="";
                        String deskripsi ="";
                        String tglberlaku ="";
                        String gambar ="";


                        // Fields are read in order and the first missing one throws, so e.g. a
                        // record lacking "telp" still shows judul, nama and alamat but leaves
                        // telp, deskripsi, tglberlaku and gambar empty.
                        try {
                            JSONObject jsonrootObject = new JSONObject(response);
                            JSONArray jsonArray = jsonrootObject.getJSONArray("result");
                            // Only the first element counts; an empty array throws here and every
                            // view gets empty text.
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            judul = jsonObject.getString("judul");
                            nama = jsonObject.getString("nama");
                            alamat = jsonObject.getString("alamat");
                            telp = jsonObject.getString("telp");
                            deskripsi = jsonObject.getString("deskripsi");
                            tglberlaku = jsonObject.getString("tglberlaku");
                            gambar = jsonObject.getString("gambar");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        tvjudul.setText(judul);
                        tvnama.setText(nama);
                        tvalamat.setText(alamat);
                        tvtelp.setText(telp);
                        // Only the description is parsed as HTML; the other fields are set as
                        // plain text.
                        tvdeskripsi.setText(Html.fromHtml(deskripsi));
                        tvtglberlaku.setText(tglberlaku);

                        // With an empty gambar, the load targets the bare image base URL; the
                        // launcher icon stands in until the picture loads.
                        Glide
                                .with(context)
                                .load(Helper.BASE_URL_GAMBAR+gambar)
                                .crossFade()
                                .placeholder(R.mipmap.ic_launcher)
                                .into(tvgambar);

                        // Asks the framework to rebuild the options menu now that the data is
                        // present.
                        invalidateOptionsMenu();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        // Volley calls onResponse on the main thread, which is why it may set views directly.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

}
