/*
 * Shows the details of one complaint. It takes the complaint id from the hosting activity's intent
 * and fetches detail_pengaduan.php for that id with Volley. The response fills six text views and
 * an image. The views are looked up first so the response listener can write into them. The
 * request is added to a new queue at the end of onCreateView, so its answer arrives after the view
 * has been returned. All values come from the first element of the response's result array. The
 * image name is appended to BASE_URL_GAMBAR_PENGADUAN and loaded with Glide.
 */
package com.norraria.viewprobolinggo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentAduan extends Fragment {
    private TextView tvjudul, tvjenis, tvopd, tvtanggal, tvdetail, tvstatus;
    private ImageView tvgambar;

    public static FragmentAduan newInstance() {
        return new FragmentAduan();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aduan, container, false);
        tvjudul = (TextView) view.findViewById(R.id.tvjudul);
        tvjenis = (TextView) view.findViewById(R.id.tvjenis);
        tvopd = (TextView) view.findViewById(R.id.tvopd);
        tvtanggal = (TextView) view.findViewById(R.id.tvtanggal);
        tvdetail = (TextView) view.findViewById(R.id.tvdetail);
        tvstatus = (TextView) view.findViewById(R.id.tvstatus);
        tvgambar = (ImageView) view.findViewById(R.id.tvgambar);

        // The id is read from the activity, not from fragment arguments, so the host must be
        // started with the AdapterOprpengaduan.KEY_ID extra. Without that extra, string
        // concatenation puts the text null into the query.
        String idpengaduan = getActivity().getIntent().getStringExtra(AdapterOprpengaduan.KEY_ID);
        String url = Helper.BASE_URL+"detail_pengaduan.php?idpengaduan="+idpengaduan;
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response can arrive after the fragment is detached. Returning early
                        // avoids passing a null activity to Glide.
                        if (getActivity() == null) return;
                        // The defaults keep the views filled even when parsing fails. Keys read
                        // before the failing one keep their values, and the later ones stay empty.
                        String judul = "", jenis = "", opd = "", tanggal = "", detail = "", status = "", gambar = "";
                        try {
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("result");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            judul = jsonObject.getString("judul");
                            jenis = jsonObject.getString("jenis");
                            opd = jsonObject.getString("opd");
                            tanggal = jsonObject.getString("tanggal");
                            detail = jsonObject.getString("detail");
                            status = jsonObject.getString("status");
                            gambar = jsonObject.getString("gambar");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        tvjudul.setText(judul);
                        tvjenis.setText(jenis);
                        tvopd.setText(opd);
                        tvtanggal.setText(tanggal);
                        tvdetail.setText(detail);
                        tvstatus.setText(status);
                        // If gambar is empty, this loads the bare base URL. The launcher icon is
                        // shown as a placeholder until the load finishes.
                        Glide
                                .with(getActivity())
                                .load(Helper.BASE_URL_GAMBAR_PENGADUAN+gambar)
                                .crossFade()
                                .placeholder(R.mipmap.ic_launcher)
                                .into(tvgambar);
                    }
                },
                new Response.ErrorListener() {
                    // Network errors are ignored, so the views keep whatever the layout gave them.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        Volley.newRequestQueue(getActivity()).add(stringRequest);
        return view;
    }
}
