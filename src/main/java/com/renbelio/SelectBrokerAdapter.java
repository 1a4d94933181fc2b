/*
 * Binds each broker in the given list to a row showing its full name and a logo fetched from a URL
 * built from appModule.Domain, appModule.hTMLFolder and the broker ID. The row whose ID matches
 * appModule.SelectedBroker gets a check mark and the lighter background #2B3036, while other rows
 * hide the check and use #1A1E23. A tap on a row passes that broker's ID to the EventHandler
 * supplied by the caller.
 */
package com.renbelio;

import Module.FN;
import Module.appModule;
import Module.clsBroker;

import android.graphics.Color;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SelectBrokerAdapter extends RecyclerView.Adapter<SelectBrokerAdapter.ItemViewHolder> {

    /**
     * Held by reference, so the adapter reads the caller's list on every bind and count.
     */
    private final ArrayList<clsBroker> brokerlist;
    private final EventHandler eventHandler;

    public SelectBrokerAdapter(ArrayList<clsBroker> brokerlist, EventHandler eventHandler) {
        this.brokerlist = brokerlist;
        this.eventHandler = eventHandler;
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var v = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_broker_adapter, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        try {
            var item = brokerlist.get(position);
            holder.nameBroker.setText(item.FullName);
            // When SelectedBroker is null, check-mark visibility and background are not set here
            // and keep the layout's state or that of a previous bind.
            if(appModule.SelectedBroker!= null){
                if (appModule.SelectedBroker.ID.equals(item.ID)){
                    holder.ic_check.setVisibility(View.VISIBLE);
                    holder.layout.setBackgroundColor(Color.parseColor("#2B3036"));
                } else {
                    holder.ic_check.setVisibility(View.GONE);
                    holder.layout.setBackgroundColor(Color.parseColor("#1A1E23"));
                }
            }

            // The listener captures this position's item, so each rebind replaces it with the
            // current broker.
            holder.layout.setOnClickListener(v->{
                try {
                    if (eventHandler != null) {
                        eventHandler.onItemSelected(item.ID);
                    }
                } catch (Exception ex) {
                    FN.showError("SelectBrokerAdapter.holder.layout.onClick", ex);
                }
            });

            // Clips the logo to a rectangle sized to the view's current bounds with corners of
            // radius 30 pixels.
            holder.imageBroker.setClipToOutline(true);
            holder.imageBroker.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    try {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
                    } catch (Exception ex) {
                        FN.showError("SelectBrokerAdapter.holder.imageBroker.getOutline", ex);
                    }
                }
            });
            // For ID "7" this is Domain + "/" + hTMLFolder +
            // "/renbelio/images/broker_logo/broke_7.png".
            String url = appModule.Domain
                    + "/" + appModule.hTMLFolder + "/renbelio/images/broker_logo/broke_" + item.ID + ".png";
            // A new ImageDownloader is created on every bind and given the target view and the
            // logo URL.
            ImageDownloader imageDownloader = new ImageDownloader(holder.imageBroker);
            imageDownloader.execute(url);
        } catch (Exception ex) {
            FN.showError("SelectBrokerAdapter.onBindViewHolder", ex);
        }
    }

    /**
     * Implementations receive the ID of the tapped broker.
     */
    public interface EventHandler {
        void onItemSelected(String id);
    }

    @Override
    public int getItemCount() {
        return brokerlist.size();
    }

    protected static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameBroker;
        public ImageView imageBroker;
        LinearLayout layout;
        ImageView ic_check;

        /**
         * Looks up the four child views once per row view so later binds reuse them.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                nameBroker = (TextView) itemView.findViewById(R.id.txt_broker);
                imageBroker = (ImageView) itemView.findViewById(R.id.img_broker);
                layout = (LinearLayout) itemView.findViewById(R.id.layout);
                ic_check = (ImageView) itemView.findViewById(R.id.ic_check);
            } catch (Exception ex) {
                FN.showError("SelectBrokerAdapter.ItemViewHolder.ItemViewHolder", ex);
            }
        }
    }
}
