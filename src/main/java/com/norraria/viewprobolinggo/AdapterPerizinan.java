/*
 * Lists ModelPerizinan records as list_perizinan rows with id, name, cost, time and an info text,
 * and opens DetailPerizinan on tap. The info field is parsed as HTML, so markup in the data is
 * rendered as styled text instead of appearing as tags. The click handler takes the id from the
 * bound TextView, so binding is what feeds the navigation.
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterPerizinan extends RecyclerView.Adapter<AdapterPerizinan.ViewHolder>{
    private ArrayList<ModelPerizinan> perizinans;
    /**
     * Extra key for the id text sent to DetailPerizinan.
     */
    public static final String KEY_ID    = "idlayanan";
    Context context;

    public AdapterPerizinan(Context context, ArrayList<ModelPerizinan> perizinans) {
        this.perizinans = perizinans;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater   = LayoutInflater.from(parent.getContext());
        View MainGroup                  = layoutInflater.inflate(R.layout.list_perizinan, null);
        ViewHolder rcv                  = new ViewHolder(MainGroup);
        return rcv;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // String.valueOf turns a null field into the text "null" instead of throwing.
        holder.idlayanan.setText(String.valueOf(perizinans.get(position).getIdlayanan()));
        holder.nama.setText(String.valueOf(perizinans.get(position).getNama()));
        holder.biaya.setText(String.valueOf(perizinans.get(position).getBiaya()));
        holder.waktu.setText(String.valueOf(perizinans.get(position).getWaktu()));
        // A null info becomes the string "null" before parsing, so Html.fromHtml always receives a
        // string. Tags such as <b> become styled spans.
        holder.info.setText(Html.fromHtml(String.valueOf(perizinans.get(position).getInfo())));

    }

    @Override
    public int getItemCount() {
        return perizinans.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{
        TextView idlayanan, nama, biaya, waktu, info;
        public ViewHolder(final View itemView) {
            super(itemView);
            idlayanan  = (TextView) itemView.findViewById(R.id.tvid);
            nama       = (TextView) itemView.findViewById(R.id.tvnama);
            biaya      = (TextView) itemView.findViewById(R.id.tvbiaya);
            waktu      = (TextView) itemView.findViewById(R.id.tvwaktu);
            info       = (TextView) itemView.findViewById(R.id.tvinfo);

            //implementasi onclick to DetailPerizinan
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent carries only the id text. The detail screen gets nothing else
                    // from this row.
                    Intent intent = new Intent(view.getContext(), DetailPerizinan.class);

                    intent.putExtra(AdapterPerizinan.KEY_ID, idlayanan.getText().toString());

                    view.getContext().startActivity(intent);
                }
            });
        }

    }
}
