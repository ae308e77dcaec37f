/*
 * Loads entries from the data_majalah.php endpoint and displays them in a vertical RecyclerView.
 * onCreate prepares the toolbar, the backing list and the layout manager, reads the username from
 * SessionManager, and then calls loadMajalah. loadMajalah shows a non-cancellable progress dialog
 * and sends the request through the aQuery helper from BaseApp. Its callback turns each element of
 * the reply's data array into a ModelMajalah and binds AdapterMajalah over the shared list. When
 * result is not true, the server's msg is shown instead.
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

public class Majalah extends BaseApp {
    private RecyclerView recyclerView;
    private AdapterMajalah adapterMajalah;
    private ArrayList<ModelMajalah> majalahs;
    private Paint p = new Paint();
    SessionManager sessionManager;
    private String username;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_majalah);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The callback only ever adds to this list, so it has to be created here, before
        // loadMajalah is called.
        majalahs = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        sessionManager = new SessionManager(getApplicationContext());

        HashMap<String, String> user = sessionManager.getUserDetails();
        username = user.get("keyusername");
        loadMajalah();
    }

    private void loadMajalah(){
        String url = Helper.BASE_URL+"data_majalah.php";
        Map<String,String> dataLoad  = new HashMap<>();
        // Back presses and outside touches are both disabled, so the dialog stays up until AQuery,
        // which received it through progress, closes it when the request ends.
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
                    // data is null when the request yields no body; nothing is then parsed and no
                    // message is shown, and the list stays empty.
                    if (data!= null) {
                        try {
                            JSONObject jo = new JSONObject(data);
                            String hasil = jo.getString("result");
                            // Both result and msg must be present or parsing jumps to the catch
                            // below. result matches "true" in any letter case, and also matches a
                            // JSON boolean true, because getString converts it to text.
                            String pesan = jo.getString("msg");
                            if (hasil.equalsIgnoreCase("true")) {
                                JSONArray dataArray1 = jo.getJSONArray("data");
                                for (int i = 0; i < dataArray1.length(); i++) {
                                    JSONObject userData1 = dataArray1.getJSONObject(i);
                                    // Every element must carry all six keys; a missing one throws
                                    // JSONException, and rows already appended stay in the list.
                                    ModelMajalah modelMajalah = new ModelMajalah();
                                    modelMajalah.setIdmajalah(userData1.getString("idmajalah"));
                                    modelMajalah.setNama(userData1.getString("nama"));
                                    modelMajalah.setJenis(userData1.getString("jenis"));
                                    modelMajalah.setDeskripsi(userData1.getString("deskripsi"));
                                    modelMajalah.setFilemajalah(userData1.getString("filemajalah"));
                                    modelMajalah.setCover(userData1.getString("cover"));
                                    majalahs.add(modelMajalah);
                                    // Rebuilding the adapter after each append means the last one
                                    // set covers every parsed row.
                                    adapterMajalah = new AdapterMajalah(context, majalahs);
                                    recyclerView.setAdapter(adapterMajalah);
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
            // Only exceptions thrown while starting the request arrive here; parse errors are
            // handled inside the callback, which runs later.
            Helper.pesan(context, "Data Tidak Ditemukan");
        }
    }


}
