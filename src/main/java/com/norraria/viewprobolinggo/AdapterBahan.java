/*
 * Binds a list of ModelBahan entries to list_bahan_pokok rows, showing id, name, date, price and
 * market as text plus one image. Rows have no click action. The image is either the launcher icon
 * or a picture that Glide fetches from a URL built on Helper.BASE_URL_GAMBAR.
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterBahan extends RecyclerView.Adapter<AdapterBahan.ViewHolder> {
    public static final String KEY_ID = "idbahan";

    Context context;
    private ArrayList<ModelBahan> bahans;

    /**
     * The list is kept by reference, so changes to the caller's list show up in getItemCount and
     * binding.
     */
    public AdapterBahan(Context context, ArrayList<ModelBahan> bahans) {
        this.bahans = bahans;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_bahan_pokok, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.id.setText(String.valueOf(bahans.get(position).getId()));
        holder.nama.setText(String.valueOf(bahans.get(position).getNama()));
        holder.tanggal.setText(String.valueOf(bahans.get(position).getTanggal()));
        holder.harga.setText(String.valueOf(bahans.get(position).getHarga()));
        holder.pasar.setText(String.valueOf(bahans.get(position).getPasar()));

        // A null image name sets the launcher icon directly and makes no request. Setting it also
        // replaces whatever picture a reused holder still showed from an earlier row.
        if (bahans.get(position).getGambar() == null) {
            holder.gambar.setImageResource(R.mipmap.ic_launcher);
        } else {
            // The URL is BASE_URL_GAMBAR with the image name appended as is; nothing here adds a
            // separator. The launcher icon stays in place until the load completes, and crossFade
            // then fades the picture in.
            Glide.with(context).load(Helper.BASE_URL_GAMBAR + bahans.get(position).getGambar()).crossFade().placeholder(R.mipmap.ic_launcher).into(holder.gambar);
        }
    }

    @Override
    public int getItemCount() {
        return bahans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView id, nama, tanggal, harga, satuan, pasar;
        ImageView gambar;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each lookup looks inside this row's own inflated view, so the ids only need to be
            // unique within list_bahan_pokok.
            id = (TextView) itemView.findViewById(R.id.tvid);
            nama = (TextView) itemView.findViewById(R.id.tvnama);
            tanggal = (TextView) itemView.findViewById(R.id.tvtanggal);
            harga = (TextView) itemView.findViewById(R.id.tvharga);
            pasar = (TextView) itemView.findViewById(R.id.tvpasar);
            gambar = (ImageView) itemView.findViewById(R.id.tvgambar);
        }
    }
}
