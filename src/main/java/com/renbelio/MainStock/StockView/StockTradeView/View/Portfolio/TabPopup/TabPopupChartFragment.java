/*
 * Fragment that draws each symbol's share of the portfolio as a donut chart and lists the same
 * entries beneath it. When its view is created, it reads the shared appModule.PieChart list and
 * adds up the values into a total. It feeds one PieEntry per item into MPAndroidChart. It passes
 * the items, the colour list and each item's percentage of the total to DataChartAdapter for the
 * RecyclerView. The Activity given to the constructor supplies colours and the font, so it is
 * needed when the view is built.
 */
package com.renbelio.MainStock.StockView.StockTradeView.View.Portfolio.TabPopup;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainStock.StockView.StockTradeView.Adapter.DataChartAdapter;
import com.renbelio.MainStock.StockView.StockTradeView.ClassData.CustomePortfolioData;
import com.renbelio.R;
import com.renbelio.databinding.FragmentTabPopupChartFragmentBinding;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

public class TabPopupChartFragment extends Fragment {
    public TabPopupChartFragment(Activity activity) {
        this.activity = activity;
    }

    private Activity activity;
    FragmentTabPopupChartFragmentBinding binding;
    ArrayList<CustomePortfolioData.PieChart> piechart;
    boolean isSet;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentTabPopupChartFragmentBinding.inflate(inflater, container, false);
        piechart = new ArrayList<>();
        piechart = appModule.PieChart;

        // Percent mode and touch off make the chart a static picture; slice values are hidden
        // further down, so the numbers appear only in the list.
        binding.pieChart.setUsePercentValues(true);
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.setDragDecelerationFrictionCoef(0.95f);
        binding.pieChart.setTouchEnabled(false);
        binding.pieChart.setDrawHoleEnabled(true);
        binding.pieChart.setHoleColor(Color.TRANSPARENT);
        binding.pieChart.setRotationAngle(360);
        binding.pieChart.setTransparentCircleRadius(61f);


        float total=0;
        ArrayList<PieEntry> yValues = new ArrayList<>();
        ArrayList<String> listSymbed = new ArrayList<>();
        ArrayList<Double> listDouble = new ArrayList<>();
        // Each value goes through its string form into a float; the running total drives both the
        // centre text and the list percentages.
        for (int i = 0; i < piechart.size(); i++) {
            float f = Float.parseFloat(String.valueOf(piechart.get(i).value));
            total=total+f;
            yValues.add(new PieEntry(f, piechart.get(i).symbol));
            listSymbed.add(piechart.get(i).symbol);
        }


        PieDataSet dataSet = new PieDataSet(yValues, "");
        // MPAndroidChart reuses these colours in order when there are more slices than colours, so
        // a seventh symbol gets the first blue again; the same list is handed to the adapter.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#5195F6"));
        colors.add(Color.parseColor("#BE4DF5"));
        colors.add(Color.parseColor("#DFBB40"));
        colors.add(Color.parseColor("#88BF51"));
        colors.add(Color.parseColor("#D94135"));
        colors.add(FN.getColor(activity, R.color.white));
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);


        PieData data = new PieData(dataSet);
        binding.pieChart.setData(data);


        binding.pieChart.invalidate();
        // A zero total comes from an empty list or from values that sum to zero, and the centre
        // then shows a grey No Data label instead of 100%.
        if (total==0){
            binding.pieChart.setCenterText("No Data");
            binding.pieChart.setCenterTextColor(Color.parseColor("#ABAAB0"));
        }else {
            binding.pieChart.setCenterText("100%");
            binding.pieChart.setCenterTextColor(FN.getColor(activity, R.color.white));
        }

        Typeface tf = ResourcesCompat.getFont(activity, R.font.kanit_regular);
        binding.pieChart.setCenterTextTypeface(tf);
        binding.pieChart.setCenterTextSize(25f);
        binding.pieChart.setDrawEntryLabels(false);
        binding.pieChart.setEntryLabelColor(Color.WHITE);
        binding.pieChart.setContentDescription("");
        binding.pieChart.setEntryLabelTextSize(12f);

        // Hole radius is a percentage of the pie radius, so 80 leaves a thin ring around the
        // centre text.
        binding.pieChart.setHoleRadius(80f);

        binding.pieChart.getLegend().setEnabled(false);


        binding.pieChart.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);
        binding.pieChart.getLegend().setXEntrySpace(7f);
        binding.pieChart.getLegend().setYEntrySpace(5f);

        //data Chart list
        RecyclerView symRecyclerview = binding.symRecyclerview;
        symRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        ArrayList<CustomePortfolioData.PieChart> pieChartDetails = new ArrayList<>();
        // The adapter gets its own list holding the same items, so later adds or removes on the
        // shared list do not reach it.
        for (int i = 0; i < piechart.size(); i++) {
            pieChartDetails.add(piechart.get(i));
        }

        // share of each entry in percent
        for (int i = 0; i < piechart.size(); i++) {
            // Example: values 30 and 10 give a total of 40, so the list receives 75 and 25.
            double Colors = 100.0f / total * piechart.get(i).value;
            listDouble.add(Colors);
        }
        DataChartAdapter dataChartAdapter = new DataChartAdapter(pieChartDetails, colors,listDouble);

        symRecyclerview.setAdapter(dataChartAdapter);

        return binding.getRoot();
    }
}
