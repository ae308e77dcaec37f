/*
 * Shows ModelKafe entries in list_cafe rows, each with name, address, phone, coordinates, a
 * computed distance and a cover picture. onBindViewHolder measures the straight-line distance
 * between each entry's "from" and "to" coordinates. It loads the getGambar1 image through Glide,
 * or shows the launcher icon when that image is null. Tapping a row opens DetailCafe with the
 * row's id text as the "idcafe" extra, the same string as KEY_ID.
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

public class AdapterCafe extends RecyclerView.Adapter<AdapterCafe.ViewHolder> {
    public static final String KEY_ID = "idcafe";

    Context context;
    private ArrayList<ModelKafe> kafes;

    /**
     * Per-bind scratch values, reset on every onBindViewHolder call and meaningful only for the
     * row just bound.
     */
    private double distance,jarak;

    /**
     * The list is kept by reference, so the caller's later edits change the item count and bound
     * values.
     */
    public AdapterCafe(Context context, ArrayList<ModelKafe> kafes) {
        this.kafes = kafes;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated with no root, so the row is returned unattached for the RecyclerView to add.
        View view = layoutInflater.inflate(R.layout.list_cafe, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The id text set here is what the click handler later forwards, so a reused holder always
        // sends the id of its current entry.
        holder.idcafe.setText(String.valueOf(kafes.get(position).getIdkafe()));
        holder.nama.setText(String.valueOf(kafes.get(position).getNama()));
        holder.alamat.setText(String.valueOf(kafes.get(position).getAlamat()));
        holder.toLatid.setText(String.valueOf(kafes.get(position).getLatid()));
        holder.toLongtid.setText(String.valueOf(kafes.get(position).getLongtid()));
        holder.telp.setText(String.valueOf(kafes.get(position).getTelp()));
        holder.fromlatid.setText(String.valueOf(kafes.get(position).getFromlatid()));
        holder.fromlongtid.setText(String.valueOf(kafes.get(position).getFromlongtid()));

        Location locationA = new Location("Lokasi Sekarang");
        locationA.setLatitude(kafes.get(position).getFromlatid());
        locationA.setLongitude(kafes.get(position).getFromlongtid());
        Location locationB = new Location("Lokasi Tujuan");
        locationB.setLatitude(kafes.get(position).getLatid());
        locationB.setLongitude(kafes.get(position).getLongtid());
        // distance in km, rounded to two decimals
        distance = locationA.distanceTo(locationB) / 1000;
        // For example, 3004.9 m gives 3.0049 km, then 300.49, which Math.round makes the long 300.
        // The cast to double keeps the fraction, so 300.0 / 100 = 3.0 and the row shows "3.0Km".
        // Whole values keep one decimal and never print as "3Km".
        jarak = (double) Math.round(distance * 100) / 100;
        holder.jaraknya.setText(String.valueOf(jarak) + "Km");


        // The null check also matters for reuse, because setting the icon clears a picture left by
        // an earlier row. A non-null name is appended to BASE_URL_GAMBAR and fetched, with the
        // icon as placeholder.
        if (kafes.get(position).getGambar1() == null) {
            holder.gambar.setImageResource(R.mipmap.ic_launcher);
        } else {
            Glide.with(context).load(Helper.BASE_URL_GAMBAR + kafes.get(position).getGambar1()).crossFade().placeholder(R.mipmap.ic_launcher).into(holder.gambar);
        }
    }

    @Override
    public int getItemCount() {
        return kafes.size();
    }

    /**
     * Each findViewById looks only inside this row's inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView idcafe, nama, alamat, toLatid, toLongtid, telp, fromlatid, fromlongtid, jaraknya, latlang;
        ImageView gambar;
        public ViewHolder(View itemView) {
            super(itemView);

            idcafe = (TextView) itemView.findViewById(R.id.tvid);
            nama = (TextView) itemView.findViewById(R.id.tvnama);
            alamat = (TextView) itemView.findViewById(R.id.tvalamat);
            toLatid = (TextView) itemView.findViewById(R.id.tvtolatid);
            toLongtid = (TextView) itemView.findViewById(R.id.tvtolongtid);
            telp = (TextView) itemView.findViewById(R.id.tvtelp);
            gambar = (ImageView) itemView.findViewById(R.id.tvgambar);
            fromlatid = (TextView) itemView.findViewById(R.id.tvfromlatid);
            fromlongtid = (TextView) itemView.findViewById(R.id.tvfromlongtid);
            jaraknya = (TextView) itemView.findViewById(R.id.tvjarak);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent detail = new Intent(view.getContext(), DetailCafe.class);
                    // The extra carries the id as text read from the view, so DetailCafe receives
                    // a String such as "12" rather than a number.
                    detail.putExtra("idcafe", idcafe.getText().toString());
                    view.getContext().startActivity(detail);
                }
            });
        }
    }
}
