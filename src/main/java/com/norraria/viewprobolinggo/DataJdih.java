/*
 * Lists legal documents of one type, given by the idjdih extra, in a RecyclerView. onCreate sets
 * up the toolbar, the list and the session, then calls loadHukum. loadHukum fetches
 * data_hukum.php?jenis=<id> through aQuery behind a blocking progress dialog. Each element of the
 * response's data array becomes a ModelHukum that is appended to hukums and shown through
 * AdapterHukum. A false result or a malformed body is reported with Helper.pesan.
 */
package com.norraria.viewprobolinggo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataJdih extends BaseApp {
    SessionManager sessionManager;
    private String intentidjdih;
    private RecyclerView recyclerView;
    private ArrayList<ModelHukum> hukums;
    private AdapterHukum adapterHukum;
    private String username;
    private Paint paint = new Paint();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_jdih);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // hukums and recyclerView must exist before loadHukum runs, because its callback appends
        // to the list and sets the adapter.
        hukums = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> user = sessionManager.getUserDetails();
        username = user.get("keyusername");
        loadHukum();
    }

    private void loadHukum() {
        Intent intent = getIntent();
        intentidjdih = intent.getStringExtra("idjdih");
        // A missing extra leaves intentidjdih null, and string concatenation then sends the
        // literal text null as jenis.
        String url = Helper.BASE_URL + "data_hukum.php?jenis=" + intentidjdih;

        // The parameter map is empty; the type filter travels in the query string.
        HashMap param = new HashMap();

        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setInverseBackgroundForced(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("Load Data");
        dialog.setMessage("Please Wait...");
        dialog.show();
        try {
            aQuery.progress(dialog).ajax(url, param, String.class, new AjaxCallback<String>() {
                @Override
                public void callback(String url, String json, AjaxStatus status) {

                    // A null body means no usable response, and nothing is shown or reported.
                    if (json != null) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(json);
                            String result = object.getString("result");
                            String message = object.getString("msg");
                            if (result.equalsIgnoreCase("true")) {
                                {
                                    JSONArray arrayData = object.getJSONArray("data");
                                    // An empty data array adds nothing and never sets an adapter,
                                    // leaving the list blank with no message.
                                    for (int i = 0; i < arrayData.length(); i++) {
                                        JSONObject objData = arrayData.getJSONObject(i);
                                        ModelHukum modelHukum = new ModelHukum();
                                        modelHukum.setIdhukum(objData.getString("idhukum"));
                                        modelHukum.setJenis(objData.getString("jenis"));
                                        modelHukum.setNama(objData.getString("nama"));
                                        modelHukum.setFilehukum(objData.getString("filehukum"));
                                        hukums.add(modelHukum);
                                        // The adapter is rebuilt over the whole list after every
                                        // item. So if the third item lacks a key, the first two
                                        // are already on screen when the catch reports "Data Tidak
                                        // Ditemukan".
                                        adapterHukum = new AdapterHukum(context, hukums);
                                        recyclerView.setAdapter(adapterHukum);
                                    }
                                }

                            } else {
                                // The server returned a result other than true, and its msg is
                                // shown as given.
                                Helper.pesan(context, message);
                            }
                        } catch (JSONException e) {
                            Helper.pesan(context, "Data Tidak Ditemukan");
                        }
                    }
                }

            });
        } catch (Exception e) {
            // Catches failures while starting the request; problems in the response are handled in
            // the callback.
            Helper.pesan(context, "Data Tidak Ditemukan");
        }
    }
}
