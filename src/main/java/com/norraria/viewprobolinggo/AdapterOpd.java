/*
 * Shows a list of ModelOpd records in a RecyclerView, one inflated list_opd row each, and opens
 * DetailOpd when a row is tapped. onBindViewHolder copies the model's fields into the row's
 * TextViews and computes the straight-line distance from the model's from-coordinates to its
 * target coordinates. The click handler reads the id and web values back out of those same
 * TextViews, so a row carries the right data only once it has been bound. The list is kept by
 * reference, not copied.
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

import java.util.ArrayList;

public class AdapterOpd extends RecyclerView.Adapter<AdapterOpd.ViewHolder>{
    private ArrayList<ModelOpd> opds;
    /**
     * Intent extra keys under which the click handler passes the row's id text and web text to
     * DetailOpd.
     */
    public static final String KEY_ID    = "idopd";
    public static final String KEY_WEB    = "webopd";
    Context context;
    /**
     * Scratch values rewritten on every bind: distance in kilometres, and jarak the same value
     * rounded to two decimals. Nothing in them carries over from one row to the next.
     */
    private double distance;
    private double jarak;

    public AdapterOpd(Context context, ArrayList<ModelOpd> opds) {
        this.opds = opds;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater   = LayoutInflater.from(parent.getContext());
        View MainGroup                  = layoutInflater.inflate(R.layout.list_opd, null);
        ViewHolder rcv                  = new ViewHolder(MainGroup);
        return rcv;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each value goes through String.valueOf, so a null field shows as the text "null" instead
        // of throwing. The id and web views also supply the click handler's data.
        holder.idopd.setText(String.valueOf(opds.get(position).getIdopd()));
        holder.nama.setText(String.valueOf(opds.get(position).getNama()));
        holder.alamat.setText(String.valueOf(opds.get(position).getAlamat()));
        holder.toLatid.setText(String.valueOf(opds.get(position).getLatid()));
        holder.toLongtid.setText(String.valueOf(opds.get(position).getLongtid()));
        holder.telp.setText(String.valueOf(opds.get(position).getTelp()));
        holder.web.setText(String.valueOf(opds.get(position).getWeb()));
        holder.fromlatid.setText(String.valueOf(opds.get(position).getFromlatid()));
        holder.fromlongtid.setText(String.valueOf(opds.get(position).getFromlongtid()));

        // untuk hitung jarak berdasarkan koordinat
        Location location1 = new Location("Lokasi Sekarang");
        // The provider names given to the Location constructors are only labels. distanceTo uses
        // the coordinates alone.
        location1.setLatitude(opds.get(position).getFromlatid());
        location1.setLongitude(opds.get(position).getFromlongtid());

        Location location2 = new Location("Lokasi Tujuan");
        location2.setLatitude(opds.get(position).getLatid());
        location2.setLongitude(opds.get(position).getLongtid());

        //in km
        distance = location1.distanceTo(location2) / 1000;
        // mebulatkan dua digit dibelakang koma
        jarak = ((double)Math.round(distance*100)) / 100;
        // distanceTo returns metres as a float, and dividing by 1000 gives kilometres, which are
        // then rounded to two places. For example, 12345.6 m gives 12.3456 km, times 100 is
        // 1234.56, which rounds to 1235, and divided by 100 is 12.35, shown as "12.35Km". A whole
        // value keeps one decimal, as in "3.0Km".
        holder.jaraknya.setText(String.valueOf(jarak) + "Km");
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, so outside changes to that
        // list change it too.
        return opds.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{
        TextView idopd, nama, alamat, toLatid, toLongtid, telp, web, kelas, latlang, fromlatid, fromlongtid, jaraknya;
        ImageView gambar;
        /**
         * Looks up each row's views once per inflation, so later binds reuse the references
         * without searching the tree again.
         */
        public ViewHolder(final View itemView) {
            super(itemView);
            idopd     = (TextView) itemView.findViewById(R.id.tvid);
            nama      = (TextView) itemView.findViewById(R.id.tvnama);
            alamat    = (TextView) itemView.findViewById(R.id.tvalamat);
            toLatid   = (TextView) itemView.findViewById(R.id.tvtolatid);
            toLongtid = (TextView) itemView.findViewById(R.id.tvtolongtid);
            telp      = (TextView) itemView.findViewById(R.id.tvtelp);
            web      = (TextView) itemView.findViewById(R.id.tvweb);
            kelas     = (TextView) itemView.findViewById(R.id.tvkelas);
            gambar    = (ImageView) itemView.findViewById(R.id.tvgambar);
            fromlatid   = (TextView) itemView.findViewById(R.id.tvfromlatid);
            fromlongtid = (TextView) itemView.findViewById(R.id.tvfromlongtid);
            jaraknya   = (TextView) itemView.findViewById(R.id.tvjarak);

            //implementasi onclick to DetailOpd
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), DetailOpd.class);

                    intent.putExtra(AdapterOpd.KEY_ID, idopd.getText().toString());
                    intent.putExtra(AdapterOpd.KEY_WEB, web.getText().toString());

                    // Launching through the tapped view's context starts DetailOpd from the screen
                    // that hosts the list.
                    view.getContext().startActivity(intent);

                }
            });

        }


    }
}
