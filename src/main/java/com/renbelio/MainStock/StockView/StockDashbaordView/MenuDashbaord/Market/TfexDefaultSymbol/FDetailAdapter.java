/*
 * A RecyclerView adapter that shows one futures row per FDetailData item, with its last price and
 * percent change coloured against previous, ceiling and floor. Expanding a row or picking a new
 * symbol in the search dialog calls a web service, writes the returned prices back into the shared
 * list and draws a Highcharts area chart for the symbol and its optional parent. dataIn takes
 * streaming protocol messages from any thread and moves each update onto the UI thread. There it
 * edits the matching row in the same list and rebinds it. The list, context and curPosition are
 * adapter-wide state shared by every holder and callback.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.TfexDefaultSymbol;

import Module.FN;
import Module.GlobalMethod;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Data.TfexGraphData;
import com.renbelio.MainStock.StockView.StockTradeView.Adapter.Search_Symbols_Adapter;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.Protocol.IndexUpdateSectorProtocol;
import com.renbelio.Protocol.LastSaleProtocol;
import com.renbelio.Protocol.LastSaleTFEXProtocol;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;
import com.google.gson.Gson;
import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.common.HIGradient;
import com.highsoft.highcharts.common.HIStop;
import com.highsoft.highcharts.common.hichartsclasses.HIArea;
import com.highsoft.highcharts.common.hichartsclasses.HIAreaspline;
import com.highsoft.highcharts.common.hichartsclasses.HIBreaks;
import com.highsoft.highcharts.common.hichartsclasses.HICSSObject;
import com.highsoft.highcharts.common.hichartsclasses.HIChart;
import com.highsoft.highcharts.common.hichartsclasses.HICredits;
import com.highsoft.highcharts.common.hichartsclasses.HIDateTimeLabelFormats;
import com.highsoft.highcharts.common.hichartsclasses.HIExporting;
import com.highsoft.highcharts.common.hichartsclasses.HIHour;
import com.highsoft.highcharts.common.hichartsclasses.HILabels;
import com.highsoft.highcharts.common.hichartsclasses.HILang;
import com.highsoft.highcharts.common.hichartsclasses.HILegend;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HIPlotLines;
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions;
import com.highsoft.highcharts.common.hichartsclasses.HITitle;
import com.highsoft.highcharts.common.hichartsclasses.HITooltip;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis;
import com.highsoft.highcharts.core.HIChartView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class FDetailAdapter extends RecyclerView.Adapter<FDetailAdapter.Holder> {
    /**
     * Held by reference from the constructor, so the caller's list and this adapter see the same
     * items. getGraph and the stream handlers change its items in place and then rebind.
     */
    private List<FDetailData> list;
    private Activity activity;
    /**
     * Assigned in each Holder constructor, so it holds the context of the most recently created
     * holder. It is used for colours, web service calls and the search dialog.
     */
    Context context;
    /**
     * Row index saved when a search button is tapped. The dialog's item click reads it later to
     * know which row to rename and reload.
     */
    int curPosition;
    /**
     * The show and hide clicks call this without a null check, so it must be registered through
     * onClickListener before the user can tap either icon.
     */
    private onClickListener listener;

    /**
     * Reports a row index and whether that row's detail panel was just opened (true) or closed
     * (false).
     */
    public interface onClickListener {
            void position(int p, boolean isShow);
    }
    public void onClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public FDetailAdapter(Activity activity, List<FDetailData> list) {
        this.activity = activity;
        this.list = list;

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_fdetail, parent, false);


        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Binding is handed to the holder, which also receives the listener registered at bind
        // time.
        holder.setItem(position, listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views once per holder. setItem then refills them and installs new click
     * handlers on every bind.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView fName, fLast, fPChg, pName, pVol, pPo;
        ImageView showF, hideF;
        LinearLayout fDetail, parent;
        CardView searchBtn;
        HIChartView fChart;
        public Holder(View view) {
            super(view);
            fName = view.findViewById(R.id.fName);
            fLast = view.findViewById(R.id.fLast);
            fPChg = view.findViewById(R.id.fPChg);
            showF = view.findViewById(R.id.showF);
            hideF = view.findViewById(R.id.hideF);
            fDetail = view.findViewById(R.id.fDetail);
            parent = view.findViewById(R.id.parent);
            pName = view.findViewById(R.id.pName);
            pVol = view.findViewById(R.id.pVol);
            pPo = view.findViewById(R.id.pPo);
            fChart = view.findViewById(R.id.fChart);
            searchBtn = view.findViewById(R.id.searchBtn);
            // Overwrites the adapter-wide context each time a holder is created.
            context = view.getContext();
        }

        public void setItem(int position, onClickListener listener) {
            // The detail panel starts hidden on every bind, so a recycled view does not keep the
            // previous row's expanded state. The open flag below re-expands it when needed.
            fDetail.setVisibility(View.GONE);
            String Sname = list.get(position).getfName();
            fName.setText(Sname);

            double sF_Last = list.get(position).getLast();
            double d_F_Last = FormatUtil.doubleTryParse(sF_Last);
            double sF_PChg = list.get(position).getfPChg();
            double d_F_PChg = FormatUtil.doubleTryParse(sF_PChg);
            double prev = list.get(position).getPrev();
            double _prev = FormatUtil.doubleTryParse(prev);
            double fceil = list.get(position).getCeil();
            double _fceil = FormatUtil.doubleTryParse(fceil);
            double ffloor = list.get(position).getFloor();
            double _ffloor = FormatUtil.doubleTryParse(ffloor);
            fLast.setText(FormatUtil.PriceFormat(d_F_Last));
            // Only a positive change gets a leading "+". A change of 1.25 is shown as "+", the
            // formatted 1.25 and "%", while zero gets no sign.
            String result = d_F_PChg > 0 ? "+" : "";
            fPChg.setText(result + FormatUtil.PriceFormat(d_F_PChg) + "%");

            // One colour from GlobalMethod.setColor, comparing last with previous, ceiling and
            // floor, is applied to both the price and the change label.
            int Color = GlobalMethod.setColor(context, d_F_Last, _prev, _fceil, _ffloor);
            fLast.setTextColor(Color);
            fPChg.setTextColor(Color);
            // Parent data exists only after getGraph has stored a parent for this row. Without it
            // the parent labels are not written here.
            if(list.get(position).getpData() != null){
                String pnames = list.get(position).getpData().symbol;
                pName.setText(pnames);
                double ppv = list.get(position).getpData().prev;
                double pl = list.get(position).getpData().last;
                double pc = list.get(position).getpData().ceiling;
                double pf = list.get(position).getpData().floor;
                double ppc = list.get(position).getpData().pchg;
                pVol.setText(FormatUtil.PriceFormat(pl));
                String s1 = ppc > 0 ? "+" : "";
                pPo.setText(s1 + FormatUtil.PriceFormat(ppc) + "%");
                int color = GlobalMethod.setColor(context, pl, ppv, pc, pf);
                pVol.setTextColor(color);
                pPo.setTextColor(color);
            }
            // Restores the expanded or collapsed icons from the item's open flag. The chart itself
            // is loaded only by the show click or a dialog pick, not by binding.
            if(list.get(position).isOpen()){
                showF.setVisibility(View.GONE);
                hideF.setVisibility(View.VISIBLE);
                fDetail.setVisibility(View.VISIBLE);
            } else {
                showF.setVisibility(View.VISIBLE);
                hideF.setVisibility(View.GONE);
            }
            // hasParent is set by getGraph when the response carries a parent block.
            if (list.get(position).isHasParent()) {
                parent.setVisibility(View.VISIBLE);
            } else {
                parent.setVisibility(View.GONE);
            }
            // The handler captures the position and symbol name from this bind. It marks the row
            // open before fetching, so rebinds triggered by getGraph keep the panel visible.
            showF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showF.setVisibility(View.GONE);
                    hideF.setVisibility(View.VISIBLE);
                    fDetail.setVisibility(View.VISIBLE);
                    list.get(position).open = true;
                    getGraph(Sname, position,list.get(position));
                    listener.position(position,true);
                }
            });
            searchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stored in the adapter field because the dialog's item callback runs later
                    // and has no position of its own.
                    curPosition = position;

                    setDialog(list.get(position).getMarketcode());

                }
            });

            // Collapsing changes only visibility and the open flag. The chart and row values stay
            // as they are.
            hideF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideF.setVisibility(View.GONE);
                    showF.setVisibility(View.VISIBLE);
                    fDetail.setVisibility(View.GONE);
                    list.get(position).open = false;
                    listener.position(position,false);


                }
            });


        }

        /**
         * Sends the symbol and appModule.bLogin joined by "|" to the web service and parses the
         * JSON reply into TfexGraphData.Root. When status is true it updates the row, builds [time
         * in ms, price] point lists, draws the chart and keeps the prior settle and the symbol
         * points on the row. Any exception inside the callback is printed and the raw reply is
         * still returned.
         */
        private void getGraph(String symbolName, int index, FDetailData listData){
                new libWebservice(context).returnValue("HTML_NEW_DESIGN_0004", symbolName + "|" + appModule.bLogin, new libWebservice.OnWebserviceListener() {
                    @Override
                    public String onReturnValue(String returnValue) {
                        try {
                            Gson gson = new Gson();
                            TfexGraphData.Root root = gson.fromJson(returnValue, TfexGraphData.Root.class);

                            // Check if data is valid
                            if (root.status) {
                                DecimalFormat dfNumber = new DecimalFormat("0.00");
                                double Last = root.data.symbol.last;
                                double DefaultPchg = root.data.symbol.pchg;
                                String symbol = root.data.symbol.symbol;
                                double prior_settle = root.data.symbol.prior_settle;
                                double _symbolsLast = root.data.symbol.last;
                                double _symbolsCeiling = root.data.symbol.ceiling;
                                double _symbolsFloor = root.data.symbol.floor;
                                list.get(index).setLast(_symbolsLast);
                                list.get(index).setPrev(prior_settle);
                                list.get(index).setfPChg(DefaultPchg);
                                // Rebinds every row so the new last, previous and change values
                                // appear. setItem reads the open flag, so the row that asked for
                                // the graph stays expanded.
                                notifyDataSetChanged();
                                String _start_timestamp = root.data.symbol.start_timestamp;
                                String _end_timestamp = root.data.symbol.end_timestamp;
                                // Both strings are read by unixTimeFormat as UTC in yyyy/MM/dd
                                // HH:mm:ss form after dashes become slashes. They fix the x-axis
                                // range.
                                long fstart_timestamp = unixTimeFormat(_start_timestamp);
                                long fend_timestamp = unixTimeFormat(_end_timestamp);
                                String[] parts = root.data.symbol.end_timestamp.split(" ", 2);
                                String day = parts[0].replace("-","/");

                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                sdf1.setTimeZone(TimeZone.getTimeZone("UTC"));
                                // These two instants become the x-axis break, which the chart
                                // collapses to a narrow gap.
                                long tplease = unixTimeFormat(root.data.symbol.close_start_break_timestamp);
                                long tend = unixTimeFormat(root.data.symbol.close_end_break_timestamp);
                                ArrayList<ArrayList<Double>> tfexLineDataArr = new ArrayList<>();
                                // Reset to prior_settle on every loop pass, so after the loop it
                                // equals prior_settle when there is at least one record and stays
                                // 0 when there are none. It is both the filler value for empty
                                // points and the yellow reference line.
                                double max_chart = 0;
                                List<TfexGraphData.Record> symbolRecords = root.data.symbol.records;
                                int size = symbolRecords.size();

                                // min starts at the first record's close, or 0 when there are no
                                // records or the first one has no trade. Non-zero closes below it
                                // lower it, or set it while it is still 0. It becomes the
                                // y-axis minimum.
                                double min = (symbolRecords.size() == 0 || symbolRecords.get(0).close <= 0) ? 0 : symbolRecords.get(0).close;
                                boolean display_break_axis = root.data.symbol.display_break_axis;
                                // Each record becomes a two-element list, timestamp in ms then
                                // price, which is the point shape the chart series takes.
                                for (int i = 0; i < size; i++) {
                                    max_chart = root.data.symbol.prior_settle;
                                    double pr = symbolRecords.get(i).close;
                                    ArrayList<Double> data = new ArrayList<Double>();
                                    data.add((double) unixTimeFormat(symbolRecords.get(i).timestamp));
                                    // A close of -1 or 0 means no trade at that time. It is
                                    // plotted at the prior settle so the line stays flat instead
                                    // of dropping to zero.
                                    if (symbolRecords.get(i).close == -1 || symbolRecords.get(i).close == 0) {
                                        data.add(max_chart);
                                    } else {
                                        data.add(symbolRecords.get(i).close);
                                        // Only real closes can lower min. With min 0 the first
                                        // non-zero close sets it, and after that only a smaller
                                        // close replaces it.
                                        if(pr != 0 && (min == 0 || pr < min)){
                                            min = pr;
                                        }
                                    }
                                    tfexLineDataArr.add(data);
                                }
                                // Marks the row as having a parent, stores the parent prices for
                                // setItem and rebinds, before the parent series is built.
                                if (root.data.parent != null) {
                                    list.get(index).hasParent = true;
                                    TfexGraphData.Parent parent = root.data.parent;
                                    list.get(index).setpData(parent);
                                    notifyDataSetChanged();
                                    double parentPrev = parent.prev;
                                    double parentLast = parent.last;
                                    double parentCeil = parent.ceiling;
                                    double parentFloor = parent.floor;
                                    ArrayList<ArrayList<Double>> parentDataArr = new ArrayList<>();

                                    double parent_max_value = 0;
                                    List<TfexGraphData.Record> parentRecords = root.data.parent.records;

                                    if(parentRecords.size() == 0){
                                       parent_max_value = 0;
                                    }else{
                                        parent_max_value= parentRecords.get(0).close;
                                    }

                                    int parentSize = parentRecords.size();
                                    for (int i = 0; i < parentSize; i++) {
                                        // The parent container becomes visible only when the
                                        // parent has at least one record.
                                        Holder.this.parent.setVisibility(View.VISIBLE);
                                        ArrayList<Double> data = new ArrayList<Double>();
                                        data.add((double) unixTimeFormat(parentRecords.get(i).timestamp));
                                        parent_max_value = parentRecords.get(i).close;

                                        // Missing parent closes are filled with the parent's
                                        // previous value, mirroring the symbol loop.
                                        if (parentRecords.get(i).close == -1 || parentRecords.get(i).close == 0) {
                                            data.add(parentPrev);
                                        } else {
                                            data.add(parentRecords.get(i).close);
                                            // For each real parent close, min is compared with
                                            // parentPrev rather than with the close. With min 100
                                            // and parentPrev 95, min becomes 95.
                                            if((parentPrev < min) || (min == 0)){
                                                min = parentPrev;
                                            }
                                        }
                                        parentDataArr.add(data);
                                    }
                                    // The parent series goes in the first point slot and the
                                    // symbol series in the second. The symbol's prior settle and
                                    // parentPrev become the two yellow reference lines.
                                    createTfexLinechart(fChart, fstart_timestamp, fend_timestamp, parentDataArr, tfexLineDataArr, max_chart, parentPrev,listData, min,tplease,tend, display_break_axis);
                                } else {
                                    // Without a parent the first series is null and the second
                                    // reference line is placed at 0.
                                    createTfexLinechart(fChart, fstart_timestamp, fend_timestamp, null, tfexLineDataArr, max_chart, 0, listData, min,tplease,tend, display_break_axis);
                                }
                                // Only this row gets the prior settle and the ArrayList instance.
                                // A point appended to this row by updateLastSaleTFEX lands in
                                // this list.
                                for (int i = 0, size_ = list.size(); i < size_; i++) {
                                    if (i != index) continue;
                                    list.get(i).setPriorSettle(root.data.symbol.prior_settle);
                                    list.get(i).setTfexDataArr(tfexLineDataArr);
                                }
                            } else {
                                // A false status only logs the message and leaves the row and
                                // chart unchanged.
                                Log.e("LogError", "Root error: " + root.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return returnValue;
                    }
                });
        }
        /**
         * Builds a custom dialog listing the symbols stored in appModule.tfexmap for this market
         * code, filtered as the user types. Picking one renames and reloads the row saved in
         * curPosition.
         */
        private void setDialog(String marketCode){
            View view = LayoutInflater.from(context).inflate(R.layout.custom_future_alert, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view); // Set custom view

            TextView doneBtn = view.findViewById(R.id.doneBtn);
            RecyclerView rcv = view.findViewById(R.id.rcv);
            EditText edit = view.findViewById(R.id.edit);
            ImageView icon_close = view.findViewById(R.id.icon_close);
            List<String> newListSymbolTfex = appModule.newListSymbolTfex;
            Search_Symbols_Adapter adapter = new Search_Symbols_Adapter(appModule.tfexmap.get(marketCode));
            rcv.setLayoutManager(new LinearLayoutManager(context));
            AlertDialog dialog = builder.create();
            // The tapped position is looked up in tfexmap's list for this market code. The name is
            // written to the row before getGraph runs, so later stream updates match the new
            // symbol.
            adapter.onClickListener(new Search_Symbols_Adapter.onClickListener() {
                @Override
                public void position(int position) {
                    String clickItems = appModule.tfexmap.get(marketCode).get(position);
                    list.get(curPosition).setfName(clickItems);
                    getGraph(clickItems,curPosition,list.get(curPosition));
                    notifyDataSetChanged();
                    dialog.dismiss();
                }
            });
            rcv.setAdapter(adapter);
            // Clears the default window background so only the custom layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            icon_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the text fires the TextWatcher, which then filters with an empty
                    // query.
                    edit.getText().clear();
                }
            });
            doneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    // Every text change reruns the search adapter's filter with the current text.
                    adapter.getFilter().filter(s);

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }


    /**
     * Draws an area chart into the given view. The first point list is the parent series and may
     * be null; the second is the symbol series. max_value and max_value_tfex become yellow dashed
     * y lines, minValue sets the y floor, and onClose to nextDayTime becomes an x-axis break. The
     * finished options are stored on listData and then applied with update.
     */
    private void createTfexLinechart(HIChartView tfexLineGraph, long _start, long _end, ArrayList<ArrayList<Double>> LineDataArr, ArrayList<ArrayList<Double>> tfexLineDataArr, double max_value, double max_value_tfex, FDetailData listData, double minValue, long onClose, long nextDayTime, boolean display_break_axis){
        tfexLineGraph.setBackgroundColor(Color.parseColor("#00000000"));
        // The broken-axis plugin is required for the x-axis breaks set below to take effect.
        tfexLineGraph.plugins = new ArrayList<>(Arrays.asList("broken-axis", "xrange"));
        HILang lang = new HILang();
        lang.setThousandsSep(",");
        tfexLineGraph.lang = lang;
        HIOptions options = new HIOptions();
        HIChart chart = new HIChart();
        chart.setZoomType("x");
        chart.setBackgroundColor(HIColor.initWithName("transparent"));
        options.setChart(chart);


        HITitle title = new HITitle();
        title.setText("");
        options.setTitle(title);

        HILegend legend = new HILegend();
        legend.setEnabled(false);
        options.setLegend(legend);

        HIXAxis xAxis = new HIXAxis();
        xAxis.setType("datetime");
        // The x-axis is pinned to the session start and end in ms, whatever the data covers.
        xAxis.setMin((Number) _start);
        xAxis.setMax((Number)_end);
        xAxis.setLineColor(HIColor.initWithName("white"));
        xAxis.setGridLineColor(HIColor.initWithName("transparent"));
        // 3,600,000 ms is one hour, so ticks fall hourly and are labelled by hour through the %H
        // format below.
        xAxis.setTickInterval(3600000);
        HIBreaks breaks = new HIBreaks();
        breaks.setFrom((Number)onClose);
        breaks.setTo((Number) nextDayTime);
        // 30*60*1000 = 1,800,000 ms, so the whole break from onClose to nextDayTime is drawn as
        // the width of 30 minutes.
        breaks.setBreakSize(30*60*1000);
        ArrayList<HIBreaks> breaksList = new ArrayList<>();
        breaksList.add(breaks);
        xAxis.setBreaks(breaksList);
        ArrayList<HIXAxis> xAxisList = new ArrayList<HIXAxis>(){{
            add(xAxis);
        }};
        options.setXAxis(xAxisList);
        HIDateTimeLabelFormats dateTimeLabelFormats = new HIDateTimeLabelFormats();
        HIHour hour = new HIHour();
        hour.setMain("%H");
        dateTimeLabelFormats.setHour(hour);
        xAxis.setDateTimeLabelFormats(dateTimeLabelFormats);
        HIPlotLines pl1 = new HIPlotLines();
        pl1.setValue((Number) _start);
        pl1.setWidth(1);
        pl1.setColor(HIColor.initWithName("white"));


        HIPlotLines pl2 = new HIPlotLines();
        pl2.setValue((Number) _end);
        pl2.setWidth(1);
        pl2.setColor(HIColor.initWithName("white"));

        // broken xAxis
        HIPlotLines pl3 = new HIPlotLines();
        HIPlotLines pl4 = new HIPlotLines();

        // When display_break_axis is false, pl3 and pl4 are still added to the axis but carry no
        // value, width or colour.
        if(display_break_axis){
            pl3.setValue((Number) onClose);
            pl3.setWidth(0.5);
            pl3.setColor(HIColor.initWithRGBA(255, 255, 255, 0.5));

            pl4.setValue((Number) nextDayTime);
            pl4.setWidth(0.5);
            pl4.setColor(HIColor.initWithRGBA(255, 255, 255, 0.5));
        }

        // Two white lines mark session start and end, and two faint lines mark the edges of the
        // break.
        xAxis.setPlotLines(new ArrayList<HIPlotLines>(Arrays.asList(pl1,pl2,pl3,pl4)));
        ArrayList<HIXAxis> xAxes = new ArrayList<HIXAxis>(){{
            add(xAxis);
        }};
        // Replaces the axis list set above. The same xAxis object, now holding its plot lines, is
        // in both lists.
        options.setXAxis(xAxes);

        HILabels labels = new HILabels();
        labels.setStyle(new HICSSObject());
        labels.getStyle().setColor("#ABAAB0");
        labels.setFormat("{value:,.2f}");

        HIYAxis yaxis = new HIYAxis();
        yaxis.setTitle(new HITitle());
        yaxis.getTitle().setText("");
        yaxis.setGridLineColor(HIColor.initWithName("transparent"));
        // The lowest real close found by getGraph, or 0 when there was none.
        yaxis.setMin((Number) minValue);
        yaxis.setTickAmount((Number) 6);

        yaxis.setLabels(labels);

        HIPlotLines pl = new HIPlotLines();

        // Prior settle of the symbol, or 0 when it had no records.
        pl.setValue((Number) max_value);
        pl.setDashStyle("longdash");
        pl.setWidth(0.5);
        pl.setColor(HIColor.initWithName("yellow"));
        pl.setZIndex(5);

        HIPlotLines pl_tfex = new HIPlotLines();

        // Parent previous value, or 0 when there is no parent.
        pl_tfex.setValue((Number) max_value_tfex);
        pl_tfex.setDashStyle("longdash");
        pl_tfex.setWidth(0.5);
        pl_tfex.setColor(HIColor.initWithName("yellow"));
        pl_tfex.setZIndex(5);

        yaxis.setPlotLines(new ArrayList<HIPlotLines>(Arrays.asList(pl, pl_tfex)));

        ArrayList<HIYAxis> yAxisList = new ArrayList<HIYAxis>(){{
            add(yaxis);
        }};
        options.setYAxis(yAxisList);
        HITooltip tooltip = new HITooltip();
        tooltip.setShared(true);
        tooltip.setValueSuffix(" units");

        HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);

        HIPlotOptions plotOptions = new HIPlotOptions();
        plotOptions.setAreaspline(new HIAreaspline());
        plotOptions.getAreaspline().setFillOpacity(0.5);
        options.setPlotOptions(plotOptions);
        LinkedList<HIStop> upColorCodeArray = new LinkedList<HIStop>();
        upColorCodeArray.add(new HIStop(0, HIColor.initWithName("black")));
        upColorCodeArray.add(new HIStop(1, HIColor.initWithRGBA(255, 165, 0, 0)));

        LinkedList<HIStop> downColorCodeArray = new LinkedList<HIStop>();
        downColorCodeArray.add(new HIStop(0, HIColor.initWithName("black")));
        downColorCodeArray.add(new HIStop(1, HIColor.initWithRGBA(147, 209, 194, 0)));
        HIArea series2 = new HIArea();
        HIArea series1 = new HIArea();
        HIGradient gradient12 = new HIGradient(0.5f, 1.0f, 0.5f, (0.0f));
        // The parent series is drawn in a green tone and the symbol series below in orange. Mouse
        // tracking is off for both, so neither shows tooltips.
        series1.setData(LineDataArr);
        series1.setLineColor(HIColor.initWithRGBA(147, 209, 194, 1.0f));
        series1.setLineWidth(0.7);
        series1.setEnableMouseTracking(false);
        series1.setFillColor(HIColor.initWithRGBA(147, 209, 194, 0.5f));


        series2.setData(tfexLineDataArr);
        series2.setLineColor(HIColor.initWithRGBA(255, 165, 0, 1.0f));
        series2.setLineWidth(0.7);
        series2.setEnableMouseTracking(false);
        series2.setFillColor(HIColor.initWithRGBA(255, 165, 0, 0.5f));

        // The symbol series is listed before the parent series.
        options.setSeries(new ArrayList<>(Arrays.asList(series2, series1)));
        tfexLineGraph.setOptions(options);
        // The options are kept on the row item, and update re-applies them from there with a
        // redraw.
        listData.setHiOptions(options);
        tfexLineGraph.update(listData.getHiOptions(), true, true);
    }
    /**
     * Shortcut for the full date-time pattern used by the web service timestamps.
     */
    private long unixTimeFormat(String time) {
        return unixTimeFormat("yyyy/MM/dd HH:mm:ss", time);
    }
    /**
     * Dashes become slashes, so both separators parse, and the time is read as UTC. With
     * "HH:mm:ss", "09:30:00" gives 34,200,000 ms after midnight of the epoch day. An unparseable
     * string leaves dateObj null, so getTime throws NullPointerException into the caller's catch
     * block.
     */
    private long unixTimeFormat(String format, String time) {
        String sample = time.replace("-", "/");

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date dateObj = null;
        try {
            dateObj = sdf.parse(sample);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateObj.getTime();
    }

    /**
     * Stream entry point that may run on any thread. MessageType selects the handler, and each
     * handler switches to the UI thread. The casts assume the object class matches its type code.
     * Unknown codes are ignored, and any exception is reported through FN.showError.
     */
    public void dataIn(BaseProtocol objData) {
        try {
            switch (objData.MessageType) {
                case "IS":
                    updateSector((IndexUpdateSectorProtocol) objData);
                    break;

                case "SI":

                    updateSectorIndex(objData.ContentMessage);
                    break;

                case "LE":
                    updateLastSale((LastSaleProtocol) objData);
                    break;

                case "3S": // TFEX

                    updateLastSaleTFEX((LastSaleTFEXProtocol) objData);

                    break;
            }
        } catch (Exception ex) {
            FN.showError("FDetailAdapter.dataIn", ex);
        }
    }
    /**
     * Finds the first row whose parent symbol equals obj.Symbol, ignoring case. It copies last,
     * change and percent change into that parent and rebinds only that row.
     */
    private void updateLastSale(LastSaleProtocol obj) {
        activity.runOnUiThread(() -> {
            try {
                if (list != null) {
                    int size =  list.size();

                    for (int j = 0; j < size; j++) {
                            if(list.get(j).getpData() != null) {
                                if (obj.Symbol.equalsIgnoreCase(list.get(j).getpData().symbol)) {
                                    list.get(j).getpData().last = obj.Last;
                                   list.get(j).getpData().chg = obj.Chg;
                                   list.get(j).getpData().pchg = obj.ChgPct;
                                    List<TfexGraphData.Record> Record = new ArrayList<>();
                                    TfexGraphData.Record data = new TfexGraphData.Record();
                                    data.timestamp = obj.TimeStamp;
                                    data.close = obj.Last;
                                    Record.add(data);

                                    notifyItemChanged(j);
                                    break;
                                }
                            }else continue;
                    }

                } else {
                    Log.d("data","updateDatain: ");
                }


            } catch (Exception ex) {
                FN.showError("FDetailAdapter.updateLastSale", ex);
            }
        });

    }
    /**
     * Matches rows by the parent's sector number. A message whose Msg is not "A" skips that row
     * and keeps looking. The first accepted match gets last and changes, is rebound, and ends the
     * search.
     */
    private void updateSector(IndexUpdateSectorProtocol obj) {


        activity.runOnUiThread(() ->
        {
            try {
                int size =  list.size();
                for (int j = 0; j < size; j++) {

                        if(list.get(j).getpData() != null) {

                            if (obj.SecNum == list.get(j).getpData().secnum) {
                                if (obj.Msg.equals("A") == false) {
                                    continue;
                                }
                                list.get(j).getpData().last = obj.Last;
                                list.get(j).getpData().chg = obj.Chg;

                                list.get(j).getpData().pchg = obj.Pchg;
                                List<TfexGraphData.Record> Record = new ArrayList<>();
                                TfexGraphData.Record data = new TfexGraphData.Record();
                                data.timestamp = obj.Timestamp;
                                data.close = obj.Last;
                                Record.add(data);

                                notifyItemChanged(j);
                                break;

                            }
                        }

                }

            } catch (Exception ex) {
                FN.showError("FDetailAdapter.updateSector", ex);
            }

        });

    }
    /**
     * Splits the raw message on ";" and updates the first row whose parent has symbol_type 6.
     * secnum is a 1-based field index, so secnum 3 reads data[2]. The last two fields are joined
     * as the time.
     */
    private void updateSectorIndex(String raw) {
        activity.runOnUiThread(() -> {
            try {
                String[] data = raw.split("\\;");
                int size = list.size();
                for (int j = 0; j < size; j++) {
                    if(list.get(j).getpData() != null) {
                        if (list.get(j).getpData().symbol_type == 6) {
                            String indexValue = data[list.get(j).getpData().secnum - 1];
                            list.get(j).getpData().last = FormatUtil.doubleTryParse(indexValue);
                            String Time = data[data.length - 2].replace("-","/") + data[data.length - 1];
                                List<TfexGraphData.Record> Record = new ArrayList<>();
                                TfexGraphData.Record dataG = new TfexGraphData.Record();
                                dataG.timestamp = Time;
                                dataG.close = FormatUtil.doubleTryParse(indexValue);
                                Record.add(dataG);

                            notifyItemChanged(j);
                            break;
                        }
                    }else continue;
                }
            } catch (Exception ex) {
                FN.showError("FDetailAdapter.updateSectorIndex", ex);
            }
        });

    }
    /**
     * Compares objData.Symbol exactly with the row name converted to upper case. On the first
     * match it sets last, recomputes percent change and appends a point to the row's stored chart
     * list before rebinding that row.
     */
    private void updateLastSaleTFEX(LastSaleTFEXProtocol objData){
        activity.runOnUiThread(() -> {

            try {

                int size = list.size();
                for (int j = 0; j < size; j++) {
                    String s = list.get(j).getfName();
                    s = s.toUpperCase(Locale.ROOT);
                    if (objData.Symbol.equals(s)) {
                        list.get(j).setLast(objData.Last);
                        // A prior settle of 0 means getGraph has not loaded it yet, so the old
                        // change is kept instead of dividing by zero. With Chg 5 and prior settle
                        // 1000, the change becomes 5*100/1000 = 0.5.
                        if(list.get(j).getPriorSettle() != 0){
                            double fpchange = (objData.Chg * 100) / (list.get(j).getPriorSettle());
                            list.get(j).setfPChg(fpchange);
                        }
                        // append the new point to the chart data
                        try {
                            ArrayList<Double> _data = new ArrayList<Double>();
                            // Read with the time-only pattern, so the x value counts ms from
                            // midnight of the epoch day. The second value is the message's Volume,
                            // or null when it is negative.
                            _data.add((double) unixTimeFormat("HH:mm:ss", objData.TimeStamp));
                            if (objData.Volume < 0)
                                _data.add(null);
                            else
                                _data.add(FormatUtil.doubleTryParse(objData.Volume));

                            // getTfexDataArr is set only by getGraph. Before that it has no list,
                            // and the exception is caught by the inner catch so the row is still
                            // rebound.
                            list.get(j).getTfexDataArr().add(_data);
                        } catch (Exception ex) {
                            FN.showError("FDetailAdapter.updateLastSaleTFEX", ex);
                        }
                        notifyItemChanged(j);
                        break;

                    }
                }
            } catch (Exception ex) {
                FN.showError("FDetailAdapter.updateLastSaleTFEX", ex);
            }
        });
    }

}
