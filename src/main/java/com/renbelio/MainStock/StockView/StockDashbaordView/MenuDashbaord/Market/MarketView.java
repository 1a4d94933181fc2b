/*
 * Builds the market dashboard page, which shows a SET index list, an NVDR net buy/sell card, a
 * percent-compare card, a TFEX total with an expandable breakdown, and a list of futures groups
 * with their default symbols. reload() sends three web service requests (fetchSet, fetchRanking,
 * fetchTfexData). Their JSON callbacks, parsed with Gson, rebuild the adapters and text fields.
 * Realtime messages then flow through receiveMessage and receiveMessageTFEX into those adapters
 * and into updateLastSale, which keeps the NVDR price and the compare leader current. The static
 * curMode and statusMap are shared beyond one instance, and Firebase events are logged on resume,
 * leave, Home press and a deep scroll.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market;

import Module.FN;
import Module.GlobalMethod;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.HomeWatcher.HomeWatcher;
import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Data.MarketData;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Data.RankingData;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Data.TfexApiData;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Set.SetDetailAdapter;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Set.SetDetailData;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.TFex.TfexAdapter;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.TFex.TfexData;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.TfexDefaultSymbol.FBarAdapter;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.TfexDefaultSymbol.FBarData;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.TfexDefaultSymbol.FDetailData;
import com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockCompareAVG5View;
import com.renbelio.Model.StockModel;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.Protocol.LastSaleProtocol;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Realtime page driven by the base class message delivery; rootView, activity, Name, canReceive
 * and isLoading come from IRealtimeView and are used here without being declared.
 */
public class MarketView extends IRealtimeView
{
    NestedScrollView scrollView;
    RecyclerView setRcv, tfexRcv, futureRcv;
    LinearLayout totalMarket;
    ImageView showMarketDetail, hideMarketDetail;
    TextView totalTitle, totalVol, totalPo;
    Spinner spinner;
    LinearLayout tfexModeChange;
    TextView tfexMode, nvdr, netSelected, nvdrSymbol, nvdrLast, nvdrChg, nvdrDateTime, nvdrAccVal, cmprSymbol, cmpr, accVol5;
    CardView nvdrCard, cmprCard;
    LinearLayout cmprLayout;
    /**
     * Formatted totals cached from the last TFEX response, so the mode toggle can swap totalPo
     * between previous open interest and deals without a new request.
     */
    String lastVol, lastPo, lastDeal;
    SetDetailData setData;
    List<SetDetailData> setList;

    TfexData tfexData;
    List<TfexData> tfexList;

    FDetailData fDetailData;
    List<FDetailData> fDetailList;

    FBarData fBarData;
    List<FBarData> fbarList;

    SetDetailAdapter setAdapter;
    TfexAdapter tfexAdapter;
    FBarAdapter fBarAdapter;

    HashMap<String, TfexApiData.Symbols> totalMap = new HashMap<String, TfexApiData.Symbols>();
    /**
     * Flattened TFEX rows rebuilt by each successful fetchTfexData and reused by the mode toggle,
     * so the toggle always redraws the latest response.
     */
    private ArrayList<TfexApiData.Symbols> totalArr = new ArrayList<TfexApiData.Symbols>();
    /**
     * Static map from status code to description, replaced by each successful fetchSet, so every
     * reader sees the statuses of the last response regardless of instance.
     */
    public static HashMap<String, String> statusMap;

    /**
     * Gate for the TFEX scroll event. It is cleared once that event or a Home press is logged and
     * set again on resume, so the scroll event is sent at most once per resume.
     */
    Boolean canSent = true;

    /**
     * Symbol currently on the NVDR card; updateLastSale only changes the card price for live sales
     * of this symbol.
     */
    private String currNvdrSymbol = "";
    /**
     * Symbol and percent shown on the compare card; currCmpr is the value a live sale must exceed
     * to take the card over.
     */
    private String currCmprSymbol = "";
    private double currCmpr = 0;

    /**
     * Static TFEX total mode, "po" for previous open interest or "deal" for deals; it decides
     * which cached total fills totalPo and which live total update is shown.
     */
    public static String curMode;

    public MarketView(Activity activity)
    {
        // Inflation, view lookups and listener wiring share one try block, so a failure is
        // reported and the views after it may stay null.
        super(activity);
        try
        {
            Name = "market";
            rootView = inflate(activity, R.layout.dashboard_market, this);

            scrollView = rootView.findViewById(R.id.scrollView);
            setRcv = rootView.findViewById(R.id.recyclerview_set);
            tfexRcv = rootView.findViewById(R.id.recyclerview_tfex);
            futureRcv = rootView.findViewById(R.id.recyclerview_future);

            totalMarket = rootView.findViewById(R.id.totalMarket);
            showMarketDetail = rootView.findViewById(R.id.showMarketDetail);
            hideMarketDetail = rootView.findViewById(R.id.hideMarketDetail);
            totalTitle = rootView.findViewById(R.id.total_title);
            totalVol = rootView.findViewById(R.id.totalVolume);
            totalPo = rootView.findViewById(R.id.totalPo);
            spinner = rootView.findViewById(R.id.spinner);
            tfexModeChange = rootView.findViewById(R.id.tfexModeChange);
            tfexMode = rootView.findViewById(R.id.tfexMode);
            nvdr = rootView.findViewById(R.id.nvdr);
            nvdrCard = rootView.findViewById(R.id.nvdrCard);
            netSelected = rootView.findViewById(R.id.netSelected);
            nvdrSymbol = rootView.findViewById(R.id.nvdrSymbol);
            nvdrLast = rootView.findViewById(R.id.nvdrLast);
            nvdrChg = rootView.findViewById(R.id.nvdrChg);
            nvdrDateTime = rootView.findViewById(R.id.nvdrDateTime);
            nvdrAccVal = rootView.findViewById(R.id.nvdrAccVal);
            cmprCard = rootView.findViewById(R.id.cmprCard);
            cmprSymbol = rootView.findViewById(R.id.cmprSymbol);
            cmprLayout = rootView.findViewById(R.id.cmprLayout);
            cmpr = rootView.findViewById(R.id.cmpr);
            accVol5 = rootView.findViewById(R.id.accVol5);

            // With no item animator, rows rebound by live updates change in place without a change
            // animation.
            setRcv.setItemAnimator(null);

            nvdrCard.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // "NET BUY" lowercases to contain "buy", so a click asks for the sell ranking,
                    // and any other label asks for buy. The label itself only changes when the
                    // response arrives in fetchRanking.
                    if (netSelected.getText().toString().toLowerCase(Locale.ROOT).contains("buy"))
                    {
                        fetchRanking("sell");
                    } else
                    {
                        fetchRanking("buy");
                    }
                    // TFEX totals and rows are also refetched on every NVDR card click, using the
                    // current total mode.
                    fetchTfexData(curMode);
                }
            });

            cmprCard.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        // The dashboard page is recorded as market before the bottom menu switches
                        // to More and the compare page opens. Any exception, including a null
                        // MainStockFragment.Instance, is shown instead of propagating.
                        appModule.StockDashboardPage = "market";
                        MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_more);
                        MainStockFragment.Instance.openStockPage("cmpr", true);
                    } catch (Exception ex)
                    {
                        FN.showError("DashboardMarket.cmpr.onClick", ex);
                    }
                }
            });

            nvdr.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        // Same navigation as the compare card, but it opens the NVDR page.
                        appModule.StockDashboardPage = "market";
                        MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_more);
                        MainStockFragment.Instance.openStockPage("nvdr", true);
                    } catch (Exception ex)
                    {
                        FN.showError("DashboardMarket.nvdr.onClick", ex);
                    }
                }
            });

            tfexModeChange.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The label reflects the current mode: when it reads previous OI the toggle
                    // switches to deals, otherwise back to previous OI. Both branches redraw the
                    // TFEX rows from the cached totalArr and set the total from the cached string,
                    // with no web request.
                    if (tfexMode.getText().toString().equals(getResources().getString(R.string.previous_oi)))
                    {
                        tfexMode.setText(getResources().getString(R.string.deal));
                        curMode = "deal";
                        rcvTfex(curMode, totalArr);
                        totalPo.setText(lastDeal);
                    } else
                    {
                        tfexMode.setText(getResources().getString(R.string.previous_oi));
                        curMode = "po";
                        rcvTfex(curMode, totalArr);
                        totalPo.setText(lastPo);
                    }
                }
            });

            showMarketDetail.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The show and hide icons swap visibility and open or close only the TFEX
                    // breakdown list; the total row stays visible.
                    showMarketDetail.setVisibility(GONE);
                    hideMarketDetail.setVisibility(VISIBLE);
                    tfexRcv.setVisibility(VISIBLE);
                }
            });

            hideMarketDetail.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    hideMarketDetail.setVisibility(GONE);
                    showMarketDetail.setVisibility(VISIBLE);
                    tfexRcv.setVisibility(GONE);
                }
            });


            // Default mode is previous open interest; because curMode is static, constructing
            // another MarketView resets it for every instance.
            curMode = "po";

            //กดปุ่ม Home
            HomeWatcher listenerHome = new HomeWatcher(activity);
            listenerHome.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener()
            {
                @Override
                public void onHomePressed()
                {
                    sendAnalyticsLogHomePressed();
                }

                @Override
                public void onHomeLongPressed()
                {

                }
            });
            // Only a short Home press logs an event. It also clears canSent, so a later deep
            // scroll logs nothing until resume.
            listenerHome.startWatch();

            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener()
            {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
                {
                    // Once the scroll offset reaches 1000 pixels, the TFEX event is logged.
                    // sendAnalyticsLogTFEX then clears canSent, so further scrolling sends nothing
                    // more until resume.
                    if (scrollY >= 1000)
                    {
                        if (canSent)
                        {
                            sendAnalyticsLogTFEX();
                        }
                    }
                }
            });
        } catch (Exception ex)
        {
            FN.showError("MarketView", ex);
        }
    }

    /**
     * Requests the NVDR ranking and percent-compare leader using the compare filters stored in
     * preferences. It then fills the NVDR card for the given side and the compare card from the
     * response.
     */
    public void fetchRanking(String netMode)
    {
        String avgvol5 = "",
                pcmpr = "",
                buyvol = "",
                sellvol = "",
                pchg = "",
                pchgsymbols = "";

        // An empty stored average-volume filter defaults to "10.00", which ConvertToMillion turns
        // into "10000.0". The other filters are sent exactly as stored, empty values included.
        avgvol5 = FN.getPreferences(activity, "comavgvol5_avgvol5").equals("") ? "10.00" : FN.getPreferences(activity, "comavgvol5_avgvol5");
        pcmpr = FN.getPreferences(activity, "comavgvol5_pcmpr");
        buyvol = FN.getPreferences(activity, "comavgvol5_buyvol");
        sellvol = FN.getPreferences(activity, "comavgvol5_sellvol");
        pchg = FN.getPreferences(activity, "comavgvol5_pchg");
        pchgsymbols = FN.getPreferences(activity, "comavgvol5_pchgsymbols");

        //ถ้ามันไม่ใช่ <=, >= จะกำหนดให้ค่าเป็น >=
        pchgsymbols = pchgsymbols.equalsIgnoreCase("<=") || pchgsymbols.equalsIgnoreCase(">=") ? pchgsymbols : ">=";

        libWebservice webservice = new libWebservice(activity);
        // With no stored filters, the parameter is "|10000.0|||||True|>=". That is the converted
        // volume, four empty fields, a fixed True and the change operator.
        String parameter = "|" + ConvertToMillion(avgvol5) + "|" + pcmpr + "|" + buyvol + "|" + sellvol + "|" + pchg + "|True|" + pchgsymbols;
        FN.showDebug("MarketView.fetchRanking", "param = " + parameter );

        webservice.returnValue("HTML_NEW_DESIGN_0002", parameter, new libWebservice.OnWebserviceListener()
        {
            @Override
            public String onReturnValue(String result)
            {
                try
                {
                    FN.showDebug("MarketView.fetchRanking", "result = " + result );

                    RankingData.Root root;
                    Gson gson = new Gson();
                    root = gson.fromJson(result, RankingData.Root.class);

                    // A false status shows the server message. A missing data block or unparsable
                    // result throws and is reported by the catch below.
                    if (root.status)
                    {
                        int color = -1;
                        // Only "buy" and "sell" fill the NVDR card. Any other netMode matches
                        // neither case, leaves color at -1 and the NVDR text untouched, while the
                        // compare card below is still refreshed.
                        switch (netMode)
                        {
                            case "buy":
                                netSelected.setText("NET BUY");
                                RankingData.NvdrNetBuy nvdrNetBuy = root.data.nvdr_net_buy;
                                currNvdrSymbol = nvdrNetBuy.symbol;
                                nvdrSymbol.setText(currNvdrSymbol);
                                nvdrLast.setText(FormatUtil.PriceFormat(nvdrNetBuy.last));
                                // Positive changes get an explicit plus, while zero and negative
                                // values use the formatted number as is. For example, chg 0.25
                                // shows "(+" followed by the formatted 0.25 and ")".
                                String sign = nvdrNetBuy.chg <= 0 ? FormatUtil.PriceFormat(nvdrNetBuy.chg) : "+" + FormatUtil.PriceFormat(nvdrNetBuy.chg);
                                nvdrChg.setText("(" + sign + ")");
                                nvdrDateTime.setText(nvdrNetBuy.timestamp);
                                nvdrAccVal.setText(FormatUtil.VolumeFormat(nvdrNetBuy.acc_val) + " MB");
                                color = FN.getColor(activity, R.color.main_green);
                                break;
                            case "sell":
                                netSelected.setText("NET SELL");
                                RankingData.NvdrNetSell nvdrNetSell = root.data.nvdr_net_sell;
                                currNvdrSymbol = nvdrNetSell.symbol;
                                nvdrSymbol.setText(currNvdrSymbol);
                                nvdrLast.setText(FormatUtil.PriceFormat(nvdrNetSell.last));
                                String sign1 = nvdrNetSell.chg <= 0 ? FormatUtil.PriceFormat(nvdrNetSell.chg) : "+" + FormatUtil.PriceFormat(nvdrNetSell.chg);
                                nvdrChg.setText("(" + sign1 + ")");
                                nvdrDateTime.setText(nvdrNetSell.timestamp);
                                nvdrAccVal.setText(FormatUtil.VolumeFormat(nvdrNetSell.acc_val) + " MB");
                                color = FN.getColor(activity, R.color.main_red);
                                break;
                        }
                        // The side's color is applied to the label, change and last price
                        // together, green for buy and red for sell.
                        if(color != -1){
                            netSelected.setTextColor(color);
                            nvdrChg.setTextColor(color);
                            nvdrLast.setTextColor(color);
                        }

                        // Only the first percent_cmpr entry is used, and its pcmpr becomes the bar
                        // live sales must beat in updateLastSale. An empty list throws into the
                        // catch and leaves the previous compare card.
                        RankingData.PercentCmpr percentCmpr = root.data.percent_cmpr.get(0);
                        double avg_vol5 = percentCmpr.avg_vol5;
                        double last = percentCmpr.last;
                        double prev = percentCmpr.prev;
                        double ceiling = percentCmpr.ceiling;
                        double floor = percentCmpr.floor;
                        double boardlot = percentCmpr.boardlot;
                        currCmprSymbol = percentCmpr.symbol;
                        currCmpr = percentCmpr.pcmpr;

                        cmprSymbol.setText(currCmprSymbol);
                        cmpr.setText(FormatUtil.PriceFormat(currCmpr));
                        // The shown volume is the average five-day volume times the board lot; for
                        // example, 2,000 with a lot of 100 shows 200,000.
                        accVol5.setText(FormatUtil.VolumeFormat(avg_vol5 * boardlot));
                        // Both colors are derived from last against prev, ceiling and floor by
                        // GlobalMethod. One is used for the symbol background and the other for
                        // the whole card.
                        cmprSymbol.setBackgroundColor(GlobalMethod.setColorBGCmpr(activity, last, prev,ceiling,floor));
                        cmprLayout.setBackgroundColor(GlobalMethod.setColor(activity, last, prev,ceiling,floor));
                    } else
                    {
                        FN.showError("MarketView.fetchRanking", root.msg);
                    }
                } catch (Exception ex)
                {
                    FN.showError("MarketView.fetchRanking", ex);
                }
                return result;
            }
        });
    }

    /**
     * Loads the SET index rows and the market status map; the rows then receive live messages
     * through setAdapter.
     */
    private void fetchSet()
    {
        libWebservice webservice = new libWebservice(activity);
        // Asks for SET, SET50 and mai, each with its own flag, followed by a bar and the login
        // flag.
        webservice.returnValue("HTML_NEW_DESIGN_0001", "SET,True:SET50,False:mai,False" + "|" + appModule.bLogin, new libWebservice.OnWebserviceListener()
        {
            @Override
            public String onReturnValue(String result)
            {
                try
                {
                    FN.showDebug("MarketView.fetchSet", "result = " + result );

                    MarketData.Root root;
                    Gson gson = new Gson();
                    root = gson.fromJson(result, MarketData.Root.class);

                    if (root.status)
                    {
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                        // Every response builds a new list and adapter instead of updating the old
                        // ones. From the moment it is assigned, live messages reach the newest
                        // adapter.
                        setList = new ArrayList<>();

                        for (int i = 0; i < root.data.symbols.size(); i++)
                        {
                            setData = new SetDetailData(root.data.symbols.get(i), false);
                            setList.add(setData);
                        }

                        setAdapter = new SetDetailAdapter(activity, setList);
                        setRcv.setLayoutManager(mLayoutManager);
                        setRcv.setAdapter(setAdapter);
                        setAdapter.notifyDataSetChanged();

                        // The status map is replaced even when the response carries no statuses,
                        // so it is then empty rather than keeping older entries.
                        statusMap = new HashMap<String, String>();
                        List<MarketData.MarketStatus> list = root.data.market_status;
                        if (list != null && list.size() > 0)
                        {
                            for (MarketData.MarketStatus marketStatus : list)
                            {
                                statusMap.put(marketStatus.status_code, marketStatus.status_description);
                            }
                        }
                    } else
                    {
                        FN.showError("MarketView.fetchSet", root.msg);
                    }
                } catch (Exception ex)
                {
                    FN.showError("MarketView.fetchSet", ex);
                }
                return result;
            }
        });
    }

    /**
     * Loads the TFEX totals and symbol tree, then builds both the TFEX breakdown and the futures
     * bars from one response.
     */
    private void fetchTfexData(String curMode)
    {
        libWebservice webservice = new libWebservice(activity);
        // Only the login flag is sent. The curMode parameter shadows the static field, so the mode
        // passed at call time picks which total fills totalPo.
        webservice.returnValue("HTML_NEW_DESIGN_0003", appModule.bLogin + "", new libWebservice.OnWebserviceListener()
        {
            @Override
            public String onReturnValue(String result)
            {
                try
                {
                    FN.showDebug("MarketView.fetchTfexData", "result = " + result );

                    TfexApiData.Root root;
                    Gson gson = new Gson();
                    root = gson.fromJson(result, TfexApiData.Root.class);

                    if (root.status)
                    {
                        totalTitle.setText("Total Market");
                        // Totals are formatted with zero decimals and cached so the mode toggle
                        // can reuse them.
                        lastVol = FormatUtil.ValueFormat(root.data.symbols.vol, 0);
                        lastPo = FormatUtil.ValueFormat(root.data.symbols.prev_openint, 0);
                        lastDeal = FormatUtil.ValueFormat(root.data.symbols.deals, 0);

                        totalVol.setText(lastVol);

                        // A mode other than "po" or "deal" leaves totalPo as it was.
                        switch (curMode)
                        {
                            case "po":
                                totalPo.setText(lastPo);
                                break;
                            case "deal":
                                totalPo.setText(lastDeal);
                                break;
                        }

                        List<TfexApiData.Symbols> otherSymbols;
                        List<TfexApiData.Symbols> futureSymbols;
                        // The response is a tree, and the code needs at least two top groups:
                        // index 0 gives otherSymbols and index 1 gives futureSymbols. Fewer groups
                        // throw into the catch.
                        List<TfexApiData.Symbols> bar = root.data.symbols.symbols;

                        otherSymbols = root.data.symbols.symbols.get(0).symbols;
                        futureSymbols = root.data.symbols.symbols.get(1).symbols;

                        // Rows are ordered as header 0, its children, header 1, then each child of
                        // group 1, with special children replaced by their own children. Group 0
                        // with A and B, and group 1 with C and special D holding D1 and D2, gives
                        // G0, A, B, G1, C, D1, D2.
                        totalArr = new ArrayList<>();
                        totalArr.add(bar.get(0));
                        totalArr.addAll(otherSymbols);
                        totalArr.add(bar.get(1));
                        for (int k = 0; k < futureSymbols.size(); k++)
                        {
                            if (futureSymbols.get(k).is_special)
                            {
                                totalArr.addAll(futureSymbols.get(k).symbols);
                            } else
                            {
                                totalArr.add(futureSymbols.get(k));
                            }
                        }

                        // The instrument class ids of the two groups become the suffixes of the
                        // status keys built in rcvFuture.
                        String marketCode = root.data.symbols.symbols.get(0).instrument_class_id;
                        String marketCode2 = root.data.symbols.symbols.get(1).instrument_class_id;
                        List<TfexApiData.MarketStatus> listStatus = root.data.market_status;
                        rcvTfex(curMode, totalArr);
                        rcvFuture(otherSymbols, futureSymbols, marketCode, marketCode2, listStatus);
                    } else
                    {
                        FN.showError("MarketView.fetchTfexData", root.msg);
                    }
                } catch (Exception ex)
                {
                    FN.showError("MarketView.fetchTfexData", ex);
                }
                return result;
            }
        });
    }

    /**
     * Rebuilds the TFEX breakdown list on each call. One TfexData is added per row, each built
     * from the whole list and the mode. The adapter receives this view, that list and the totalArr
     * field, which both callers pass as the same list.
     */
    private void rcvTfex(String modeType, ArrayList<TfexApiData.Symbols> totalArr)
    {
        try
        {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
            tfexList = new ArrayList<>();

            for (int i = 0; i < totalArr.size(); i++)
            {
                tfexData = new TfexData(totalArr, modeType);
                tfexList.add(tfexData);
            }

            tfexAdapter = new TfexAdapter(activity, this, tfexList, this.totalArr);
            tfexRcv.setLayoutManager(mLayoutManager);
            tfexRcv.setAdapter(tfexAdapter);
            tfexAdapter.notifyDataSetChanged();
        } catch (Exception ex)
        {
            FN.showError("MarketView.rcvTfex", ex);
        }
    }

    /**
     * Turns each symbol group that has default symbols into a bar with detail rows and shows them
     * all in futureRcv. Later live messages update these bars through fBarAdapter.
     */
    private void rcvFuture(List<TfexApiData.Symbols> otherSymbols, List<TfexApiData.Symbols> futureSymbols, String marketCode, String marketCode2, List<TfexApiData.MarketStatus> marketStatuses)
    {
        try
        {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
            fbarList = new ArrayList<>();

            for (int i = 0; i < otherSymbols.size(); i++)
            {
                // Groups without default symbols get no bar at all.
                if (otherSymbols.get(i).default_symbols != null)
                {
                    // The status key joins the group's ref status code with the market code, so
                    // "S1" and "C1" give "S1_C1". The raw code and the full status list are passed
                    // as well.
                    fBarData = new FBarData(otherSymbols.get(i).title, otherSymbols.get(i).status_description, otherSymbols.get(i).default_symbols, otherSymbols.get(i).ref_status_code + "_" + marketCode, otherSymbols.get(i).ref_status_code, marketStatuses);
                    int size = fBarData.getDefault_symbols().size();
                    fDetailList = new ArrayList<>();
                    for(int k = 0; k < size; k++)
                    {
                        // Each default symbol becomes a detail row that copies its price fields
                        // and, at build time, the bar's market code and open flag.
                        fDetailData = new FDetailData(fBarData.getDefault_symbols().get(k).symbol,
                                fBarData.getDefault_symbols().get(k).last,
                                fBarData.getDefault_symbols().get(k).pchg,
                                fBarData.getDefault_symbols().get(k).prior_settle,
                                fBarData.getDefault_symbols().get(k).ceiling,
                                fBarData.getDefault_symbols().get(k).floor,
                                fBarData.getMarketcode(),
                                fBarData.isOpen());
                        fDetailList.add(fDetailData);
                    }
                    fBarData.setfDetailData(fDetailList);
                    fbarList.add(fBarData);
                }
            }

            // The second group is handled the same way but keyed with marketCode2. Bars from both
            // groups end up in one list, with the first group's bars first.
            for (int i = 0; i < futureSymbols.size(); i++)
            {
                if (futureSymbols.get(i).default_symbols != null)
                {
                    fBarData = new FBarData(futureSymbols.get(i).title, futureSymbols.get(i).status_description, futureSymbols.get(i).default_symbols, futureSymbols.get(i).ref_status_code + "_" + marketCode2, futureSymbols.get(i).ref_status_code, marketStatuses);
                    int size = fBarData.getDefault_symbols().size();
                    fDetailList = new ArrayList<>();
                    for(int k = 0; k < size; k++)
                    {
                        fDetailData = new FDetailData(fBarData.getDefault_symbols().get(k).symbol,
                                fBarData.getDefault_symbols().get(k).last,
                                fBarData.getDefault_symbols().get(k).pchg,
                                fBarData.getDefault_symbols().get(k).prior_settle,
                                fBarData.getDefault_symbols().get(k).ceiling,
                                fBarData.getDefault_symbols().get(k).floor,
                                fBarData.getMarketcode(),
                                fBarData.isOpen());
                        fDetailList.add(fDetailData);
                    }
                    fBarData.setfDetailData(fDetailList);
                    fbarList.add(fBarData);
                }
            }
            // Animations are off so live updates to bar rows rebind without a change animation.
            futureRcv.setItemAnimator(null);
            fBarAdapter = new FBarAdapter(activity, fbarList);
            futureRcv.setLayoutManager(mLayoutManager);
            futureRcv.setAdapter(fBarAdapter);
            fBarAdapter.notifyDataSetChanged();
        } catch (Exception ex)
        {
            FN.showError("MarketView.rcvFuture", ex);
        }
    }

    //convert value เป็นหน่วยล้าน
    private String ConvertToMillion(String avgVol5)
    {
        // The result is tempVal times 1,000,000 divided by 1,000, so the value times one thousand
        // as a double string: "10" gives "10000.0" and "2.5" gives "2500.0". Empty input or a
        // value below 1 returns "".
        String valueConvert = "";
        if (!avgVol5.equals("") )
        {
            double tempVal = FormatUtil.doubleTryParse(avgVol5);
            if( tempVal >= 1)
            {
                valueConvert = 1000000 * tempVal / 1000 + "";
            }
        }
        return valueConvert;
    }

    @Override
    public void receiveMessage(final BaseProtocol baseProtocol)
    {
        // Messages are dropped while the page is not receiving, while it is loading, or when the
        // message is null or has an empty type.
        if (!canReceive || isLoading || baseProtocol == null || baseProtocol.MessageType.isEmpty())
            return;

        try
        {
            // The page handles the message first, then the SET and futures adapters get the same
            // message. Adapters not yet built by a first response are null and skipped.
            dataIn(baseProtocol);

            if (setAdapter != null)
            {
                setAdapter.dataIn(baseProtocol);
            }

            if (fBarAdapter != null)
            {
                fBarAdapter.dataIn(baseProtocol);
            }
        } catch (Exception ex)
        {
            FN.showError("MarketView.receiveMessage", ex);
        }
    }

    @Override
    public void receiveMessageTFEX(final BaseProtocol baseProtocol)
    {
        // TFEX messages skip dataIn and go only to the TFEX breakdown and futures adapters.
        if (!canReceive || isLoading || baseProtocol == null || baseProtocol.MessageType.isEmpty())
            return;

        try
        {
            if (tfexAdapter != null)
            {
                tfexAdapter.dataIn(baseProtocol);
            }

            if (fBarAdapter != null)
            {
                fBarAdapter.dataIn(baseProtocol);
            }
        } catch (Exception ex)
        {
            FN.showError("MarketView.receiveMessage", ex);
        }
    }

    private void dataIn(BaseProtocol baseProtocol)
    {
        try
        {
            // Only last sale and state change messages act here; other types are ignored but still
            // reach the adapters in receiveMessage.
            switch (baseProtocol.MessageType)
            {
                case "LE": //lastsale
                    updateLastSale((LastSaleProtocol) baseProtocol);
                    break;
                case "SC": //statechanged
                    updateStateChanged();
                    break;
                default:
                    break;
            }
        } catch (Exception ex)
        {
            FN.showError("DashboardMarket.dataIn", ex);
        }
    }


    /**
     * Writes a live total volume straight into the field. The cached lastVol is not changed, so
     * the next fetch shows its own figure.
     */
    public void updateTotalVolume(long totalVolume)
    {
        try
        {
            totalVol.setText(FormatUtil.VolumeFormat(totalVolume));
        } catch (Exception ex)
        {
            FN.showError("DashboardMarket.updateTotalVolume", ex);
        }
    }

    public void updateTotalOI(long totalOI)
    {
        try
        {
            // A live open-interest total is shown only in "po" mode, so it never overwrites a
            // deals total. The cached lastPo is not updated, so toggling back shows the fetched
            // figure.
            if(curMode.equalsIgnoreCase("po"))
            {
                totalPo.setText(FormatUtil.VolumeFormat(totalOI));
            }
        } catch (Exception ex)
        {
            FN.showError("DashboardMarket.updateTotalOI", ex);
        }
    }

    public void updateTotalDeals(long totalDeals)
    {
        try
        {
            // Mirror of updateTotalOI: a live deals total is shown only in "deal" mode, and
            // lastDeal keeps the fetched value.
            if(curMode.equalsIgnoreCase("deal"))
            {
                totalPo.setText(FormatUtil.VolumeFormat(totalDeals));
            }
        } catch (Exception ex)
        {
            FN.showError("DashboardMarket.updateTotalDeals", ex);
        }
    }

    private void updateLastSale(LastSaleProtocol lastSale)
    {
        // The whole update runs on the UI thread because it writes views and currCmpr.
        activity.runOnUiThread(() ->
        {
            try
            {
                if (lastSale.Stock != null)
                {
                        // The NVDR price changes before any filter check, so it updates even for
                        // sales the compare filters reject. A sale without a Stock skips this.
                        if(lastSale.Stock.Symbol.equalsIgnoreCase(currNvdrSymbol)){
                            nvdrLast.setText(FormatUtil.PriceFormat(lastSale.Last));
                        }
                }


                //stock compare average 5 days
                String tempAvgVol5 = FN.getPreferences(activity, "comavgvol5_avgvol5").equals("") ? "10" : FN.getPreferences(activity, "comavgvol5_avgvol5");
                // Filters are reread from preferences on every sale, so changes on the compare
                // page apply at once. An empty average volume defaults to "10", which converts to
                // "10000.0" before parsing.
                long valueAvgVol5 = FormatUtil.longTryParse(ConvertToMillion(tempAvgVol5));
                double valuePercentCmpr = FormatUtil.doubleTryParse(FN.getPreferences(activity, "comavgvol5_pcmpr"));
                double valueBuyVol = FormatUtil.doubleTryParse(FN.getPreferences(activity, "comavgvol5_buyvol"));
                double valueSellVol = FormatUtil.doubleTryParse(FN.getPreferences(activity, "comavgvol5_sellvol"));
                double valueChg = FormatUtil.doubleTryParse(FN.getPreferences(activity, "comavgvol5_pchg"));
                String valuePChang = FN.getPreferences(activity, "comavgvol5_pchgsymbols");

                // Each filter is a minimum, and the first one the sale misses ends the update.
                // With a buy filter of 60, a sale whose BuyVolumePct is 55 stops here.
                if ( lastSale.AvgVol5 < valueAvgVol5)
                {
                    return;
                }
                if ( lastSale.CmprPct < valuePercentCmpr)
                {
                    return;
                }
                if ( lastSale.BuyVolumePct() < valueBuyVol)
                {
                    return;
                }

                if ( lastSale.SellVolumePct() < valueSellVol)
                {
                    return;
                }
                //Check Condition  CHG
                if ( valuePChang.equals("<=") )
                {
                    // "<=" makes the change filter a maximum, and anything else, including empty,
                    // a minimum. With 2 and "<=", a ChgPct of 3 is rejected; with ">=", it passes.
                    if (lastSale.ChgPct > valueChg)
                    {
                        return;
                    }
                }
                else
                {
                    if (lastSale.ChgPct < valueChg)
                    {
                        return;
                    }

                }

                // A sale takes over the card only when it is strictly above the current leader and
                // its symbol is known. With a leader of 150, a sale of 180 wins and becomes the
                // new bar, while an equal value does not replace it.
                if ( lastSale.CmprPct > currCmpr && appModule.StockList.isExists(lastSale.Symbol))
                {
                    FN.showDebug("MarketView","avg vol 5 (" + lastSale.Symbol + ") = " + lastSale.AvgVol5 + " , " + valueAvgVol5);

                    StockModel stockModel = appModule.StockList.get(lastSale.Symbol);
                    // Symbols of type V, DWC or DWP never take over the compare card, even when
                    // they pass every filter.
                    if(stockModel.SymbolType.equalsIgnoreCase("V") || stockModel.SymbolType.equalsIgnoreCase("DWC") || stockModel.SymbolType.equalsIgnoreCase("DWP")){
                        return;
                    }

                    currCmprSymbol = lastSale.Symbol;
                    currCmpr = lastSale.CmprPct;
                    cmprSymbol.setText(currCmprSymbol);
                    cmpr.setText(FormatUtil.PriceFormat(currCmpr));
                    // The volume comes from the sale's AccVolume5, while ceiling and floor for the
                    // colors come from the stock model rather than the sale.
                    accVol5.setText(FormatUtil.VolumeFormat(lastSale.AccVolume5,true));
                    cmprSymbol.setBackgroundColor(GlobalMethod.setColorBGCmpr(activity, lastSale.Last, lastSale.Prev,stockModel.Ceiling,stockModel.Floor));
                    cmprLayout.setBackgroundColor(GlobalMethod.setColor(activity, lastSale.Last, lastSale.Prev,stockModel.Ceiling,stockModel.Floor));
                }
            } catch (Exception ex)
            {
                FN.showError("MarketView.updateLastSale", ex);
            }
        });
    }

    private void updateStateChanged()
    {
        activity.runOnUiThread(() ->
        {
            try
            {
                // The Handler is created inside the UI-thread block, so reload runs on the main
                // thread 1000 ms later. Each state change message schedules its own reload.
                new Handler().postDelayed(new Runnable()
                {
                    public void run()
                    {
                        reload();
                    }
                }, 1000);
            } catch (Exception ex)
            {
                FN.showError("MarketView.updateStateChanged", ex);
            }
        });
    }

    @Override
    public void reload()
    {
        try
        {
            // Sends the three page requests in turn: SET list, ranking and TFEX.
            fetchSet();
            // When the compare filters changed, the ranking is fetched with curMode and the flag
            // is cleared. Every other reload fetches the buy ranking.
            if (StockCompareAVG5View.isFilterChanged)
            {
                fetchRanking(curMode);
                StockCompareAVG5View.isFilterChanged = false;
            }else{
                fetchRanking("buy");
            }
            fetchTfexData(curMode);
        } catch (Exception ex)
        {
            FN.showError("MarketView.reload", ex);
        }
    }

    @Override
    public void resume()
    {
        super.resume();

        try
        {
            // Resume re-arms the one-time TFEX scroll event and logs the page view.
            canSent = true;
            sendAnalyticsLog();
        } catch (Exception ex)
        {
            FN.showError("MarketView.resume",ex);
        }
    }

    @Override
    public void leave()
    {
        super.leave();

        try
        {
            // Leaving logs the same page event as resume.
            sendAnalyticsLog();
        } catch (Exception ex)
        {
            FN.showError("MarketView.leave",ex);
        }
    }

    private void sendAnalyticsLog()
    {
        try
        {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Market_Page");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Market_Page");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-Market");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
            // The market page view is logged with fixed screen name, class, item id and content
            // type.
            appModule.mFirebaseAnalytics.logEvent("S_H_Market_SET", bundle);
        } catch (Exception ex)
        {
            FN.showError("StockQuoteView.sendAnalyticsLog", ex);
        }
    }

    private void sendAnalyticsLogTFEX()
    {
        try
        {
            Bundle bundle = new Bundle();
            // The TFEX event carries an empty bundle. canSent is cleared only after logEvent
            // returns, so if logging throws, the next deep scroll tries again.
            appModule.mFirebaseAnalytics.logEvent("S_H_Market_TFEX", bundle);
            canSent = false;
        } catch (Exception ex)
        {
            FN.showError("StockQuoteView.sendAnalyticsLog", ex);
        }
    }

    private void sendAnalyticsLogHomePressed()
    {
        try
        {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Market_Page");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Market_Page");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-Market");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
            // A Home press is logged as its own event with the market screen parameters, and it
            // also blocks the TFEX scroll event until resume.
            appModule.mFirebaseAnalytics.logEvent("Open_App_Not_Follow", bundle);
            canSent = false;
        } catch (Exception ex)
        {
            FN.showError("StockQuoteView.sendAnalyticsLog", ex);
        }
    }

}
