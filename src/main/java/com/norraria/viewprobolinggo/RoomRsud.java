/*
 * Lists room records with their ruang, total, terisi and sisa values, fetched from
 * data_room_rsud.php when the activity is created. The response is parsed in the callback of the
 * inherited aQuery. Each record becomes a ModelRoomrsud appended to the list behind
 * AdapterRoomrsud. Success here is marked by kode "200", with the message under pesan, instead of
 * the result/msg pair used for complaints.
 */
package com.norraria.viewprobolinggo;

import android.app.ProgressDialog;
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

public class RoomRsud extends BaseApp {
    private AdapterRoomrsud adapterRoomrsud;
    private RecyclerView recyclerView;
    /**
     * Created once and only appended to. ambilData runs only from onCreate, so the list is filled
     * once per activity instance.
     */
    private ArrayList<ModelRoomrsud> rooms;
    SessionManager sessionManager;
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_rsud);

        // list
        rooms = new ArrayList<>();
        recyclerView  = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // jalankan sessionnya
        sessionManager = new SessionManager(getApplicationContext());
        // ambil dari keyusername
        HashMap<String, String> user = sessionManager.getUserDetails();
        // ambil datanya
        username = user.get("keyusername");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Called after the RecyclerView and toolbar are set up, because the callback attaches its
        // adapter to recyclerView.
        ambilData();
    }

    private void ambilData() {
        // No query string and an empty params map, so the request carries nothing that identifies
        // the user.
        String url = Helper.BASE_URL+"data_room_rsud.php";
        HashMap<String, String> params = new HashMap<String, String>();
        // A non-cancellable dialog, shown before the call and passed to aQuery.progress for this
        // request.
        ProgressDialog progressDialog  = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setInverseBackgroundForced(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("Load Data");
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        try {
            aQuery.progress(progressDialog).ajax(url,params,String.class, new AjaxCallback<String>(){
                @Override
                public void callback(String url, String json, AjaxStatus status) {
                    // A null body is dropped silently.
                    if(json!=null){
                        try {
                            JSONObject jo = new JSONObject(json);
                            // kode and pesan are both read before the check. A response without
                            // pesan therefore shows "Data Tidak Ditemukan", even with kode 200.
                            String kode = jo.getString("kode");
                            String pesan = jo.getString("pesan");
                            // The code is compared as text. On Android, getString converts a JSON
                            // number to its text form, so both "200" and the number 200 pass.
                            if(kode.equalsIgnoreCase("200")){
                                JSONArray dataArray = jo.getJSONArray("data");
                                for (int i = 0; i < dataArray.length() ; i++) {
                                    JSONObject dataObj = dataArray.getJSONObject(i);
                                    //DATA MAPING KE CLASS
                                    ModelRoomrsud dataapi = new ModelRoomrsud();
                                    // All four values are read as strings, so a count of 12
                                    // arrives as "12". A missing key ends the loop, and records
                                    // added before it stay shown.
                                    dataapi.setRuang(dataObj.getString("ruang"));
                                    dataapi.setTotal(dataObj.getString("total"));
                                    dataapi.setTerisi(dataObj.getString("terisi"));
                                    dataapi.setSisa(dataObj.getString("sisa"));
                                    //ADD DATA
                                    rooms.add(dataapi);
                                    // The adapter is rebuilt and reattached after each record. An
                                    // empty data array leaves the list with no adapter.
                                    adapterRoomrsud = new AdapterRoomrsud(context, rooms);
                                    recyclerView.setAdapter(adapterRoomrsud);

                                }
                            }else{
                                Helper.pesan(context,pesan);
                            }
                        } catch (JSONException e) {
                            Helper.pesan(context,"Data Tidak Ditemukan");
                        }
                    }
                }
            });
        } catch (Exception e) {
            Helper.pesan(context,"Data Tidak Ditemukan");
        }
    }
}
