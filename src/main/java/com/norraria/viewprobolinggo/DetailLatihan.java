package com.norraria.viewprobolinggo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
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

public class DetailLatihan extends BaseApp {
    private TextView tvnama;
    private TextView tvbatasdaftar;
    private TextView tvdeskripsi;
    private String intentid;
    Button btn_pelatihan;
    public static final String URL_LATIHAN = Helper.BASE_URL+"detail_pelatihan.php?idpelatihan=";
    /**
     * This is the same key this screen reads its own id from, so DaftarPelatihan receives the id
     * under an identical name.
     */
    public static final String KEY_ID = "idlatihan";
    public static final String KEY_JUDUL = "namalatihan";

    SessionManager sessionManager;
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_latihan);
        sessionManager = new SessionManager(getApplicationContext());

        HashMap<String, String> login = sessionManager.getUserDetails();
        username = login.get("keyusername");

        tvnama = (TextView)findViewById(R.id.tvnama);
        tvbatasdaftar = (TextView)findViewById(R.id.tvbatasdaftar);
        tvdeskripsi = (TextView)findViewById(R.id.tvdeskripsi);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        intentid = getIntent().getStringExtra("idlatihan");

        // The id is appended as given after the "idpelatihan=" query key.
        String url = URL_LATIHAN+intentid;
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        String nama ="";
                        String deskripsi ="";
                        String tgldaftar ="";


                        // A JSONException, such as an empty "result" array or a missing field,
                        // stops parsing; fields read before it keep their values and the rest stay
                        // empty.
                        try {
                            JSONObject jsonrootObject = new JSONObject(response);
                            JSONArray jsonArray = jsonrootObject.getJSONArray("result");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            nama = jsonObject.getString("nama");
                            deskripsi = jsonObject.getString("deskripsi");
                            tgldaftar = jsonObject.getString("tgldaftar");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        tvnama.setText(nama);
                        // The description is parsed as HTML, so tags in it render as styling.
                        tvdeskripsi.setText(Html.fromHtml(deskripsi));
                        tvbatasdaftar.setText(tgldaftar);
                        invalidateOptionsMenu();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        // The request runs asynchronously; the click listener below is registered before any reply
        // arrives, and a failed request reaches the empty error listener and leaves the layout's
        // text.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

        btn_pelatihan = (Button)findViewById(R.id.btn_pelatihan);
        btn_pelatihan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(DetailLatihan.this,DaftarPelatihan.class);
                intent.putExtra(KEY_ID,intentid);
                // Read at click time, not when the reply arrives: a click before the response, or
                // after a failed one, forwards the text the layout gave tvnama.
                intent.putExtra(KEY_JUDUL,tvnama.getText().toString());
                startActivity(intent);
            }
        });
    }

}
