/*
 * Lists pharmacies from data_apotik.php in a vertical RecyclerView. onCreate prepares the toolbar
 * and list, then calls loadApotik. loadApotik reads the current location, shows a progress dialog
 * and sends the request through the shared AQuery instance. Each JSON row becomes a ModelApotik,
 * with the device position added when one is known. The finished list is handed to an
 * AdapterApotik in one step; a refusal shows the server's msg, and bad JSON or coordinates show a
 * generic message.
 */
package com.norraria.viewprobolinggo;

import android.app.ProgressDialog;
import android.location.Location;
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

public class Apotik extends BaseApp {
    private RecyclerView recyclerView;
    private AdapterApotik adapterApotik;
    /**
     * Receives every parsed row; rows are only appended, never cleared.
     */
    private ArrayList<ModelApotik> apotiks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apotik);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apotiks = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        loadApotik();
    }

    private void loadApotik() {
        String url = Helper.BASE_URL + "data_apotik.php";
        Map<String, String> dataLoad = new HashMap<>();
        // Kept as a final local so the anonymous callback can capture it. Null means no model gets
        // starting coordinates.
        final Location lokasi = Helper.lokasiSekarang(this);
        // Not cancelable and not closed by outside touches; AQuery's progress() dismisses it once
        // the request completes.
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
                    // A null reply is ignored, with no message and no list.
                    if (data != null) {
                        try {
                            JSONObject jo = new JSONObject(data);
                            String hasil = jo.getString("result");
                            String pesan = jo.getString("msg");
                            // Success is the string "true" in any letter case. "msg" is read first
                            // and must be present even on success, otherwise a JSONException lands
                            // in the catch.
                            if (hasil.equalsIgnoreCase("true")) {
                                JSONArray dataArray = jo.getJSONArray("data");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject obj = dataArray.getJSONObject(i);
                                    ModelApotik modelApotik = new ModelApotik();
                                    modelApotik.setIdapotik(obj.getString("idapotik"));
                                    modelApotik.setNama(obj.getString("nama"));
                                    modelApotik.setAlamat(obj.getString("alamat"));
                                    modelApotik.setLatlang(obj.getString("latlang"));
                                    // A string such as "112.9" becomes 112.9. A non-numeric string
                                    // throws NumberFormatException, which stops the loop so no
                                    // adapter is attached.
                                    modelApotik.setLatid(Double.parseDouble(obj.getString("latid")));
                                    modelApotik.setLongtid(Double.parseDouble(obj.getString("longtid")));
                                    if (lokasi != null) {
                                        modelApotik.setFromlatid(lokasi.getLatitude());
                                        modelApotik.setFromlongtid(lokasi.getLongitude());
                                    }
                                    apotiks.add(modelApotik);
                                }
                                // Attached after all rows are parsed, so a failure partway shows
                                // no rows at all.
                                adapterApotik = new AdapterApotik(context, apotiks);
                                recyclerView.setAdapter(adapterApotik);
                            } else {
                                Helper.pesan(context, pesan);
                            }
                        } catch (JSONException | NumberFormatException e) {
                            Helper.pesan(context, "Data Tidak Ditemukan");
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Covers only exceptions raised while starting the request, not those inside the later
            // callback.
            Helper.pesan(context, "Data Tidak Ditemukan");
        }
    }
}
