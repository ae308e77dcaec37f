/*
 * Shows ModelBerita entries in list_berita rows and opens DetailBerita for the tapped one. Binding
 * writes the id, the title, the description and date parsed as HTML, and an image. The click
 * listener reads back the id text that the last bind wrote. It passes that text as the "idberita"
 * extra, the same string as KEY_ID.
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterBerita extends RecyclerView.Adapter<AdapterBerita.ViewHolder> {
    public static final String KEY_ID = "idberita";

    Context context;
    private ArrayList<ModelBerita> beritas;

    /**
     * The list is held by reference; the stored context is what Glide uses to tie image loads to.
     */
    public AdapterBerita(Context context, ArrayList<ModelBerita> beritas) {
        this.beritas = beritas;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_berita, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.idberita.setText(String.valueOf(beritas.get(position).getIdberita()));
        holder.judul.setText(String.valueOf(beritas.get(position).getJudul()));
        // Html.fromHtml turns markup in the description into styled text, so tags render as
        // formatting instead of literal characters. The date on the next line goes through the
        // same parsing.
        holder.deskripsi.setText(Html.fromHtml(String.valueOf(beritas.get(position).getDeskripsi())));
        holder.tgl.setText(Html.fromHtml(String.valueOf(beritas.get(position).getTgl())));


        // With no image name the launcher icon is shown and no load starts. Otherwise the picture
        // is loaded from BASE_URL_GAMBAR plus the name, with the icon as placeholder.
        if (beritas.get(position).getGambar() == null){
            holder.gambar.setImageResource(R.mipmap.ic_launcher);
        } else {
            Glide.with(context).load(Helper.BASE_URL_GAMBAR + beritas.get(position).getGambar()).crossFade().placeholder(R.mipmap.ic_launcher).into(holder.gambar);
        }
    }

    @Override
    public int getItemCount() {
        return beritas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView idberita, judul, deskripsi, tgl;
        ImageView gambar;
        public ViewHolder(View itemView) {
            super(itemView);

            idberita = (TextView) itemView.findViewById(R.id.tvid);
            judul = (TextView) itemView.findViewById(R.id.tvjudul);
            deskripsi = (TextView) itemView.findViewById(R.id.tvdeskripsi);
            tgl = (TextView) itemView.findViewById(R.id.tvtgl);
            gambar = (ImageView) itemView.findViewById(R.id.tvgambar);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity starts from the tapped view's own context, not the adapter's
                    // stored one.
                    Intent detail = new Intent(view.getContext(), DetailBerita.class);
                    // The id travels as text taken from the TextView. An entry whose getIdberita
                    // gives 7 is bound as "7", so DetailBerita receives the String "7", not a
                    // number.
                    detail.putExtra("idberita", idberita.getText().toString());
                    view.getContext().startActivity(detail);
                }
            });
        }
    }
}
