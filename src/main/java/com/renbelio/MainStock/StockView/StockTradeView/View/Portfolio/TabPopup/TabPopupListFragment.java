/*
 * Fragment that shows the portfolio totals from the shared appModule.TotalProjected object. It
 * shows the total cost, the market value, and unrealized and realized profit, with a colour and
 * sign that follow the value. Amount strings are displayed as given. They are parsed, with commas
 * removed, only to pick the colour and the plus sign.
 */
package com.renbelio.MainStock.StockView.StockTradeView.View.Portfolio.TabPopup;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renbelio.MainStock.StockView.StockTradeView.ClassData.CustomePortfolioData;
import com.renbelio.R;
import com.renbelio.databinding.FragmentTabPopupListBinding;

public class TabPopupListFragment extends Fragment {

    public TabPopupListFragment(Activity activity) {
        this.activity = activity;
    }

    private Activity activity;
    FragmentTabPopupListBinding binding;
    CustomePortfolioData.TotalProjected dataapi;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentTabPopupListBinding.inflate(inflater, container, false);
        dataapi=appModule.TotalProjected;
        binding.amount.setText(dataapi.TotalCost);
        binding.marketValue.setTextColor(FN.getColor(activity, R.color.white));
        binding.marketValue.setText(dataapi.TotalCurrentValue);

        // Example: "1,250.50" parses to 1250.5, which is above zero, so the text turns green with
        // a plus in front of the amount and the percent. Exactly zero is yellow, and negatives are
        // red with no sign added.
        if (Double.parseDouble(dataapi.TotalUnrealized.replace(",", "")) > 0) {
            binding.unrealizedPl.setTextColor(FN.getColor(activity, R.color.main_green));
            binding.unrealizedPl.setText("+" + dataapi.TotalUnrealized + "(+" + dataapi.TotalUnrealizedPct + "%)");
        } else if (Double.parseDouble(dataapi.TotalUnrealized.replace(",", ""))==0) {
            binding.unrealizedPl.setTextColor(FN.getColor(activity, R.color.main_yellow));
            binding.unrealizedPl.setText(dataapi.TotalUnrealized + "(" + dataapi.TotalUnrealizedPct + "%)");
        }else {
            binding.unrealizedPl.setTextColor(FN.getColor(getContext(), R.color.main_red));
            binding.unrealizedPl.setText(dataapi.TotalUnrealized + "(" + dataapi.TotalUnrealizedPct + "%)");
        }
        // An empty realized amount is written back into the shared object as "0.00" first, since
        // Double.parseDouble would throw NumberFormatException on an empty string.
        if(dataapi.TotalRealized.equals("")) dataapi.TotalRealized = "0.00";
        if (Double.parseDouble(dataapi.TotalRealized.replace(",", "")) > 0) {
            binding.realizedPl.setTextColor(FN.getColor(activity, R.color.main_green));
            binding.realizedPl.setText("+" + dataapi.TotalRealized);
        } else if (Double.parseDouble(dataapi.TotalRealized.replace(",", ""))==0) {
            binding.realizedPl.setTextColor(FN.getColor(activity, R.color.main_yellow));
            binding.realizedPl.setText(dataapi.TotalRealized);
        }else {
            binding.realizedPl.setTextColor(FN.getColor(getContext(), R.color.main_red));
            binding.realizedPl.setText(dataapi.TotalRealized);
        }

        return binding.getRoot();
    }
}
