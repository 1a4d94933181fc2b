/*
 * Shows one row per FBarData group, with its topic, its status text and a nested RecyclerView of
 * FDetailData rows run by its own FDetailAdapter. Each bind builds a fresh nested adapter and
 * records it in detailAdapterMap under the row's topic. Messages passed to dataIn are then
 * forwarded to those recorded adapters. A "3I" message also rewrites the matching group's status
 * on the UI thread. A row that has never been bound has no map entry, so its nested list gets no
 * messages.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.TfexDefaultSymbol;

import Module.FN;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Data.TfexApiData;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.Protocol.TFEX_3IProtocol;
import com.renbelio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FBarAdapter extends RecyclerView.Adapter<FBarAdapter.Holder> {

    private List<FBarData> list;
    private Activity activity;
    private onClickListener listener;
    /**
     * Keyed by topic, so each rebind replaces the entry with the newest adapter. If two rows share
     * a topic, they share one entry, and dataIn forwards each message to that adapter once per
     * row.
     */
    Map<String,FDetailAdapter> detailAdapterMap=new HashMap<>();

    public FBarAdapter(Activity activity,List<FBarData> list){
        this.activity=activity;
        this.list=list;
    }

    public void onClickListener(onClickListener listener){
        this.listener=listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_fbar,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The callback records the nested adapter that setItem has just built, so later messages
        // reach the adapter that is currently on screen.
        holder.setItem(position, new onClickListener() {
            @Override
            public void getAdapter(String fTopic, FDetailAdapter adapter) {
                detailAdapterMap.put(fTopic,adapter);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder{
        TextView fTopic;
        TextView fStatus;
        RecyclerView fDetailRcv;
        FDetailAdapter fDetailAdapter;
        List<FDetailData> fDetailList;
        FDetailData fDetailData;
        public Holder(View itemView) {
            super(itemView);
            fTopic=itemView.findViewById(R.id.fTopic);
            fStatus=itemView.findViewById(R.id.fStatus);
            fDetailRcv=itemView.findViewById(R.id.fDetailRcv);
        }

        public Holder setItem(final int position, onClickListener listener){
            fTopic.setText(list.get(position).getfTopic());
            fStatus.setText(String.valueOf(list.get(position).getStatus()));
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(itemView.getContext());
            fDetailList=new ArrayList<>();
            list.get(position).getDefault_symbols().size();
            // This is the same list object held by FBarData, not a copy. Open flags written at 141
            // therefore stay in the model and survive a rebind.
            fDetailList=list.get(position).getfDetailData();
            // With no item animator, the full refreshes from notifyDataSetChanged redraw the
            // nested rows without change animations.
            fDetailRcv.setItemAnimator(null);
            fDetailAdapter = new FDetailAdapter(activity,fDetailList);
            fDetailRcv.setLayoutManager(mLayoutManager);
            fDetailRcv.setAdapter(fDetailAdapter);
            fDetailAdapter.onClickListener(new FDetailAdapter.onClickListener() {
                @Override
                public void position(int dpos,boolean isOpen) {
                    // The expanded state is stored on the data item rather than on the view. The
                    // whole nested list is then refreshed so each row redraws from its own flag.
                    fDetailList.get(dpos).setOpen(isOpen);
                    fDetailAdapter.notifyDataSetChanged();
                }
            });
            fDetailAdapter.notifyDataSetChanged();
            // The adapter is reported only after its layout manager and click handler are in
            // place, so anything found through the map is fully set up.
            listener.getAdapter(list.get(position).getfTopic(),fDetailAdapter);
            return this;
        }
    }

    public interface onClickListener{
        void getAdapter(String fTopic,FDetailAdapter adapter);
    }

    /**
     * The inner try keeps one nested adapter's failure from stopping delivery to the rest. The
     * outer try catches errors from the message switch, such as a failed cast.
     */
    public void dataIn(BaseProtocol baseProtocol) {
        try {
            for (int i = 0, size = list.size(); i < size; i++) {
                try {
                    FDetailAdapter adapter = detailAdapterMap.get( list.get(i).getfTopic());
                    if (adapter != null) adapter.dataIn(baseProtocol);
                } catch (Exception e) {
                    FN.showError("FBarAdapter.dataIn.FDetailAdapterLoop", e);
                }
            }


            // A message whose MessageType is "3I" is cast to TFEX_3IProtocol. If it is another
            // type, the ClassCastException lands in the outer catch.
            switch (baseProtocol.MessageType) {
                case "3I":
                    updateTFEX_3I((TFEX_3IProtocol) baseProtocol);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            FN.showError("FBarAdapter.dataIn", e);
        }
    }

    private void updateTFEX_3I(TFEX_3IProtocol baseProtocol) {
        // Both the model update and notifyItemChanged run on the UI thread, because RecyclerView
        // changes must be made there.
        activity.runOnUiThread(() -> {
            try {
                for (int i = 0; i < list.size(); i++) {
                    // Only groups whose statuskey equals the message's key are updated. A null key
                    // on a row throws here and is caught below, which ends the loop for the
                    // remaining rows.
                    if (list.get(i).getStatuskey().equals(baseProtocol.Statuskey)) {
                        List<TfexApiData.MarketStatus> marketStatuses = list.get(i).marketStatuses;
                        for (int k = 0; k < marketStatuses.size(); k++)
                            if (baseProtocol.marketStatuses.equals(marketStatuses.get(k).status_code)) {
                                list.get(i).setStatus(marketStatuses.get(k).status_description);
                                // Rebinding this row makes setItem build a new nested adapter and
                                // replace its map entry.
                                notifyItemChanged(i);
                                break;
                            }
                    }
                }

            } catch (Exception e) {
                FN.showError("TfexAdapter.dataIn.updateTFEX_3I", e);
            }
        });
    }
}
