/*
 * Binds a list of NewNotiAlertData to rows inflated from recyclerview_noti, showing each entry's
 * text and time and switching the row between a checkbox-with-label mode and an arrow mode from
 * the entry's checkbox flag. Taps on a row's main view are forwarded as a position to the one
 * listener registered through onClickListener, which may be left unset. The constructor keeps the
 * caller's list reference, so a caller that changes that list must notify the adapter itself.
 */
package com.renbelio.MainStock.StockView.StockNotificationView.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.R;

import java.util.List;

public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.Holder> {
    private List<NewNotiAlertData> list;
    private onClickListener listener;
    /**
     * Registering replaces any earlier listener; while none is set, row taps are ignored.
     */
    public void onClickListener(onClickListener listener) {
        this.listener  = listener;
    }


    public MyRecyclerAdapter( List<NewNotiAlertData> list) {
        this.list = list;
    }

    /**
     * Inner, non-static class, so setItem reads the adapter's list field directly; the view
     * lookups run once per created holder and are reused when the holder is recycled.
     */
    class Holder extends RecyclerView.ViewHolder {

        CheckBox check;
        ImageView image;
        TextView value;
        TextView time;
        View main;
        ImageView nextarrorw;
        TextView textslide;
        LinearLayout view_bg;
        Context context;

        public Holder(@NonNull View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.click_cb);
            image = itemView.findViewById(R.id.image_first);
            value = itemView.findViewById(R.id.message_firts);
            time = itemView.findViewById(R.id.message_time);
            main = itemView.findViewById(R.id.main_menu);
            nextarrorw = itemView.findViewById(R.id.next_arrorw);
            textslide = itemView.findViewById(R.id.icon_time);
            view_bg = itemView.findViewById(R.id.view_bg);


            context = itemView.getContext();
        }

        /**
         * Every view state is set in both directions because holders are recycled. A row that last
         * showed a checkbox must hide it again when it is bound to an entry whose checkbox flag is
         * false.
         */
        public void setItem(int pos) {
            value.setText(list.get(pos).getvalue());
            time.setText(list.get(pos).gettime());
            // The box is ticked only when the check string is exactly "T"; any other value unticks
            // it, and a null check string would throw NullPointerException here.
            if(list.get(pos).getcheck().equals("T")){
                check.setChecked(true);
            }else{
                check.setChecked(false);
            }
            // Example: checkbox true gives a visible checkbox and icon_time label with the arrow
            // gone; false gives the reverse.
            if(list.get(pos).getcheckbox()){
                check.setVisibility(View.VISIBLE);
                textslide.setVisibility(View.VISIBLE);
                nextarrorw.setVisibility(View.GONE);
            }else{
                check.setVisibility(View.GONE);
                textslide.setVisibility(View.GONE);
                nextarrorw.setVisibility(View.VISIBLE);
            }

            if (list.get(pos).gettype().equals("new"))
                image.setBackgroundResource(R.drawable.icon_notialer);
            else
                image.setBackgroundResource(R.drawable.icon_notialer);


        }
    }

    /**
     * Callback that receives the adapter position of the tapped row.
     */
    public interface onClickListener {
        void position(int pos);
    }
    @NonNull
    @Override
    public MyRecyclerAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_noti, parent, false);
        return new MyRecyclerAdapter.Holder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyRecyclerAdapter.Holder holder, int position) {
        holder.setItem(position);

        // A new click listener replaces the old one on each bind, and it reports the position
        // given at bind time.
        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.position(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
       // Count follows the size of the list reference passed to the constructor.
       return list.size();
    }
}
