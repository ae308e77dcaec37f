/*
 * Binds a list of hotels to RecyclerView rows and opens DetailHotel for a tapped row. Each row
 * shows text fields, a straight-line distance and a picture loaded by Glide. Both coordinate
 * pairs, the origin and the hotel, come from each model item, so the distance depends only on what
 * the caller put into the list. onBindViewHolder fills the views that the ViewHolder looked up
 * once per inflated row. The click sends the id text bound in that row under "idhotel".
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

public class AdapterHotel extends RecyclerView.Adapter<AdapterHotel.ViewHolder> {
    private ArrayList<ModelHotel> hotels;
    Context context;
    public static final String KEY_ID = "idhotel";
        /**
         * These values are overwritten on every bind, so after a scroll they hold only the most
         * recently bound row's values.
         */
        private double jarak;
        private double distance;

    public AdapterHotel(Context context, ArrayList<ModelHotel> hotels) {
        this.hotels = hotels;
        this.context = context;
    }

    @Override
    public AdapterHotel.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_hotel, null);
        AdapterHotel.ViewHolder vh = new AdapterHotel.ViewHolder(vi);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.idhotel.setText(String.valueOf(hotels.get(i).getIdhotel()));
        viewHolder.nama.setText(String.valueOf(hotels.get(i).getNama()));
        viewHolder.alamat.setText(String.valueOf(hotels.get(i).getAlamat()));
        viewHolder.toLatid.setText(String.valueOf(hotels.get(i).getLatid()));
        viewHolder.toLongtid.setText(String.valueOf(hotels.get(i).getLongtid()));
        viewHolder.telp.setText(String.valueOf(hotels.get(i).getTelp()));
        viewHolder.kelas.setText(String.valueOf(hotels.get(i).getKelas()));
        viewHolder.fromlatid.setText(String.valueOf(hotels.get(i).getFromlatid()));
        viewHolder.fromlongtid.setText(String.valueOf(hotels.get(i).getFromlongtid()));

        // The provider names are only labels; distanceTo reads the latitude and longitude set on
        // each Location.
        Location location1 = new Location("Lokasi Sekarang");
        location1.setLatitude(hotels.get(i).getFromlatid());
        location1.setLongitude(hotels.get(i).getFromlongtid());

        Location location2 = new Location("Lokasi Tujuan");
        location2.setLatitude(hotels.get(i).getLatid());
        location2.setLongitude(hotels.get(i).getLongtid());

        // distance in km, rounded to two decimals
        distance = location1.distanceTo(location2) / 1000;
        // For example, 12,345.6 m gives 12.3456 km; times 100 is 1234.56, Math.round gives 1235,
        // and dividing by 100.0 gives 12.35, shown as "12.35Km". Dividing by 100.0, not 100, keeps
        // the long from Math.round from being cut by integer division to 12.
        jarak = Math.round(distance * 100) / 100.0;
        viewHolder.jaraknya.setText(String.valueOf(jarak) + "Km");

        // load the image with glide, showing the launcher icon while loading or when there is none
        if (hotels.get(i).getGambar1() == null) {
            viewHolder.gambar.setImageResource(R.mipmap.ic_launcher);
        } else {
            // Only the first of the hotel's image fields is used, prefixed with
            // Helper.BASE_URL_GAMBAR; a null name skips the load and shows the launcher icon
            // instead.
            Glide.with(context)
                    .load(Helper.BASE_URL_GAMBAR + hotels.get(i).getGambar1())

                    .crossFade()
                    .placeholder(R.mipmap.ic_launcher)
                    .into(viewHolder.gambar);
        }
    }


    @Override
    public int getItemCount() {
        return hotels.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView idhotel, nama, alamat, toLatid, toLongtid, telp,kelas,fromlatid,fromlongtid,jaraknya, latlang;
        ImageView gambar;

        public ViewHolder(View itemView) {
            super(itemView);
            idhotel = (TextView) itemView.findViewById(R.id.tvid);
            nama = (TextView) itemView.findViewById(R.id.tvnama);
            alamat = (TextView) itemView.findViewById(R.id.tvalamat);
            toLatid = (TextView) itemView.findViewById(R.id.tvtolatid);
            toLongtid = (TextView) itemView.findViewById(R.id.tvtolongtid);
            telp = (TextView) itemView.findViewById(R.id.tvtelp);
            kelas = (TextView) itemView.findViewById(R.id.tvkelas);
            gambar = (ImageView) itemView.findViewById(R.id.tvgambar);
            fromlatid = (TextView) itemView.findViewById(R.id.tvfromlatid);
            fromlongtid = (TextView) itemView.findViewById(R.id.tvfromlongtid);
            jaraknya = (TextView) itemView.findViewById(R.id.tvjarak);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is read back from the row as text, so it always matches the item
                    // currently bound to this recycled row.
                    Intent detail = new Intent(view.getContext(), DetailHotel.class);
                    detail.putExtra(KEY_ID, idhotel.getText().toString());
                    view.getContext().startActivity(detail);
                }
            });
        }

    }
}
