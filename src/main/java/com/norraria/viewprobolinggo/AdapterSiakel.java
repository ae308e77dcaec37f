/*
 * Shows ModelSiakel records as read-only list_siakel rows with letter identifiers, a message, an
 * officer name, a status label and a date. Binding maps the status code to one of two labels. It
 * also rewrites the date from year-month-day form into day/month/year, keeping the raw text when
 * the date cannot be parsed.
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AdapterSiakel extends RecyclerView.Adapter<AdapterSiakel.ViewHolder> {
    Context context;
    private ArrayList<ModelSiakel> siakels;

    public AdapterSiakel(Context context, ArrayList<ModelSiakel> siakels) {
        this.siakels = siakels;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater   = LayoutInflater.from(parent.getContext());
        View MainGroup                  = layoutInflater.inflate(R.layout.list_siakel, null);
        ViewHolder rcv                  = new ViewHolder(MainGroup);
        return rcv;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.uniksurat.setText(String.valueOf(siakels.get(position).getUniksurat()));
        holder.nosurat.setText(String.valueOf(siakels.get(position).getNosurat()));
        holder.pesan.setText(String.valueOf(siakels.get(position).getPesan()));
        holder.tgl.setText(String.valueOf(siakels.get(position).getTgl()));
        holder.nama_petugas.setText(String.valueOf(siakels.get(position).getNama_petugas()));
        // Only the exact string "0" counts as in progress. Any other value shows "Selesai Proses".
        if(!siakels.get(position).getStatus().equals("0")){
            holder.status.setText("Selesai Proses");
        }else {
            holder.status.setText("Dalam Proses");
        }

        // A new formatter is made on each bind, and applyPattern below reuses this same instance
        // for the output format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        String value = siakels.get(position).getTgl();
        // parse reads from the start of the text and ignores anything after a complete date, so a
        // trailing time part does not cause a ParseException.
        try {
            date = sdf.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // tanggal yang gagal diparse tetap ditampilkan apa adanya
        if (date != null) {
            // The same formatter switches to day/month/year, so a yyyy-MM-dd value is redisplayed
            // as dd/MM/yyyy with the same day, month and year. This overwrites the raw text set
            // earlier.
            sdf.applyPattern("dd/MM/yyyy");
            String newFormat = sdf.format(date);
            holder.tgl.setText(newFormat);
        }

    }

    @Override
    public int getItemCount() {
        return siakels.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{
        TextView uniksurat, nosurat, pesan, status, tgl, nama_petugas;

        public ViewHolder(final View itemView) {
            super(itemView);
            uniksurat      = (TextView) itemView.findViewById(R.id.tvunik);
            nosurat     = (TextView) itemView.findViewById(R.id.tvno);
            pesan    = (TextView) itemView.findViewById(R.id.tvpesan);
            status   = (TextView) itemView.findViewById(R.id.tvstatus);
            tgl      = (TextView) itemView.findViewById(R.id.tvtgl);
            nama_petugas      = (TextView) itemView.findViewById(R.id.tvnamapetugas);
        }

    }
}
