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

/**
 * Lists practising doctors: onCreate sets up the toolbar and a vertical RecyclerView, then
 * loadDokter posts to the doctor script through aQuery while a blocking progress dialog is up. The
 * callback parses each row of "data" into a ModelDokter, attaching the device's current
 * coordinates when they are known, and only after the whole array parses does it create the
 * adapter and attach it. A server-reported failure shows the server's "msg", and a parse failure
 * shows a fixed not-found message.
 */
public class DokterPraktik extends BaseApp {
    private RecyclerView recyclerView;
    private AdapterDokter adapterDokter;
    /**
     * This list is shared with the callback. Each load appends to it without clearing it, and the
     * same list is handed to the adapter.
     */
    private ArrayList<ModelDokter> dokters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dokter_praktik);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The list and layout manager must exist before loadDokter, because the callback adds to
        // dokters and sets the adapter on recyclerView.
        dokters = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        loadDokter();
    }

    private void loadDokter() {
        String url = Helper.BASE_URL + "data_dokter.php";
        // No parameters are put in this map, so the request carries an empty parameter set.
        Map<String, String> dataLoad = new HashMap<>();
        // This can be null when no location is available. The loop below then leaves the starting
        // coordinates unset.
        final Location lokasi = Helper.lokasiSekarang(this);
        ProgressDialog mDialog = new ProgressDialog(context);
        mDialog.setIndeterminate(true);
        // The dialog cannot be dismissed by back or by an outside touch, so the user waits for the
        // request.
        mDialog.setCancelable(false);
        mDialog.setInverseBackgroundForced(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setTitle("Load Data");
        mDialog.setMessage("Please Wait...");
        mDialog.show();

        try {
            // The dialog is passed to aQuery's progress so it is tied to this request.
            aQuery.progress(mDialog).ajax(url, dataLoad, String.class, new AjaxCallback<String>() {
                @Override
                public void callback(String url, String data, AjaxStatus status) {
                    // A null body produces no rows and no message.
                    if (data != null) {
                        try {
                            JSONObject jo = new JSONObject(data);
                            String hasil = jo.getString("result");
                            // "msg" is read before the result check, so a response without it
                            // fails as a parse error even when result is true.
                            String pesan = jo.getString("msg");
                            // The flag is a string compared without case: "true" and "TRUE" both
                            // pass, while "1" takes the else branch.
                            if (hasil.equalsIgnoreCase("true")) {
                                JSONArray dataArray = jo.getJSONArray("data");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject obj = dataArray.getJSONObject(i);
                                    ModelDokter modelDokter = new ModelDokter();
                                    modelDokter.setIddokter(obj.getString("iddokter"));
                                    modelDokter.setNama(obj.getString("nama"));
                                    modelDokter.setPraktik(obj.getString("praktik"));
                                    modelDokter.setJenis(obj.getString("jenis"));
                                    modelDokter.setLatlang(obj.getString("latlang"));
                                    // Coordinates arrive as strings: "-7.75" becomes -7.75. A
                                    // blank or non-numeric value throws NumberFormatException,
                                    // which is caught below.
                                    modelDokter.setLatid(Double.parseDouble(obj.getString("latid")));
                                    modelDokter.setLongtid(Double.parseDouble(obj.getString("longtid")));
                                    // With a known fix, each doctor gets the device position as
                                    // its starting point. Every row gets the same pair.
                                    if (lokasi != null) {
                                        modelDokter.setFromlatid(lokasi.getLatitude());
                                        modelDokter.setFromlongtid(lokasi.getLongitude());
                                    }
                                    dokters.add(modelDokter);
                                }
                                // The adapter is only created after every row parses. A failure
                                // partway leaves the earlier rows in dokters but nothing on
                                // screen.
                                adapterDokter = new AdapterDokter(context, dokters);
                                recyclerView.setAdapter(adapterDokter);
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
            // This catches only exceptions thrown while issuing the request. Errors inside the
            // callback are handled there.
            Helper.pesan(context, "Data Tidak Ditemukan");
        }
    }
}
