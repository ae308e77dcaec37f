/*
 * An activity that lists hotels fetched from data_hotel.php in a vertical RecyclerView. onCreate
 * takes the device location once through Helper.lokasiSekarang and then calls loadData, which
 * sends the request behind a progress dialog. The callback turns each JSON record into a
 * ModelHotel, stamps it with that location when there is one, and hands the whole list to a new
 * AdapterHotel. The location is read before the request starts, so every record from one load
 * carries the same starting point.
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

public class Hotel extends BaseApp {
    private RecyclerView recyclerView;
    private AdapterHotel adapter;
    private ArrayList<ModelHotel> hotels;
    /**
     * Null when the location permission is missing or no provider has a fix; the from-coordinate
     * setters are then skipped for every record.
     */
    private Location lokasi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        hotels = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Must run before loadData, because the callback reads lokasi for each record.
        lokasi = Helper.lokasiSekarang(this);
        loadData();
    }

    private void loadData(){
        String url = Helper.BASE_URL+"data_hotel.php";
        // Empty parameter map: the endpoint is called with no filters.
        Map<String,String> dataLoad  = new HashMap<>();
        // The dialog blocks back presses and outside taps; aQuery.progress below shows it while
        // the request runs.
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
                            String pesan = jo.getString("msg");
                            // Any result other than "true" toasts the server's msg and leaves the
                            // list without an adapter.
                            if (hasil.equalsIgnoreCase("true")) {
                                JSONArray dataArray1 = jo.getJSONArray("data");
                                for (int i = 0; i < dataArray1.length(); i++) {
                                    JSONObject userData1 = dataArray1.getJSONObject(i);
                                    ModelHotel model = new ModelHotel();
                                    model.setIdhotel(userData1.getString("idhotel"));
                                    model.setNama(userData1.getString("nama"));
                                    model.setAlamat(userData1.getString("alamat"));
                                    model.setTelp(userData1.getString("telp"));
                                    model.setKelas(userData1.getString("kelas"));
                                    model.setGambar1(userData1.getString("gambar1"));
                                    // Coordinates arrive as JSON strings and are parsed here; a
                                    // non-numeric value such as "" throws NumberFormatException,
                                    // caught below with JSON errors, so one bad record stops the
                                    // adapter from being set and nothing is listed.
                                    model.setLatid(Double.parseDouble(userData1.getString("latid")));
                                    model.setLongtid(Double.parseDouble(userData1.getString("longtid")));
                                    if (lokasi != null) {
                                        model.setFromlatid(lokasi.getLatitude());
                                        model.setFromlongtid(lokasi.getLongitude());
                                    }
                                    hotels.add(model);
                                }
                                // The adapter is built only after the loop ends, so the list
                                // appears in one step holding every parsed record.
                                adapter = new AdapterHotel(context, hotels);
                                recyclerView.setAdapter(adapter);
                            } else {
                                Helper.pesan(context, pesan);
                            }
                        } catch (JSONException | NumberFormatException e) {
                            Helper.pesan(context, "Data Tidak Ditemukan");
                        }
                    }
                }
            });
        }catch (Exception e){
            // Covers exceptions while starting the request; a callback with a null body shows no
            // message at all.
            Helper.pesan(context, "Data Tidak Ditemukan");
        }
    }
}
