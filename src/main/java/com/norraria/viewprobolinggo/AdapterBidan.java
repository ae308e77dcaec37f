/*
 * Lists ModelBidan entries in list_bidan rows, each showing name, praktik, raw coordinates and a
 * computed distance. onBindViewHolder measures the straight-line distance from the entry's "from"
 * point to its "to" point with android.location.Location. A tap sends the row's latlang text to
 * the maps app as a navigation query. Both the bind and the click depend on the same TextView, so
 * the click always follows the last bind.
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

public class AdapterBidan extends RecyclerView.Adapter<AdapterBidan.ViewHolder> {
    public static final String KEY_ID = "idbidan";

    Context context;
    private ArrayList<ModelBidan> bidans;

    /**
     * Scratch values overwritten on each bind; they hold only the most recently bound row's
     * distance.
     */
    private double distance,jarak;

    /**
     * The stored context launches the maps intent, and the list is kept by reference, not copied.
     */
    public AdapterBidan(Context context, ArrayList<ModelBidan> bidans) {
        this.bidans = bidans;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The row is inflated without a parent; the RecyclerView attaches it when the holder is
        // laid out.
        View view = layoutInflater.inflate(R.layout.list_bidan, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.idbidan.setText(String.valueOf(bidans.get(position).getIdbidan()));
        holder.nama.setText(String.valueOf(bidans.get(position).getNama()));
        holder.praktik.setText(String.valueOf(bidans.get(position).getPraktik()));
        holder.toLatid.setText(String.valueOf(bidans.get(position).getLatid()));
        holder.toLongtid.setText(String.valueOf(bidans.get(position).getLongtid()));
        holder.fromlatid.setText(String.valueOf(bidans.get(position).getFromlatid()));
        holder.fromlongtid.setText(String.valueOf(bidans.get(position).getFromlongtid()));
        // The latlang text written here is exactly what the click handler later builds the
        // navigation URI from.
        holder.latlang.setText(String.valueOf(bidans.get(position).getLatlang()));

        // The provider strings only label the two Location objects; only their latitude and
        // longitude feed distanceTo.
        Location locationA = new Location("Lokasi Sekarang");
        locationA.setLatitude(bidans.get(position).getFromlatid());
        locationA.setLongitude(bidans.get(position).getFromlongtid());
        Location locationB = new Location("Lokasi Tujuan");
        locationB.setLatitude(bidans.get(position).getLatid());
        locationB.setLongitude(bidans.get(position).getLongtid());
        // distance in km, rounded to two decimals
        distance = locationA.distanceTo(locationB) / 1000;
        // A float metre distance such as 850.4 becomes 0.8504 km, then 85.04, which rounds to the
        // long 85. Dividing 85.0 by 100 gives 0.85, shown as "0.85Km". The cast stops long
        // division from truncating the result to 0.
        jarak = (double) Math.round(distance * 100) / 100;
        holder.jaraknya.setText(String.valueOf(jarak) + "Km");
    }

    @Override
    public int getItemCount() {
        return bidans.size();
    }

    /**
     * Non-static, so the listener below can use the adapter's context field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView idbidan, nama, praktik, toLatid, toLongtid, fromlatid, fromlongtid, jaraknya, latlang;
        ImageView gambar;
        public ViewHolder(View itemView) {
            super(itemView);

            idbidan = (TextView) itemView.findViewById(R.id.tvid);
            nama = (TextView) itemView.findViewById(R.id.tvnama);
            praktik = (TextView) itemView.findViewById(R.id.tvpraktik);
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
                    // The query is the latlang text as the view currently shows it, appended
                    // without encoding.
                    i.setData(Uri.parse("google.navigation:q="+latlang.getText().toString()));
                    i.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
                    // The new-task flag allows starting the activity from a Context that may not
                    // be an Activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            });
        }
    }
}
