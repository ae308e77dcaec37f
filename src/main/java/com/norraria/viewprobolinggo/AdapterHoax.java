/*
 * Binds a list of hoax reports to RecyclerView rows and opens DetailHoax for a tapped row. Each
 * row shows a title, an HTML description, a file name and a cover image loaded by Glide. Unlike
 * the other list adapters in this package, the click sends no id. It sends the file text shown in
 * the row under the "filehoax" key.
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

public class AdapterHoax extends RecyclerView.Adapter<AdapterHoax.ViewHolder> {
    private ArrayList<ModelHoax> hoaxes;
    Context context;

    public static final String KEY_FILE = "filehoax";


    /**
     * The list and context are stored by reference; the context is later handed to Glide.
     */
    public AdapterHoax(Context c, ArrayList<ModelHoax> p) {
        hoaxes = p;
        context = c;
    }

    @Override
    public AdapterHoax.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_hoax, null);
        AdapterHoax.ViewHolder vh = new AdapterHoax.ViewHolder(vi);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.idhoax.setText(String.valueOf(hoaxes.get(i).getIdhoax()));
        viewHolder.judul.setText(String.valueOf(hoaxes.get(i).getJudul()));
        viewHolder.deskripsi.setText(Html.fromHtml(String.valueOf(hoaxes.get(i).getDeskripsi())));
        // The file name passes through Html.fromHtml, so the value later sent on click is the
        // rendered plain text with any tags removed.
        viewHolder.filehoax.setText(Html.fromHtml(String.valueOf(hoaxes.get(i).getFilehoax())));

        // load the cover with glide, showing the launcher icon while loading or when there is none
        if (hoaxes.get(i).getCover() == null) {
            viewHolder.gambar.setImageResource(R.mipmap.ic_launcher);
        } else {
            // The cover URL is Helper.BASE_URL_GAMBAR plus the cover name, and the launcher icon
            // stays as the placeholder until the load finishes.
            Glide.with(context)
                    .load(Helper.BASE_URL_GAMBAR + hoaxes.get(i).getCover())

                    .crossFade()
                    .placeholder(R.mipmap.ic_launcher)
                    .into(viewHolder.gambar);
        }

    }


    @Override
    public int getItemCount() {
        return hoaxes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView idhoax, judul, deskripsi, filehoax;
        ImageView gambar;

        public ViewHolder(View itemView) {
            super(itemView);
            idhoax = (TextView) itemView.findViewById(R.id.tvid);
            judul = (TextView) itemView.findViewById(R.id.tvjudul);
            deskripsi = (TextView) itemView.findViewById(R.id.tvdeskripsi);
            filehoax = (TextView) itemView.findViewById(R.id.filehoax);
            gambar = (ImageView) itemView.findViewById(R.id.tvgambar);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent detail = new Intent(view.getContext(), DetailHoax.class);
                    // getText().toString() drops the styling spans and leaves just the characters
                    // of the file name.
                    detail.putExtra(KEY_FILE, filehoax.getText().toString());
                    view.getContext().startActivity(detail);
                }
            });
        }

    }
}
