/*
 * Lists ModelCctv entries in list_cctv rows, each with an id, a name, a stream address and a cover
 * image. Tapping a row opens DetailCctv and passes the row's stream address text as the "rtsp"
 * extra, the same string as KEY_RTSP. The address reaches the click handler only through its
 * TextView, so binding must happen before a tap means anything.
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterCctv extends RecyclerView.Adapter<AdapterCctv.ViewHolder> {

    public static final String KEY_RTSP = "rtsp";
    Context context;
    private ArrayList<ModelCctv> cctvs;


    /**
     * The list is held by reference; the context is what Glide uses for loading covers.
     */
    public AdapterCctv(Context context, ArrayList<ModelCctv> cctvs) {
        this.cctvs = cctvs;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // A null root leaves the row unattached until the RecyclerView places it.
        View view = layoutInflater.inflate(R.layout.list_cctv, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.idcctv.setText(String.valueOf(cctvs.get(position).getIdcctv()));
        holder.nama.setText(String.valueOf(cctvs.get(position).getNama()));
        // The rtsp text written here is the value the click handler forwards. Reused holders are
        // overwritten on every bind, so a tap always sends the current entry's address.
        holder.rtsp.setText(String.valueOf(cctvs.get(position).getRtsp()));
        // A null cover shows the launcher icon and starts no load. A non-null cover is fetched
        // from BASE_URL_GAMBAR plus its name, with the icon shown until it arrives.
        if (cctvs.get(position).getCover() == null) {
            holder.gambar.setImageResource(R.mipmap.ic_launcher);
        } else {
            Glide.with(context).load(Helper.BASE_URL_GAMBAR + cctvs.get(position).getCover()).crossFade().placeholder(R.mipmap.ic_launcher).into(holder.gambar);
        }
    }

    @Override
    public int getItemCount() {
        return cctvs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView idcctv, nama, rtsp;

        ImageView gambar;

        public ViewHolder(View itemView) {
            super(itemView);

            idcctv = (TextView) itemView.findViewById(R.id.tvid);
            nama = (TextView) itemView.findViewById(R.id.tvnama);
            gambar = (ImageView) itemView.findViewById(R.id.tvgambar);
            rtsp = (TextView) itemView.findViewById(R.id.tvrtsp);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity starts from the tapped view's own context.
                    Intent detail = new Intent(view.getContext(), DetailCctv.class);
                    // The address is sent as a String taken from the TextView, so it carries
                    // exactly what String.valueOf produced during binding.
                    detail.putExtra("rtsp", rtsp.getText().toString());
                    view.getContext().startActivity(detail);
                }
            });


        }
    }
}
