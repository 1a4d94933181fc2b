/*
 * Shows asset choices in a RecyclerView with one item_select_asset row per SelectData_Asset. Each
 * row gets the selected or the plain background and text color from its status flag. A tap only
 * records the tapped index and forwards the position to the listener registered through
 * onClickListener(...). This adapter never changes a status itself, so colors change only after
 * the list is updated from outside and the adapter is refreshed.
 */
package com.renbelio.MainFund.FundView.FundQuoteView.FundQuoteFilter;

import Module.FN;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.R;

import java.util.List;

public class Select_Asset_Adapter extends RecyclerView.Adapter<Select_Asset_Adapter.Holder> {

    private List<SelectData_Asset> list;
    private Activity activity;
    private onClickListener listener;
    /**
     * Last tapped position, written on each tap.
     */
    int row_index;
    String fromto = "";
    public Select_Asset_Adapter(List<SelectData_Asset> list) {
        this.list = list;
    }
    void onClickListener(onClickListener listener){
        this.listener = listener;
    }
    /**
     * setItemAsset passes activity to FN.getColor for the selected text color. The one-argument
     * constructor leaves activity unset.
     */
    Select_Asset_Adapter(Activity activity ,List<SelectData_Asset> list, String fromto) {
        this.activity = activity;
        this.list = list;
        this.fromto = fromto;
    }

    /**
     * Replaces the backing list only, without notifying. A notify call must follow for the
     * RecyclerView to redraw.
     */
    public void setItem(List<SelectData_Asset> list,String fromto){
        this.list = list;
        this.fromto = fromto;

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_asset, parent, false);

        Holder holder = new Holder(view);
        // Holders are marked non-recyclable, so RecyclerView does not put them back in its pool
        // for reuse at other positions.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") int position) {

        holder.setItemAsset(position);

        // The click handler captures the position at bind time. With no listener registered, a tap
        // only updates row_index.
        holder.menu_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index=position;
                if (listener !=null){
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

        TextView text_select;
        ConstraintLayout menu_first;

        public Holder(@NonNull View itemView) {
            super(itemView);

            text_select = itemView.findViewById(R.id.text_select_asset);
            menu_first = itemView.findViewById(R.id.menu_first);

        }

        public void setItemAsset(int position) {

            // The literal "Select All" entry is shown with a Thai label instead of its stored
            // text. Every other entry shows its own text.
            if(list.get(position).getTextData().equals("Select All")){
                text_select.setText("ทั้งหมด");
            }else {
                text_select.setText(list.get(position).getTextData());
            }

            // When status is true the row gets the selected drawable and white text from
            // FN.getColor. When it is false the row gets the plain drawable and a fixed hex text
            // color.
            if (list.get(position).getStatus()){
                menu_first.setBackgroundResource(R.drawable.bg_asset_color_select);
                text_select.setTextColor(FN.getColor(activity,R.color.white));
            }else {
                menu_first.setBackgroundResource(R.drawable.bg_asset_color);
                text_select.setTextColor(Color.parseColor("#2B3075"));
            }
        }

    }

    /**
     * Receives the adapter position of the tapped row.
     */
    interface onClickListener {
        void position(int position);
    }

}
