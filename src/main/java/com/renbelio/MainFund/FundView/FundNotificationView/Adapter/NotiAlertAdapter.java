/*
 * Shows one notification row per NotiAlertData entry in a RecyclerView and reports taps back by
 * row position. onCreateViewHolder inflates a row, onBindViewHolder fills it through
 * Holder.setItem and wires the tap, and the owner gets the position through the registered
 * onClickListener. A row shows either a checkbox with a slide text or, when the entry's checkbox
 * flag is off, a forward arrow instead. The adapter keeps a reference to the list it was given, so
 * the owner must call a notify method after changing entries.
 */
package com.renbelio.MainFund.FundView.FundNotificationView.Adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.R;

import java.util.List;

public class NotiAlertAdapter extends RecyclerView.Adapter<NotiAlertAdapter.Holder> {
    private List<NotiAlertData> list;
    private onClickListener listener;

    /**
     * Registers the single tap receiver; a later call replaces the earlier one, and taps are
     * ignored until one is set.
     */
    public void onClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public NotiAlertAdapter(List<NotiAlertData> list) {
        this.list = list;
    }

    public interface onClickListener {
        void position(int index);
    }

    @Override
    public NotiAlertAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notialert_adapter,parent,false);
        return new NotiAlertAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(NotiAlertAdapter.Holder holder, int position) {
        // The click listener is set again on every bind because holders are reused for other
        // positions; the position captured here is the one this bind was for.
        holder.setItem(position);

        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.position(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        CheckBox check;
        ImageView image,nextarrorw;
        TextView value,textslide;
        TextView time;
        View main;



        public Holder(@NonNull View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.chk_selected);
            image = itemView.findViewById(R.id.image_status);
            value = itemView.findViewById(R.id.txt_value);
            time = itemView.findViewById(R.id.time_hr);
            main = itemView.findViewById(R.id.mainNoti);
            nextarrorw= itemView.findViewById(R.id.nextarrorw);
            textslide= itemView.findViewById(R.id.textslide);


        }

        @SuppressLint("SetTextI18n")
        public void setItem(int position) {

            value.setText(list.get(position).getvalue());
            time.setText(list.get(position).gettime());

            // equals is called on the stored check value, so it must not be null; only the exact
            // string T ticks the box.
            if(list.get(position).getcheck().equals("T")){
                check.setChecked(true);
            }else{
                check.setChecked(false);
            }


            // Both branches set all three views, so a recycled holder never keeps the visibility
            // from its previous row.
            if(list.get(position).getcheckbox()){
                check.setVisibility(View.VISIBLE);
                textslide.setVisibility(View.VISIBLE);
                nextarrorw.setVisibility(View.GONE);

            }else{
                check.setVisibility(View.GONE);
                textslide.setVisibility(View.GONE);
                nextarrorw.setVisibility(View.VISIBLE);

            }

            if(list.get(position).gettype().equals("new")){
                image.setBackgroundResource(R.drawable.tag);
            }else{
                image.setBackgroundResource(R.drawable.tag);
            }



        }
    }
}
