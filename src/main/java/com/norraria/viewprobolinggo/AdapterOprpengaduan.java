/*
 * Lists ModelOprpengaduan records as list_oprpengaduan rows showing id, title, name, date and a
 * picture, and opens DetailOprpengaduan on tap. Binding writes the texts and then either sets the
 * launcher icon or asks Glide to fetch the picture from Helper.BASE_URL_GAMBAR_PENGADUAN followed
 * by the model's image name. The click handler reads the id back from the bound TextView and sends
 * it as a string extra.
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

public class AdapterOprpengaduan extends RecyclerView.Adapter<AdapterOprpengaduan.ViewHolder>{
    private ArrayList<ModelOprpengaduan> oprpengaduans;
    /**
     * Extra key under which the tapped row's id text is passed to DetailOprpengaduan. Its string
     * value is the same as AdapterOpd.KEY_ID.
     */
    public static final String KEY_ID    = "idopd";
    Context context;

    public AdapterOprpengaduan(Context context, ArrayList<ModelOprpengaduan> oprpengaduans) {
        this.oprpengaduans = oprpengaduans;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater   = LayoutInflater.from(parent.getContext());
        View MainGroup                  = layoutInflater.inflate(R.layout.list_oprpengaduan, null);
        ViewHolder rcv                  = new ViewHolder(MainGroup);
        return rcv;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // String.valueOf turns a null field into the text "null" rather than throwing.
        holder.idpengaduan.setText(String.valueOf(oprpengaduans.get(position).getIdpengaduan()));
        holder.judul.setText(String.valueOf(oprpengaduans.get(position).getJudul()));
        holder.nama.setText(String.valueOf(oprpengaduans.get(position).getNama()));
        holder.tgl.setText(String.valueOf(oprpengaduans.get(position).getTgl()));

        // menggunakan glide
        if (oprpengaduans.get(position).getGambar() == null){
            // Rows are recycled, so the null case still has to set an image. Otherwise the row
            // would keep the picture of the record it showed before.
            holder.gambar.setImageResource(R.mipmap.ic_launcher);
        }else {
            // The model holds only a name, which is appended to the base URL. The placeholder
            // shows while the picture loads, and crossFade blends the result in. Glide.with uses
            // the constructor's context, not the row's.
            Glide.with(context).load(Helper.BASE_URL_GAMBAR_PENGADUAN + oprpengaduans.get(position).getGambar())
                    .crossFade()
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.gambar);
        }
    }

    @Override
    public int getItemCount() {
        return oprpengaduans.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{
        TextView idpengaduan, judul, nama, tgl, alamat, opd;
        ImageView gambar;
        public ViewHolder(final View itemView) {
            super(itemView);
            idpengaduan = (TextView) itemView.findViewById(R.id.tvid);
            judul = (TextView) itemView.findViewById(R.id.tvjudul);
            nama = (TextView) itemView.findViewById(R.id.tvnama);
            tgl = (TextView) itemView.findViewById(R.id.tvtgl);
            gambar = (ImageView) itemView.findViewById(R.id.tvgambar);


            //implementasi onclick to DetailOprpengaduan
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id reaches the detail screen as text read from the row, so it matches
                    // the position this holder was last bound to.
                    Intent intent = new Intent(view.getContext(), DetailOprpengaduan.class);

                    intent.putExtra(AdapterOprpengaduan.KEY_ID, idpengaduan.getText().toString());

                    view.getContext().startActivity(intent);
                }
            });
        }


    }
}
