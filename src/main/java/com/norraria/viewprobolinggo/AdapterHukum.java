/*
 * Binds a list of legal documents to RecyclerView rows and opens DetailHukum for a tapped row.
 * Each row shows an id, a type, a name and a file name. The click sends two extras, both read back
 * from the row's own text views: the id under "idhukum" and the file name under "filehukum".
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterHukum extends RecyclerView.Adapter<AdapterHukum.ViewHolder> {
    private ArrayList<ModelHukum> hukums;
    Context context;

    /**
     * Both keys must match what the detail screen reads, and each value is sent as a String.
     */
    public static final String KEY_ID = "idhukum";
    public static final String KEY_FILE = "filehukum";

    public AdapterHukum(Context context, ArrayList<ModelHukum> hukums) {
        this.hukums = hukums;
        this.context = context;
    }

    @Override
    public AdapterHukum.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_hukum, null);
        AdapterHukum.ViewHolder vh = new AdapterHukum.ViewHolder(vi);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.idhukum.setText(String.valueOf(hukums.get(i).getIdhukum()));
        viewHolder.jenis.setText(String.valueOf(hukums.get(i).getJenis()));
        viewHolder.nama.setText(String.valueOf(hukums.get(i).getNama()));
        // The file name is kept as plain text in a view so the click handler can read it back.
        viewHolder.filehukum.setText(String.valueOf(hukums.get(i).getFilehukum()));
    }

    @Override
    public int getItemCount() {
        return hukums.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView idhukum, jenis, nama, filehukum;

        public ViewHolder(View itemView) {
            super(itemView);
            idhukum = (TextView) itemView.findViewById(R.id.tvid);
            jenis = (TextView) itemView.findViewById(R.id.tvjenis);
            nama = (TextView) itemView.findViewById(R.id.tvnama);
            filehukum = (TextView) itemView.findViewById(R.id.tvfile);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent detail = new Intent(view.getContext(), DetailHukum.class);
                    detail.putExtra(KEY_ID, idhukum.getText().toString());
                    // The file extra is read from the row at tap time, so it follows the item the
                    // recycled row is bound to.
                    detail.putExtra(KEY_FILE, filehukum.getText().toString());
                    view.getContext().startActivity(detail);
                }
            });
        }

    }
}
