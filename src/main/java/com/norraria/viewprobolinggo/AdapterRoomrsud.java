/*
 * Shows ModelRoomrsud records as read-only list_roomrsud rows: a room name plus total, occupied
 * and remaining counts, each followed by " Kamar". No click handling is attached, and nothing is
 * computed; the counts appear exactly as the model returns them.
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterRoomrsud extends RecyclerView.Adapter<AdapterRoomrsud.ViewHolder>{
    Context context;
    private ArrayList<ModelRoomrsud> rooms;

    public AdapterRoomrsud(Context context, ArrayList<ModelRoomrsud> rooms) {
        this.rooms = rooms;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater   = LayoutInflater.from(parent.getContext());
        View MainGroup                  = layoutInflater.inflate(R.layout.list_roomrsud, null);
        ViewHolder rcv                  = new ViewHolder(MainGroup);
        return rcv;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.ruang.setText(String.valueOf(rooms.get(position).getRuang()));
        // Concatenation turns a count of 12 into "12 Kamar", and a null count would read "null
        // Kamar".
        holder.total.setText(rooms.get(position).getTotal()+" Kamar");
        holder.terisi.setText(rooms.get(position).getTerisi()+" Kamar");
        holder.sisa.setText(rooms.get(position).getSisa()+" Kamar");
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{
        TextView ruang, total, terisi, sisa;

        /**
         * Views are looked up once per inflated row and reused on every bind.
         */
        public ViewHolder(final View itemView) {
            super(itemView);
            ruang      = (TextView) itemView.findViewById(R.id.tvruang);
            total      = (TextView) itemView.findViewById(R.id.tvtotal);
            terisi     = (TextView) itemView.findViewById(R.id.tvterisi);
            sisa       = (TextView) itemView.findViewById(R.id.tvsisa);
        }


    }
}
