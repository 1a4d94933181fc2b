/*
 * Supplies the three pages of a ViewPager2 tab popup. Position 1 builds TabPopupChartFragment,
 * position 2 builds TabPopupPLChartFragment, and any other position, including 0, builds
 * TabPopupListFragment.
 */
package com.renbelio.MainStock.StockView.StockTradeView.Adapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renbelio.MainStock.StockView.StockTradeView.View.Portfolio.TabPopup.TabPopupChartFragment;
import com.renbelio.MainStock.StockView.StockTradeView.View.Portfolio.TabPopup.TabPopupListFragment;
import com.renbelio.MainStock.StockView.StockTradeView.View.Portfolio.TabPopup.TabPopupPLChartFragment;

public class TabPopupPortfolioAdapter extends FragmentStateAdapter {

    /**
     * Kept so the chart and list fragments can be constructed with the hosting activity.
     */
    private Activity activity;

    public TabPopupPortfolioAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        activity = fragmentActivity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new TabPopupChartFragment(activity);
            case 2:
                return new TabPopupPLChartFragment();
        }
        return new TabPopupListFragment(activity);
    }

    @Override
    public int getItemCount() {
        // Must match the cases in createFragment; a larger count would add extra list pages, since
        // higher positions fall through to TabPopupListFragment.
        return 3;
    }
}
