/*
 * Shows magazine entries from ModelMajalah in list_majalah rows with id, type, name, description,
 * file name and a cover image. The description is parsed as HTML so its markup renders as
 * formatting. Unlike the other adapters, a tap sends the file name rather than the id: it reads
 * the bound file-name text and opens DetailMajalah with it under KEY_FILE.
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

public class AdapterMajalah extends RecyclerView.Adapter<AdapterMajalah.ViewHolder>  {

    /**
     * Stored by reference; getItemCount and binds follow the list's current contents.
     */
    private ArrayList<ModelMajalah> majalahs;
    Context context;
    /**
     * Extra key for the magazine file name passed to DetailMajalah.
     */
    public static final String KEY_FILE ="filemajalah";
    public AdapterMajalah(Context context, ArrayList<ModelMajalah> majalahs) {
        this.majalahs=majalahs;
        this.context=context;

    }

    @NonNull
    @Override
    public AdapterMajalah.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_majalah, null);
        AdapterMajalah.ViewHolder vh = new AdapterMajalah.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterMajalah.ViewHolder viewHolder, int i) {
        viewHolder.idmajalah.setText(String.valueOf(majalahs.get(i).getIdmajalah()));
        viewHolder.jenis.setText(String.valueOf(majalahs.get(i).getJenis()));
        viewHolder.nama.setText(String.valueOf(majalahs.get(i).getNama()));
        // Html.fromHtml turns tags in the description into styled text instead of showing them
        // literally.
        viewHolder.deskripsi.setText(Html.fromHtml(String.valueOf(majalahs.get(i).getDeskripsi())));
        // The file name is put in a TextView so the click handler can read it back; it must be set
        // on every bind.
        viewHolder.filemajalah.setText(String.valueOf(majalahs.get(i).getFilemajalah()));


        //untuk memuat gambar
        if (majalahs.get(i).getCover()==null){
            // No cover name sets the launcher icon so a reused row does not keep the previous
            // cover.
            viewHolder.cover.setImageResource(R.mipmap.ic_launcher);
        }else {

            // The cover name is appended to Helper.BASE_URL_GAMBAR, with the launcher icon as the
            // placeholder.
            Glide.with(context).load(Helper.BASE_URL_GAMBAR+majalahs.get(i).getCover())
                    .crossFade()
                    .placeholder(R.mipmap.ic_launcher)
                    .into(viewHolder.cover);
        }
    }

    @Override
    public int getItemCount() {
        return majalahs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView idmajalah, jenis, nama, deskripsi, filemajalah;
        ImageView cover;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            idmajalah = itemView.findViewById(R.id.tvid);
            jenis =itemView.findViewById(R.id.tvjenis);
            nama= itemView.findViewById(R.id.tvnama);
            deskripsi = itemView.findViewById(R.id.tvdeskripsi);
            filemajalah= itemView.findViewById(R.id.tvfile);
            cover = itemView.findViewById(R.id.tvgambar);

            // Sends the file-name text from the latest bind, not the magazine id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(v.getContext(),DetailMajalah.class);
                    i.putExtra(KEY_FILE,filemajalah.getText().toString());
                    v.getContext().startActivity(i);
                }
            });
        }
    }
}
