/*
 * Fetches a list of entries from the data_lowongan.php endpoint and shows them in a vertical
 * RecyclerView. onCreate sets up the toolbar, the empty backing list and the layout manager, reads
 * the stored username from SessionManager, and then calls loadLowongan. That method shows a
 * blocking progress dialog and starts the request through the aQuery helper inherited from
 * BaseApp. The callback parses the JSON reply into ModelLowongan objects, appends them to the
 * shared list and binds AdapterLowongan over it. A reply whose result is not true shows the
 * server's msg through Helper.pesan instead.
 */
package com.norraria.viewprobolinggo;

import android.app.ProgressDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LowonganKerja extends BaseApp {
    private RecyclerView recyclerView;
    private AdapterLowongan adapterLowongan;
    private ArrayList<ModelLowongan> lowongans;
    private Paint p = new Paint();
    SessionManager sessionManager;
    private String username;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lowongan_kerja);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The list must exist before loadLowongan runs, because the callback appends to it rather
        // than replacing it.
        lowongans = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        sessionManager = new SessionManager(getApplicationContext());

        HashMap<String, String> user = sessionManager.getUserDetails();
        username = user.get("keyusername");

        loadLowongan();
    }

    private void loadLowongan(){
        String url = Helper.BASE_URL+"data_lowongan.php";
        Map<String,String> dataLoad  = new HashMap<>();
        // The dialog cannot be dismissed with back or an outside touch, so the screen stays
        // blocked until the request finishes and AQuery closes the dialog that was handed to
        // progress.
        ProgressDialog mDialog = new ProgressDialog(context);
        mDialog.setIndeterminate(true);
        mDialog.setCancelable(false);
        mDialog.setInverseBackgroundForced(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setTitle("Load Data");
        mDialog.setMessage("Please Wait...");
        mDialog.show();

        try {
            aQuery.progress(mDialog).ajax(url, dataLoad, String.class, new AjaxCallback<String>() {
                @Override
                public void callback(String url, String data, AjaxStatus status) {
                    if (data!= null) {
                        try {
                            JSONObject jo = new JSONObject(data);
                            String hasil = jo.getString("result");
                            // msg is read before result is checked, so a reply missing either key
                            // throws JSONException and ends in "Data Tidak Ditemukan" even when
                            // result is true. The comparison ignores case, and getString turns a
                            // JSON boolean into text, so both "TRUE" and a bare true pass.
                            String pesan = jo.getString("msg");
                            if (hasil.equalsIgnoreCase("true")) {
                                JSONArray dataArray1 = jo.getJSONArray("data");
                                for (int i = 0; i < dataArray1.length(); i++) {
                                    JSONObject userData1 = dataArray1.getJSONObject(i);
                                    ModelLowongan modelLowongan = new ModelLowongan();
                                    modelLowongan.setIdlowongan(userData1.getString("idlowongan"));
                                    modelLowongan.setJudullowongan(userData1.getString("judul"));
                                    modelLowongan.setNamaperusahaan(userData1.getString("nama"));
                                    modelLowongan.setTglberlaku(userData1.getString("tglberlaku"));
                                    modelLowongan.setFotoperusahaan(userData1.getString("foto"));
                                    lowongans.add(modelLowongan);
                                    // Each pass binds a new adapter over the same growing list, so
                                    // after the loop the view shows every parsed row; an empty
                                    // data array sets no adapter and leaves the list blank.
                                    adapterLowongan = new AdapterLowongan(context, lowongans);
                                    recyclerView.setAdapter(adapterLowongan);
                                }
                            } else {
                                Helper.pesan(context, pesan);
                            }
                        } catch (JSONException e) {
                            Helper.pesan(context, "Data Tidak Ditemukan");
                        }
                    }
                }
            });
        }catch (Exception e){
            Helper.pesan(context, "Data Tidak Ditemukan");
        }
    }


}
