/*
 * Fragment that lists the per-symbol profit and loss entries from the shared appModule.BarChart
 * list in a vertical RecyclerView, leaving each row's display to SymbolAdapter.
 */
package com.renbelio.MainStock.StockView.StockTradeView.View.Portfolio.TabPopup;

import Module.appModule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainStock.StockView.StockTradeView.Adapter.SymbolAdapter;
import com.renbelio.MainStock.StockView.StockTradeView.ClassData.CustomePortfolioData;
import com.renbelio.databinding.FragmentTabPopupPLChartBinding;

import java.util.ArrayList;

public class TabPopupPLChartFragment extends Fragment {

    FragmentTabPopupPLChartBinding binding;
    ArrayList<CustomePortfolioData.BarChart> barchart;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTabPopupPLChartBinding.inflate(inflater, container, false);
        barchart  = appModule.BarChart;

        RecyclerView symRecyclerview = binding.symRecyclerview;
        symRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter gets a copy of the list holding the same items, so adding or removing items
        // in appModule.BarChart afterwards does not change what it shows until the view is created
        // again.
        ArrayList<CustomePortfolioData.BarChart> barCharts = new ArrayList<>();

        for (int i = 0; i < barchart.size(); i++){
            barCharts.add(barchart.get(i));
        }

        SymbolAdapter symbolAdapter= new SymbolAdapter(barCharts);
        symRecyclerview.setAdapter(symbolAdapter);
        return binding.getRoot();
    }
}
