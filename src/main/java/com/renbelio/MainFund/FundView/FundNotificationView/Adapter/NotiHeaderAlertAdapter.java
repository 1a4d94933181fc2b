/*
 * Lays out one header tab per NotiAlertHearderData in a horizontal strip, with each tab sized to
 * an equal share of the strip's width. Binding paints the selected tab with a drawable and white
 * text and the others with fixed colours, and shows the badge count capped at 99+. A tap only
 * reports the position through the registered listener. The owner then updates the click flags,
 * passes the list to setItems and calls notifyDataSetChanged.
 */
package com.renbelio.MainFund.FundView.FundNotificationView.Adapter;

import Module.FN;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.R;

import java.util.List;

public class NotiHeaderAlertAdapter extends RecyclerView.Adapter<NotiHeaderAlertAdapter.Holder> {
    private List<NotiAlertHearderData> list;
    private onClickListener listener;
    Context context;

    public void onClickListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the reference; the caller must call a notify method for the strip to redraw.
     */
    public void setItems(List<NotiAlertHearderData> list) {
        this.list = list;
    }

    public NotiHeaderAlertAdapter(List<NotiAlertHearderData> list) {
        this.list = list;
    }

    public interface onClickListener {
        void position(int index);
    }

    @Override
    public NotiHeaderAlertAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notiheader, parent, false);
        Holder holder = new NotiHeaderAlertAdapter.Holder(view);
        // headers share the parent's width equally
        int height = parent.getMeasuredHeight();
        // With a strip 900 pixels wide and 3 headers, each tab gets 300. RecyclerView creates no
        // holders while getItemCount is 0, so this division does not run with an empty list. The
        // parent must already be measured, or the tabs get width 0.
        int width = parent.getMeasuredWidth() / list.size();
        view.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        // setItem resolves its drawable and colours through this context, which is only assigned
        // here, so it is set before any holder is bound.
        context = parent.getContext();
        return holder;
    }

    @Override
    public void onBindViewHolder(NotiHeaderAlertAdapter.Holder holder, int position) {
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
        View main;
        TextView nameHearder;
        TextView intAlert;

        public Holder(@NonNull View itemView) {
            super(itemView);

            main = itemView.findViewById(R.id.mainHead);
            nameHearder = itemView.findViewById(R.id.nameHearder);
            intAlert = itemView.findViewById(R.id.intAlert);

        }

        @SuppressLint("SetTextI18n")
        public void setItem(int position) {
            if (list.get(position).getclick()) {
                nameHearder.setBackground(context.getResources().getDrawable(R.drawable.bg_select_fund));
                nameHearder.setTextColor(FN.getColor(context, R.color.white));

            } else {

                nameHearder.setBackgroundColor(Color.parseColor("#F7FEFE"));
                nameHearder.setTextColor(Color.parseColor("#2B3075"));

            }

            nameHearder.setText(list.get(position).getname());

            String na;

            // Visibility is reset first because a reused holder may have been hidden for a zero
            // badge. Example: badge 150 shows 99+, badge 7 shows 7, and badge 0 hides the view
            // with empty text.
            intAlert.setVisibility(View.VISIBLE);
            if (list.get(position).getbadge() > 99) {
                na = "99+";
            } else {
                if (list.get(position).getbadge() == 0) {
                    intAlert.setVisibility(View.GONE);
                    na = "";
                } else {
                    na = String.valueOf(list.get(position).getbadge());
                }

            }
            intAlert.setText(na);


        }
    }
}
