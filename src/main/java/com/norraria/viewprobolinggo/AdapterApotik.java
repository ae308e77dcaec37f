/*
 * Feeds a RecyclerView with one row per ModelApotik entry, each row inflated from list_apotik.
 * onCreateViewHolder builds a row and its ViewHolder caches the row's views. onBindViewHolder
 * fills them with the entry's fields and a straight-line distance between the entry's "from" and
 * "to" coordinates. Tapping a row hands the row's latlang text to the maps app as a navigation
 * target.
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

public class AdapterApotik extends RecyclerView.Adapter<AdapterApotik.ViewHolder> {
    public static final String KEY_ID = "idapotik";

    Context context;
    private ArrayList<ModelApotik> apotiks;

    /**
     * Scratch values rewritten on every bind, so they only ever hold the last bound row's results
     * and carry nothing from one row to the next.
     */
    private double distance,jarak;

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list change
     * what getItemCount and onBindViewHolder see. The context is the one the click handler uses to
     * start the maps app.
     */
    public AdapterApotik(Context context, ArrayList<ModelApotik> apotiks) {
        this.apotiks = apotiks;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // A null root returns the row unattached; the RecyclerView attaches it itself when it
        // places the holder.
        View view = layoutInflater.inflate(R.layout.list_apotik, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every view is set again on each bind because holders are reused for other positions. The
        // click handler reads latlang back from its view, so it always targets the entry bound
        // last.
        holder.idapotik.setText(String.valueOf(apotiks.get(position).getIdapotik()));
        holder.nama.setText(String.valueOf(apotiks.get(position).getNama()));
        holder.alamat.setText(String.valueOf(apotiks.get(position).getAlamat()));
        holder.toLatid.setText(String.valueOf(apotiks.get(position).getLatid()));
        holder.toLongtid.setText(String.valueOf(apotiks.get(position).getLongtid()));
        holder.fromlatid.setText(String.valueOf(apotiks.get(position).getFromlatid()));
        holder.fromlongtid.setText(String.valueOf(apotiks.get(position).getFromlongtid()));
        holder.latlang.setText(String.valueOf(apotiks.get(position).getLatlang()));


        Location locationA = new Location("Lokasi Sekarang");
        locationA.setLatitude(apotiks.get(position).getFromlatid());
        locationA.setLongitude(apotiks.get(position).getFromlongtid());
        Location locationB = new Location("Lokasi Tujuan");
        locationB.setLatitude(apotiks.get(position).getLatid());
        locationB.setLongitude(apotiks.get(position).getLongtid());
        // distance in km, rounded to two decimals
        distance = locationA.distanceTo(locationB) / 1000;
        // Math.round returns a long, and the cast to double keeps the fraction. For example,
        // 12345.6 m becomes 12.3456 km, then 1234.56, which rounds to 1235, and 1235.0 / 100 gives
        // 12.35, shown as "12.35Km" with no space. Without the cast, long division would give 12.
        jarak = (double) Math.round(distance * 100) / 100;
        holder.jaraknya.setText(String.valueOf(jarak) + "Km");
    }

    @Override
    public int getItemCount() {
        return apotiks.size();
    }

    /**
     * An inner, non-static class, so the click listener can reach the adapter's context field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView idapotik, nama, alamat, toLatid, toLongtid, fromlatid, fromlongtid, jaraknya, latlang;
        ImageView gambar;
        public ViewHolder(View itemView) {
            super(itemView);

            idapotik = (TextView) itemView.findViewById(R.id.tvid);
            nama = (TextView) itemView.findViewById(R.id.tvnama);
            alamat = (TextView) itemView.findViewById(R.id.tvalamat);
            toLatid = (TextView) itemView.findViewById(R.id.tvtolatid);
            toLongtid = (TextView) itemView.findViewById(R.id.tvtolongtid);
            gambar = (ImageView) itemView.findViewById(R.id.tvgambar);
            fromlatid = (TextView) itemView.findViewById(R.id.tvfromlatid);
            fromlongtid = (TextView) itemView.findViewById(R.id.tvfromlongtid);
            jaraknya = (TextView) itemView.findViewById(R.id.tvjarak);
            latlang = (TextView) itemView.findViewById(R.id.tvlatlang);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // open Google Maps navigation to the item's coordinates
                    Intent i = new Intent();
                    i.setAction(android.content.Intent.ACTION_VIEW);
                    i.setData(Uri.parse("google.navigation:q="+latlang.getText().toString()));
                    i.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
                    // The new-task flag lets the activity start from the stored Context even when
                    // that Context is not an Activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            });
        }
    }
}
