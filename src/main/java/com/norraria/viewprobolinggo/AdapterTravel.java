/*
 * Lists ModelTravel records as list_travel rows and, on tap, starts turn-by-turn navigation in
 * Google Maps toward the row's coordinates. Binding fills the texts, including a latlang value
 * used later as the navigation destination. It also computes the straight-line distance in
 * kilometres between the from and target coordinates. The click handler builds its intent from the
 * latlang TextView, so the destination is that of the position this holder was last bound to.
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterTravel extends RecyclerView.Adapter<AdapterTravel.ViewHolder>{
    private ArrayList<ModelTravel> travels;
    public static final String KEY_ID    = "idtravel";
    Context context;
    /**
     * Scratch values rewritten on every bind: distance in kilometres, and jarak rounded to two
     * decimals. Nothing in them carries over between rows.
     */
    private double distance;
    private double jarak;

    public AdapterTravel(Context context, ArrayList<ModelTravel> travels) {
        this.travels = travels;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater   = LayoutInflater.from(parent.getContext());
        View MainGroup                  = layoutInflater.inflate(R.layout.list_travel, null);
        ViewHolder rcv                  = new ViewHolder(MainGroup);
        return rcv;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.idtravel.setText(String.valueOf(travels.get(position).getIdtravel()));
        holder.nama.setText(String.valueOf(travels.get(position).getNama()));
        holder.alamat.setText(String.valueOf(travels.get(position).getAlamat()));
        holder.toLatid.setText(String.valueOf(travels.get(position).getLatid()));
        holder.toLongtid.setText(String.valueOf(travels.get(position).getLongtid()));
        holder.fromlatid.setText(String.valueOf(travels.get(position).getFromlatid()));
        holder.fromlongtid.setText(String.valueOf(travels.get(position).getFromlongtid()));
        // latlang is shown as text and is the only value the click handler reads; it becomes the
        // q= part of the navigation URI.
        holder.latlang.setText(String.valueOf(travels.get(position).getLatlang()));

        // untuk hitung jarak berdasarkan koordinat
        Location location1 = new Location("Lokasi Sekarang");
        // The provider names are only labels. distanceTo uses the coordinates alone and measures
        // over the WGS84 ellipsoid.
        location1.setLatitude(travels.get(position).getFromlatid());
        location1.setLongitude(travels.get(position).getFromlongtid());

        Location location2 = new Location("Lokasi Tujuan");
        location2.setLatitude(travels.get(position).getLatid());
        location2.setLongitude(travels.get(position).getLongtid());

        //in km
        distance = location1.distanceTo(location2) / 1000;
        // mebulatkan dua digit dibelakang koma
        jarak = ((double)Math.round(distance*100)) / 100;
        // Metres are divided into kilometres and rounded to two places. For example, 842.0 m gives
        // 0.842 km, times 100 is 84.2, which rounds to 84, and divided by 100 is 0.84, shown as
        // "0.84Km".
        holder.jaraknya.setText(String.valueOf(jarak) + "Km");
    }

    @Override
    public int getItemCount() {
        return travels.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{
        TextView idtravel, nama, alamat, toLatid, toLongtid, latlang, fromlatid, fromlongtid, jaraknya;
        ImageView gambar;
        public ViewHolder(final View itemView) {
            super(itemView);
            idtravel  = (TextView) itemView.findViewById(R.id.tvid);
            nama      = (TextView) itemView.findViewById(R.id.tvnama);
            alamat    = (TextView) itemView.findViewById(R.id.tvalamat);
            toLatid   = (TextView) itemView.findViewById(R.id.tvtolatid);
            toLongtid = (TextView) itemView.findViewById(R.id.tvtolongtid);
            gambar    = (ImageView) itemView.findViewById(R.id.tvgambar);
            fromlatid   = (TextView) itemView.findViewById(R.id.tvfromlatid);
            fromlongtid = (TextView) itemView.findViewById(R.id.tvfromlongtid);
            jaraknya   = (TextView) itemView.findViewById(R.id.tvjarak);
            latlang   = (TextView) itemView.findViewById(R.id.tvlatlang);

            //implementasi onclick to navigasi Google Maps
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds an ACTION_VIEW intent with a google.navigation URI and aims it at the
                    // Maps activity by package and class name, so no chooser appears. If that app
                    // is not installed, startActivity throws ActivityNotFoundException.
                    Intent intent = new Intent();
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("google.navigation:q=" + latlang.getText().toString()));
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    // NEW_TASK is needed because the launch goes through the adapter's stored
                    // context, which need not be an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }


    }
}
