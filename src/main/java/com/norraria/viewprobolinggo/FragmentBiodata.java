/*
 * Shows the logged-in user's name, address and NIK. It reads the username that SessionManager
 * stores under keyusername and requests BIODATA_URL with that name appended. The first element of
 * the response's result array is written into three text views.
 */
package com.norraria.viewprobolinggo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentBiodata extends Fragment {
    /**
     * Ends with username= because callers append the raw username directly.
     */
    public static final String BIODATA_URL = Helper.BASE_URL + "biodata_user.php?username=";
    private TextView tvnama, tvalamat, tvnik;

    public static FragmentBiodata newInstance() {
        return new FragmentBiodata();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_biodata, container, false);
        tvnama = (TextView) view.findViewById(R.id.tvnama);
        tvalamat = (TextView) view.findViewById(R.id.tvalamat);
        tvnik = (TextView) view.findViewById(R.id.tvnik);

        // If the session map has no keyusername entry, get returns null and the URL ends with the
        // text null.
        String username = new SessionManager(getActivity()).getUserDetails().get("keyusername");
        StringRequest stringRequest = new StringRequest(BIODATA_URL + username,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The empty defaults mean a parse failure shows blank fields, or only the
                        // fields read before the failing key.
                        String nama = "";
                        String alamat = "";
                        String nik = "";
                        try {
                            JSONObject jsonrootObject = new JSONObject(response);
                            JSONArray jsonArray = jsonrootObject.getJSONArray("result");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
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
                    // Request errors leave the text views unchanged.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        Volley.newRequestQueue(getActivity()).add(stringRequest);
        return view;
    }
}
