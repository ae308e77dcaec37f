/*
 * Shows who filed a complaint, using two chained Volley requests on one shared queue. The first
 * request fetches detail_pengaduan.php for the complaint id in the host activity's intent and
 * takes the username from the first result element. Only if that succeeds does loadBiodata request
 * biodata_user.php for that username. That second response fills the name, address and NIK views.
 */
package com.norraria.viewprobolinggo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPelapor extends Fragment {
    private TextView tvnama, tvalamat, tvnik, tvnohp;
    /**
     * Kept as a field so loadBiodata can add its request to the same queue that onCreateView
     * created.
     */
    private RequestQueue requestQueue;

    public static FragmentPelapor newInstance() {
        return new FragmentPelapor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pelapor, container, false);
        tvnama = (TextView) view.findViewById(R.id.tvnama);
        tvalamat = (TextView) view.findViewById(R.id.tvalamat);
        tvnik = (TextView) view.findViewById(R.id.tvnik);
        tvnohp = (TextView) view.findViewById(R.id.tvnohp);

        requestQueue = Volley.newRequestQueue(getActivity());
        // Read from the activity's intent under AdapterOprpengaduan.KEY_ID, the same key
        // FragmentAduan uses.
        String idpengaduan = getActivity().getIntent().getStringExtra(AdapterOprpengaduan.KEY_ID);
        String url = Helper.BASE_URL+"detail_pengaduan.php?idpengaduan="+idpengaduan;
        requestQueue.add(new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The complaint's username is shown in the tvnohp view and also used
                            // for the biodata lookup.
                            String username = new JSONObject(response).getJSONArray("result")
                                    .getJSONObject(0).getString("username");
                            tvnohp.setText(username);
                            // Called from inside the first response, so the second request cannot
                            // start before the username is known. A parse failure above skips it.
                            loadBiodata(username);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Failures of either request are ignored and leave the views untouched.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }));
        return view;
    }

    /**
     * Builds the same URL as FragmentBiodata.BIODATA_URL, but inline. requestQueue must already be
     * set, which onCreateView does before the first request.
     */
    private void loadBiodata(String username) {
        String url = Helper.BASE_URL+"biodata_user.php?username="+username;
        requestQueue.add(new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The defaults mean a malformed answer still writes to the views. Values
                        // read before a missing key are kept.
                        String nama = "", alamat = "", nik = "";
                        try {
                            JSONObject jsonObject = new JSONObject(response).getJSONArray("result").getJSONObject(0);
                            nama = jsonObject.getString("nama");
                            alamat = jsonObject.getString("alamat");
                            nik = jsonObject.getString("nik");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        tvnama.setText(nama);
                        tvalamat.setText(alamat);
                        tvnik.setText(nik);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }));
    }
}
