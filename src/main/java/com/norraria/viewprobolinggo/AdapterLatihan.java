/*
 * Lists training entries from ModelLatihan in list_pelatihan rows with id, name, description and
 * registration deadline. This adapter loads no images; it only sets four text views per bind. A
 * tap opens DetailLatihan and passes the id text from the row under KEY_ID.
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterLatihan extends RecyclerView.Adapter<AdapterLatihan.ViewHolder> {
    Context context;
    /**
     * Held by reference; item count and bound rows reflect the list's current contents.
     */
    private ArrayList<ModelLatihan> latihans;
    /**
     * Extra key carrying the training id to DetailLatihan.
     */
    public static final String KEY_ID ="idlatihan";

    public AdapterLatihan(Context context, ArrayList<ModelLatihan> latihans) {
        this.latihans=latihans;
        this.context=context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_pelatihan,null);
        ViewHolder vh  = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // The id must be written on every bind because the click handler reads it back from this
        // TextView.
        viewHolder.idpelatihan.setText(String.valueOf(latihans.get(i).getIdpelatihan()));
        viewHolder.namapelatihan.setText(String.valueOf(latihans.get(i).getNamapelatihan()));
        viewHolder.deskripsi.setText(String.valueOf(latihans.get(i).getDeskripsi()));
        viewHolder.batasdaftar.setText(String.valueOf(latihans.get(i).getBatasdaftar()));
    }

    @Override
    public int getItemCount() {
        return latihans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView idpelatihan, namapelatihan, deskripsi, batasdaftar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            idpelatihan =itemView.findViewById(R.id.tvid);
           namapelatihan=itemView.findViewById(R.id.tvnama);
            deskripsi=itemView.findViewById(R.id.tvdeskripsi);
            // The deadline field is shown in the view with id tvtanggal.
            batasdaftar=itemView.findViewById(R.id.tvtanggal);

            // Attached once per holder; at tap time it sends the id text from the latest bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(v.getContext(),DetailLatihan.class);
                    i.putExtra(KEY_ID,idpelatihan.getText().toString());
                    v.getContext().startActivity(i);
                }
            });
        }
    }
}
