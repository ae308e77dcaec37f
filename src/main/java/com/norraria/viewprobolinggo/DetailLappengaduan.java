/*
 * Fetches one record by the id in the launching intent and fills the text and image views from the
 * first element of the JSON "result" array. It then keeps checking the shown values on a timer.
 * The check opens RatingPengaduan when the rating reads "0", the status reads "SELESAI" and the
 * shown username matches the one held by SessionManager. The timer exists only after a response
 * reaches a live screen, and onDestroy cancels it, so no check fires once the screen is gone.
 */
package com.norraria.viewprobolinggo;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailLappengaduan extends BaseApp {
    private TextView tvjudul;
    private TextView tvjenis;
    private TextView tvopd;
    private TextView tvnohp;
    private TextView tvtanggal;
    private TextView tvdetail;
    private TextView tvstatus;
    private TextView tvtanggapan;
    private TextView tvtgltanggapan;
    private TextView tvnohpuser;
    private TextView tvrating;
    private ImageView tvgambar;
    private ImageView tvgambartanggapan;
    private String intentid;

    public static final String URL_PENGADUAN = Helper.BASE_URL+"detail_pengaduan.php?idpengaduan=";
    public static final String KEY_ID = "ID";

    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    SessionManager sessionManager;
    private String username;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_lappengaduan);
        sessionManager = new SessionManager(getApplicationContext());

        HashMap<String, String> login = sessionManager.getUserDetails();
        // Read once here; the timer check compares it with the username shown in tvnohpuser, so a
        // record belonging to another username never opens the rating screen.
        username = login.get("keyusername");

        tvgambar = (ImageView)findViewById(R.id.tvgambar);
        tvjudul = (TextView)findViewById(R.id.tvjudul);
        tvjenis = (TextView)findViewById(R.id.tvjenis);
        tvopd = (TextView)findViewById(R.id.tvopd);
        tvnohp = (TextView)findViewById(R.id.tvnohp);
        tvtanggal = (TextView)findViewById(R.id.tvtanggal);
        tvdetail = (TextView)findViewById(R.id.tvdetail);
        tvstatus = (TextView)findViewById(R.id.tvstatus);
        tvtanggapan = (TextView)findViewById(R.id.tvtanggapan);
        tvtgltanggapan = (TextView)findViewById(R.id.tvtgltanggapan);
        tvnohpuser = (TextView)findViewById(R.id.tvnohpuser);
        tvrating = (TextView)findViewById(R.id.tvrating);
        tvgambartanggapan = (ImageView)findViewById(R.id.tvgambartanggapan);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Appended to the URL as given; an absent extra yields null, which string concatenation
        // writes as "null".
        intentid = getIntent().getStringExtra("idpengaduan");

        String url = URL_PENGADUAN+intentid;
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // An answer that comes after the screen closed starts no timer and loads no
                        // picture.
                        if (isDestroyed()) return;
                        // Every field starts empty so that, if parsing stops early, the views get
                        // blank text.
                        String judul ="";
                        String jenis ="";
                        String opd ="";
                        String nohp ="";
                        String tanggal ="";
                        String detail ="";
                        String gambar ="";
                        String status ="";
                        String tanggapan ="";
                        String gbrtanggapan ="";
                        String nohpuser ="";
                        String tgltanggapan ="";
                        String rating ="";

                        // getString throws on the first missing field, so fields read before it
                        // keep their values and later ones stay empty; e.g. a record without
                        // "rating" still shows judul through username, but tvrating is blank and
                        // so never equals "0".
                        try {
                            JSONObject jsonrootObject = new JSONObject(response);
                            JSONArray jsonArray = jsonrootObject.getJSONArray("result");
                            // Only the first element is used; an empty array throws here and every
                            // view is blanked.
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            judul = jsonObject.getString("judul");
                            jenis = jsonObject.getString("jenis");
                            opd = jsonObject.getString("opd");
                            nohp = jsonObject.getString("nohp");
                            gambar = jsonObject.getString("gambar");
                            tanggal = jsonObject.getString("tanggal");
                            detail = jsonObject.getString("detail");
                            status = jsonObject.getString("status");
                            tanggapan = jsonObject.getString("tanggapan");
                            tgltanggapan = jsonObject.getString("tgltanggapan");
                            nohpuser = jsonObject.getString("username");
                            rating = jsonObject.getString("rating");
                            gbrtanggapan = jsonObject.getString("gbrtanggapan");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        tvjudul.setText(judul);
                        tvjenis.setText(jenis);
                        tvopd.setText(opd);
                        tvnohp.setText(nohp);
                        tvtanggal.setText(tanggal);
                        tvdetail.setText(detail);
                        tvstatus.setText(status);
                        // The reply text is parsed as HTML, so its tags are rendered as styling
                        // instead of being shown literally.
                        tvtanggapan.setText(Html.fromHtml(tanggapan));
                        tvtgltanggapan.setText(tgltanggapan);
                        tvnohpuser.setText(nohpuser);
                        tvrating.setText(rating);

                        // The first check runs 5000 ms after the response and then every 500000
                        // ms, until this screen is destroyed.
                        timer = new Timer();
                        timer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                // Timer ticks run on a background thread, while views may be read
                                // only on the UI thread, so the check is posted there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The check reads what the views display rather than the
                                        // parsed locals, so it depends on the setText calls above
                                        // having run; each tick that passes starts RatingPengaduan
                                        // again.
                                        if(tvrating.getText().toString().equals("0") && tvnohpuser.getText().toString().equals(username) && tvstatus.getText().toString().equals("SELESAI")){
                                            Intent intent = new Intent(DetailLappengaduan.this,RatingPengaduan.class);
                                            // Passed under the key "ID", not under the
                                            // "idpengaduan" key this screen reads.
                                            intent.putExtra(KEY_ID,intentid);
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }
                        }, 5000, 500000);

                        // The file name from the reply is appended to the image base URL; the
                        // launcher icon shows while the picture loads.
                        Glide
                                .with(context)
                                .load(Helper.BASE_URL_GAMBAR_PENGADUAN+gambar)
                                .crossFade()
                                .placeholder(R.mipmap.ic_launcher)
                                .into(tvgambar);

                        // The reply picture uses a different base URL from the record's own
                        // picture above.
                        Glide
                                .with(context)
                                .load(Helper.BASE_URL_GAMBAR+gbrtanggapan)
                                .crossFade()
                                .placeholder(R.mipmap.ic_launcher)
                                .into(tvgambartanggapan);
                        invalidateOptionsMenu();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        // Volley delivers the response on the main thread, so onResponse may touch views directly;
        // a failed request reaches the empty error listener, which leaves the layout's defaults
        // and starts no timer.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Null when no response reached a live screen; cancel stops further ticks, so none can
        // start an activity after the screen is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
