/*
 * Binds a list of ModelInformasi notification records to list_notifikasi rows. Each row shows a
 * title, id, date, HTML-formatted detail text and an image. Views use the maintext and maingambar
 * ids and are looked up once per holder. Each bind always issues a Glide load without a null check
 * on the image name. A tap opens DetailNotifikasi with the bound id text under KEY_ID.
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterNotifikasi extends RecyclerView.Adapter<AdapterNotifikasi.ViewHolder> {

    /**
     * Extra key for the notification id sent to DetailNotifikasi.
     */
    public static final String KEY_ID ="idnotif";

    Context context;
    /**
     * Held by reference, so the row count follows the list's current size.
     */
    private ArrayList<ModelInformasi> informasis;

    public AdapterNotifikasi(Context context, ArrayList<ModelInformasi> informasis) {
        this.informasis=informasis;
        this.context=context;

    }

    @NonNull
    @Override
    public AdapterNotifikasi.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_notifikasi,null);
        AdapterNotifikasi.ViewHolder vh  = new AdapterNotifikasi.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterNotifikasi.ViewHolder viewHolder, int i) {
        viewHolder.judul.setText(String.valueOf(informasis.get(i).getJudul()));
        viewHolder.idnotif.setText(String.valueOf(informasis.get(i).getIdnotif()));
        viewHolder.tgl.setText(String.valueOf(informasis.get(i).getTgl()));
        // The detail string is parsed as HTML so its tags render as formatting in the TextView.
        viewHolder.detail.setText(Html.fromHtml(String.valueOf(informasis.get(i).getDetail())));

        // The image name is joined to Helper.BASE_URL_GAMBAR, and the launcher icon shows while
        // loading.
        Glide.with(context).load(Helper.BASE_URL_GAMBAR+informasis.get(i).getGambar())
                .crossFade()
                .placeholder(R.mipmap.ic_launcher)
                .into(viewHolder.gambar);
    }

    @Override
    public int getItemCount() {
        return informasis.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView judul, idnotif, tgl, detail;
        ImageView gambar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            judul =  itemView.findViewById(R.id.maintextjudul);
            idnotif = itemView.findViewById(R.id.maintxtid);
            tgl = itemView.findViewById(R.id.maintexttgl);
            detail = itemView.findViewById(R.id.maintextdetail);
            gambar = itemView.findViewById(R.id.maingambar);

            // Reads idnotif's text at tap time, which holds the id of the record last bound to
            // this holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(v.getContext(),DetailNotifikasi.class);
                    i.putExtra(KEY_ID,idnotif.getText().toString());
                    v.getContext().startActivity(i);
                }
            });
        }
    }
}
