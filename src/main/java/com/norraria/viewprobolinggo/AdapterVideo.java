/*
 * Shows ModelVideo records as list_video rows with id, name, URL text and a cover picture. No
 * click handler is attached, so rows only display data. The cover value is passed to Glide
 * unchanged, with no base URL put in front of it.
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterVideo extends RecyclerView.Adapter<AdapterVideo.ViewHolder>{
    private ArrayList<ModelVideo> videos;
    public static final String KEY_URL    = "urlvideo";
    Context context;

    public AdapterVideo(Context context, ArrayList<ModelVideo> videos) {
        this.videos = videos;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater   = LayoutInflater.from(parent.getContext());
        View MainGroup                  = layoutInflater.inflate(R.layout.list_video, null);
        ViewHolder rcv                  = new ViewHolder(MainGroup);
        return rcv;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // String.valueOf turns a null field into the text "null" rather than throwing.
        holder.idvideo.setText(String.valueOf(videos.get(position).getIdvideo()));
        holder.nama.setText(String.valueOf(videos.get(position).getNama()));
        holder.urlvideo.setText(String.valueOf(videos.get(position).getUrlvideo()));
        // A null cover still sets an image because rows are recycled. Otherwise the row would keep
        // the previous record's cover.
        if (videos.get(position).getCover() == null){
            holder.cover.setImageResource(R.mipmap.ic_launcher);
        }else {
            // The launcher icon shows until the cover arrives, then a cross-fade swaps it in.
            // Glide.with uses the constructor's context.
            Glide.with(context).load(videos.get(position).getCover())
                    .crossFade()
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.cover);
        }

    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{
        TextView idvideo, nama, urlvideo;
        ImageView cover;
        public ViewHolder(final View itemView) {
            super(itemView);
            // View references are found once per inflated row and reused on every bind.
            idvideo  = (TextView) itemView.findViewById(R.id.tvid);
            nama     = (TextView) itemView.findViewById(R.id.tvnama);
            urlvideo = (TextView) itemView.findViewById(R.id.tvurl);
            cover    = (ImageView) itemView.findViewById(R.id.tvcover);
        }

    }
}
