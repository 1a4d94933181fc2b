/*
 * Shows the user's simulated fund portfolio: totals, profit or loss, a list of funds and a pie
 * chart with a legend built by hand. The constructor inflates the layout, caches its views and
 * calls getData, and reload calls getData again. getData posts a request for the current user and
 * fills every view inside the response callback, after first clearing old legend rows and
 * resetting the totals through cleanData. The back button only acts once status_loading is true,
 * which happens after the first response whose status is true. Tapping a fund row stores its
 * symbol and project id in appModule.FundSimulateModel before opening the detail page.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView.FundPortfolio;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FundPortfolioView extends IRealtimeView {
    /**
     * Views are looked up from rootView right after inflating, so every field that getData and
     * cleanData use is set before getData runs. Any exception while building is reported through
     * FN.showError, and the view is left partly set up.
     */
    public FundPortfolioView(Activity activity) {
        super(activity);
        try {
            FN.showDebug("FundPortfolioView.onCreateView", "onCreateView");
            rootView = inflate(activity, R.layout.fragment_fund_portfolio, this);

            this.activity = activity;

            btn_back_simul = (LinearLayout) rootView.findViewById(R.id.btn_back_simul);

            total_port_value = (TextView) rootView.findViewById(R.id.total_port_value);
            total_port_cost = (TextView) rootView.findViewById(R.id.total_port_cost);
            port_profit_loss = (TextView) rootView.findViewById(R.id.port_profit_loss);
            percent_port_profit_loss = (TextView) rootView.findViewById(R.id.percent_port_profit_loss);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.select_fundport);
            textcount = (TextView) rootView.findViewById(R.id.textcount);
            pieChart = (PieChart) rootView.findViewById(R.id.pieChart);
            listdetail = (LinearLayout) rootView.findViewById(R.id.listdetail);
            li_pieChart = (LinearLayout) rootView.findViewById(R.id.li_pieChart);

            // The data load starts before the back listener is attached. The listener still
            // ignores presses until a successful response has set status_loading.
            getData();

            btn_back_simul.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Until a response with status true has arrived, presses are ignored. This
                        // also covers the case where a response was received but its status was
                        // false.
                        if(status_loading){
                            //--- กดซ้ำเพื่อป้องกัน เปิด 2 หน้า ---//
                            btn_back_simul.setClickable(false);
                            //---------- Back to Main Page ----------//
                            MainFundFragment.Instance.openFundPage("fund_simulate", true);
                            //--- กดซ้ำเพื่อป้องกัน เปิด 2 หน้า ---//
                            new Handler().postDelayed(()->{
                                btn_back_simul.setClickable(true);
                            },500);
                        }
                    }catch (Exception ex){
                        FN.showError("FundPortfolioFragment.btn_back_page.onClick", ex);
                    }
                }
            });
        }catch (Exception ex){
            FN.showError("FundPortfolioView.onCreateView", ex);
        }
    }

    /**
     * A reload fetches the portfolio again. The response handler clears the legend rows and resets
     * the totals itself, so nothing needs clearing here first.
     */
    @Override
    public void reload() {
        super.reload();

        try {
            getData();
        } catch (Exception ex) {
            FN.showError("FundPortfolioView.reload", ex);
        }
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void leave() {
        super.leave();
    }

    /**
     * Starts false and is only ever set to true. It is set inside the response callback once a
     * response arrives with status true, and it gates the back button.
     */
    boolean status_loading = false;
    Activity activity;
    LinearLayout btn_back_simul;
    // Port Highlight //
    TextView total_port_value ,total_port_cost,port_profit_loss,percent_port_profit_loss;
    RecyclerView recyclerView;
    /**
     * Not assigned anywhere in this class.
     */
    List<FundPortfolioData.Symbol> list_select;
    FundPortfolioAdapter adapter;
    /**
     * Overwritten once for each symbol while the list is built, so after a load it holds the
     * wrapper for the last symbol.
     */
    FundDataAdapter SelectData_para;
    TextView textcount;
    PieChart pieChart;
    LinearLayout listdetail;
    LinearLayout li_pieChart;
    /**
     * Holds the code of the first symbol in the latest response that has charts.
     */
    String symbol;

    /**
     * The web service call names the service and passes the current user's UserEfinance value, and
     * all the UI work happens in onReturnValue. Any exception in that callback is printed and then
     * swallowed, and the callback always returns null.
     */
    private void getData() {
        libWebservice ws = new libWebservice(getContext(),false);
        ws.returnValue("HTML_NEW_DESIGN_0014" ,appModule.CurrentUser.UserEfinance,new libWebservice.OnWebserviceListener(){
            @Override
            public String onReturnValue(String Result) {
                try{
                    // Old legend rows are removed and the totals reset before parsing. Without
                    // this, each reload would stack new rows under the old ones. A response that
                    // fails early then leaves the zeros set by cleanData on screen.
                    listdetail.removeAllViews();
                    cleanData();
                    Gson gson = new Gson();
                    // Gson returns null for a null Result. In that case root.status throws, and
                    // the exception ends in the catch below.
                    FundPortfolioData.Root root = gson.fromJson(Result, FundPortfolioData.Root.class);
                    if (root.status) {
                        // With no chart data, the fund list is removed from the layout (GONE),
                        // while the pie container is only hidden (INVISIBLE) and so keeps its
                        // space. The totals stay at the zeros set by cleanData.
                        if(root.data.charts == null){
                            recyclerView.setVisibility(View.GONE);
                            li_pieChart.setVisibility(View.INVISIBLE);
                        }else{
                            li_pieChart.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            FundPortfolioData.Data dataport = root.data;
                            // Reading index 0 needs at least one symbol. If the list is empty,
                            // get(0) throws, and the catch stops the rest of this branch,
                            // including the list and the chart.
                            symbol = root.data.symbols.get(0).symbol ;
                            Typeface arial = ResourcesCompat.getFont(getContext(), R.font.arial_bold);
                            // Values of 1,000,000 or more are formatted by FN.Addmillion, and
                            // smaller values by PriceFormat with 2 decimals. For example,
                            // 999,999.99 goes to PriceFormat and 1,000,000 goes to Addmillion. The
                            // same threshold is used for cost and for profit or loss.
                            if (dataport.total_port_value >= 1000000) {
                                total_port_value.setText(FN.Addmillion(dataport.total_port_value));
                                total_port_value.setTypeface(arial);
                            }else{
                                total_port_value.setText(FormatUtil.PriceFormat(dataport.total_port_value, 2));
                                total_port_value.setTypeface(arial);
                            }
                            total_port_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

                            if (dataport.total_port_cost >= 1000000) {
                                total_port_cost.setText(FN.Addmillion(dataport.total_port_cost));
                                total_port_cost.setTypeface(arial);
                            }else{
                                total_port_cost.setText(FormatUtil.PriceFormat(dataport.total_port_cost, 2));
                                total_port_cost.setTypeface(arial);
                            }
                            total_port_cost.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

                            // The colour and sign are chosen from the formatted percent text, not
                            // from the raw number. Text holding "-" is shown in red. Text exactly
                            // equal to "0.00" is shown in yellow. Anything else is shown in green,
                            // with "+" put before both the percent and the amount.
                            String percent = FormatUtil.PriceFormat(dataport.percent_port_profit_loss);
                            if(percent.contains("-")){
                                percent_port_profit_loss.setText(percent + "%");
                                percent_port_profit_loss.setTextColor(Color.parseColor("#FF6E6E"));
                                percent_port_profit_loss.setTypeface(arial);

                                port_profit_loss.setTextColor(Color.parseColor("#FF6E6E"));

                                // This threshold compares the signed amount. In the red branch,
                                // the check decides whether Addmillion or PriceFormat formats the
                                // value.
                                if (dataport.port_profit_loss  >= 1000000) {
                                    port_profit_loss.setText(FN.Addmillion(dataport.port_profit_loss));
                                    port_profit_loss.setTypeface(arial);
                                }else{
                                    port_profit_loss.setText(FormatUtil.PriceFormat(dataport.port_profit_loss, 2));
                                    port_profit_loss.setTypeface(arial);
                                }
                            }else if(percent.equals("0.00")){
                                percent_port_profit_loss.setText(percent + "%");
                                percent_port_profit_loss.setTextColor(Color.parseColor("#F1C418"));
                                percent_port_profit_loss.setTypeface(arial);

                                port_profit_loss.setTextColor(Color.parseColor("#F1C418"));

                                if (dataport.port_profit_loss  >= 1000000) {
                                    port_profit_loss.setText(FN.Addmillion(dataport.port_profit_loss));
                                    port_profit_loss.setTypeface(arial);
                                }else{
                                    port_profit_loss.setText(FormatUtil.PriceFormat(dataport.port_profit_loss, 2));
                                    port_profit_loss.setTypeface(arial);
                                }
                            }else{
                                percent_port_profit_loss.setText("+"+ percent + "%");
                                percent_port_profit_loss.setTextColor(Color.parseColor("#03C9A1"));
                                percent_port_profit_loss.setTypeface(arial);

                                port_profit_loss.setTextColor(Color.parseColor("#03C9A1"));

                                // In the positive branch, "+" is added in front of whichever
                                // formatter's output is used, so both large and small gains show a
                                // leading plus.
                                if (dataport.port_profit_loss  >= 1000000) {
                                    port_profit_loss.setText("+" +  FN.Addmillion(dataport.port_profit_loss));
                                    port_profit_loss.setTypeface(arial);
                                }else{
                                    port_profit_loss.setText("+"+ FormatUtil.PriceFormat(dataport.port_profit_loss, 2));
                                    port_profit_loss.setTypeface(arial);
                                }
                            }

                            // Vertical scrolling is turned off, so the RecyclerView never scrolls
                            // its own rows.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            };
                            // Each portfolio symbol is wrapped in a FundDataAdapter in response
                            // order. Adapter position n therefore matches root.data.symbols index
                            // n, which the click handler depends on.
                            List<FundDataAdapter> list = new ArrayList<>();
                            for (FundPortfolioData.Symbol data : root.data.symbols) {
                                SelectData_para = new FundDataAdapter(data);
                                list.add(SelectData_para);
                            }
                            // The count in the header is the number of symbols, not the number of
                            // chart slices.
                            textcount.setText("รายการกองทุนของคุณ (" + list.size() +")");
                            adapter = new FundPortfolioAdapter(list);
                            adapter.onClickListener(new FundPortfolioAdapter.onClickListener() {
                                @Override
                                public void position(int position) {
                                    try{
                                        Bundle bundle = new Bundle();
                                        // The selection is passed to the detail page through the
                                        // shared static appModule.FundSimulateModel, so these two
                                        // fields must be set before openFundPage is called. The
                                        // bottom bar is then hidden for the detail page.
                                        appModule.FundSimulateModel.Symbol = root.data.symbols.get(position).symbol;
                                        appModule.FundSimulateModel.Project_Id = root.data.symbols.get(position).proj_id;
                                        //------ เปิดหน้า Detail ของ Fund Port ------//
                                        MainFundFragment.Instance.openFundPage("fund_simulate_detail",true);
                                        MainFundFragment.Instance.showBottomBar(false);

                                    }catch (Exception ex){
                                        FN.showError("FundPortfolioFragment.btn_back_page.onClick", ex);
                                    }
                                }
                            });
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            // Eight colours are used by both the legend rows and the pie slices.
                            // The ninth chart entry (i = 8) gets index 8 % 8 = 0 again.
                            int[] colorClassArray = {Color.parseColor("#FF7171"), Color.parseColor("#1C3879"),Color.parseColor("#FF6701"),Color.parseColor("#95CD41")
                                    ,Color.parseColor("#F6D860"),Color.parseColor("#0AA1DD"),Color.parseColor("#76549A"),Color.parseColor("#18978F")
                            };
                            // With percent values on, the library sizes each slice by its share of
                            // the sum of all entry values. Because touch is turned off, the chart
                            // cannot be rotated or tapped.
                            pieChart.setUsePercentValues(true);
                            pieChart.getDescription().setEnabled(false);
                            pieChart.setDragDecelerationFrictionCoef(0.95f);
                            pieChart.setTouchEnabled(false);
                            pieChart.setDrawHoleEnabled(true);
                            pieChart.setHoleColor(Color.TRANSPARENT);
                            pieChart.setTransparentCircleRadius(61f);

                            ArrayList<PieEntry> yvalues = new ArrayList<PieEntry>();
                            ArrayList<String> courses = new ArrayList<>();

                            // One legend row per chart entry. Row i and slice i both take
                            // colorClassArray[i % length], because the data set applies its colors
                            // in entry order and cycles them, so row and slice colors match.
                            for(int i=0; i<dataport.charts.size();i++){
                                // This TextView gets a tinted square drawable, but it is never
                                // added to any layout in this loop.
                                TextView txtChart = new TextView(getContext());

                                Drawable img = getContext().getResources().getDrawable(R.drawable.sq_chart);
                                int colorcode = colorClassArray[i % colorClassArray.length];
                                Drawable wrappedDrawable = DrawableCompat.wrap(img);
                                DrawableCompat.setTint(wrappedDrawable, colorcode);
                                txtChart.setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable, null, null, null);

                                Typeface kanit = ResourcesCompat.getFont(getContext(), R.font.kanit_regular);

                                // These layout params and the linearLayout below keep their
                                // defaults. Each chart row is wrapped in its own container before
                                // being added to listdetail.
                                LinearLayout.LayoutParams trream = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT ,LinearLayout.LayoutParams.WRAP_CONTENT);
                                trream.setMargins(0,0,0,0);

                                LinearLayout linearLayout = new LinearLayout(getContext());

                                LinearLayout linearChart = new LinearLayout(getContext());

                                LinearLayout.LayoutParams linearparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

                                linearChart.setOrientation(LinearLayout.HORIZONTAL);
                                linearChart.setLayoutParams(linearparam);

                                // The name takes the remaining width (weight 1) and is cut with an
                                // ellipsis on one line. The percent next to it keeps its natural
                                // width (weight 0), so long fund names never push the percent out
                                // of the row.
                                TextView textStock = new TextView(getContext());
                                textStock.setText(dataport.charts.get(i).name);
                                textStock.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                Typeface kanit_regular = ResourcesCompat.getFont(getContext(), R.font.kanit_regular);
                                textStock.setTypeface(kanit_regular);
                                textStock.setMaxLines(1);
                                textStock.setTextColor(Color.parseColor("#2B3075"));
                                textStock.setEllipsize(TextUtils.TruncateAt.END);
                                textStock.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

                                // A separate drawable instance is wrapped and tinted for each row.
                                // The tint comes from colorcode, so the dot matches this entry's
                                // slice colour.
                                Drawable img2 = getContext().getResources().getDrawable(R.drawable.circlelist_new);
                                Drawable wrappedDrawable2 = DrawableCompat.wrap(img2);
                                DrawableCompat.setTint(wrappedDrawable2, colorcode);
                                textStock.setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable2, null, null, null);
                                textStock.setTypeface(ResourcesCompat.getFont(getContext(), R.font.kanit_regular));

                                LinearLayout.LayoutParams stock_pa = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT ,LinearLayout.LayoutParams.WRAP_CONTENT);
                                stock_pa.weight = 1;
                                textStock.setCompoundDrawablePadding(15);
                                stock_pa.setMargins(0,0,0,0);
                                textStock.setLayoutParams(stock_pa);
                                textStock.setPadding(15,0,15,0);

                                linearChart.addView(textStock);

                                TextView percentStock = new TextView(getContext());

                                // The legend shows the exact double to two decimals, for example
                                // 25.5 becomes "25.50%". String.format uses the default locale, so
                                // the decimal mark follows the device settings.
                                percentStock.setText(String.format("%.2f", Double.parseDouble(Double.toString(dataport.charts.get(i).percent))) + "%");

                                percentStock.setTypeface(kanit_regular);
                                percentStock.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                percentStock.setMaxLines(1);
                                percentStock.setEllipsize(TextUtils.TruncateAt.END);
                                percentStock.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                                // The percent text uses the slice colour, while the fund name uses
                                // the fixed dark blue.
                                percentStock.setTextColor(colorcode);
                                percentStock.setTypeface(ResourcesCompat.getFont(getContext(), R.font.kanit_regular));
                                LinearLayout.LayoutParams percent_pa = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
                                percent_pa.weight = 0;
                                percent_pa.setMargins(0,0,0,0);
                                percentStock.setLayoutParams(percent_pa);
                                percentStock.setPadding(15,0,15,0);
                                linearChart.addView(percentStock);

                                linearLayout.addView(linearChart);



                                // A TextView with no text goes after every row except the last.
                                // With three chart entries, two are added.
                                if(i < dataport.charts.size() -1){
                                    TextView line = new TextView(getContext());
                                    line.setTypeface(kanit_regular);
                                    line.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                    line.setMaxLines(1);
                                    line.setEllipsize(TextUtils.TruncateAt.END);
                                    line.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                                    line.setTextColor(Color.parseColor("#2B3075"));
                                    line.setTypeface(ResourcesCompat.getFont(getContext(), R.font.kanit_regular));
                                    LinearLayout.LayoutParams line_pa = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
                                    line_pa.setMargins(0,0,0,0);
                                    line.setLayoutParams(line_pa);

                                    linearLayout.addView(line);
                                }

                                listdetail.addView(linearLayout);

                            }

                            // Slice values are cast to int, which drops the fraction. For example,
                            // 33.7 becomes 33 while the legend row still shows "33.70%". The slice
                            // sizes therefore come from the truncated values, rescaled to fill the
                            // circle.
                            for (int i = 0; i < dataport.charts.size(); i++){
                                int percentInt = (int) dataport.charts.get(i).percent;

                                yvalues.add(new PieEntry(percentInt, dataport.charts.get(i).name));
                                courses.add(dataport.charts.get(i).name);
                            }

                            // The colours are given in the same order as the entries, so entry i
                            // is drawn with colorClassArray[i % 8]. The legend loop above uses the
                            // same rule.
                            PieDataSet dataSet = new PieDataSet(yvalues, "");
                            dataSet.setColors(colorClassArray);

                            // Slice values and entry labels are not drawn on the chart, so the
                            // listdetail rows are the only place names and percents appear.
                            dataSet.setDrawValues(false);

                            PieData data = new PieData((dataSet));

                            // invalidate asks for a redraw with the new data. The styling calls
                            // that follow act on later draws.
                            pieChart.setData(data);
                            pieChart.invalidate();


                            pieChart.setCenterTextColor(Color.parseColor("#2B3075"));
                            Typeface kanit_regular = ResourcesCompat.getFont(getContext(), R.font.kanit_regular);
                            pieChart.setCenterTextTypeface(kanit_regular);
                            pieChart.setCenterTextSize(21);
                            pieChart.setDrawEntryLabels(false);
                            pieChart.setEntryLabelColor(Color.BLACK);
                            pieChart.setContentDescription("");
                            pieChart.setEntryLabelTextSize(12);
                            pieChart.setHoleRadius(80f);
                            // The chart's own legend is turned off, and the manual rows in
                            // listdetail take its place. The orientation and spacing set after
                            // this therefore do not show.
                            pieChart.getLegend().setEnabled(false);
                            pieChart.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);
                            pieChart.getLegend().setXEntrySpace(7);
                            pieChart.getLegend().setYEntrySpace(5);
                        }
                        // Set for any response with status true, including one without chart data.
                        // After this the back button responds.
                        status_loading = true;
                    }else{
                        // On a status of false, only the server message is logged. The views keep
                        // the zeros from cleanData, and status_loading keeps its earlier value.
                        Log.e("error",root.msg);

                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                return null;
            }
        });
    }

    /**
     * Puts the header values back to their zero state with the yellow colour and sets the fund
     * count to 0. It is called before each response is parsed, so a response that fails partway
     * never leaves values from the last load.
     */
    private void cleanData() {
        FN.showDebug("FundSimulateFragment.cleanData", "cleanData");
        try{
            total_port_value.setText("0.00");
            total_port_cost.setText("0.00");
            percent_port_profit_loss.setText("0.00%");
            port_profit_loss.setText("0.00");
            percent_port_profit_loss.setTextColor(FN.getColor(getContext(), R.color.fund_yellow));
            port_profit_loss.setTextColor(FN.getColor(getContext(), R.color.fund_yellow));
            textcount.setText("รายการกองทุนของคุณ (0)");

        }catch (Exception ex){
            FN.showError("FundSimulateFragment.cleanData.thread", ex);
        }
    }
}
