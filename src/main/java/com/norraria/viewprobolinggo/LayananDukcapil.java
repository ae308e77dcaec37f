/*
 * Loads the entries of data_dukcapil.php into a RecyclerView of ModelDukcapil rows. onCreate sets
 * up the toolbar and list, then loadDukcapil shows a non-cancelable dialog and posts an empty
 * parameter map through aQuery. On a reply whose result equals "true" in any case, each data
 * element becomes a ModelDukcapil with five text fields and an AdapterDukcapil is attached.
 * Otherwise the server's msg or a fixed message is shown.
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LayananDukcapil extends BaseApp {
    private RecyclerView recyclerView;
    private AdapterDukcapil adapterDukcapil;
    /**
     * Populated only by the request callback and then wrapped by AdapterDukcapil.
     */
    private ArrayList<ModelDukcapil> dukcapils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layanan_dukcapil);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dukcapils = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        // Until a successful reply, the RecyclerView has a layout manager but no adapter, so it
        // shows nothing.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        loadDukcapil();
    }

    private void loadDukcapil() {
        String url = Helper.BASE_URL + "data_dukcapil.php";
        Map<String, String> dataLoad = new HashMap<>();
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
                    // No text in the reply means no message and no list.
                    if (data != null) {
                        try {
                            JSONObject jo = new JSONObject(data);
                            String hasil = jo.getString("result");
                            String pesan = jo.getString("msg");
                            if (hasil.equalsIgnoreCase("true")) {
                                JSONArray dataArray = jo.getJSONArray("data");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject obj = dataArray.getJSONObject(i);
                                    ModelDukcapil modelDukcapil = new ModelDukcapil();
                                    modelDukcapil.setIdlayanan(obj.getString("idlayanan"));
                                    modelDukcapil.setNama(obj.getString("nama"));
                                    // biaya and waktu stay exactly as sent, with no numeric or
                                    // time parsing.
                                    modelDukcapil.setBiaya(obj.getString("biaya"));
                                    modelDukcapil.setWaktu(obj.getString("waktu"));
                                    modelDukcapil.setInfo(obj.getString("info"));
                                    dukcapils.add(modelDukcapil);
                                }
                                // Reached also with an empty data array, which shows zero rows.
                                adapterDukcapil = new AdapterDukcapil(context, dukcapils);
                                recyclerView.setAdapter(adapterDukcapil);
                            } else {
                                Helper.pesan(context, pesan);
                            }
                        } catch (JSONException e) {
                            Helper.pesan(context, "Data Tidak Ditemukan");
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Covers only exceptions thrown while starting the request.
            Helper.pesan(context, "Data Tidak Ditemukan");
        }
    }
}
