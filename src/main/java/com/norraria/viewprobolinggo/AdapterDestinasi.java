/*
 * Shows ModelDestinasi entries in list_destinasi rows, each with name, address, coordinates, a
 * computed distance and the first picture. onBindViewHolder computes a straight-line distance
 * between each entry's "from" and "to" points and loads the getGambar1 image. Tapping a row opens
 * DetailDestinasi with the row's id text as the "iddestinas" extra, the same string as KEY_ID, so
 * any lookup by that constant finds the extra.
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterDestinasi extends RecyclerView.Adapter<AdapterDestinasi.ViewHolder> {
    public static final String KEY_ID = "iddestinas";

    Context context;
    private ArrayList<ModelDestinasi> destinasis;

    /**
     * Scratch values overwritten on every bind; they only hold the last bound row's numbers.
     */
    private double distance,jarak;

    /**
     * The list is kept by reference, not copied; the stored context drives the Glide loads.
     */
    public AdapterDestinasi(Context context, ArrayList<ModelDestinasi> destinasis) {
        this.destinasis = destinasis;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated unattached; the RecyclerView adds the row to itself later.
        View view = layoutInflater.inflate(R.layout.list_destinasi, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every field is reset on each bind, since holders are recycled across positions and the
        // click handler reads the id back from this view.
        holder.iddestinasi.setText(String.valueOf(destinasis.get(position).getIddestinasi()));
        holder.nama.setText(String.valueOf(destinasis.get(position).getNama()));
        holder.alamat.setText(String.valueOf(destinasis.get(position).getAlamat()));
        holder.toLatid.setText(String.valueOf(destinasis.get(position).getLatid()));
        holder.toLongtid.setText(String.valueOf(destinasis.get(position).getLongtid()));
        holder.fromlatid.setText(String.valueOf(destinasis.get(position).getFromlatid()));
        holder.fromlongtid.setText(String.valueOf(destinasis.get(position).getFromlongtid()));

        Location locationA = new Location("Lokasi Sekarang");
        locationA.setLatitude(destinasis.get(position).getFromlatid());
        locationA.setLongitude(destinasis.get(position).getFromlongtid());
        Location locationB = new Location("Lokasi Tujuan");
        locationB.setLatitude(destinasis.get(position).getLatid());
        locationB.setLongitude(destinasis.get(position).getLongtid());
        // distance in km, rounded to two decimals
        distance = locationA.distanceTo(locationB) / 1000;
        // For example, 1999.5 m becomes 1.9995 km, then 199.95, which rounds to the long 200.
        // Because of the cast, 200.0 / 100 gives 2.0, shown as "2.0Km". Without the cast, long
        // division of 200 by 100 would still give 2, but 1.9995 km would print as a whole number.
        jarak = (double) Math.round(distance * 100) / 100;
        holder.jaraknya.setText(String.valueOf(jarak) + "Km");

        // A null picture name shows the launcher icon and clears any image a reused holder kept.
        // Otherwise BASE_URL_GAMBAR plus the name is fetched, with the icon as placeholder and a
        // crossfade in.
        if (destinasis.get(position).getGambar1() == null) {
            holder.gambar.setImageResource(R.mipmap.ic_launcher);
        } else {
            Glide.with(context).load(Helper.BASE_URL_GAMBAR + destinasis.get(position).getGambar1()).crossFade().placeholder(R.mipmap.ic_launcher).into(holder.gambar);
        }
    }

    @Override
    public int getItemCount() {
        return destinasis.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView latlang, iddestinasi, nama, alamat, toLatid, toLongtid, fromlatid, fromlongtid, jaraknya;
        ImageView gambar;
        public ViewHolder(View itemView) {
            super(itemView);

            iddestinasi = (TextView) itemView.findViewById(R.id.tvid);
            nama = (TextView) itemView.findViewById(R.id.tvnama);
            alamat = (TextView) itemView.findViewById(R.id.tvalamat);
            toLatid = (TextView) itemView.findViewById(R.id.tvtolatid);
            toLongtid = (TextView) itemView.findViewById(R.id.tvtolongtid);
            gambar = (ImageView) itemView.findViewById(R.id.tvgambar);
            fromlatid = (TextView) itemView.findViewById(R.id.tvfromlatid);
            fromlongtid = (TextView) itemView.findViewById(R.id.tvfromlongtid);
            jaraknya = (TextView) itemView.findViewById(R.id.tvjarak);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent uses the tapped view's context, not the adapter's stored one.
                    Intent detail = new Intent(view.getContext(), DetailDestinasi.class);
                    // The id goes out as the text written during binding, so DetailDestinasi gets
                    // a String such as "5".
                    detail.putExtra("iddestinas", iddestinasi.getText().toString());
                    view.getContext().startActivity(detail);
                }
            });
        }
    }
}
