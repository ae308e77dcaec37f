/*
 * Screen that loads records from data_jdih.php with AQuery, turns each JSON item into a ModelJdih
 * and shows them in a vertical RecyclerView. onCreate prepares the toolbar, the empty list and the
 * recycler, then calls loadJdih, which shows a blocking progress dialog while the request runs.
 * The asynchronous callback appends every parsed item and only then attaches the adapter; errors
 * are shown through Helper.pesan.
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

public class ProdukHukum extends BaseApp {
    private RecyclerView recyclerView;
    private AdapterJdih adapterJdih;
    private ArrayList<ModelJdih> jdihs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produk_hukum);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created before loadJdih is called, because the callback appends to this list.
        jdihs = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        loadJdih();
    }

    private void loadJdih() {
        String url = Helper.BASE_URL + "data_jdih.php";
        Map<String, String> dataLoad = new HashMap<>();
        ProgressDialog mDialog = new ProgressDialog(context);
        mDialog.setIndeterminate(true);
        // The dialog cannot be cancelled by back or by a touch outside it.
        mDialog.setCancelable(false);
        mDialog.setInverseBackgroundForced(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setTitle("Load Data");
        mDialog.setMessage("Please Wait...");
        mDialog.show();

        try {
            // Passing the dialog to AQuery ties its closing to the end of the request; the empty
            // map means no parameters are sent.
            aQuery.progress(mDialog).ajax(url, dataLoad, String.class, new AjaxCallback<String>() {
                @Override
                public void callback(String url, String data, AjaxStatus status) {
                    // With a null body nothing is parsed and no message appears, so the list
                    // simply stays empty.
                    if (data != null) {
                        try {
                            JSONObject jo = new JSONObject(data);
                            String hasil = jo.getString("result");
                            // msg is read before result is tested, so a reply missing it ends in
                            // the catch below even on success.
                            String pesan = jo.getString("msg");
                            if (hasil.equalsIgnoreCase("true")) {
                                JSONArray dataArray = jo.getJSONArray("data");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject obj = dataArray.getJSONObject(i);
                                    ModelJdih modelJdih = new ModelJdih();
                                    // Only idjdih and jenis are read from each item; any other
                                    // keys are ignored.
                                    modelJdih.setIdjdih(obj.getString("idjdih"));
                                    modelJdih.setJenis(obj.getString("jenis"));
                                    // A missing key in any item throws before the adapter is set,
                                    // so nothing is shown even for items already parsed.
                                    jdihs.add(modelJdih);
                                }
                                adapterJdih = new AdapterJdih(context, jdihs);
                                recyclerView.setAdapter(adapterJdih);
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
            // Covers failures while starting the request; reply errors are handled in the
            // callback.
            Helper.pesan(context, "Data Tidak Ditemukan");
        }
    }
}
