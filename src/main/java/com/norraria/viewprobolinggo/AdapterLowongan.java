/*
 * Renders job vacancies from ModelLowongan into list_lowongan rows. Each row shows the vacancy id,
 * company name, vacancy title, validity date and a company photo. Views are found once per holder,
 * and onBindViewHolder refills them for each position. A tap opens DetailLowongan with the bound
 * id text under KEY_ID.
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterLowongan extends RecyclerView.Adapter<AdapterLowongan.ViewHolder> {
    Context context;
    /**
     * The caller's list, kept by reference, so size and contents are read live.
     */
    private ArrayList<ModelLowongan> lowongans;
    /**
     * Extra key for the vacancy id sent to DetailLowongan.
     */
    public static final String KEY_ID ="idlowongan";

    public AdapterLowongan(Context context,ArrayList<ModelLowongan> lowongans) {
        this.lowongans=lowongans;
        this.context=context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_lowongan,null);
        ViewHolder vh  = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        viewHolder.idlowongan.setText(String.valueOf(lowongans.get(i).getIdlowongan()));
        viewHolder.namaperusahaan.setText(String.valueOf(lowongans.get(i).getNamaperusahaan()));
        viewHolder.judullowongan.setText(String.valueOf(lowongans.get(i).getJudullowongan()));
        viewHolder.tglberlaku.setText(String.valueOf(lowongans.get(i).getTglberlaku()));
        if (lowongans.get(i).getFotoperusahaan() == null){
            // A missing company photo sets the launcher icon so a recycled row shows no stale
            // image.
            viewHolder.gambar.setImageResource(R.mipmap.ic_launcher);
        }else {
            // The photo name follows Helper.BASE_URL_GAMBAR in the URL, and the launcher icon
            // shows until loading completes.
            Glide.with(context).load(Helper.BASE_URL_GAMBAR+lowongans.get(i).getFotoperusahaan())
                    .crossFade()
                    .placeholder(R.mipmap.ic_launcher)
                    .into(viewHolder.gambar);
        }

    }

    @Override
    public int getItemCount() {
        return lowongans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView idlowongan, namaperusahaan, judullowongan, tglberlaku;
        ImageView gambar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            idlowongan =itemView.findViewById(R.id.tvid);
            namaperusahaan=itemView.findViewById(R.id.tvnama);
            judullowongan=itemView.findViewById(R.id.tvjudul);
            tglberlaku=itemView.findViewById(R.id.tvtanggal);
            gambar=itemView.findViewById(R.id.tvgambar);

            // Reads idlowongan's text when tapped, which the last bind set for this holder's
            // position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(v.getContext(),DetailLowongan.class);
                    i.putExtra(KEY_ID,idlowongan.getText().toString());
                    v.getContext().startActivity(i);
                }
            });
        }
    }
}
