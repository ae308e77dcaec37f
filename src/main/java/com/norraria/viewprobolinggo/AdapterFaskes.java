/*
 * Binds a list of health-facility records to RecyclerView rows and opens DetailFaskes for a tapped
 * one. onBindViewHolder copies ten fields into text views as they are, including the gps field,
 * with no distance or map handling. The click handler reads the id from the row's own id text view
 * at tap time and passes it under "idfaskes".
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterFaskes extends RecyclerView.Adapter<AdapterFaskes.ViewHolder>{
    private ArrayList<ModelFaskes> faskess;
    Context context;
    /**
     * The detail screen shares this extra key and must read the id under the same name.
     */
    public static final String KEY_ID = "idfaskes";

    public AdapterFaskes(Context context, ArrayList<ModelFaskes> faskess) {
        this.faskess = faskess;
        this.context = context;
    }

    @Override
    public AdapterFaskes.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_faskes, null);
        AdapterFaskes.ViewHolder vh = new AdapterFaskes.ViewHolder(vi);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Each field goes through String.valueOf, so a null reference shows as the text "null" and
        // numeric fields appear in their default Java string form.
        viewHolder.idfaskes.setText(String.valueOf(faskess.get(i).getIdfaskes()));
        viewHolder.nama.setText(String.valueOf(faskess.get(i).getNama()));
        viewHolder.alamat.setText(String.valueOf(faskess.get(i).getAlamat()));
        viewHolder.telp.setText(String.valueOf(faskess.get(i).getTelp()));
        viewHolder.email.setText(String.valueOf(faskess.get(i).getEmail()));
        viewHolder.pimpinan.setText(String.valueOf(faskess.get(i).getPimpinan()));
        viewHolder.luaslahan.setText(String.valueOf(faskess.get(i).getLuaslahan()));
        viewHolder.luasbangunan.setText(String.valueOf(faskess.get(i).getLuasbangunan()));
        viewHolder.layanan.setText(String.valueOf(faskess.get(i).getLayanan()));
        viewHolder.gps.setText(String.valueOf(faskess.get(i).getGps()));


    }


    @Override
    public int getItemCount() {
        return faskess.size();
    }



    /**
     * The holder looks up each child view once per inflated row, so binding only sets text. Each
     * id must exist in list_faskes; otherwise findViewById returns null and setText throws
     * NullPointerException during binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView idfaskes, nama, alamat, telp,email,pimpinan,luasbangunan,luaslahan,layanan,gps;


        public ViewHolder(View itemView) {
            super(itemView);
            idfaskes = (TextView) itemView.findViewById(R.id.tvid);
            nama = (TextView) itemView.findViewById(R.id.tvnama);
            alamat = (TextView) itemView.findViewById(R.id.tvalamat);
            telp = (TextView) itemView.findViewById(R.id.tvtelp);
            email = (TextView) itemView.findViewById(R.id.tvemail);
            pimpinan = (TextView) itemView.findViewById(R.id.tvpimpinan);
            luasbangunan = (TextView) itemView.findViewById(R.id.tvluasbangunan);
            luaslahan = (TextView) itemView.findViewById(R.id.tvluaslahan);
            layanan = (TextView) itemView.findViewById(R.id.tvlayanan);
            gps = (TextView) itemView.findViewById(R.id.tvgps);

            // The id is read from the TextView at click time, not captured as a position, so the
            // click stays correct after the row is rebound to another item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent detail = new Intent(view.getContext(), DetailFaskes.class);
                    detail.putExtra(KEY_ID, idfaskes.getText().toString());
                    view.getContext().startActivity(detail);
                }
            });
        }

    }
}
