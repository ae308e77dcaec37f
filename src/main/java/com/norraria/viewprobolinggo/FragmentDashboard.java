/*
 * Turns nine dashboard cards into shortcuts, each of which starts a different activity.
 * onCreateView inflates the layout and calls buka once for each card.
 */
package com.norraria.viewprobolinggo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentDashboard extends Fragment {

    public static FragmentDashboard newInstance() {
        return new FragmentDashboard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        buka(view, R.id.btn_infopublik, InfoPublik.class);
        buka(view, R.id.btn_layananpublik, LayananPublik.class);
        buka(view, R.id.btn_pariwisata, Pariwisata.class);
        buka(view, R.id.btn_sosialekonomi, SosialEkonomi.class);
        buka(view, R.id.btn_kesehatan, SubKesehatan.class);
        buka(view, R.id.btn_pengaduan, Pengaduan.class);
        buka(view, R.id.btn_lowongan, LowonganKerja.class);
        buka(view, R.id.btn_latihan, LatihanKerja.class);
        buka(view, R.id.btn_perizinan, Perizinan.class);
        return view;
    }

    /**
     * Looks up the view by id in the inflated layout and starts tujuan when it is clicked. The id
     * must exist in fragment_dashboard and belong to a CardView, otherwise the cast or
     * setOnClickListener fails. The parameter is final so the listener can capture it.
     */
    private void buka(View view, int id, final Class<?> tujuan) {
        CardView card = (CardView) view.findViewById(id);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), tujuan));
            }
        });
    }
}
