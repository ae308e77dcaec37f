/*
 * Binds a list of service records to RecyclerView rows and opens a detail screen for the tapped
 * one. Each row shows the record's id, name, cost, time and HTML-formatted info. The click handler
 * reads the id back from the row's own id text and passes it as an extra to DetailDukcapil. The
 * detail screen therefore receives whichever item the recycled row is bound to at tap time.
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterDukcapil extends RecyclerView.Adapter<AdapterDukcapil.ViewHolder> {
    private ArrayList<ModelDukcapil> dukcapils;
    Context context;

    /**
     * The tapped row's id is sent under this extra key, and the detail screen must read the same
     * key.
     */
    public static final String KEY_ID = "idlayanan";

    public AdapterDukcapil(Context context, ArrayList<ModelDukcapil> dukcapils) {
        this.dukcapils = dukcapils;
        this.context = context;
    }

    @Override
    public AdapterDukcapil.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_dukcapil, null);
        AdapterDukcapil.ViewHolder vh = new AdapterDukcapil.ViewHolder(vi);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.idlayanan.setText(String.valueOf(dukcapils.get(i).getIdlayanan()));
        viewHolder.nama.setText(String.valueOf(dukcapils.get(i).getNama()));
        viewHolder.biaya.setText(String.valueOf(dukcapils.get(i).getBiaya()));
        viewHolder.waktu.setText(String.valueOf(dukcapils.get(i).getWaktu()));
        // Html.fromHtml renders tags in info as styled text; a null value first becomes the
        // literal text "null".
        viewHolder.info.setText(Html.fromHtml(String.valueOf(dukcapils.get(i).getInfo())));
    }

    @Override
    public int getItemCount() {
        return dukcapils.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView idlayanan, nama, biaya, waktu, info;

        public ViewHolder(View itemView) {
            super(itemView);
            idlayanan = (TextView) itemView.findViewById(R.id.tvid);
            nama = (TextView) itemView.findViewById(R.id.tvnama);
            biaya = (TextView) itemView.findViewById(R.id.tvbiaya);
            waktu = (TextView) itemView.findViewById(R.id.tvwaktu);
            info = (TextView) itemView.findViewById(R.id.tvinfo);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent is built from the row view's own context, so the stored adapter
                    // context is not needed here.
                    Intent detail = new Intent(view.getContext(), DetailDukcapil.class);
                    detail.putExtra(KEY_ID, idlayanan.getText().toString());
                    view.getContext().startActivity(detail);
                }
            });
        }

    }
}
