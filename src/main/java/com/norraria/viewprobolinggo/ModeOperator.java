/*
 * Lists records fetched for the logged-in user from operator_pengaduan.php in a vertical
 * RecyclerView. onCreate sets up the toolbar, the backing list and a title TextView, reads the
 * username from SessionManager, and calls loadPengaduan. That method sends a Volley GET request
 * with the username appended to INFO_URL. Volley hands the reply text to ShowInfo, which parses it
 * into ModelOprpengaduan objects and binds AdapterOprpengaduan over the shared list, or shows the
 * server's msg when result is not true.
 */
package com.norraria.viewprobolinggo;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModeOperator extends AppCompatActivity {
    /**
     * The value ends at username=, so loadPengaduan only has to concatenate the name: for user bob
     * the request goes to BASE_URL followed by operator_pengaduan.php?username=bob.
     */
    public static final String INFO_URL = Helper.BASE_URL+"operator_pengaduan.php?username=";
    private RecyclerView recyclerView;
    private AdapterOprpengaduan adapterOprpengaduan;
    private ArrayList<ModelOprpengaduan> oprpengaduans;
    private Paint p = new Paint();
    SessionManager sessionManager;
    private String username;
    public TextView judul;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode_operator);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        oprpengaduans = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        judul = (TextView) findViewById(R.id.maintextjudul);

        sessionManager = new SessionManager(getApplicationContext());

        HashMap<String, String> user = sessionManager.getUserDetails();
        // If the map has no keyusername entry, username is null, and the string concatenation in
        // loadPengaduan sends the text null as the value.
        username = user.get("keyusername");
        loadPengaduan();
    }

    private void loadPengaduan() {
        String url = INFO_URL+username;
        // This three-argument constructor issues a GET. Volley calls the listener on the main
        // thread, which is what lets ShowInfo touch the RecyclerView directly.
        StringRequest stringRequest = new StringRequest(
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ShowInfo(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                });

        // A new queue is created on each call; Volley.newRequestQueue starts it, so adding the
        // request is enough to send it.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Both result and msg must be present. result is compared to "true" ignoring case, and each
     * element of data needs all five keys. A missing key stops the parse at a JSONException, and
     * rows already added remain in the list.
     */
    private void ShowInfo(String response){
        try {
            JSONObject jo = new JSONObject(response);
            String hasil = jo.getString("result");
            String pesan = jo.getString("msg");
            if (hasil.equalsIgnoreCase("true")) {
                JSONArray dataArray1 = jo.getJSONArray("data");
                for (int i = 0; i < dataArray1.length(); i++) {
                    JSONObject userData1 = dataArray1.getJSONObject(i);
                    ModelOprpengaduan modelOprpengaduan = new ModelOprpengaduan();
                    modelOprpengaduan.setIdpengaduan(userData1.getString("id_pengaduan"));
                    modelOprpengaduan.setJudul(userData1.getString("judul"));
                    modelOprpengaduan.setTgl(userData1.getString("tgl"));
                    modelOprpengaduan.setNama(userData1.getString("nama"));
                    modelOprpengaduan.setGambar(userData1.getString("gambar"));
                    oprpengaduans.add(modelOprpengaduan);
                    // The adapter takes this activity as its context and is rebuilt after every
                    // append over the same list, so the final one covers all rows.
                    adapterOprpengaduan = new AdapterOprpengaduan(this, oprpengaduans);
                    recyclerView.setAdapter(adapterOprpengaduan);
                }
            } else {
                Helper.pesan(ModeOperator.this, pesan);
            }
        }catch (JSONException e){

        }
    }


}
