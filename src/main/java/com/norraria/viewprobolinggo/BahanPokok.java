/*
 * Screen that fetches the list of staple goods from the server and shows it in a RecyclerView
 * through AdapterBahan. onCreate sets up the toolbar and list, reads the username from
 * SessionManager, then calls loadBahan, which requests data_bahan_pokok.php behind a progress
 * dialog. The JSON reply is read as an object with result, msg and data. When result is "true",
 * each data entry becomes a ModelBahan appended to the bahans list; otherwise msg is shown through
 * Helper.pesan.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BahanPokok extends BaseApp{
    /**
     * Filled only by the loadBahan callback. It starts empty, so the list shows nothing until the
     * reply arrives.
     */
    private ArrayList<ModelBahan> bahans;
    private RecyclerView recyclerView;
    private AdapterBahan adapterBahan;
    SessionManager sessionManager;
    private String  username;
    private Paint p = new Paint();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bahan_pokok);
        // ini menampilkan toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //initiate
        bahans = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //ambil data user dari session
        sessionManager = new SessionManager(getApplicationContext());
        // The session map is read with the key "keyusername". If that key is absent, username is
        // null.
        HashMap<String, String> user = sessionManager.getUserDetails();

        username = user.get("keyusername");

        // ini untuk menampilkan data bahan
        loadBahan();
    }

    private void loadBahan(){
        String url = Helper.BASE_URL+"data_bahan_pokok.php";
        HashMap<String,String> params = new HashMap<String, String>();

        // context is inherited from BaseApp. The user cannot dismiss this dialog, and it is handed
        // to aQuery.progress, which ties it to this request.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setInverseBackgroundForced(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("Load Data");
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        try {

            // The request is asynchronous: loadBahan returns at once, and the list is filled later
            // in callback. The params map is empty, so only the URL shapes the request.
            aQuery.progress(progressDialog).ajax(url, params, String.class,
                new AjaxCallback<String>() {
                    @Override
                    public void callback(String url, String response, AjaxStatus status) {
                        // A null response is ignored without any message, leaving the list empty.
                        if (response != null){
                            try {
                                JSONObject jObject = new JSONObject(response);
                                String result = jObject.getString("result");
                                String msg = jObject.getString("msg");

                                // result is compared case-insensitively, so "TRUE" also counts.
                                // Any other value shows msg instead. A missing result or msg key
                                // throws JSONException and shows the not-found message.
                                if (result.equalsIgnoreCase("true")) {
                                    // Data bahan ditemukan
                                    JSONArray jArray = jObject.getJSONArray("data");
                                    for (int i=0; i < jArray.length(); i++){

                                        // Every entry needs all six keys. A missing one throws
                                        // JSONException, which stops the loop and shows the
                                        // not-found message, but entries added before it stay in
                                        // bahans.
                                        JSONObject jObjectBahan = jArray.getJSONObject(i);
                                        ModelBahan modelBahan = new ModelBahan();
                                        modelBahan.setId(jObjectBahan.getString("idbahan"));
                                        modelBahan.setNama(jObjectBahan.getString("nama"));
                                        modelBahan.setHarga(jObjectBahan.getString("harga"));
                                        modelBahan.setTanggal(jObjectBahan.getString("tanggal"));
                                        modelBahan.setPasar(jObjectBahan.getString("pasar"));
                                        modelBahan.setGambar(jObjectBahan.getString("gambar"));
                                        bahans.add(modelBahan);
                                    // Because the adapter is attached inside the loop, an empty
                                    // data array leaves the RecyclerView with no adapter at all.
                                    adapterBahan = new AdapterBahan(context, bahans);
                                    recyclerView.setAdapter(adapterBahan);

                                    }

                                }else {
                                    // The server's msg text is shown to the user unchanged.
                                    Helper.pesan(context, msg);
                                }
                            }
                            catch (JSONException e) {
                                // kembalian bukan JSONObject
                                Helper.pesan(context, "Data Tidak Ditemukan");
                            }
                        }
                    }
                });

        } catch (Exception e) {
            // Catches only what is thrown while starting the request. Errors inside the callback
            // happen later and are handled in the callback itself.
            Helper.pesan(context, "Data Tidak Ditemukan");
        }

    }
}
