/*
 * Binds a list of events to RecyclerView rows and opens DetailEvent for a tapped row. Each row
 * shows an id, a title, an HTML-rendered description and an image fetched by Glide. The image URL
 * is Helper.BASE_URL_GAMBAR followed by the record's image name. The click handler sends the id
 * text bound in the row as the "idevent" extra.
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterEvent extends RecyclerView.Adapter<AdapterEvent.ViewHolder> {
    private ArrayList<ModelEvent> events;
    Context context;

    public static final String KEY_ID = "idevent";

    public AdapterEvent(Context context, ArrayList<ModelEvent> events) {
        this.events = events;
        this.context = context;
    }

    @Override
    public AdapterEvent.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_event, null);
        AdapterEvent.ViewHolder vh = new AdapterEvent.ViewHolder(vi);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.idevent.setText(String.valueOf(events.get(i).getIdevent()));
        viewHolder.judul.setText(String.valueOf(events.get(i).getJudul()));
        // The description is parsed as HTML, so tags become styling instead of visible text.
        viewHolder.deskripsi.setText(Html.fromHtml(String.valueOf(events.get(i).getDeskripsi())));
        // load the image with glide, showing the launcher icon while loading or when there is none
        if (events.get(i).getGambar() == null) {
            // A null image name skips the network load and shows the launcher icon directly.
            viewHolder.gambar.setImageResource(R.mipmap.ic_launcher);
        } else {
            // Glide.with uses the adapter's stored context. into() replaces any earlier request on
            // the same ImageView, which matters when rows are recycled.
            Glide.with(context)
                    .load(Helper.BASE_URL_GAMBAR + events.get(i).getGambar())

                    .crossFade()
                    .placeholder(R.mipmap.ic_launcher)
                    .into(viewHolder.gambar);
        }
    }


    @Override
    public int getItemCount() {
        return events.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView idevent, judul, deskripsi;
        ImageView gambar;

        public ViewHolder(View itemView) {
            super(itemView);
            idevent = (TextView) itemView.findViewById(R.id.tvid);
            judul = (TextView) itemView.findViewById(R.id.tvjudul);
            deskripsi = (TextView) itemView.findViewById(R.id.tvdeskripsi);
            gambar = (ImageView) itemView.findViewById(R.id.tvgambar);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id comes from the bound TextView's text, so it travels as a String extra
                    // even if the model's id is numeric.
                    Intent detail = new Intent(view.getContext(), DetailEvent.class);
                    detail.putExtra(KEY_ID, idevent.getText().toString());
                    view.getContext().startActivity(detail);
                }
            });
        }

    }
}
