/*
 * Shows the logged-in user's complaint list. On creation it reads the username from the session,
 * then requests that user's records and fills a RecyclerView with one ModelLappengaduan per
 * returned record. The request runs asynchronously through the inherited aQuery, and the list is
 * built inside its callback, so the screen starts empty and fills only once the response arrives.
 * A button opens InputPengaduan so a new entry can be added.
 */
package com.norraria.viewprobolinggo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pengaduan extends BaseApp {
    private AdapterLappengaduan adapterLappengaduan;
    private RecyclerView recyclerView;
    /**
     * Backing list for the adapter. It is created once in onCreate and only ever appended to, so
     * each successful response adds its records after whatever the list already holds.
     */
    private ArrayList<ModelLappengaduan> pengaduans;
    SessionManager sessionManager;
    private String username;
    private Button btnTambah;
    private Paint p = new Paint();
    private FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengaduan);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Opens the input screen without finishing this one. In this class loadPengaduan is called
        // only from onCreate, so this code does not reload the list on returning.
        btnTambah = (Button) findViewById(R.id.btnTambah);
        btnTambah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Pengaduan.this,InputPengaduan.class);
                startActivity(intent);
            }
        });
        // list
        pengaduans = new ArrayList<>();
        recyclerView  = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // jalankan sessionnya
        sessionManager = new SessionManager(getApplicationContext());
        // ambil dari keyusername
        HashMap<String, String> user = sessionManager.getUserDetails();
        // ambil datanya
        username = user.get("keyusername");
        // The username must be read before this call, because loadPengaduan builds the URL from
        // it. If the session has no keyusername entry, the null value is concatenated as the text
        // "null".
        loadPengaduan();
    }

    private void loadPengaduan() {
        // For username u01 the URL ends in data_pengaduan.php?username=u01. The params map stays
        // empty, so the user is identified only through the query string.
        String url = Helper.BASE_URL+"data_pengaduan.php?username="+username;
        HashMap<String, String> params = new HashMap<String, String>();
        // The dialog cannot be cancelled by back or by an outside touch. It is shown before the
        // call and handed to aQuery.progress so that it is tied to this request.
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
                    // A null body means no usable response arrived. That case is dropped without
                    // any message to the user.
                    if(json!=null){
                        try {
                            JSONObject jo = new JSONObject(json);
                            // Both result and msg are read before branching. A response without
                            // msg therefore raises JSONException and shows "Data Tidak Ditemukan",
                            // even when result is true.
                            String result = jo.getString("result");
                            String msg = jo.getString("msg");
                            // The comparison ignores case, so "true" and "TRUE" both take the
                            // success branch. Any other value shows the server's msg instead.
                            if(result.equalsIgnoreCase("true")){
                                JSONArray dataArray = jo.getJSONArray("data");
                                for (int i = 0; i < dataArray.length() ; i++) {
                                    JSONObject dataObj = dataArray.getJSONObject(i);
                                    //DATA MAPING KE CLASS
                                    ModelLappengaduan dataapi = new ModelLappengaduan();
                                    // Each record must carry all seven keys. If one is missing,
                                    // getString throws and the loop stops, but the records added
                                    // and displayed before it stay on screen.
                                    dataapi.setIdpengaduan(dataObj.getString("idpengaduan"));
                                    dataapi.setJudul(dataObj.getString("judul"));
                                    dataapi.setJenis(dataObj.getString("jenis"));
                                    dataapi.setGambar(dataObj.getString("gambar"));
                                    dataapi.setTanggal(dataObj.getString("tanggal"));
                                    dataapi.setStatus(dataObj.getString("status"));
                                    dataapi.setPelapor(dataObj.getString("pelapor"));
                                    //ADD DATA
                                    pengaduans.add(dataapi);
                                    // The adapter is rebuilt and reattached after each record, so
                                    // after the loop it holds the full list. With an empty data
                                    // array no adapter is set and the list stays blank.
                                    adapterLappengaduan = new AdapterLappengaduan(context, pengaduans);
                                    recyclerView .setAdapter(adapterLappengaduan);
                                }
                            }else{
                                Helper.pesan(context,msg);
                            }
                        } catch (JSONException e) {
                            Helper.pesan(context,"Data Tidak Ditemukan");
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions raised while starting the request itself. Parsing failures are
            // handled separately inside the callback.
            Helper.pesan(context,"Data Tidak Ditemukan");
        }
    }

}
