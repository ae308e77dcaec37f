/*
 * Binds a list of records that hold only an id and a type to RecyclerView rows, and opens DataJdih
 * for a tapped row with the id as the "idjdih" extra. The id travels from the model through the
 * bound text view and back into the intent, so it reaches the next screen as a String.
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

public class AdapterJdih extends RecyclerView.Adapter<AdapterJdih.ViewHolder> {
    private ArrayList<ModelJdih> jdihs;
    Context context;

    public static final String KEY_ID = "idjdih";

    public AdapterJdih(Context context, ArrayList<ModelJdih> jdihs) {
        this.jdihs = jdihs;
        this.context = context;
    }

    @Override
    public AdapterJdih.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_jdih, null);
        AdapterJdih.ViewHolder vh = new AdapterJdih.ViewHolder(vi);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // String.valueOf shows a null reference as the text "null", and that text would then be
        // sent as the id on click.
        viewHolder.idjdih.setText(String.valueOf(jdihs.get(i).getIdjdih()));
        viewHolder.jenis.setText(String.valueOf(jdihs.get(i).getJenis()));
    }

    @Override
    public int getItemCount() {
        return jdihs.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView idjdih, jenis;

        public ViewHolder(View itemView) {
            super(itemView);
            idjdih = (TextView) itemView.findViewById(R.id.tvid);
            jenis = (TextView) itemView.findViewById(R.id.tvjenis);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent uses the view's own context, so it works without the stored
                    // adapter context.
                    Intent detail = new Intent(view.getContext(), DataJdih.class);
                    detail.putExtra(KEY_ID, idjdih.getText().toString());
                    view.getContext().startActivity(detail);
                }
            });
        }

    }
}
