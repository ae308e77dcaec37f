/*
 * Fetches the notification list for the logged-in user's phone number and shows it in a vertical
 * RecyclerView. onCreate sets up the toolbar and the list, takes the username from the
 * SessionManager details, and then calls loadInformasi. loadInformasi sends a Volley GET to
 * INFO_URL with the username appended and hands the body to ShowInfo. ShowInfo parses a JSON
 * object with "result", "msg" and a "data" array, turns each array element into a ModelInformasi
 * in informasis, and binds that list through AdapterNotifikasi. If "result" is not "true", the
 * "msg" text is shown with Helper.pesan instead.
 */
package com.norraria.viewprobolinggo;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Notifikasi extends AppCompatActivity {

    /**
     * The phone number is joined straight onto the query string, so the username "0812" gives
     * ...informasi_notifikasi.php?nohp=0812; nothing here URL-encodes it.
     */
    public static final String INFO_URL = Helper.BASE_URL + "informasi_notifikasi.php?nohp=";
    public TextView judul;
    SessionManager sessionManager;
    /**
     * Backing list for the adapter; ShowInfo appends parsed rows to it, so it must exist before
     * any response arrives.
     */
    private ArrayList<ModelInformasi> informasis;
    private RecyclerView recyclerView;
    private AdapterNotifikasi adapterNotifikasi;
    private Paint paint = new Paint();
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifikasi);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Created before loadInformasi runs so the response callback always has a list to append
        // to.
        informasis = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        judul =  findViewById(R.id.maintextjudul);
        sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> user = sessionManager.getUserDetails();
        // The session's "keyusername" value serves as the phone number parameter; if the key is
        // absent, get returns null and string concatenation puts the text "null" into the URL.
        username = user.get("keyusername");
        loadInformasi();
    }

    private void loadInformasi() {
        String urlloadinformasi = INFO_URL + username;
        final StringRequest stringRequest = new StringRequest(urlloadinformasi,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ShowInfo(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        // Volley delivers the listener on the main thread, which is why ShowInfo can touch the
        // RecyclerView directly.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Parses the server body and fills the list; every JSONException, including a missing key,
     * ends in the empty catch, so the screen stays as it was.
     */
    private void ShowInfo(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String result = object.getString("result");
            String pesan = object.getString("msg");
            // The match ignores case, so "TRUE" also counts as success; any other value takes the
            // message branch.
            if (result.equalsIgnoreCase("true")) {
                JSONArray data = object.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject jsonObject = data.getJSONObject(i);
                    ModelInformasi modelInformasi = new ModelInformasi();
                    modelInformasi.setIdnotif(jsonObject.getString("idnotif"));
                    modelInformasi.setJudul(jsonObject.getString("judul"));
                    modelInformasi.setTgl(jsonObject.getString("tgl"));
                    modelInformasi.setDetail(jsonObject.getString("detail"));
                    modelInformasi.setGambar(jsonObject.getString("gambar"));
                    informasis.add(modelInformasi);
                    // The adapter is set again after each element, so after element i it shows i+1
                    // rows, and after the last pass it covers all of them; an empty "data" array
                    // sets no adapter and leaves the list blank.
                    adapterNotifikasi = new AdapterNotifikasi(this, informasis);
                    recyclerView.setAdapter(adapterNotifikasi);
                }
            } else {
                Helper.pesan(this, pesan);
            }
        } catch (JSONException e) {
        }
    }
}
