/*
 * Binds menu entries from a shared static list of RcvData into RecyclerView rows, each with a
 * title, icon, background and bookmark icon. Tapping a row dispatches on the entry's trimmed key.
 * Most keys open a page through MainStockFragment.Instance.openMorePage, while a few start an
 * activity, switch app mode or set page state first. Tapping the bookmark icon passes the entry to
 * the listener registered through onClickListener. rcvDataList and classCollection are static, so
 * every instance reads and replaces the same list and fragment map.
 */
package com.renbelio.MainStock.StockView.StockMoreView;

import Module.FN;
import Module.appModule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainActivity;
import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockOpenAccount.StockOpenAccountActivity;
import com.renbelio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterMore extends RecyclerView.Adapter<AdapterMore.ViewHolder> {

    /**
     * Static, so setData or a new adapter replaces the list seen by every instance. setData does
     * not notify, so a redraw needs a separate notifyDataSetChanged call.
     */
    public static List<RcvData> rcvDataList;
    StockMoreView view;

    int lastPosition = -1;
    /**
     * Fragments keyed by name, which OpenMenu hides when it shows a page in add/show mode.
     */
    public static Map<String, Fragment> classCollection = new HashMap<>();
    private onClickListener listener ;
    /**
     * Must be called before a bookmark icon is tapped, because the click handler calls listener
     * directly.
     */
    void onClickListener(onClickListener l){
        listener = l;
    }

    ArrayList<String> arr_data = new ArrayList<>();

    public AdapterMore(List<RcvData> rcvDataList, StockMoreView view) {
        AdapterMore.rcvDataList = rcvDataList;
        this.view = view;
    }

    public void setData(List<RcvData> rcvDataList) {
        AdapterMore.rcvDataList = rcvDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_fragment_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setItem(position,listener);
    }

    @Override
    public int getItemCount() {
        return rcvDataList.size();
    }

    interface onClickListener{
        void position(RcvData rcvData);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView title_first;
        ConstraintLayout menu_first;
        ImageView image_app;
        Context context;
        ImageView image_View1;


        public ViewHolder(View itemView) {
            super(itemView);
            menu_first = itemView.findViewById(R.id.menu_first);
            // Set when the holder is created; setItem replaces it with the entry's own background
            // resource on every bind.
            menu_first.setBackgroundColor(Color.parseColor("#FF03DAC5"));
            title_first = itemView.findViewById(R.id.title_first);
            image_app = itemView.findViewById(R.id.image_app);
            context = itemView.getContext();
            image_View1= itemView.findViewById(R.id.image_View1);
        }

        /**
         * For type above 1, hides every collected fragment except the three bidoffer entries, then
         * shows the target. The target is first added to mainStock_body if it is not already
         * added, so hidden pages stay attached. For type 1 or below, the container's content is
         * replaced instead.
         */
        private void OpenMenu(FragmentTransaction transaction, Fragment fragment, int type) {
            if (type > 1) {
                for (String key : classCollection.keySet()) {
                    if (!key.equals("bidofferItem1"))
                        if (!key.equals("bidofferItem0"))
                            if (!key.equals("bidofferItem2"))
                                transaction.hide(classCollection.get(key));
                }
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.mainStock_body, fragment);
                    transaction.show(fragment);
                }
            } else transaction.replace(R.id.mainStock_body, fragment);
        }

        public void setItem(int position,onClickListener listener) {
            title_first.setText(rcvDataList.get(position).getTitle_first());
            image_app.setImageResource(rcvDataList.get(position).getId());
            menu_first.setBackgroundResource(rcvDataList.get(position).getColor_first());
            // Favorite 0 selects icon_bookmark1; any other value selects icon_bookmake2.
            if(rcvDataList.get(position).getFavorite()==0){
                image_View1.setImageResource(R.drawable.icon_bookmark1);
            }else {
                image_View1.setImageResource(R.drawable.icon_bookmake2);
            }
            // Both listeners are set again on each bind and capture that bind's position.
            image_View1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdapterMore.this.listener.position(rcvDataList.get(position));

                }
            });
            menu_first.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        // The key is trimmed so that surrounding spaces still match the cases
                        // below.
                        final String menuKey = rcvDataList.get(position).getKey().trim();
                        FN.showDebug("AdapterMore.menu_first.onClick", "More Clicked = "+ menuKey);

                        switch (menuKey) {
                            case "rate_app":
                                Uri uri = Uri.parse("market://details?id=com.renbelio");
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                try {
                                    context.startActivity(goToMarket);
                                } catch (Exception ex) {
                                    FN.showError("AdapterMore.menu_first.onClick", ex);
                                }
                                break;

                            // Sets StockPortfolioPage so that it is already in place when
                            // openMorePage runs.
                            case "portfolio":
                                appModule.StockPortfolioPage = "portfolio";
                                MainStockFragment.Instance.openMorePage(menuKey, true);
                                break;

                            case "setting_notification":
                                // Trial users cannot open notification settings
                                if (appModule.isTrialUser()) {

                                } else {
                                    MainStockFragment.Instance.openMorePage(menuKey, true);
                                }
                                break;

                            case "fund":
                                MainActivity.Instance.switchMode();
                                break;

                            case "Open_account":
                                Intent i = new Intent(context, StockOpenAccountActivity.class);
                                context.startActivity(i);
                                break;

                            // nvdr and cmpr share one path: StockDashboardPage is set to quote
                            // before the page for the key is opened.
                            case "nvdr":
                            case "cmpr":
                                appModule.StockDashboardPage = "quote";
                                MainStockFragment.Instance.openMorePage(menuKey, true);
                                break;
                            // Any other key is passed unchanged to openMorePage.
                            default:
                                MainStockFragment.Instance.openMorePage(menuKey, true);
                                break;
                        }

                    } catch (Exception e) {
                        FN.showError("AdapterMore.menu_first.onClick", e);
                    }
                }
            });

            // The bookmark icon shows only when UserEfinance is non-empty, so users without it
            // cannot bookmark entries.
            if(appModule.CurrentUser.UserEfinance.equals("")){
                image_View1.setVisibility(View.GONE);
            }else {
                image_View1.setVisibility(View.VISIBLE);
            }
        }
    }
}
