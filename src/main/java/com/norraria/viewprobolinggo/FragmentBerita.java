/*
 * Lists news items from data_berita.php in a vertical RecyclerView. onCreateView creates an empty
 * beritas list, attaches a layout manager and starts loadBerita. loadBerita shows a modal progress
 * dialog and sends the request with an AQuery built on the host activity. The callback converts
 * each element of the response's data array into a ModelBerita. Once all elements are read, it
 * binds a new AdapterBerita. A result other than true shows the server's msg instead.
 */
package com.norraria.viewprobolinggo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentBerita extends Fragment {
    private RecyclerView recyclerView;
    private AdapterBerita adapterBerita;
    private ArrayList<ModelBerita> beritas;

    public static FragmentBerita newInstance() {
        return new FragmentBerita();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_berita, container, false);
        // Recreated on every onCreateView, so a rebuilt view loads into a fresh list instead of
        // adding a second copy to the old one.
        beritas = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadBerita();
        return view;
    }

    private void loadBerita() {
        String url = Helper.BASE_URL + "data_berita.php";
        Map<String, String> dataLoad = new HashMap<>();
        // This class extends Fragment, not BaseApp, so it builds its own AQuery on the host
        // activity.
        AQuery aQuery = new AQuery(getActivity());
        ProgressDialog mDialog = new ProgressDialog(getActivity());
        mDialog.setIndeterminate(true);
        // The user cannot close the dialog. It is handed to progress() and is not dismissed in
        // this method.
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
                    // The activity check protects Helper.pesan and the adapter, which both need a
                    // Context. A late response to a detached fragment is dropped.
                    if (data != null && getActivity() != null) {
                        try {
                            JSONObject jo = new JSONObject(data);
                            String hasil = jo.getString("result");
                            String pesan = jo.getString("msg");
                            // The match ignores case. Any other value, such as false, shows msg.
                            if (hasil.equalsIgnoreCase("true")) {
                                JSONArray dataArray = jo.getJSONArray("data");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject obj = dataArray.getJSONObject(i);
                                    ModelBerita modelBerita = new ModelBerita();
                                    modelBerita.setIdberita(obj.getString("idberita"));
                                    modelBerita.setJudul(obj.getString("judul"));
                                    modelBerita.setDeskripsi(obj.getString("deskripsi"));
                                    modelBerita.setTgl(obj.getString("tgl"));
                                    modelBerita.setGambar(obj.getString("gambar"));
                                    beritas.add(modelBerita);
                                }
                                // Set only after the loop succeeds, so one malformed element means
                                // no list at all rather than a partial one.
                                adapterBerita = new AdapterBerita(getActivity(), beritas);
                                recyclerView.setAdapter(adapterBerita);
                            } else {
                                Helper.pesan(getActivity(), pesan);
                            }
                        } catch (JSONException e) {
                            Helper.pesan(getActivity(), "Data Tidak Ditemukan");
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Only failures while starting the request end up here. Problems inside the callback
            // are handled there.
            Helper.pesan(getActivity(), "Data Tidak Ditemukan");
        }
    }
}
