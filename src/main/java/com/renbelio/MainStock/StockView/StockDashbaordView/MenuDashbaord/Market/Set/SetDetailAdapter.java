/*
 * Shows a list of market index rows in a RecyclerView. Each row gets its text, colors and two
 * Highcharts views: an area chart of intraday closes and a column chart of volumes. The row at
 * position 0 is a full detail header; the other rows are collapsible bars that can be expanded.
 * Binding runs setItem, which fills the text and calls fetchData; fetchData turns close and volume
 * records into UTC epoch-millisecond series and passes them to createLineChart and createBarChart.
 * Live protocol messages enter through dataIn, which changes the matching MarketData.Symbol in the
 * shared list on the UI thread, appends records when enough time has passed, and then calls
 * notifyItemChanged so the row is bound and drawn again.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Set;

import Module.FN;
import Module.GlobalMethod;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainActivity;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Data.MarketData;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.Protocol.IndexUpdateMAIProtocol;
import com.renbelio.Protocol.IndexUpdateSETProtocol;
import com.renbelio.Protocol.IndexUpdateSectorProtocol;
import com.renbelio.Protocol.StateChangedProtocol;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.common.HIGradient;
import com.highsoft.highcharts.common.HIStop;
import com.highsoft.highcharts.common.hichartsclasses.HIArea;
import com.highsoft.highcharts.common.hichartsclasses.HIBreaks;
import com.highsoft.highcharts.common.hichartsclasses.HICSSObject;
import com.highsoft.highcharts.common.hichartsclasses.HIChart;
import com.highsoft.highcharts.common.hichartsclasses.HIColumn;
import com.highsoft.highcharts.common.hichartsclasses.HICredits;
import com.highsoft.highcharts.common.hichartsclasses.HICrosshair;
import com.highsoft.highcharts.common.hichartsclasses.HIDateTimeLabelFormats;
import com.highsoft.highcharts.common.hichartsclasses.HIExporting;
import com.highsoft.highcharts.common.hichartsclasses.HIHour;
import com.highsoft.highcharts.common.hichartsclasses.HILabels;
import com.highsoft.highcharts.common.hichartsclasses.HILang;
import com.highsoft.highcharts.common.hichartsclasses.HILegend;
import com.highsoft.highcharts.common.hichartsclasses.HIMarker;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HIPlotLines;
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions;
import com.highsoft.highcharts.common.hichartsclasses.HITitle;
import com.highsoft.highcharts.common.hichartsclasses.HITooltip;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis;
import com.highsoft.highcharts.core.HIChartView;
import com.highsoft.highcharts.core.HIFunction;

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
import java.util.concurrent.TimeUnit;

/**
 * Adapter over SetDetailData rows whose MarketData.Symbol objects are changed in place by live
 * updates and replaced by the SET50/MAI fetches. Positions 0, 1 and 2 have fixed roles: 0 is the
 * header, which status changes update, and 1 and 2 are the rows whose expand button fetches fresh
 * data.
 */
public class SetDetailAdapter extends RecyclerView.Adapter<SetDetailAdapter.Holder> {

    /**
     * Scratch color for the current volume bar. Both volume loops overwrite it for each record by
     * index parity, and the initial value is the even-index color.
     */
    String color = "#5F7FFF";
    /**
     * Held by reference from the constructor. The update handlers change its entries in place, so
     * anything else holding the same list sees those changes.
     */
    private List<SetDetailData> list;
    private Activity activity;
    private SetDetailAdapter.onClickListener listener;
    /**
     * Two-decimal formatter used for change, percent change and high/low differences, e.g. 1.5
     * becomes "1.50" and -0.256 becomes "-0.26".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    DecimalFormat nodigit = new DecimalFormat("0");
    /**
     * Written by fetchData as the start date reformatted to "yyyy/MM/dd". The field is shared by
     * all rows, so it holds the value from the most recently drawn row.
     */
    String currentDate;
    /**
     * Written only while binding position 0, as the latest timestamp's date reversed to
     * day/month/year order.
     */
    String currentDateFormatted;
    /**
     * Close-record count from the most recent fetchData call. It is adapter-wide and overwritten
     * on every bind, not per row.
     */
    int recordSize;

    /**
     * Stores the activity, which the update handlers need to post work to the UI thread, and the
     * row list.
     */
    public SetDetailAdapter(Activity activity, List<SetDetailData> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Registers the position callback and replaces any previously registered one.
     */
    public void onClickListener(onClickListener onClickListener) {
        this.listener = onClickListener;
    }

    public interface onClickListener {
        void position(int position);
    }

    /**
     * Inflates the row layout with attachToRoot false, because RecyclerView attaches the view
     * itself.
     */
    @NonNull
    @Override
    public SetDetailAdapter.Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_set, viewGroup, false);
        return new SetDetailAdapter.Holder(view);
    }

    /**
     * Delegates everything to the holder, which reads the row from list by the bound position.
     */
    @Override
    public void onBindViewHolder(@NonNull SetDetailAdapter.Holder holder, final int i) {
        holder.setItem(i);
    }

    /**
     * Caches every view lookup once per inflated row. Holders are recycled across positions, so
     * setItem must reset every visibility and size that another position's branch may have
     * changed.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView symbol, barSymbol, barPrice, barChg, barPchg, up, equal, down, marketStatus, timestamp;
        TextView last, chg, pchg, high, low, valM, volK, flast, fchg, fpchg;
        HIChartView lineChart, barChart;
        LinearLayout barSet, detailSet, dateTime, symbolHeader, statusLayout, statusColor, firstPrice, normalPrice;
        /**
         * Rebuilt on each bind from the volume records as columnData entries with raw, unscaled
         * volumes.
         */
        ArrayList curBarChart;
        /**
         * Rebuilt on each bind as [epoch millis, close] pairs, where a close of -1 is stored as
         * null.
         */
        ArrayList curRecord;
        long lastesTime;
        long nextTime;
        /**
         * Set to the row's previous close on each bind.
         */
        double threshold;
        ImageView showDetail, hideDetail, detailBtn;
        double prev;
        /**
         * The symbol's text size in pixels as inflated. Non-header rows restore it because the
         * same holder may earlier have been enlarged to 36sp at position 0.
         */
        float symbolTextSize;
        Context context;

        public Holder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            barSymbol = itemView.findViewById(R.id.barSymbol);
            barPrice = itemView.findViewById(R.id.barPrice);
            barChg = itemView.findViewById(R.id.barChg);
            barPchg = itemView.findViewById(R.id.barPchg);
            symbolHeader = itemView.findViewById(R.id.symbolHeader);
            statusLayout = itemView.findViewById(R.id.statusLayout);
            statusColor = itemView.findViewById(R.id.statusColor);
            firstPrice = itemView.findViewById(R.id.firstPrice);
            normalPrice = itemView.findViewById(R.id.normalPrice);
            flast = itemView.findViewById(R.id.flast);
            fchg = itemView.findViewById(R.id.fchg);
            fpchg = itemView.findViewById(R.id.fpchg);
            barSet = itemView.findViewById(R.id.barSet);
            showDetail = itemView.findViewById(R.id.showBarDetail);
            hideDetail = itemView.findViewById(R.id.hideBarDetail);
            detailBtn = itemView.findViewById(R.id.detailBtn);
            detailSet = itemView.findViewById(R.id.detail_set);
            symbol = itemView.findViewById(R.id.symbol);
            symbolTextSize = symbol.getTextSize();
            dateTime = itemView.findViewById(R.id.dateTime);
            up = itemView.findViewById(R.id.up);
            equal = itemView.findViewById(R.id.equal);
            down = itemView.findViewById(R.id.down);
            marketStatus = itemView.findViewById(R.id.marketStatus);
            timestamp = itemView.findViewById(R.id.timestamp);
            last = itemView.findViewById(R.id.last);
            chg = itemView.findViewById(R.id.chg);
            pchg = itemView.findViewById(R.id.pchg);
            high = itemView.findViewById(R.id.high);
            low = itemView.findViewById(R.id.low);
            valM = itemView.findViewById(R.id.valM);
            volK = itemView.findViewById(R.id.volK);
            lineChart = itemView.findViewById(R.id.lineChart);
            barChart = itemView.findViewById(R.id.barChart);
        }

        /**
         * Fills one row from list.get(position). Position 0 gets the header layout with date, time
         * and market status; other rows get the bar layout. The method then sets prices, colors,
         * counts and the expanded or collapsed state, wires the expand/collapse buttons, and
         * redraws both charts through fetchData.
         */
        public void setItem(final int position) {
            try {
                // Hides the detail panel first so a recycled holder starts collapsed. The position
                // 0 branch and the open-row branch below make it visible again.
                detailSet.setVisibility(View.GONE);
                final MarketData.Symbol data = list.get(position).getData();
                prev = data.prev;

                if (position == 0) {
                    // The single-argument setTextSize takes scaled pixels (sp), so the header
                    // symbol is 36sp.
                    symbol.setTextSize(36);
                    barSet.setVisibility(View.GONE);
                    detailSet.setVisibility(View.VISIBLE);
                    dateTime.setVisibility(View.VISIBLE);
                    statusLayout.setVisibility(View.VISIBLE);
                    // Dashes become slashes so the timestamp can be split into date and time. The
                    // split limit of 2 keeps the time part whole; the date is then split into
                    // three parts and reversed, so year/month/day is shown as day/month/year.
                    String tm = data.latest_timestamp.replace("-", "/");

                    FN.showDebug("SetDetailAdapter.TimeStamp", tm);

                    String[] datetime = tm.split(" ", 2);
                    String[] date = datetime[0].split("/", 3);
                    // A timestamp without a space or with fewer than three date parts causes an
                    // index exception here, which the outer catch logs; the rest of the row is
                    // then left unbound.
                    String rdate = date[2] + "/" + date[1] + "/" + date[0];

                    currentDateFormatted = rdate;
                    timestamp.setText(rdate + " " + datetime[1]);
                } else {
                    symbol.setTextSize(TypedValue.COMPLEX_UNIT_PX, symbolTextSize);
                    barSet.setVisibility(View.VISIBLE);
                    dateTime.setVisibility(View.GONE);
                    statusLayout.setVisibility(View.GONE);
                }

                // The bar row shows the symbol, last price and change colored by
                // GlobalMethod.setColor, which compares last with the previous close.
                barSymbol.setText(data.symbol);
                barPrice.setText(FormatUtil.PriceFormat(data.last));
                barPrice.setTextColor(GlobalMethod.setColor(context, data.last, data.prev));
                barChg.setTextColor(GlobalMethod.setColor(context, data.last, data.prev));
                barPchg.setTextColor(GlobalMethod.setColor(context, data.last, data.prev));

                // The plus sign on the bar is chosen by comparing the applied color with
                // main_green rather than by the sign of chg, so it follows setColor's rule. The
                // bar change shows raw chg; only the percent goes through df.
                if (barPrice.getCurrentTextColor() == context.getResources().getColor(R.color.main_green)) {
                    barChg.setText("+" + data.chg);
                    barPchg.setText("(+" + df.format(data.pchg) + "%)");
                } else {
                    barChg.setText(String.valueOf(data.chg));
                    barPchg.setText("(" + df.format(data.pchg) + "%)");
                }

                // Advancing, unchanged and declining counts, formatted with zero decimals by
                // FormatUtil.ValueFormat.
                up.setText(FormatUtil.ValueFormat(data.up_number, 0));
                equal.setText(FormatUtil.ValueFormat(data.no_chg_number, 0));
                down.setText(FormatUtil.ValueFormat(data.down_number, 0));

                // When all three counts are zero the status color strip is hidden, so an index
                // with no breadth data shows no bar.
                if (data.up_number == 0 && data.no_chg_number == 0 && data.down_number == 0) {
                    statusColor.setVisibility(View.GONE);
                } else {
                    statusColor.setVisibility(View.VISIBLE);
                }

                symbol.setText(data.symbol);
                // Locale.ROOT keeps uppercasing independent of the device language, e.g. it avoids
                // the Turkish dotted-I mapping.
                marketStatus.setText(data.status_description.toUpperCase(Locale.ROOT));
                last.setText(FormatUtil.PriceFormat(data.last));

                // Differences from the previous close, e.g. high 1502.35 with prev 1500 gives
                // "2.35", and checkHL turns that into " (+2.35)". A high or low of exactly 0 means
                // no trade yet: it shows "0.00" in white. The low text always has a leading space.
                String diffH = df.format(data.high - data.prev);
                String diffL = df.format(data.low - data.prev);
                high.setText(data.high == 0 ? "0.00" : FormatUtil.PriceFormat(data.high) + checkHL(data.prev, data.high, diffH));
                low.setText(data.low == 0 ? " 0.00" : " " + FormatUtil.PriceFormat(data.low) + checkHL(data.prev, data.low, diffL));
                high.setTextColor(data.high == 0 ? FN.getColor(context, R.color.white) : GlobalMethod.setColor(context, data.high, data.prev));
                low.setTextColor(data.low == 0 ? FN.getColor(context, R.color.white) : GlobalMethod.setColor(context, data.low, data.prev));
                // Header background tint from the same last-vs-prev comparison used for the text
                // colors.
                symbolHeader.setBackgroundColor(GlobalMethod.setColorBG(context, data.last, data.prev));

                last.setTextColor(GlobalMethod.setColor(context, data.last, data.prev));
                chg.setTextColor(GlobalMethod.setColor(context, data.last, data.prev));
                pchg.setTextColor(GlobalMethod.setColor(context, data.last, data.prev));

                // Unlike the bar above, the detail panel takes its sign from chg itself. A zero
                // change shows "0.00" with no plus.
                if (data.chg > 0) {
                    chg.setText("+" + df.format(data.chg));
                    pchg.setText("(+" + df.format(data.pchg) + "%)");
                } else {
                    chg.setText(df.format(data.chg));
                    pchg.setText("(" + df.format(data.pchg) + "%)");
                }

                // Accumulated value is divided by 1000.0 before formatting, e.g. 2,500,000 becomes
                // 2500.0. Volume is formatted as stored, and the live handlers have already
                // divided it by 1000.
                valM.setText(FormatUtil.PriceFormat(data.acc_val / 1000.0));
                volK.setText(FormatUtil.VolumeFormat(data.acc_vol));

                // Restores the expanded state kept on the SetDetailData so a recycled view matches
                // its row. INVISIBLE rather than GONE keeps the bar's layout width while the price
                // is hidden.
                if (list.get(position).isOpen()) {
                    detailSet.setVisibility(View.VISIBLE);
                    hideDetail.setVisibility(View.VISIBLE);
                    showDetail.setVisibility(View.GONE);
                    barSymbol.setTextColor(Color.parseColor("#7A868C"));
                    barPrice.setVisibility(View.INVISIBLE);
                    barPchg.setVisibility(View.INVISIBLE);
                } else {
                    hideDetail.setVisibility(View.GONE);
                    showDetail.setVisibility(View.VISIBLE);
                    barSymbol.setTextColor(context.getResources().getColor(R.color.white));
                    barPrice.setVisibility(View.VISIBLE);
                    barPchg.setVisibility(View.VISIBLE);
                }

                // Expanding marks the row open. Rows 1 and 2 also fetch fresh data and show the
                // panel at once; any other position only gets the flag and the hidden price until
                // the next bind shows the panel.
                showDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the bind-time index captured in this listener, so it must
                        // still match the list entry when the click happens.
                        list.get(position).setOpen(true);

                        if (position == 1) {
                            fetchSet50(lineChart, barChart);
                            detailSet.setVisibility(View.VISIBLE);
                            hideDetail.setVisibility(View.VISIBLE);
                            showDetail.setVisibility(View.GONE);
                            barSymbol.setTextColor(Color.parseColor("#7A868C"));
                        } else if (position == 2) {
                            fetchMai(lineChart, barChart);
                            detailSet.setVisibility(View.VISIBLE);
                            hideDetail.setVisibility(View.VISIBLE);
                            showDetail.setVisibility(View.GONE);
                            barSymbol.setTextColor(Color.parseColor("#7A868C"));
                        }

                        barPrice.setVisibility(View.INVISIBLE);
                        barPchg.setVisibility(View.INVISIBLE);

                        // Logs an analytics event carrying the expanded row's symbol.
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Market_Page");
                        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Market_Page");
                        params.putString(FirebaseAnalytics.Param.ITEM_ID, "id-Market");
                        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                        params.putString("symbol", data.symbol);
                        appModule.mFirebaseAnalytics.logEvent("S_H_Market_BTN", params);
                    }
                });

                // Collapses the panel, restores the bar's white symbol and price, and clears the
                // row's open flag so later binds stay collapsed.
                hideDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        detailSet.setVisibility(View.GONE);
                        showDetail.setVisibility(View.VISIBLE);
                        hideDetail.setVisibility(View.GONE);
                        barSymbol.setTextColor(context.getResources().getColor(R.color.white));
                        list.get(position).setOpen(false);

                        barPrice.setVisibility(View.VISIBLE);
                        barPchg.setVisibility(View.VISIBLE);
                    }
                });

                // Charts are drawn on every bind, even while the detail panel is hidden, so an
                // expanded row needs no extra draw.
                fetchData(lineChart, barChart, data);

                List<MarketData.CloseRecord> close_records = data.close_records;
                int record_size = close_records.size();
                curRecord = new ArrayList();
                threshold = data.prev;

                // Timestamps go through unixTimeFormat, which needs a seconds field and returns -1
                // when parsing fails.
                for (int i = 0; i < record_size; i++) {
                    String timestamp = close_records.get(i).timestamp.replace("-", "/");
                    Double close = close_records.get(i).close;
                    if (close == -1)
                        close = null;

                    ArrayList arrCount = new ArrayList<Double>();
                    arrCount.add(Double.valueOf(unixTimeFormat(timestamp)));
                    arrCount.add(close);
                    curRecord.add(arrCount);

                    symbol.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }

                List<MarketData.VolRecord> vol_records = data.vol_records;
                curBarChart = new ArrayList<>();
                int vol_record_size = vol_records.size();

                // Volume colors alternate by index parity: odd records get the second color, even
                // records the first.
                for (int i = 0; i < vol_record_size; i++) {
                    String timestamp = vol_records.get(i).timestamp.replace("-", "/");

                    long vol_time = unixTimeFormat(timestamp);
                    if (i % 2 == 1) {
                        color = "#E2E9FF";
                    } else {
                        color = "#5F7FFF";
                    }
                    double vol = vol_records.get(i).vol;

                    columnData bar = new columnData(vol_time, vol, color);

                    List<columnData> co = new ArrayList<>();
                    co.add(bar);

                    curBarChart.add(bar);
                }
            } catch (Exception e) {
                // Any failure while binding is logged. The views keep whatever state was set
                // before the failing step.
                FN.showError("SetDetailAdapter.holder.setItem", e);
            }
        }
    }

    /**
     * Converts one symbol's records into chart series and draws both charts on the given views.
     * The x-axis spans start_timestamp to end_timestamp, and the close break timestamps mark a
     * collapsed gap. Close and volume timestamps are parsed to minute precision in UTC so they
     * line up with the axis bounds.
     */
    private void fetchData(HIChartView lineChart, HIChartView barChart, MarketData.Symbol data) {

        try {
            ArrayList curRecord = new ArrayList();
            ArrayList curBarChart = new ArrayList();
            ArrayList lineDateTime = new ArrayList();
            List<MarketData.CloseRecord> close_records = data.close_records;
            // Written to the shared adapter field; the branch below uses it to choose between
            // drawing full charts and drawing empty ones.
            recordSize = close_records.size();

            double threshold_line = data.prev;
            String[] datetime = data.start_timestamp.split(" ", 2);
            Date date = null;
            // Date-only parse with the device's default zone. If the parse fails, date stays null,
            // sdf.format throws, and the outer catch ends the method before any chart is drawn.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            try {
                date = sdf.parse(datetime[0].replace("-","/"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            currentDate = sdf.format(date);

            String start_timestamp = data.start_timestamp.replace("-","/");
            String end_timestamp = data.end_timestamp.replace("-","/");
            // Full timestamps are parsed as UTC so the epoch values match the datetime axis, which
            // Highcharts treats as UTC by default.
            SimpleDateFormat sdfL = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            sdfL.setTimeZone(TimeZone.getTimeZone("UTC"));
            String close_start_break_timestamp = data.close_start_break_timestamp.replace("-", "/");
            String close_end_break_timestamp = data.close_end_break_timestamp.replace("-", "/");
            // A timestamp that fails to parse stays null and aborts the chart below
            date = null;
            Date dateE = null;
            Date dateS = null;
            Date dateP = null;
            try {
                date = sdfL.parse(start_timestamp);
                dateE = sdfL.parse(end_timestamp);
                dateS = sdfL.parse(close_start_break_timestamp);
                dateP = sdfL.parse(close_end_break_timestamp);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Axis range and break in epoch millis.
            long min = date.getTime();
            long max = dateE.getTime();
            long start_break_timestamp = dateS.getTime();
            long end_break_timestamp = dateP.getTime();

            List<MarketData.VolRecord> vol_records = data.vol_records;

            // With no close records, both charts are still drawn with empty series over the same
            // axis range, so the session frame shows without data.
            if (recordSize != 0) {
                for (int i = 0; i < recordSize; i++) {
                    String timestamp = close_records.get(i).timestamp.replace("-", "/");

                    Double close = close_records.get(i).close;
                    // A -1 close is replaced by the previous close, so the line sits on the
                    // threshold instead of showing a gap.
                    if (close == -1) {
                        close = threshold_line;
                    }

                    ArrayList arrCount = new ArrayList<Double>();
                    long nextTime = 0;
                    double lastestTime = 0;

                    try {
                        // The pattern stops at minutes and DateFormat.parse ignores trailing text,
                        // so "…10:15:30" becomes 10:15:00 UTC. If parsing fails, the point's x
                        // stays 0.
                        SimpleDateFormat sdfm = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
                        sdfm.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Date dt = sdfm.parse(timestamp);
                        lastestTime = dt.getTime();
                        nextTime = dt.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // lastestTime is a double, so the x value is stored as Double, next to a
                    // Double close.
                    arrCount.add(lastestTime);
                    arrCount.add(close);

                    // Epoch-millisecond strings of each close point, collected and passed to
                    // createBarChart.
                    lineDateTime.add(String.valueOf(nextTime));
                    curRecord.add(arrCount);
                }

                // The line chart is drawn before the volume loop, so a failure in the volume part
                // does not remove it.
                createLineChart(lineChart, curRecord, threshold_line, min, max, start_break_timestamp, end_break_timestamp);

                int vol_record_size = vol_records.size();
                for (int i = 0; i < vol_record_size; i++) {
                    String timestamp = vol_records.get(i).timestamp.replace("-", "/");

                    long vol_time = 0;
                    try {
                        SimpleDateFormat sdfm = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
                        sdfm.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Date dt = sdfm.parse(timestamp);
                        vol_time = dt.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (i % 2 == 1) {
                        color = "#E2E9FF";
                    } else {
                        color = "#5F7FFF";
                    }
                    // Volume is divided by 1000.0 for the chart, e.g. 2500 becomes 2.5. The y-axis
                    // formatter then applies its own k/M suffixes to these scaled values.
                    double volume = vol_records.get(i).vol / 1000.0;

                    columnData bar = new columnData(vol_time, volume, color);
                    List<columnData> co = new ArrayList<>();

                    co.add(bar);
                    curBarChart.add(bar);
                }
                createBarChart(barChart, curBarChart, lineDateTime, min, max, start_break_timestamp, end_break_timestamp);
            }else {
                createLineChart(lineChart, curRecord, threshold_line, min, max, start_break_timestamp, end_break_timestamp);
                createBarChart(barChart, curBarChart, lineDateTime, min, max, start_break_timestamp, end_break_timestamp);
            }
        } catch (Exception e) {
            FN.showError("SetDetailAdapter.fetchData", e);
        }
    }

    /**
     * Builds the volume column chart. It has a hidden x-axis with the same min, max and break as
     * the line chart, so each bar sits under the same time as its line point.
     */
    private void createBarChart(HIChartView barChart, ArrayList curBarChart, ArrayList lineDateTime, long min, long max, long start_break_timestamp, long end_break_timestamp) {
        try {
            // A fully transparent view background lets the row's background show through.
            barChart.setBackgroundColor(Color.parseColor("#00000000"));
            // The broken-axis module is needed for the x-axis break set below to take effect.
            barChart.plugins = new ArrayList<>(Arrays.asList(
                    "broken-axis",
                    "xrange"
            ));

            HILang lang = new HILang();
            lang.setThousandsSep(",");
            // An empty numericSymbols list turns off Highcharts' built-in k/M abbreviations,
            // leaving only the custom y-label formatter.
            lang.setNumericSymbols(new ArrayList<>());
            barChart.lang = lang;

            HILabels labels = new HILabels();
            labels.setStyle(new HICSSObject());
            labels.getStyle().setColor("#ABAAB0");

            HIOptions options = new HIOptions();
            HIChart chart = new HIChart();
            chart.setType("column");
            chart.setBackgroundColor(HIColor.initWithName("transparent"));
            options.setChart(chart);

            HITitle title = new HITitle();
            title.setText("");
            options.setTitle(title);

            final HIXAxis xAxis = new HIXAxis();
            xAxis.setMin(min);
            xAxis.setMax(max);
            xAxis.setCrosshair(new HICrosshair());
            xAxis.setVisible(false);
            xAxis.setLabels(labels);

            // The break collapses the range from close_start_break to close_end_break into
            // 1,800,000 ms, which is 30 minutes of axis space.
            HIBreaks xAsix_break = new HIBreaks();
            xAsix_break.setFrom(start_break_timestamp);
            xAsix_break.setTo(end_break_timestamp);
            xAsix_break.setBreakSize(1800000);

            ArrayList breaks = new ArrayList();
            breaks.add(xAsix_break);

            xAxis.setBreaks(breaks);
            options.setXAxis(new ArrayList<HIXAxis>() {{
                add(xAxis);
            }});

            HILabels ylables = new HILabels();
            ylables.setStyle(new HICSSObject());
            ylables.getStyle().setColor("#ABAAB0");
            // Examples: 0 shows "0", 2,500,000 shows "2.5M", 1500 shows "1.5k", and 999.7 shows
            // "999" because parseInt drops the fraction.
            ylables.setFormatter(new HIFunction("function () { " +
                    "if ( this.value == 0 ) { return this.value }" +
                    " else if (this.value >= 1000000 ) { return (parseInt(this.value)/1000000).toString() + 'M'; }" +
                    " else if (this.value >= 1000 ) { return (parseInt(this.value)/1000).toString() + 'k'; }" +
                    " else { return (parseInt(this.value)).toString(); } }"));

            // The y-axis starts at zero with three ticks and faint white grid lines.
            final HIYAxis yAxis = new HIYAxis();
            yAxis.setMin(0);
            yAxis.setTitle(new HITitle());
            yAxis.getTitle().setText("");
            yAxis.setTickAmount(3);
            yAxis.setGridLineColor(HIColor.initWithRGBA(255, 255, 255, 0.1));
            yAxis.setLabels(ylables);
            options.setYAxis(new ArrayList<HIYAxis>() {{
                add(yAxis);
            }});

            // One column series over the columnData entries. Fixed 6px bars with zero padding keep
            // the width constant regardless of point count, and mouse tracking is off, so there
            // are no hover tooltips.
            HIColumn hiLine = new HIColumn();
            hiLine.setName("asdf");
            hiLine.setData(curBarChart);
            hiLine.setPointWidth(6);
            hiLine.setBorderWidth(0);
            hiLine.setPointPadding(0);
            hiLine.setGroupPadding(0);
            hiLine.setEnableMouseTracking(false);

            options.setSeries(new ArrayList<>(Arrays.asList(hiLine)));

            HIExporting exporting = new HIExporting();
            exporting.setEnabled(false);
            options.setExporting(exporting);

            HILegend legend = new HILegend();
            legend.setEnabled(false);
            options.setLegend(legend);

            HICredits credits = new HICredits();
            credits.setEnabled(false);
            options.setCredits(credits);

            barChart.setOptions(options);
            barChart.update(options, true, true);
        } catch (Exception e) {
            FN.showError("SetDetailAdapter.createBarChart", e);
        }
    }

    /**
     * Builds the intraday area chart. The series fills toward the previous close (threshold_line),
     * with a green gradient above it and a red gradient below. White vertical lines mark the
     * session edges and the break, and a yellow dashed line marks the previous close.
     */
    private void createLineChart(HIChartView lineChart, ArrayList curRecord, double threshold_line, long min, long max, long start_break_timestamp, long end_break_timestamp) {
        try {
            lineChart.setBackgroundColor(Color.parseColor("#00000000"));
            lineChart.plugins = new ArrayList<>(Arrays.asList(
                    "broken-axis",
                    "xrange"
            ));
            // Sets the comma thousands separator that the {value:,.2f} y-label format uses.
            HILang lang = new HILang();
            lang.setThousandsSep(",");

            lineChart.lang = lang;

            HIOptions options = new HIOptions();
            HIChart chart = new HIChart();
            // Zoom is disabled.
            chart.setZoomType(null);
            chart.setBackgroundColor(HIColor.initWithName("transparent"));
            options.setChart(chart);

            HITitle title = new HITitle();
            title.setText("");
            options.setTitle(title);

            HILabels labels = new HILabels();
            labels.setStyle(new HICSSObject());
            labels.getStyle().setColor("#ABAAB0");

            final HIXAxis xAxis = new HIXAxis();
            // Datetime axis with one tick every 3,600,000 ms (one hour), labelled by hour only
            // ("%H").
            xAxis.setType("datetime");
            xAxis.setMin(min);
            xAxis.setMax(max);
            xAxis.setLineWidth(0.5);
            xAxis.setLineColor(HIColor.initWithName("white"));
            xAxis.setLabels(labels);
            xAxis.setTickInterval(3600000);

            HIBreaks xAsix_break = new HIBreaks();
            xAsix_break.setFrom(start_break_timestamp);
            xAsix_break.setTo(end_break_timestamp);
            xAsix_break.setBreakSize(1800000);

            ArrayList breaks = new ArrayList();
            breaks.add(xAsix_break);

            HIDateTimeLabelFormats dateTime = new HIDateTimeLabelFormats();
            dateTime.setHour(new HIHour());
            dateTime.getHour().setMain("%H");

            xAxis.setBreaks(breaks);
            xAxis.setDateTimeLabelFormats(dateTime);

            // Four vertical lines: session start and end in solid white, and break start and end
            // in half-opacity white.
            HIPlotLines pl = new HIPlotLines();
            pl.setValue(min);
            pl.setWidth(0.5);
            pl.setColor(HIColor.initWithName("white"));

            HIPlotLines max1 = new HIPlotLines();
            max1.setValue(max);
            max1.setWidth(0.5);
            max1.setColor(HIColor.initWithName("white"));

            HIPlotLines pl3 = new HIPlotLines();
            pl3.setValue(start_break_timestamp);
            pl3.setWidth(0.5);
            pl3.setColor(HIColor.initWithRGBA(255, 255, 255, 0.5));

            HIPlotLines pl4 = new HIPlotLines();
            pl4.setValue(end_break_timestamp);
            pl4.setWidth(0.5);
            pl4.setColor(HIColor.initWithRGBA(255, 255, 255, 0.5));

            xAxis.setPlotLines(new ArrayList<>(Arrays.asList(pl, max1, pl3, pl4)));
            ArrayList xAxisArr = new ArrayList<HIXAxis>();
            xAxisArr.add(xAxis);
            options.setXAxis(xAxisArr);

            ArrayList yAxisArr = new ArrayList<HIYAxis>();

            HILabels yLabels = new HILabels();
            yLabels.setStyle(new HICSSObject());
            yLabels.getStyle().setColor("#ABAAB0");
            // Two decimals with thousands separators, e.g. 1502.3 shows "1,502.30".
            yLabels.setFormat("{value:,.2f}");

            final HIYAxis yAxis = new HIYAxis();
            yAxis.setTitle(new HITitle());
            yAxis.getTitle().setText("");
            yAxis.setGridLineColor(HIColor.initWithName("transparent"));
            yAxis.setLineColor(HIColor.initWithName("white"));
            yAxis.setLabels(yLabels);
            yAxis.setTickAmount(6);

            // zIndex 5 draws the dashed previous-close line above the area fill.
            HIPlotLines plotY = new HIPlotLines();
            plotY.setValue(threshold_line);
            plotY.setDashStyle("longdash");
            plotY.setWidth(0.5);
            plotY.setColor(HIColor.initWithName("yellow"));
            plotY.setZIndex(5);
            yAxis.setPlotLines(new ArrayList<>(Arrays.asList(plotY)));

            yAxisArr.add(yAxis);
            options.setYAxis(yAxisArr);

            HIArea hiLine = new HIArea();
            hiLine.setName("USD to EUR");
            hiLine.setData(curRecord);
            // setThreshold makes the area fill toward the previous close instead of zero, which is
            // what gives points below it the negative fill color.
            hiLine.setThreshold(threshold_line);
            hiLine.setLineColor(HIColor.initWithName("white"));
            hiLine.setColor(HIColor.initWithName("white"));
            hiLine.setLineWidth(0.5);
            hiLine.setEnableMouseTracking(false);

            options.setSeries(new ArrayList<>(Arrays.asList(hiLine)));

            // setArea is given the same series object, so the marker and fill colors set through
            // getArea() below are set on hiLine itself.
            HIPlotOptions plotOptions = new HIPlotOptions();
            plotOptions.setArea(hiLine);
            LinkedList<HIStop> redGradient = new LinkedList<>();
            redGradient.add(new HIStop(0, HIColor.initWithName("red")));
            redGradient.add(new HIStop(1, HIColor.initWithName("black")));

            LinkedList<HIStop> greenGradient = new LinkedList<>();
            greenGradient.add(new HIStop(0, HIColor.initWithName("black")));
            greenGradient.add(new HIStop(1, HIColor.initWithName("green")));

            // The gradient runs from the bottom (stop 0) to the top (stop 1): the positive fill
            // goes from black up to green, and the negative fill from red at the bottom to black
            // at the top.
            HIGradient grad90 = new HIGradient(0.5f, 1f, 0.5f, 0f);

            plotOptions.getArea().setMarker(new HIMarker());
            plotOptions.getArea().setFillColor(HIColor.initWithLinearGradient(grad90, greenGradient));
            plotOptions.getArea().setNegativeFillColor(HIColor.initWithLinearGradient(grad90, redGradient));

            options.setPlotOptions(plotOptions);

            HIExporting exporting = new HIExporting();
            exporting.setEnabled(false);
            options.setExporting(exporting);

            HILegend legend = new HILegend();
            legend.setEnabled(false);
            options.setLegend(legend);

            HITooltip tooltip = new HITooltip();
            tooltip.setEnabled(true);

            HICredits credits = new HICredits();
            credits.setEnabled(false);
            options.setCredits(credits);

            lineChart.setOptions(options);
            lineChart.update(options, true, true);
        } catch (Exception e) {
            FN.showError("Dashboard.createLineChart", e);
        }
    }

    /**
     * Parses "yyyy/MM/dd HH:mm:ss" (dashes are accepted) as UTC into epoch millis. If parsing
     * fails, date stays null, the resulting exception is logged, and -1 is returned. A timestamp
     * without seconds therefore gives -1, unlike fetchData's minute-precision parser.
     */
    private long unixTimeFormat(String timestamp) {
        long vol_time = -1;

        try {
            timestamp = timestamp.replace("-", "/");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = null;
            try {
                date = sdf.parse(timestamp);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            vol_time = date.getTime();
        } catch (Exception e) {
            FN.showError("Dashboard.unixTimeFormat", e);
        }

        return vol_time;
    }

    /**
     * Routes a live message to its handler by MessageType code; unknown codes are ignored. A
     * message whose class does not match its code fails the cast and is logged together with the
     * message. Each handler does its work inside runOnUiThread.
     */
    public void dataIn(BaseProtocol message) {
        try {
            switch (message.MessageType) {
                case "IU":
                    updateIndexSET((IndexUpdateSETProtocol) message);
                    break;
                case "IS":
                    updateIndexSector((IndexUpdateSectorProtocol) message);
                    break;
                case "MIU":
                    updateIndexMAI((IndexUpdateMAIProtocol) message);
                    break;
                case "SC":
                    updateStateChanged((StateChangedProtocol) message);
                    break;
                default:
                    break;

            }
        } catch (Exception e) {
            FN.showError("SetDetailAdapter.dataIn", e + " : " + message);
        }

    }

    /**
     * Applies an index update to the first row whose symbol is "SET" and rebinds only that row.
     * Rows are scanned in order and item counts the position, so the loop breaks right after the
     * first match.
     */
    private void updateIndexSET(final IndexUpdateSETProtocol message) {
        activity.runOnUiThread(() -> {
            try {
                int item = 0;

                for (SetDetailData stock : list) {
                    final MarketData.Symbol data = stock.getData();

                    if (data.symbol.equals("SET")) {

                        data.isRealtimeMessage = true;
                        data.latest_timestamp = message.Timestamp;
                        data.last = message.Last;
                        data.chg = message.Chg;
                        data.pchg = message.Pchg;

                        // High rises whenever last exceeds it. Low drops when last is below it, or
                        // when low is still 0 (unset), but only for a nonzero last with nonzero
                        // accumulated value. E.g. low 0, last 1500, value above 0 sets low to
                        // 1500.
                        double high = data.high;
                        double low = data.low;
                        if (message.Last > high) {
                            data.high = message.Last;
                        }

                        if ((message.Last < low || low == 0) && message.Last != 0 && message.Acc_val != 0) {
                            data.low = message.Last;
                        }

                        data.acc_val = message.Acc_val;
                        // Accumulated volume is stored divided by 1000, matching the volume shown
                        // in setItem.
                        data.acc_vol = message.Acc_vol / 1000;

                        // Zero accumulated volume resets high and low to 0, which setItem shows as
                        // white "0.00".
                        if (message.Acc_vol == 0) {
                            data.high = 0;
                            data.low = 0;
                        }

                        data.up_number = message.Up_number;
                        data.no_chg_number = message.No_chg_number;
                        data.down_number = message.Down_number;

                        // A message timestamp without seconds parses to -1, which never passes the
                        // append checks below once a record exists.
                        final long ts = unixTimeFormat(message.Timestamp);

                        final int close_period = data.close_period;
                        final int vol_period = data.vol_period;

                        {
                            // A close point is appended only once ts reaches the last record's
                            // time plus close_period minutes. With no records the limit is 0, so
                            // the first message always appends. E.g. last record 10:00 with a
                            // period of 5 appends at 10:05 or later, while a 10:03 message changes
                            // only the header fields.
                            int nItem = data.close_records.size();
                            long lastestTimeUnix = (nItem > 0) ? unixTimeFormat(data.close_records.get(nItem - 1).timestamp) + TimeUnit.MINUTES.toMillis(close_period) : 0;
                            if (ts >= lastestTimeUnix) {
                                MarketData.CloseRecord newCloseRecord = new MarketData.CloseRecord();
                                newCloseRecord.timestamp = message.Timestamp;
                                newCloseRecord.close = message.Last;

                                data.close_records.add(newCloseRecord);
                            }
                        }

                        {
                            // Volume points are appended only after at least one record exists,
                            // and only once vol_period minutes have passed since the last one. The
                            // stored value is the message's per-period volume.
                            int nItem = data.vol_records.size();
                            if (nItem > 0) {
                                long lastestTimeUnix = unixTimeFormat(data.vol_records.get(nItem - 1).timestamp);
                                if (ts >= lastestTimeUnix + TimeUnit.MINUTES.toMillis(vol_period)) {
                                    MarketData.VolRecord newVolRecord = new MarketData.VolRecord();
                                    newVolRecord.timestamp = message.Timestamp;
                                    newVolRecord.vol = message.Vol_period;

                                    data.vol_records.add(newVolRecord);
                                }
                            }
                        }

                        // Rebinding runs setItem, which calls fetchData, so the new records are
                        // drawn immediately.
                        notifyItemChanged(item);
                        break;
                    }
                    item++;
                }
            } catch (Exception e) {
                FN.showError("SetDetailAdapter.updateIndexSET", e);
            }
        });
    }

    /**
     * Same update as for SET, but it matches the row by sector number and only for messages whose
     * Msg is "A". ts is assigned inside the close-record block and then reused by the volume
     * block.
     */
    private void updateIndexSector(final IndexUpdateSectorProtocol message) {
        activity.runOnUiThread(() -> {
            try {
                int item = 0;

                for (SetDetailData stock : list) {
                    final MarketData.Symbol data = stock.getData();
                    int secnum = data.secnum;

                    if (message.Msg.equals("A") && message.SecNum == secnum) {

                        data.isRealtimeMessage = true;
                        data.latest_timestamp = message.Timestamp;
                        data.last = message.Last;
                        data.chg = message.Chg;
                        data.pchg = message.Pchg;

                        double high = data.high;
                        double low = data.low;
                        if (message.Last > high) {
                            data.high = message.Last;
                        }

                        if ((message.Last < low || low == 0) && message.Last != 0 && message.Acc_val != 0) {
                            data.low = message.Last;
                        }

                        data.acc_val = message.Acc_val;
                        data.acc_vol = message.Acc_vol / 1000;

                        if (message.Acc_vol == 0) {
                            data.high = 0;
                            data.low = 0;
                        }

                        data.up_number = message.Up_number;
                        data.no_chg_number = message.No_chg_number;
                        data.down_number = message.Down_number;

                        final int close_period = data.close_period;
                        final int vol_period = data.vol_period;

                        final long ts;
                        {
                            int nItem = data.close_records.size();
                            long lastestTimeUnix = (nItem > 0) ? unixTimeFormat(data.close_records.get(nItem - 1).timestamp) + TimeUnit.MINUTES.toMillis(close_period) : 0;
                            ts = unixTimeFormat(message.Timestamp);
                            if (ts >= lastestTimeUnix) {
                                MarketData.CloseRecord newCloseRecord = new MarketData.CloseRecord();
                                newCloseRecord.timestamp = message.Timestamp;
                                newCloseRecord.close = message.Last;

                                data.close_records.add(newCloseRecord);
                            }
                        }

                        {
                            int nItem = data.vol_records.size();
                            if (nItem > 0) {
                                long lastestTimeUnix = unixTimeFormat(data.vol_records.get(nItem - 1).timestamp);
                                if (ts >= lastestTimeUnix + TimeUnit.MINUTES.toMillis(vol_period)) {
                                    MarketData.VolRecord newVolRecord = new MarketData.VolRecord();
                                    newVolRecord.timestamp = message.Timestamp;
                                    newVolRecord.vol = message.Vol_period;

                                    data.vol_records.add(newVolRecord);
                                }
                            }
                        }

                        notifyItemChanged(item);
                        break;
                    }

                    item++;
                }
            } catch (Exception e) {
                FN.showError("SetDetailAdapter.updateIndexSector", e);
            }
        });
    }

    /**
     * Same update as for SET, applied to the first row whose symbol is "MAI".
     */
    private void updateIndexMAI(final IndexUpdateMAIProtocol message) {
        activity.runOnUiThread(() -> {
            try {
                int item = 0;

                for (SetDetailData stock : list) {
                    final MarketData.Symbol data = stock.getData();

                    if (data.symbol.equals("MAI")) {

                        data.isRealtimeMessage = true;
                        data.latest_timestamp = message.Timestamp;
                        data.last = message.Last;
                        data.chg = message.Chg;
                        data.pchg = message.Pchg;

                        double high = data.high;
                        double low = data.low;
                        if (message.Last > high) {
                            data.high = message.Last;
                        }

                        if ((message.Last < low || low == 0) && message.Last != 0 && message.Acc_val != 0) {
                            data.low = message.Last;
                        }

                        data.acc_val = message.Acc_val;
                        data.acc_vol = message.Acc_vol / 1000;

                        if (message.Acc_vol == 0) {
                            data.high = 0;
                            data.low = 0;
                        }

                        data.up_number = message.Up_number;
                        data.no_chg_number = message.No_chg_number;
                        data.down_number = message.Down_number;

                        final long ts = unixTimeFormat(message.Timestamp);

                        final int close_period = data.close_period;
                        final int vol_period = data.vol_period;

                        {
                            int nItem = data.close_records.size();
                            long lastestTimeUnix = (nItem > 0) ? unixTimeFormat(data.close_records.get(nItem - 1).timestamp) + TimeUnit.MINUTES.toMillis(close_period) : 0;
                            if (ts >= lastestTimeUnix) {
                                MarketData.CloseRecord newCloseRecord = new MarketData.CloseRecord();
                                newCloseRecord.timestamp = message.Timestamp;
                                newCloseRecord.close = message.Last;

                                data.close_records.add(newCloseRecord);
                            }
                        }

                        {
                            int nItem = data.vol_records.size();
                            if (nItem > 0) {
                                long lastestTimeUnix = unixTimeFormat(data.vol_records.get(nItem - 1).timestamp);
                                if (ts >= lastestTimeUnix + TimeUnit.MINUTES.toMillis(vol_period)) {
                                    MarketData.VolRecord newVolRecord = new MarketData.VolRecord();
                                    newVolRecord.timestamp = message.Timestamp;
                                    newVolRecord.vol = message.Vol_period;

                                    data.vol_records.add(newVolRecord);
                                }
                            }
                        }

                        notifyItemChanged(item);
                        break;
                    }
                    item++;
                }
            } catch (Exception e) {
                FN.showError("SetDetailAdapter.updateIndexMAI", e);
            }
        });
    }

    /**
     * Market state changes always target row 0. The new status code and name are read from
     * appModule's current state, not from the message, which is only logged.
     */
    private void updateStateChanged(final StateChangedProtocol message) {
        activity.runOnUiThread(() -> {
            try {
                FN.showDebug("SetDetailAdapter.updateStateChanged", "Msg = " + message.OriginalMessage);
                // Throws when the list is empty; the catch logs the failure.
                final MarketData.Symbol data = list.get(0).getData();
                data.status_code = appModule.CurrentMarketStatus();
                data.status_description = appModule.CurrentMarketStatusName();
                notifyItemChanged(0);
            } catch (Exception e) {
                FN.showError("SetDetailAdapter.updateStateChanged", e);
            }
        });
    }

    // Difference suffix, with a plus sign when the value is above the previous close
    private String checkHL(Double previous, Double current, String diff) {
        // Equal and lower values both give the unsigned form, because the diff string already
        // carries any minus sign. Boxed Doubles are compared with equals, so equality is by value.
        String checkHL;

        if (current.equals(previous)) {
            checkHL = " (" + diff + ")";
        } else if (current > previous) {
            checkHL = " (+" + diff + ")";
        } else {
            checkHL = " (" + diff + ")";
        }
        return checkHL;
    }

    /**
     * Requests fresh SET50 data from the web service, with the login flag appended to the
     * parameters. On success, the first returned symbol replaces row 1's data, the charts are
     * redrawn into the views passed in, and row 1 is rebound. Index 1 matches the showDetail
     * branch that calls this method.
     */
    private void fetchSet50(final HIChartView lineChart, final HIChartView barChart) {
        try {
            libWebservice api = new libWebservice(MainActivity.context);
            String lsValue = "SET50,True|" + appModule.bLogin;
            String mwebserviceid = "HTML_NEW_DESIGN_0001";

            api.returnValue(mwebserviceid, lsValue, new libWebservice.OnWebserviceListener() {
                @Override
                public String onReturnValue(String result) {
                    try {
                        MarketData.Root root = new Gson().fromJson(result, MarketData.Root.class);
                        if (root.status) {
                            // An empty symbols list throws here and is logged by the catch; row 1
                            // keeps its old data.
                            list.get(1).setData(root.data.symbols.get(0));

                            fetchData(lineChart, barChart, list.get(1).getData());

                            notifyItemChanged(1);
                        } else {
                            FN.showError("SetDetailAdapter.fetchSet50.onReturnValue", root.msg);
                        }
                    } catch (Exception e) {
                        FN.showError("SetDetailAdapter.fetchSet50.onReturnValue", e);
                    }
                    return result;
                }
            });

        } catch (Exception e) {
            FN.showError("SetDetailAdapter.fetchSet50", e);
        }
    }

    /**
     * Same as fetchSet50 for MAI, writing to row 2. Exceptions in the callback are only printed
     * with printStackTrace, while a false status is reported through FN.showError.
     */
    private void fetchMai(final HIChartView lineChart, final HIChartView barChart) {
        try {
            libWebservice api = new libWebservice(MainActivity.context);
            String lsValue = "MAI,True|" + appModule.bLogin;
            String mwebserviceid = "HTML_NEW_DESIGN_0001";

            api.returnValue(mwebserviceid, lsValue, new libWebservice.OnWebserviceListener() {
                @Override
                public String onReturnValue(String result) {
                    try {
                        MarketData.Root root = new Gson().fromJson(result, MarketData.Root.class);
                        if (root.status) {
                            list.get(2).setData(root.data.symbols.get(0));

                            fetchData(lineChart, barChart, list.get(2).getData());

                            notifyItemChanged(2);
                        } else {
                            FN.showError("SetDetailAdapter.fetchMai.onReturnValue", root.msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return result;
                }
            });

        } catch (Exception e) {
            FN.showError("SetDetailAdapter.fetchMai", e);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
