/*
 * Displays complaint reports from a list of ModelLappengaduan in list_aduan rows. Each row shows
 * id, title, type, date, status, reporter and a picture. Pictures come from
 * Helper.BASE_URL_GAMBAR_PENGADUAN rather than the general image base used by the other adapters.
 * Holders cache their views once, onBindViewHolder refills them per position, and a tap sends the
 * bound id text to DetailLappengaduan under KEY_ID.
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterLappengaduan extends RecyclerView.Adapter<AdapterLappengaduan.ViewHolder> {
    Context context;
    /**
     * The list is stored by reference, so getItemCount reports its size at the moment of each
     * call.
     */
    private ArrayList<ModelLappengaduan> pengaduans;
    /**
     * Extra key for the report id passed to DetailLappengaduan.
     */
    public static final String KEY_ID ="idpengaduan";

    public AdapterLappengaduan(Context context, ArrayList<ModelLappengaduan> pengaduans) {
        this.pengaduans=pengaduans;
        this.context=context;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_aduan,null);
       ViewHolder vh  = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

       viewHolder.idpengaduan.setText(String.valueOf(pengaduans.get(i).getIdpengaduan()));
       viewHolder.judul.setText(String.valueOf(pengaduans.get(i).getJudul()));
       viewHolder.jenis.setText(String.valueOf(pengaduans.get(i).getJenis()));
       viewHolder.tanggal.setText(String.valueOf(pengaduans.get(i).getTanggal()));
       viewHolder.status.setText(String.valueOf(pengaduans.get(i).getStatus()));
       viewHolder.pelapor.setText(String.valueOf(pengaduans.get(i).getPelapor()));

       //untuk gambar memuat gambar
        if (pengaduans.get(i).getGambar()==null){
            // A null picture name sets the launcher icon so a reused holder does not show the
            // previous report's image.
            viewHolder.gambar.setImageResource(R.mipmap.ic_launcher);
        } else {
            // The picture name is appended to the complaint-specific base URL, and the launcher
            // icon shows while Glide loads it.
            Glide.with(context).load(Helper.BASE_URL_GAMBAR_PENGADUAN + pengaduans.get(i).getGambar())
                    .crossFade()
                    .placeholder(R.mipmap.ic_launcher)
                    .into(viewHolder.gambar);
        }
    }
    @Override
    public int getItemCount() {
        return pengaduans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
       TextView idpengaduan, judul, jenis, tanggal, status, pelapor;
        ImageView gambar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            idpengaduan=itemView.findViewById(R.id.tvid);
            judul =itemView.findViewById(R.id.tvjudul);
           jenis=itemView.findViewById(R.id.tvjenis);
           tanggal=itemView.findViewById(R.id.tvtanggal);
            status=itemView.findViewById(R.id.tvstatus);
            pelapor=itemView.findViewById(R.id.tvpelapor);
            gambar=itemView.findViewById(R.id.tvgambar);
//untuk kirim ke detail
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(v.getContext(),DetailLappengaduan.class);
                    i.putExtra(KEY_ID,idpengaduan.getText().toString());
                    v.getContext().startActivity(i);
                }
            });
        }
    }
}
