/*
 * Binds a list of doctor records to RecyclerView rows. Each row shows the record's fields as text
 * and the straight-line distance between two coordinate pairs stored on that record.
 * onCreateViewHolder inflates a row, and its ViewHolder looks up the child views once.
 * onBindViewHolder fills those views for position i. Tapping a row reads the coordinate text bound
 * into the latlang view and starts a navigation intent, so the click uses whichever item the
 * recycled row currently shows.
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

public class AdapterDokter extends RecyclerView.Adapter<AdapterDokter.ViewHolder>{
    /**
     * The list is held by reference, and onBindViewHolder and getItemCount read it directly, so
     * changes the caller makes appear only once the adapter is notified.
     */
    private ArrayList<ModelDokter> dokters;
    /**
     * The row click handler uses this context to start the navigation activity.
     */
    Context context;
    public static final String KEY_ID = "iddokter";
        /**
         * These values are rewritten on every bind, so they hold only the most recently bound
         * row's distance.
         */
        private double jarak;
        private double distance;

    public AdapterDokter(Context context, ArrayList<ModelDokter> dokters) {
        this.dokters = dokters;
        this.context = context;
    }

    @Override
    public AdapterDokter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent; the RecyclerView attaches the returned row itself.
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_dokter, null);
        AdapterDokter.ViewHolder vh = new AdapterDokter.ViewHolder(vi);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // String.valueOf turns a null reference into the text "null", so a missing field shows
        // that word instead of throwing.
        viewHolder.iddokter.setText(String.valueOf(dokters.get(i).getIddokter()));
        viewHolder.nama.setText(String.valueOf(dokters.get(i).getNama()));
        viewHolder.praktik.setText(String.valueOf(dokters.get(i).getPraktik()));
        viewHolder.jenis.setText(String.valueOf(dokters.get(i).getJenis()));
        viewHolder.toLatid.setText(String.valueOf(dokters.get(i).getLatid()));
        viewHolder.toLongtid.setText(String.valueOf(dokters.get(i).getLongtid()));
        viewHolder.fromlatid.setText(String.valueOf(dokters.get(i).getFromlatid()));
        viewHolder.fromlongtid.setText(String.valueOf(dokters.get(i).getFromlongtid()));
        viewHolder.latlang.setText(String.valueOf(dokters.get(i).getLatlang()));
        // The provider string is only a label; distanceTo uses just the latitude and longitude set
        // below.
        Location location1 = new Location("Lokasi Sekarang");
        location1.setLatitude(dokters.get(i).getFromlatid());
        location1.setLongitude(dokters.get(i).getFromlongtid());

        Location location2 = new Location("Lokasi Tujuan");
        location2.setLatitude(dokters.get(i).getLatid());
        location2.setLongitude(dokters.get(i).getLongtid());

        // distance in km, rounded to two decimals
        distance = location1.distanceTo(location2) / 1000;
        // distanceTo returns metres as a float. For example, 3456.7 m becomes 3.4567 km, times 100
        // is 345.67, Math.round gives 346, and dividing by 100.0 yields 3.46, shown as "3.46Km".
        jarak = Math.round(distance * 100) / 100.0;
        viewHolder.jaraknya.setText(String.valueOf(jarak) + "Km");


    }

    @Override
    public int getItemCount() {
        return dokters.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView iddokter, nama, latlang, praktik, jenis, toLatid, toLongtid, fromlatid, fromlongtid, jaraknya;
        ImageView gambar;

        public ViewHolder(View itemView) {
            super(itemView);
            iddokter = (TextView) itemView.findViewById(R.id.tvid);
            nama = (TextView) itemView.findViewById(R.id.tvnama);
            praktik = (TextView) itemView.findViewById(R.id.tvpraktik);
            jenis = (TextView) itemView.findViewById(R.id.tvjenis);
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
                    // start Google Maps turn-by-turn navigation to the doctor's location
                    String google_navi = "google.navigation:q="+latlang.getText().toString();
                    Intent navi = new Intent();
                    navi.setAction(Intent.ACTION_VIEW);
                    navi.setData(Uri.parse(google_navi));
                    // setClassName pins the intent to that one activity, so startActivity throws
                    // ActivityNotFoundException when that package is absent.
                    navi.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
                    // FLAG_ACTIVITY_NEW_TASK lets the stored context start the activity even when
                    // that context is not an Activity.
                    navi.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(navi);
                }
            });
        }

    }
}
