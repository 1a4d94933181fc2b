/*
 * Shows the fund "More" menu as grid tiles in a RecyclerView and turns a tap on a tile into
 * navigation, analytics logging or a store intent. The item list sits in a static field shared by
 * every adapter instance and every ViewHolder. The constructor and setData both replace it, so
 * whichever ran last decides what all adapters show. Each ViewHolder reads that list by position
 * twice: once at bind time to draw the tile, and again when the tile is tapped. The tap branches
 * on the item's key string and calls into MainFundFragment.Instance to open the page.
 */
package com.renbelio.MainFund.FundView.FundMoreView.Adapter;

import Module.FN;
import Module.appModule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Contants.FundSimulateModel;
import com.renbelio.MainFund.FundView.FundMoreView.FundMoreView;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class FundMoreAdapter extends RecyclerView.Adapter<FundMoreAdapter.ViewHolder> {

    /**
     * Static, so getItemCount and every holder read whichever list was assigned last. A new
     * adapter or a setData call changes the data behind any adapter that already exists. A null
     * list makes getItemCount throw.
     */
    public static List<FundMoreData> rcvDataList;

    FundMoreView view;
    /**
     * Set only through the package-private onClickListener method, and passed to each holder on
     * bind.
     */
    private onClickListener listener;

    public FundMoreAdapter(List<FundMoreData> rcvDataList, FundMoreView view) {
        FundMoreAdapter.rcvDataList = rcvDataList;
        this.view = view;
    }

    void onClickListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps the list reference only. The caller must still call notifyDataSetChanged, as
     * FundMoreView.setRcvData does right after.
     */
    public void setData(List<FundMoreData> rcvDataList) {
        FundMoreAdapter.rcvDataList = rcvDataList;
    }

    @NonNull
    @Override
    public FundMoreAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. Attaching it here as
        // well would throw when the row is added.
        View view = inflater.inflate(R.layout.rcv_fundmore_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FundMoreAdapter.ViewHolder holder, int position) {
        holder.setItem(position, listener);
    }

    @Override
    public int getItemCount() {
        // The tile count is the size of the shared static list, so six for the list FundMoreView
        // builds.
        return rcvDataList.size();
    }

    /**
     * Looks up the row's child views once per inflated row and keeps the row's Context, which is
     * used for loading fonts and for starting the store activity.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView title_first;
        ConstraintLayout menu_first;
        ImageView image_app;
        Context context;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title_first = itemView.findViewById(R.id.title_first);
            menu_first = itemView.findViewById(R.id.menu_first);
            image_app = itemView.findViewById(R.id.image_app);
            context = itemView.getContext();

        }

        /**
         * Fills one tile from the shared list. getColor_first is used as a background drawable
         * resource and getId as the icon resource, not as an identifier.
         */
        public void setItem(int position, onClickListener listener) {
            title_first.setText(rcvDataList.get(position).getTitle());
            menu_first.setBackgroundResource(rcvDataList.get(position).getColor_first());
            image_app.setImageResource(rcvDataList.get(position).getId());
            // Only the "fund_risk" tile gets kanit_regular, and every other tile gets arial. Both
            // branches set a typeface, so a recycled holder never keeps the font of the row it
            // showed before.
            if (rcvDataList.get(position).getKey().equals("fund_risk")) {
                Typeface font = ResourcesCompat.getFont(context, R.font.kanit_regular);
                title_first.setTypeface(font);
            } else {
                Typeface font = ResourcesCompat.getFont(context, R.font.arial);
                title_first.setTypeface(font);
            }

            // The listener captures the bound position but looks the item up when the tap happens.
            // If the list was replaced by a shorter one in the meantime, get throws and the outer
            // catch reports it.
            menu_first.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String key_page = rcvDataList.get(position).getKey();
                        // A string switch compares with equals, so a null key throws here and is
                        // reported by the catch below.
                        switch (key_page) {
                            case "fund_screener": {
                                Bundle bundle = new Bundle();
                                // Replaces the shared simulate model with empty fields and
                                // FromPage "screener". The simulate branch below leaves FromPage
                                // empty instead.
                                appModule.FundSimulateModel = new FundSimulateModel();
                                appModule.FundSimulateModel.Symbol = "";
                                appModule.FundSimulateModel.FromPage = "screener";
                                appModule.FundSimulateModel.Follow = "";
                                appModule.FundSimulateModel.Amount = "";
                                appModule.FundSimulateModel.Time = "";

                                bundle.putString("screen_name", "Screener_White_Page");
                                bundle.putString("screen_class", "Screener_White_Page");
                                bundle.putString("item_id", "id-Screener_White");
                                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                                appModule.mFirebaseAnalytics.logEvent("F_M_Screener", bundle);
                                // Opens the page first and then hides the bottom bar. Most
                                // branches use this same pair of calls.
                                MainFundFragment.Instance.openFundMorePage(key_page, true);
                                MainFundFragment.Instance.showBottomBar(false);
                                break;
                            }
                            case "fund_setting": {
                                Bundle bundle = new Bundle();
                                bundle.putString("fromto", "morewhite");
                                // Unlike the other page branches, this one leaves the bottom bar
                                // visible.
                                MainFundFragment.Instance.openFundMorePage(key_page, true);
                                break;
                            }
                            case "fund_simulate": {
                                // When no user is logged in, tapping this tile does nothing at
                                // all.
                                if (appModule.bLogin) {
                                    appModule.FundSimulateModel = new FundSimulateModel();
                                    appModule.FundSimulateModel.Symbol = "";
                                    appModule.FundSimulateModel.FromPage = "";
                                    appModule.FundSimulateModel.Follow = "";
                                    appModule.FundSimulateModel.Amount = "";
                                    appModule.FundSimulateModel.Time = "";
                                    Bundle bundle = new Bundle();
                                    bundle.putString("screen_name", "Simulate_White_Page");
                                    bundle.putString("screen_class", "Simulate_White_Page");
                                    bundle.putString("item_id", "id-Simulate_White");
                                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                                    appModule.mFirebaseAnalytics.logEvent("F_M_Simulateplan", bundle);
                                    MainFundFragment.Instance.openFundMorePage(key_page, true);
                                    MainFundFragment.Instance.showBottomBar(false);
                                }
                                break;
                            }
                            case "fund_risk": {
                                Bundle bundle = new Bundle();
                                bundle.putString("screen_name", "F_M_Pm_Btn");
                                bundle.putString("screen_class", "F_M_Pm_Btn");
                                bundle.putString("item_id", "id-F_M_Pm_Btn");
                                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                                appModule.mFirebaseAnalytics.logEvent("F_M_Pm_Btn", bundle);

                                // Sets button_more before the page opens. FundMoreView.reload sets
                                // it back to false.
                                MainFundFragment.Instance.button_more = true;
                                MainFundFragment.Instance.openFundMorePage(key_page, true);
                                MainFundFragment.Instance.showBottomBar(false);
                                break;
                            }
                            case "rate_app": {
                                Uri uri = Uri.parse("market://details?id=com.renbelio");
                                Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                                // This inner try handles the case where no app can handle the
                                // market URI. That failure is reported under its own tag and the
                                // click ends normally.
                                try {
                                    context.startActivity(goMarket);
                                } catch (Exception e) {
                                    FN.showError("AdapterMore.menu_first.onClick", e);
                                }
                                break;
                            }
                            // Catches keys that have no case of their own, such as
                            // "fund_setting_notification" from FundMoreView's list, and opens them
                            // by key with the bottom bar hidden.
                            default:
                                MainFundFragment.Instance.openFundMorePage(key_page, true);
                                MainFundFragment.Instance.showBottomBar(false);
                                break;
                        }
                    } catch (Exception e) {
                        FN.showError("FundMoreAdapter.menu_first.setOnClickListener", e);
                    }
                }
            });

        }
    }

    /**
     * Single callback that receives one item.
     */
    interface onClickListener {
        void position(FundMoreData rcvDataList);
    }
}
