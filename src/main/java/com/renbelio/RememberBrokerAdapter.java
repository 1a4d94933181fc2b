/*
 * Fills each remembered-account row from a UserInfoModel: the username, the broker's full name
 * looked up by BrokerID in appModule.BrokerList, and a logo fetched by ImageDownloader into a
 * round-cornered image. The bind and the row click each run inside their own try block and report
 * failures through FN.showError, so one bad row does not stop the list from binding. A tap is
 * forwarded only for accounts whose UserEfinance is not empty.
 */
package com.renbelio;

import Module.FN;
import Module.appModule;
import Module.clsBroker;

import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Model.UserInfoModel;

import java.util.ArrayList;

/**
 * Lists remembered accounts with their broker name and logo. The chosen account goes to the
 * EventHandler.
 */
public class RememberBrokerAdapter extends RecyclerView.Adapter<RememberBrokerAdapter.ItemViewHolder>{

    /**
     * Held by reference, not copied; getItemCount reads its size on each call.
     */
    private ArrayList<UserInfoModel> accountList;
    private EventHandler evenHandler;

    public RememberBrokerAdapter(ArrayList<UserInfoModel> accountList, EventHandler evenHandler) {
        this.accountList = accountList;
        this.evenHandler = evenHandler;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.remember_broker_adapter, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        try {
            UserInfoModel ds = accountList.get(position);

            holder.Username.setText(ds.Username);

            // BrokerList may map an ID to null, hence the second check. An unknown broker leaves
            // nameBroker empty in this bind.
            holder.nameBroker.setText("");
            if(appModule.BrokerList.containsKey(ds.BrokerID)) {

                clsBroker broker = appModule.BrokerList.get(ds.BrokerID);

                if(broker != null) {
                    holder.nameBroker.setText(broker.FullName);
                }
            }


            // Clipping to the outline is what makes the rounded rectangle below visible on the
            // logo; the outline uses the view's current size with a corner radius of 30 pixels.
            holder.imageBroker.setClipToOutline(true);
            holder.imageBroker.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
                }
            });


            // Example: BrokerID "7" gives Domain + "/" + hTMLFolder +
            // "/renbelio/images/broker_logo/broke_7.png".
            String logoURL = appModule.Domain + "/" + appModule.hTMLFolder + "/renbelio/images/broker_logo/broke_" + ds.BrokerID + ".png";

            // A fresh download is started on every bind for this holder's image view.
            new ImageDownloader(holder.imageBroker).execute(logoURL);

            // The lambda captures ds from this bind, so a tap reports the account that was shown
            // when the row was bound.
            holder.layout.setOnClickListener(view ->{

                try {

                    // An empty UserEfinance ignores the tap; a null one throws inside this try and
                    // is logged instead.
                    if(!ds.UserEfinance.equalsIgnoreCase("")) {
                        if (evenHandler != null) {
                            evenHandler.onItemSelected(ds);
                        }
                    }

                } catch (Exception e) {
                    FN.showError("RememberBrokerAdapter.onBindViewHolder.holder.layout.onClick", e);
                }

            });

        } catch (Exception e) {
            FN.showError("RememberBrokerAdapter.onBindViewHolder", e);
        }
    }

    @Override
    public int getItemCount() {

        return accountList.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; the views are looked up once per
     * inflated row.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView nameBroker;
        public TextView Username;
        public ImageView imageBroker;

        LinearLayout layout;

        public ItemViewHolder(View itemView) {
            super(itemView);

            try {
                nameBroker = itemView.findViewById(R.id.txt_broker);
                Username = itemView.findViewById(R.id.username);
                imageBroker = itemView.findViewById(R.id.img_broker);
                layout = itemView.findViewById(R.id.layout);
            } catch (Exception e) {
                FN.showError("RememberBrokerAdapter.ItemViewHolder.ItemViewHolder", e);
            }
        }
    }

    /**
     * Receives the tapped account; with a null handler, taps are dropped.
     */
    public interface EventHandler {
        void onItemSelected(UserInfoModel item);
    }
}
