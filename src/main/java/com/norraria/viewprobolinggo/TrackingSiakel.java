/*
 * Shows one tracking record and its history. onCreate reads the user from the session and the
 * "notrack" extra from the starting intent. It then sends a Volley GET whose first "result" object
 * fills twenty TextViews, and calls loadTracking. loadTracking uses aQuery behind a blocking
 * progress dialog to fetch a list of tracking steps into siakels, which AdapterSiakel shows in the
 * RecyclerView. The two requests run independently, so their responses may arrive in either order,
 * and both need inotrack set first because each URL ends with it.
 */
package com.norraria.viewprobolinggo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackingSiakel extends BaseApp {
    private Paint p = new Paint();
    /**
     * The tracking number is appended straight after this, so the constant has to end with the
     * "notracking=" query parameter.
     */
    public static final String URL_SIAKEL = Helper.BASE_URL+"data_siakel.php?notracking=";

    SessionManager sessionManager;
    private String inotrack,username;
    private TextView tvid,tvnik,tvjudul,tvnosurat,tvtgl,tvtglberlaku
            ,tvperlu,tvpenutup,tvidpamong,tvidkel,tvidsignature,tvjsurat,tvuniksurat,tvtglsign,tvjamsign,tvnohp
            ,tvstatus,tvstgl,tvtcam,tvnama;

    private RecyclerView recyclerView;
    private AdapterSiakel adapterSiakel;
    /**
     * Only ever appended to; loadTracking does not clear it, so each call adds its rows after any
     * already present.
     */
    private ArrayList<ModelSiakel> siakels;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // set the view from the layout resource
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking_siakel);

        sessionManager = new SessionManager(getApplicationContext());
        // Values come from the stored session; get returns null when the "keyusername" key is
        // absent.
        HashMap<String,String> user = sessionManager.getUserDetails();
        username = user.get("keyusername");

        tvid        = (TextView)findViewById(R.id.tvid);
        tvnik       = (TextView)findViewById(R.id.tvnik);
        tvjudul     = (TextView)findViewById(R.id.tvjudul);
        tvnosurat   = (TextView)findViewById(R.id.tvnosurat);
        tvtgl       = (TextView)findViewById(R.id.tvtgl);
        tvtglberlaku= (TextView)findViewById(R.id.tvtglberlaku);
        tvperlu     = (TextView)findViewById(R.id.tvperlu);
        tvpenutup   = (TextView)findViewById(R.id.tvpenutup);
        tvidpamong  = (TextView)findViewById(R.id.tvidpamong);
        tvidkel     = (TextView)findViewById(R.id.tvidkel);
        tvidsignature = (TextView)findViewById(R.id.tvidsignature);
        tvjsurat      = (TextView)findViewById(R.id.tvjsurat);
        tvuniksurat  = (TextView)findViewById(R.id.tvuniksurat);
        tvtglsign    = (TextView)findViewById(R.id.tvtglsign);
        tvjamsign    = (TextView)findViewById(R.id.tvjamsign);
        tvnohp      = (TextView)findViewById(R.id.tvnohp);
        tvstatus    = (TextView)findViewById(R.id.tvstatus);
        tvstgl      = (TextView)findViewById(R.id.tvstgl);
        tvtcam      = (TextView)findViewById(R.id.tvtcam);
        tvnama      = (TextView)findViewById(R.id.tvnama);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String appName = getResources().getString(R.string.app_name);
        toolbar.setLogoDescription(appName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent starting = getIntent();
        inotrack = starting.getStringExtra("notrack");

        // The tracking number is appended to the URL encoded; if the "notrack" extra is missing,
        // the string "null" is sent.
        String url_tracking = URL_SIAKEL+Uri.encode(inotrack);

        // The one-argument-plus-listeners constructor issues a GET, and Volley delivers both
        // callbacks on the main thread, which is why the listeners can touch views directly.
        StringRequest strReq = new StringRequest(url_tracking,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // values read before a parse error are kept, the rest stay empty
                        String id = "", nik = "", judul = "", nosurat = "", tglsurat = "", tglberlaku = "",
                                perlu = "", penutup = "", idpamong = "", idkel = "", idsignature = "", jsurat = "",
                                uniksurat = "", tglsign = "", jamsign = "", nohp = "", status = "", stgl = "",
                                tcam = "", nama = "";

                        try {
                            JSONArray resultArray = new JSONObject(response).getJSONArray("result");
                            // An empty "result" array throws here at index 0, so every field keeps
                            // its empty default; a missing key makes getString throw and stops the
                            // reads at that field.
                            JSONObject object   = resultArray.getJSONObject(0);
                            id          = object.getString("id");
                            nik         = object.getString("nik");
                            judul       = object.getString("judul");
                            nosurat     = object.getString("nosurat");
                            tglsurat    = object.getString("tglsurat");
                            tglberlaku  = object.getString("tglberlaku");
                            perlu       = object.getString("perlu");
                            penutup     = object.getString("penutup");
                            idpamong    = object.getString("idpamong");
                            idkel       = object.getString("idkel");
                            idsignature = object.getString("idsignature");
                            jsurat      = object.getString("jsurat");
                            uniksurat   = object.getString("uniksurat");
                            tglsign     = object.getString("tglsign");
                            jamsign     = object.getString("jamsign");
                            nohp        = object.getString("nohp");
                            status      = object.getString("status");
                            stgl        = object.getString("stgl");
                            tcam        = object.getString("tcam");
                            nama        = object.getString("nama");

                        } catch (JSONException error) {
                            error.printStackTrace();

                        }
                        // The views are set outside the try so the screen is updated even after a
                        // parse failure, showing empty text for anything not read.
                        tvid.setText(id);
                        tvnik.setText(nik);
                        tvjudul.setText(judul);
                        tvnosurat.setText(nosurat);
                        tvtgl.setText(tglsurat);
                        tvtglberlaku.setText(tglberlaku);
                        tvperlu.setText(perlu);
                        tvpenutup.setText(penutup);
                        tvidpamong.setText(idpamong);
                        tvidkel.setText(idkel);
                        tvidsignature.setText(idsignature);
                        tvjsurat.setText(jsurat);
                        tvuniksurat.setText(uniksurat);
                        tvtglsign.setText(tglsign);
                        tvjamsign.setText(jamsign);
                        tvnohp.setText(nohp);
                        tvstatus.setText(status);
                        tvstgl.setText(stgl);
                        tvtcam.setText(tcam);
                        tvnama.setText(nama);


                        // Asks the activity to rebuild its options menu now that the record has
                        // loaded.
                        invalidateOptionsMenu();
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // getMessage can be null, for example on a timeout; String.valueOf turns
                        // that into the text "null" instead of passing null to makeText.
                        Toast.makeText(TrackingSiakel.this,String.valueOf(error.getMessage()),Toast.LENGTH_LONG).show();
                    }
                });

        // Add the requests to the request queue
        Volley.newRequestQueue(this).add(strReq);

        // The list and the RecyclerView must exist before loadTracking runs, because its callback
        // adds to siakels and sets the adapter.
        siakels = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        loadTracking();
    }


    /**
     * Fetches the step-by-step history for inotrack, using the inherited context and aQuery
     * fields, and fills the RecyclerView from the "data" array when "result" is "true".
     */
    private void loadTracking() {
        String url = Helper.BASE_URL+"data_tracking_siakel.php?notracking="+Uri.encode(inotrack);
        Map<String,String> param = new HashMap<>();

        // Passed to aQuery.progress so the request governs when it closes; because it cannot be
        // cancelled by back or an outside touch, the user waits for the call to end.
        final ProgressDialog dialog = new ProgressDialog(context);

        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setInverseBackgroundForced(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("Load Data");
        dialog.setMessage("Please Wait...");
        dialog.show();

        try {
            // request data
            aQuery
                    .progress(dialog)
                    .ajax(url, param, String.class, new AjaxCallback<String>(){
                        @Override
                        public void callback(String url, String hasil, AjaxStatus status){
                            // A null body means the request brought nothing back, and in that case
                            // no message or list is shown.
                            if(hasil != null){
                                JSONObject parent;
                                try{
                                    parent = new JSONObject(hasil);
                                    String result = parent.getString("result");
                                    // msg is read before result is checked, so a reply without
                                    // "msg" jumps to the catch even when result is "true".
                                    String msg = parent.getString("msg");
                                    // The comparison ignores case: "TRUE" or "True" load the list,
                                    // and any other value shows msg instead.
                                    if(result.equalsIgnoreCase("true")){

                                        JSONArray jsonArray = parent.getJSONArray("data");
                                        int i = 0;
                                        // Each element becomes one ModelSiakel with six string
                                        // fields. If element 2 of 5 lacks "pesan", elements 0 and
                                        // 1 stay in the list and the catch shows "Data Tidak
                                        // Ditemukan".
                                        while(i < jsonArray.length()){
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            ModelSiakel modelSiakel = new ModelSiakel();
                                            modelSiakel.setUniksurat(object.getString("uniksurat"));
                                            modelSiakel.setNosurat(object.getString("nosurat"));
                                            modelSiakel.setPesan(object.getString("pesan"));
                                            modelSiakel.setStatus(object.getString("status"));
                                            modelSiakel.setTgl(object.getString("tgl"));
                                            modelSiakel.setNama_petugas(object.getString("nama_petugas"));

                                            siakels.add(modelSiakel);
                                            // A new adapter is built and attached after every row,
                                            // so the view always reflects the list so far; an
                                            // empty "data" array attaches no adapter at all.
                                            adapterSiakel= new AdapterSiakel(context, siakels);
                                            recyclerView.setAdapter(adapterSiakel);

                                            i++;
                                        }



                                    }else{
                                        Helper.pesan(context,msg);
                                    }

                                } catch (final JSONException e){
                                    Helper.pesan(context,"Data Tidak Ditemukan");
                                }
                            }
                        }
                    });


        }catch (Exception e){
            Helper.pesan(context,"Data Tidak Ditemukan");
        }
    }

}
