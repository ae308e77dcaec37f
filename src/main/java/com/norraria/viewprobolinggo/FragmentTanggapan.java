/*
 * Posts a reply to a complaint. A click on btnKirim runs kirimTanggapan, which rejects an empty
 * field and shows a modal progress dialog. It then sends idpengaduan and the trimmed text as POST
 * form parameters to proses_tanggapan.php. The JSON answer decides whether the field is cleared,
 * and its msg is shown in both cases.
 */
package com.norraria.viewprobolinggo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentTanggapan extends Fragment {
    public static final String TANGGAPAN_URL = Helper.BASE_URL + "proses_tanggapan.php";
    private EditText txtTanggapan;
    private Button btnKirim;

    public static FragmentTanggapan newInstance() {
        return new FragmentTanggapan();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tanggapan, container, false);
        txtTanggapan = (EditText) view.findViewById(R.id.txtTanggapan);
        btnKirim = (Button) view.findViewById(R.id.btnKirim);
        btnKirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kirimTanggapan();
            }
        });
        return view;
    }

    private void kirimTanggapan() {
        // Clears any earlier error before validating, so a corrected field does not keep the old
        // message.
        txtTanggapan.setError(null);
        if (Helper.isEmpty(txtTanggapan)) {
            txtTanggapan.setError("Tanggapan Kosong");
            txtTanggapan.requestFocus();
            return;
        }
        // Both values are captured as final locals now, because Volley calls getParams later, when
        // it builds the request body.
        final String idpengaduan = getActivity().getIntent().getStringExtra(AdapterOprpengaduan.KEY_ID);
        final String tanggapan = txtTanggapan.getText().toString().trim();

        final ProgressDialog loading = new ProgressDialog(getActivity());
        loading.setIndeterminate(true);
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);
        loading.setTitle("Proses");
        loading.setMessage("Kirim Tanggapan...");
        loading.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, TANGGAPAN_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before the activity check, so the dialog closes even if the
                        // fragment has been detached.
                        loading.dismiss();
                        if (getActivity() == null) return;
                        try {
                            JSONObject jo = new JSONObject(response);
                            if (jo.getString("result").equalsIgnoreCase("true")) {
                                // The text is cleared only on success, and the server message is
                                // shown in both cases. If msg is missing after success, the field
                                // is still cleared before the failure message is shown.
                                txtTanggapan.setText("");
                            }
                            Helper.pesan(getActivity(), jo.getString("msg"));
                        } catch (JSONException e) {
                            Helper.pesan(getActivity(), "Proses Gagal");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Same order as the success path: close the dialog first, then show a
                        // message only while the fragment is attached.
                        loading.dismiss();
                        if (getActivity() != null) Helper.pesan(getActivity(), "Proses Gagal");
                    }
                }) {
            // Supplies the POST form fields, which Volley requests when it encodes the body.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("idpengaduan", idpengaduan);
                params.put("tanggapan", tanggapan);
                return params;
            }
        };
        Volley.newRequestQueue(getActivity()).add(stringRequest);
    }
}
