/*
 * An activity for sending a complaint made of a title, a detail text, a type picked from a spinner
 * and an optional photo. onCreate binds the views, attaches a spinner adapter over namaJenis,
 * reads the username from the session and starts loadJenis, which fills jenisPengaduan and
 * namaJenis side by side so one spinner position indexes both. The photo path goes through the
 * system content picker into onActivityResult, which downsizes the image and keeps it as a Base64
 * JPEG string in gambar. kirimPengaduan validates the form, sends everything to
 * input_pengaduan.php with the chosen type and its opd, and closes the screen when the server
 * reports success.
 */
package com.norraria.viewprobolinggo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InputPengaduan extends BaseApp {
    /**
     * Request code tying the picker started by btnPilih to the matching branch in
     * onActivityResult.
     */
    private static final int PILIH_GAMBAR = 1;
    private EditText txtJudul, txtDetail;
    private Spinner spinJenis;
    private ImageView imgGambar;
    private Button btnPilih, btnKirim;
    /**
     * Kept in step with namaJenis: index i in one list matches index i in the other, which
     * kirimPengaduan relies on to map the spinner position back to a model.
     */
    private ArrayList<ModelPengaduan> jenisPengaduan = new ArrayList<>();
    private ArrayList<String> namaJenis = new ArrayList<>();
    private ArrayAdapter<String> adapterJenis;
    /**
     * Empty until a photo is chosen and sent as it is, so a complaint without a photo carries an
     * empty gambar parameter.
     */
    private String gambar = "";
    SessionManager sessionManager;
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_pengaduan);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtJudul = (EditText) findViewById(R.id.txtJudul);
        txtDetail = (EditText) findViewById(R.id.txtDetail);
        spinJenis = (Spinner) findViewById(R.id.spinJenis);
        imgGambar = (ImageView) findViewById(R.id.imgGambar);
        btnPilih = (Button) findViewById(R.id.btnPilih);
        btnKirim = (Button) findViewById(R.id.btnKirim);

        // The adapter wraps the same list object that loadJenis later appends to, so adding names
        // and calling notifyDataSetChanged is enough to update the spinner; assigning a new list
        // to namaJenis would cut it off.
        adapterJenis = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, namaJenis);
        adapterJenis.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinJenis.setAdapter(adapterJenis);

        sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> user = sessionManager.getUserDetails();
        // Taken from the session so the complaint is filed under the signed-in user.
        username = user.get("keyusername");

        btnPilih.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Any image MIME type is accepted; the pick comes back through onActivityResult
                // with PILIH_GAMBAR.
                intent.setType("image/*");
                startActivityForResult(intent, PILIH_GAMBAR);
            }
        });
        btnKirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kirimPengaduan();
            }
        });
        // Runs last, after adapterJenis exists, because its callback calls notifyDataSetChanged on
        // it.
        loadJenis();
    }

    private void loadJenis() {
        String url = Helper.BASE_URL+"data_jenis_pengaduan.php";
        Map<String, String> params = new HashMap<>();
        try {
            // No progress dialog is attached here, so the form stays usable while types load and
            // the spinner stays empty until the reply arrives.
            aQuery.ajax(url, params, String.class, new AjaxCallback<String>() {
                @Override
                public void callback(String url, String json, AjaxStatus status) {
                    if (json != null) {
                        try {
                            JSONObject jo = new JSONObject(json);
                            String result = jo.getString("result");
                            String msg = jo.getString("msg");
                            if (result.equalsIgnoreCase("true")) {
                                JSONArray dataArray = jo.getJSONArray("data");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject dataObj = dataArray.getJSONObject(i);
                                    // Both lists are appended in the same step, keeping their
                                    // indexes aligned.
                                    ModelPengaduan model = new ModelPengaduan(dataObj.getString("jenis"), dataObj.getString("opd"));
                                    jenisPengaduan.add(model);
                                    namaJenis.add(model.getJenis());
                                }
                                adapterJenis.notifyDataSetChanged();
                            } else {
                                Helper.pesan(context, msg);
                            }
                        } catch (JSONException e) {
                            Helper.pesan(context, "Data Tidak Ditemukan");
                        }
                    }
                }
            });
        } catch (Exception e) {
            Helper.pesan(context, "Data Tidak Ditemukan");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI falls through with gambar unchanged, so an
        // earlier photo stays selected.
        if (requestCode == PILIH_GAMBAR && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                // decodeStream returns null for data it cannot decode; the getWidth call below
                // then throws and the catch shows the load-failure toast.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                // Scales so the longer side is at most 800 pixels, keeping the aspect ratio with
                // integer math: 4000x3000 gives besar 4000, so 4000*800/4000 = 800 by
                // 3000*800/4000 = 600. Images whose longer side is already 800 or less keep their
                // size.
                int besar = Math.max(bitmap.getWidth(), bitmap.getHeight());
                if (besar > 800) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 800 / besar,
                            bitmap.getHeight() * 800 / besar, true);
                }
                imgGambar.setImageBitmap(bitmap);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // JPEG at quality 80 encoded with NO_WRAP gives a single-line string without
                // newlines, which is what goes into the gambar parameter.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                gambar = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            } catch (Exception e) {
                Helper.pesan(context, "Gambar Gagal Dimuat");
            }
        }
    }

    private void kirimPengaduan() {
        txtJudul.setError(null);
        txtDetail.setError(null);
        // Checks stop at the first failure, in the order title, detail, type, so only one problem
        // is reported per tap.
        if (Helper.isEmpty(txtJudul)) {
            txtJudul.setError("Judul Kosong");
            txtJudul.requestFocus();
            return;
        }
        if (Helper.isEmpty(txtDetail)) {
            txtDetail.setError("Detail Kosong");
            txtDetail.requestFocus();
            return;
        }
        int posisi = spinJenis.getSelectedItemPosition();
        // The position is -1 when nothing is selected, and the list is empty while loadJenis has
        // not answered; either way nothing is sent.
        if (posisi < 0 || posisi >= jenisPengaduan.size()) {
            Helper.pesan(context, "Pilih Jenis Pengaduan");
            return;
        }
        ModelPengaduan jenis = jenisPengaduan.get(posisi);

        String url = Helper.BASE_URL+"input_pengaduan.php";
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", username);
        params.put("judul", txtJudul.getText().toString().trim());
        // jenis and opd come from the same model, so the opd belonging to the chosen type is sent
        // even though the spinner shows only type names.
        params.put("jenis", jenis.getJenis());
        params.put("opd", jenis.getOpd());
        params.put("detail", txtDetail.getText().toString().trim());
        params.put("gambar", gambar);

        // The dialog blocks back presses and outside taps; aQuery.progress below keeps it up while
        // the complaint is sent.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setInverseBackgroundForced(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("Info");
        progressDialog.setMessage("Kirim Pengaduan..");
        progressDialog.show();

        try {
            aQuery.progress(progressDialog).ajax(url, params, String.class, new AjaxCallback<String>() {
                @Override
                public void callback(String url, String json, AjaxStatus status) {
                    // Unlike loadJenis, a null body here gets the failure toast, so the user
                    // learns that the send did not go through.
                    if (json != null) {
                        try {
                            JSONObject jo = new JSONObject(json);
                            String result = jo.getString("result");
                            String msg = jo.getString("msg");
                            Helper.pesan(context, msg);
                            // Only a result of "true" closes the screen; otherwise the filled form
                            // and chosen photo remain for another attempt.
                            if (result.equalsIgnoreCase("true")) {
                                finish();
                            }
                        } catch (JSONException e) {
                            Helper.pesan(context, "Proses Gagal");
                        }
                    } else {
                        Helper.pesan(context, "Proses Gagal");
                    }
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while starting the request; the request's own outcome
            // arrives through the callback.
            Helper.pesan(context, "Proses Gagal");
        }
    }
}
