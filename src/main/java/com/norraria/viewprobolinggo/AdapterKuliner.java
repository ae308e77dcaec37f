/*
 * Adapts a list of ModelKuliner records into list_kuliner rows. Each row shows the id, name,
 * address, phone, both coordinate pairs, a rounded distance in kilometres and an image. ViewHolder
 * caches the row's views once, and onBindViewHolder overwrites them for each position as holders
 * are recycled. A tap opens DetailKuliner and passes the id text the last bind wrote, under
 * KEY_ID.
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterKuliner extends RecyclerView.Adapter<AdapterKuliner.ViewHolder> {
    private double distance;
    Context context;
    /**
     * The caller's list itself, not a copy; the row count and the bound data follow its current
     * contents.
     */
    private ArrayList<ModelKuliner> kuliners;
    private double jarak;

    /**
     * Extra key for the tapped row's id, read from the idkuliner TextView in the click handler.
     */
    public static final String KEY_ID = "idkuliner";


    public AdapterKuliner(Context context, ArrayList<ModelKuliner> kuliners) {
        this.kuliners = kuliners;
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_kuliner, null);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        viewHolder.idkuliner.setText(String.valueOf(kuliners.get(i).getIdkuliner()));
        viewHolder.nama.setText(String.valueOf(kuliners.get(i).getNama()));
        viewHolder.alamat.setText(String.valueOf(kuliners.get(i).getAlamat()));
        viewHolder.toLatid.setText(String.valueOf(kuliners.get(i).getLatid()));
        viewHolder.toLongtid.setText(String.valueOf(kuliners.get(i).getLongtid()));
        viewHolder.telp.setText(String.valueOf(kuliners.get(i).getTelp()));
        viewHolder.fromlatid.setText(String.valueOf(kuliners.get(i).getFromlatid()));
        viewHolder.fromlongtid.setText(String.valueOf(kuliners.get(i).getFromlongtid()));

        //untuk hitung jarak
        Location sekarang = new Location("Lokasi Sekarang");
        // The from-coordinates form the origin point and latid/longtid form the target point.
        sekarang.setLatitude(kuliners.get(i).getFromlatid());
        sekarang.setLongitude(kuliners.get(i).getFromlongtid());

        Location tujuan = new Location("Lokasi Tujuan");
        tujuan.setLatitude(kuliners.get(i).getLatid());
        tujuan.setLongitude(kuliners.get(i).getLongtid());

        // Metres from distanceTo divided by 1000 give kilometres; for example, 850 m gives 0.85
        // km.
        distance = sekarang.distanceTo(tujuan) / 1000;
        // Keeps two decimals: 0.85 * 100 = 85, Math.round returns 85, and 85 / 100.0 = 0.85,
        // displayed as "0.85Km".
        jarak = Math.round(distance * 100.0) / 100.0;
      viewHolder.jaraknya.setText(String.valueOf(jarak)+"Km");

        //untuk memuat gambar
        if (kuliners.get(i).getGambar1() == null) {
            // With no image name, the launcher icon is set directly so a recycled row does not
            // keep another record's picture.
            viewHolder.gambar.setImageResource(R.mipmap.ic_launcher);
        } else {
            // The image URL is Helper.BASE_URL_GAMBAR followed by the record's gambar1 value, with
            // the launcher icon as the placeholder during loading.
            Glide.with(context).load(Helper.BASE_URL_GAMBAR + kuliners.get(i).getGambar1())
                    .crossFade()
                    .placeholder(R.mipmap.ic_launcher)
                    .into(viewHolder.gambar);
        }
    }

    @Override
    public int getItemCount() {
        return kuliners.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView idkuliner, nama, alamat, latlang, jaraknya, telp, toLatid, toLongtid, kelas, fromlatid, fromlongtid;
        ImageView gambar;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            idkuliner =itemView.findViewById(R.id.tvid);
            nama=itemView.findViewById(R.id.tvnama);
            alamat=itemView.findViewById(R.id.tvalamat);
            toLatid=itemView.findViewById(R.id.tvtolatid);
            toLongtid=itemView.findViewById(R.id.tvtolongtid);
            telp=itemView.findViewById(R.id.tvtelp);
            gambar=itemView.findViewById(R.id.tvgambar);
            fromlatid=itemView.findViewById(R.id.tvfromlatid);
            fromlongtid=itemView.findViewById(R.id.tvfromlongtid);
            jaraknya=itemView.findViewById(R.id.tvjarak);


            // Reads the id from the TextView at tap time, so the value always matches the record
            // most recently bound to this holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(v.getContext(),DetailKuliner.class);
                    i.putExtra(KEY_ID,idkuliner.getText().toString());
                    v.getContext().startActivity(i);
                }
            });
        }
    }
}
