/*
 * Turns a list of ModelKampung records into RecyclerView rows. Each row shows the record's id,
 * name, address, both coordinate pairs, a distance in kilometres and a thumbnail.
 * onCreateViewHolder inflates list_kampung, and the ViewHolder looks up its views once.
 * onBindViewHolder then fills those views for position i each time a holder is used or reused. A
 * tap reads the id back from the bound id TextView and opens DetailKampung with it, so the id text
 * has to be set on every bind for a tap to carry the right value.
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

public class AdapterKampung  extends RecyclerView.Adapter<AdapterKampung.ViewHolder> {
    private double distance;
    /**
     * Intent extra key under which the tapped row's id string is sent to DetailKampung.
     */
    public static final String KEY_ID ="idkampung";
    Context context;
    /**
     * Holds the caller's list reference as passed in, so getItemCount and each bind see whatever
     * that list contains at the time.
     */
    private ArrayList<ModelKampung> kampungs;
    private double jarak;


    public AdapterKampung(Context context, ArrayList<ModelKampung> kampungs) {
        this.kampungs=kampungs;
        this.context=context;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_kampung,null);
        ViewHolder vh  = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        viewHolder.idkampung.setText(String.valueOf(kampungs.get(i).getIdkampung()));
        viewHolder.nama.setText(String.valueOf(kampungs.get(i).getNama()));
        viewHolder.alamat.setText(String.valueOf(kampungs.get(i).getAlamat()));
        viewHolder.toLatid.setText(String.valueOf(kampungs.get(i).getLatid()));
        viewHolder.toLongtid.setText(String.valueOf(kampungs.get(i).getLongtid()));
        viewHolder.fromlatid.setText(String.valueOf(kampungs.get(i).getFromlatid()));
        viewHolder.fromlongtid.setText(String.valueOf(kampungs.get(i).getFromlongtid()));

        //untuk hitung jarak dalam km, dibulatkan dua angka desimal
        Location sekarang = new Location("Lokasi Sekarang");
        // The record's from-coordinates are the start point, and its latid/longtid pair is the
        // destination.
        sekarang.setLatitude(kampungs.get(i).getFromlatid());
        sekarang.setLongitude(kampungs.get(i).getFromlongtid());

        Location tujuan = new Location("Lokasi Tujuan");
        tujuan.setLatitude(kampungs.get(i).getLatid());
        tujuan.setLongitude(kampungs.get(i).getLongtid());
        // distanceTo returns metres as a float, and dividing by 1000 gives kilometres; for
        // example, 12345.6 m becomes 12.3456 km.
        distance = sekarang.distanceTo(tujuan) /  1000;
        // Rounds to two decimals: 12.3456 * 100 = 1234.56, Math.round gives 1235, and 1235 / 100.0
        // = 12.35, shown as "12.35Km".
        jarak = Math.round(distance * 100.0) / 100.0;
        viewHolder.jaraknya.setText(String.valueOf(jarak)+"Km");

        if (kampungs.get(i).getGambar1()==null){
            // A reused holder still shows its last image, so a null image name sets the launcher
            // icon explicitly rather than leaving the previous row's picture.
            viewHolder.gambar.setImageResource(R.mipmap.ic_launcher);
        } else {
            // The stored image name is appended to Helper.BASE_URL_GAMBAR, and the launcher icon
            // stays visible until Glide finishes loading.
            Glide.with(context).load(Helper.BASE_URL_GAMBAR + kampungs.get(i).getGambar1())
                    .crossFade()
                    .placeholder(R.mipmap.ic_launcher)
                    .into(viewHolder.gambar);
        }
    }

    @Override
    public int getItemCount() {
        return kampungs.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView idkampung, nama, alamat, latlang, jaraknya, toLatid, toLongtid, fromlatid, fromlongtid;
        ImageView gambar;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            idkampung =itemView.findViewById(R.id.tvid);
            nama=itemView.findViewById(R.id.tvnama);
            alamat=itemView.findViewById(R.id.tvalamat);
            toLatid=itemView.findViewById(R.id.tvtolatid);
            toLongtid=itemView.findViewById(R.id.tvtolongtid);
            gambar=itemView.findViewById(R.id.tvgambar);
            fromlatid=itemView.findViewById(R.id.tvfromlatid);
            fromlongtid=itemView.findViewById(R.id.tvfromlongtid);
            jaraknya=itemView.findViewById(R.id.tvjarak);


            // The listener is attached once per holder and reads the id TextView when tapped, so
            // it always sends the id from the latest bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(v.getContext(),DetailKampung.class);
                    i.putExtra(KEY_ID,idkampung.getText().toString());
                    v.getContext().startActivity(i);
                }
            });
        }
    }
}
