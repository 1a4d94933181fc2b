/*
 * Shows the header tabs from a list of NewNotiAlertHearderData in views inflated from
 * new_noti_adapter. Each tab is sized to an equal slice of the parent's measured width and to its
 * full height. Binding draws the name, an underline bar for the selected tab and a capped badge
 * count. Taps on a tab are passed as a position to the registered listener; the owner then updates
 * the click flags and calls setItems and notifyDataSetChanged to redraw.
 */
package com.renbelio.MainStock.StockView.StockNotificationView.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.R;

import java.util.List;

public class NewNotiHeaderAlertAdapter extends RecyclerView.Adapter<NewNotiHeaderAlertAdapter.Holder> {
    private List<NewNotiAlertHearderData> list;
    private onClickListener listener;
    Context context ;
    public void onClickListener(onClickListener listener) {
        this.listener  = listener;
    }
    /**
     * Swaps the list reference without notifying; the caller must call notifyDataSetChanged
     * afterwards, as StockNotificationView does.
     */
    public void setItems(List<NewNotiAlertHearderData> items) {
        this.list = items;
    }


    public NewNotiHeaderAlertAdapter(List<NewNotiAlertHearderData> list) {
        this.list = list;
    }

    class Holder extends RecyclerView.ViewHolder {

        TextView nameHearder;
        TextView intAlert;
        View main;
        LinearLayout linetop;


        public Holder(@NonNull View itemView) {
            super(itemView);
            main = itemView.findViewById(R.id.mainHead);
            nameHearder = itemView.findViewById(R.id.nameHearder);
            intAlert = itemView.findViewById(R.id.intAlert);
            linetop = itemView.findViewById(R.id.linetop);

        }

        /**
         * The linetop bar shows only for the tab whose click flag is true, and it is set both ways
         * because holders are recycled.
         */
        public void setItem(int pos) {
            if(list.get(pos).getclick()){
                linetop.setVisibility(View.VISIBLE);
            }else{
                linetop.setVisibility(View.GONE);
            }
            nameHearder.setText(list.get(pos).getname());
            String numberValue = "";
            // The badge is reset to visible before the branches, so a recycled holder hidden for a
            // zero badge shows again for a non-zero one.
            intAlert.setVisibility(View.VISIBLE);
            // Examples: badge 150 gives "99+", 7 gives "7", and 0 hides the badge with empty text;
            // a negative value falls through and is shown as its digits.
            if(list.get(pos).getbadge() > 99){
                numberValue = "99+";
            }else{
                if(list.get(pos).getbadge() == 0){
                    intAlert.setVisibility(View.GONE);
                }else{
                    numberValue = String.valueOf(list.get(pos).getbadge());
                }

            }
            intAlert.setText(numberValue);

        }
    }

    public interface onClickListener {
        void position(int pos);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_noti_adapter, parent, false);
        Holder holder = new Holder(view);
        // Sizes are read once when the holder is created. Example: a width of 1080 with 3 tabs
        // gives 360 each, while 1000 / 3 gives 333 by integer division, leaving 1 pixel unused.
        // Recycled holders keep the size computed at creation.
        int height = parent.getMeasuredHeight();
        int width = parent.getMeasuredWidth();
        // each header tab takes an equal share of the parent's width
        view.setLayoutParams(new RecyclerView.LayoutParams(width / list.size(), height));
        context = parent.getContext();


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.setItem(position);

        // The listener is replaced on each bind and reports the bind-time position.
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
       return list.size();
    }
}
