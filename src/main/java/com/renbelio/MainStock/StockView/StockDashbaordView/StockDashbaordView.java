/*
 * Hosts five stock sub-pages (quote, market, mylist, scan, finance) in one frame layout and
 * switches between them with tab buttons. Each tab's open method highlights its tab, then calls
 * openPage. openPage builds the sub-view on first use, caches it by page name, detaches the
 * current sub-view, attaches the new one and runs reload then resume on it. The chosen page name
 * is kept in appModule.StockDashboardPage, which reload, resume, leave and receiveMessage read
 * back to find the active sub-view. Realtime messages go to that sub-view only between reload or
 * resume and the next leave.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Finance.StockFinanceView;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.MarketView;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Mylist.MylistView;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote.StockQuoteView;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Scan.ScanView;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class StockDashbaordView extends IRealtimeView {

    /**
     * Set in the constructor, so it points at the most recently built dashboard.
     */
    public static StockDashbaordView Instance;

    /**
     * Gates receiveMessage. reload and resume set it true and leave sets it false, so messages
     * that arrive after leave are dropped.
     */
    private boolean canReceeive = false;

    private FrameLayout layoutDashboardPage = null;
    private int currentPagePos = 0;
    /**
     * The sub-view now attached to layoutDashboardPage. It stays null until the first successful
     * openPage, and leaveCurrentPage detaches it before the next sub-view is added.
     */
    private IRealtimeView currentView = null;

    /**
     * Sub-views keyed by page name, created lazily on the first openPage. Views are reused across
     * tab switches rather than rebuilt, and getView must handle this map being null.
     */
    private HashMap<String, IRealtimeView> views = null;
    /**
     * Re-entrancy guard for openPage. Its finally block resets the guard even when opening throws.
     */
    private boolean isOpenning = false;
    private Activity activity;


    LinearLayout tabQuote;
    LinearLayout tabMarket;
    LinearLayout tabmylist;
    LinearLayout tabScan;
    LinearLayout tabFinance;

    /**
     * Per-tab indicators. Each open method makes exactly one of them visible and hides the other
     * four.
     */
    LinearLayout li_Quote, li_Market, li_mylist, li_Scan, li_Finance;
    TextView text_Quote, text_Market, text_mylist, text_Scan, text_Finance;

    public StockDashbaordView(Activity activity) {
        super(activity);


        try {
            FN.showDebug("StockDashbaordView.onCreateView", "onCreateView");

            Name = "dashboard";
            this.activity = activity;
            Instance = this;
            // Inflates the layout into this view itself, so every findViewById below depends on
            // the ids in that layout.
            rootView = inflate(activity, R.layout.fragment_new_dashbaord, this);


            layoutDashboardPage = rootView.findViewById(R.id.layoutDashboardPage);
            tabQuote = rootView.findViewById(R.id.tabQuote);
            tabMarket = rootView.findViewById(R.id.tabMarket);
            tabmylist = rootView.findViewById(R.id.tabmylist);
            tabScan = rootView.findViewById(R.id.tabScan);
            tabFinance = rootView.findViewById(R.id.tabFinance);

            li_Quote = rootView.findViewById(R.id.li_Quote);
            li_Market = rootView.findViewById(R.id.li_Market);
            li_mylist = rootView.findViewById(R.id.li_mylist);
            li_Scan = rootView.findViewById(R.id.li_Scan);
            li_Finance = rootView.findViewById(R.id.li_Finance);

            text_Quote = rootView.findViewById(R.id.text_Quote);
            text_Market = rootView.findViewById(R.id.text_Market);
            text_mylist = rootView.findViewById(R.id.text_mylist);
            text_Scan = rootView.findViewById(R.id.text_Scan);
            text_Finance = rootView.findViewById(R.id.text_Finance);


            // Page names used as cache keys and stored in appModule.StockDashboardPage. A name
            // that selectTabMenu or openPage does not match falls back to the quote page.
            pages = new ArrayList<>(Arrays.asList(
                    "quote",
                    "market",
                    "mylist",
                    "scan",
                    "finance"
            ));


            // Clicks use the non-forced overloads, so tapping the tab already selected returns
            // early in openPage instead of reattaching its view.
            tabQuote.setOnClickListener(view -> openQuote());
            tabMarket.setOnClickListener(view -> openMarket());
            tabmylist.setOnClickListener(view -> openMylist());
            tabScan.setOnClickListener(view -> openScan());
            tabFinance.setOnClickListener(view -> openFinance());

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        } catch (Exception excp) {
            FN.showError("StockDashbaordView.onCreateView", excp);
        }

    }

    @Override
    public void reload() {
        super.reload();
        try {
            FN.showDebug("StockDashbaordView.reload", "reload");
            // Forced so the stored page is reattached even though its name equals the current one.
            // Without force, the equality check in openPage would skip it.
            openPage(appModule.StockDashboardPage, true);
            canReceeive = true;
        } catch (Exception e) {
            FN.showError("StockDashbaordView.reload", e);
        }
    }

    @Override
    public void resume() {
        super.resume();
        try {
            FN.showDebug("StockDashbaordView.resume", "resume");


            // Unlike reload, this goes through selectTabMenu, so the tab highlight is refreshed
            // along with the page.
            selectTabMenu(appModule.StockDashboardPage, true);


            canReceeive = true;
        } catch (Exception e) {
            FN.showError("StockDashbaordView.resume", e);
        }
    }


    @Override
    public void leave() {
        super.leave();
        try {
            FN.showDebug("StockDashbaordView.leave", "leave");

            // Cleared before the sub-view's leave so that no message is forwarded while it shuts
            // down.
            canReceeive = false;

            // Only the active sub-view is told to leave. It stays attached to the layout and stays
            // cached.
            IRealtimeView view = getView(appModule.StockDashboardPage);
            if (view != null)
                view.leave();

        } catch (Exception excp) {
            FN.showError("StockDashbaordView.leave", excp);
        }


    }

    /**
     * Maps a page name to its tab's open method. Any unrecognised name, including an empty one,
     * opens the quote tab.
     */
    public void selectTabMenu(String page, boolean force) {
        FN.showDebug("NewDashbaordFragment.selectTabMenu", "page = " + page);
        switch (page) {

            case "quote":
                openQuote(force);
                break;
            case "market":
                openMarket(force);
                break;
            case "mylist":
                openMylist(force);
                break;
            case "scan":
                openScan(force);
                break;
            case "finance":
                openFinance(force);
                break;

            default:
                openQuote(force);
                break;
        }

    }


    @Override
    public void receiveMessage(BaseProtocol baseProtocol) {

        try {
            if (canReceeive) {

                // Uses the view cached under the stored page name. If that page was never opened,
                // getView returns null and the message is dropped.
                IRealtimeView view = getView(appModule.StockDashboardPage);
                if (view != null) {
                    // Messages flagged as TFEX go to the sub-view's separate TFEX handler.
                    if (baseProtocol.isTFEX)
                        view.receiveMessageTFEX(baseProtocol);
                    else
                        view.receiveMessage(baseProtocol);
                }
            }
        } catch (Exception e) {
            FN.showError("NewDashbaordFragment.receiveMessage", e);
        }
    }

    /**
     * Returns -1 for a name not in pages.
     */
    private int getPagePosition(String page) {
        return pages.indexOf(page);
    }

    /**
     * Filled in the constructor; getPagePosition reads it.
     */
    private ArrayList<String> pages;

    public void openQuote() {
        openQuote(false);
    }

    public void openQuote(boolean force) {
        li_Quote.setVisibility(View.VISIBLE);
        li_Market.setVisibility(View.GONE);
        li_mylist.setVisibility(View.GONE);
        li_Scan.setVisibility(View.GONE);
        li_Finance.setVisibility(View.GONE);

        text_Quote.setTextColor(FN.getColor(getContext(), R.color.select_tab_Dashbaord));
        text_Market.setTextColor(FN.getColor(getContext(), R.color.light_grey));
        text_mylist.setTextColor(FN.getColor(getContext(), R.color.light_grey));
        text_Scan.setTextColor(FN.getColor(getContext(), R.color.light_grey));
        text_Finance.setTextColor(FN.getColor(getContext(), R.color.light_grey));

        openPage("quote", force);
    }

    public void openMarket() {
        openMarket(false);
    }

    public void openMarket(boolean force) {
        li_Quote.setVisibility(View.GONE);
        li_Market.setVisibility(View.VISIBLE);
        li_mylist.setVisibility(View.GONE);
        li_Scan.setVisibility(View.GONE);
        li_Finance.setVisibility(View.GONE);

        text_Quote.setTextColor(FN.getColor(getContext(), R.color.light_grey));
        text_Market.setTextColor(FN.getColor(getContext(), R.color.select_tab_Dashbaord));
        text_mylist.setTextColor(FN.getColor(getContext(), R.color.light_grey));
        text_Scan.setTextColor(FN.getColor(getContext(), R.color.light_grey));
        text_Finance.setTextColor(FN.getColor(getContext(), R.color.light_grey));

        openPage("market", force);
    }

    public void openMylist() {
        openMylist(false);
    }

    public void openMylist(boolean force) {
        li_Quote.setVisibility(View.GONE);
        li_Market.setVisibility(View.GONE);
        li_mylist.setVisibility(View.VISIBLE);
        li_Scan.setVisibility(View.GONE);
        li_Finance.setVisibility(View.GONE);

        text_Quote.setTextColor(FN.getColor(getContext(), R.color.light_grey));
        text_Market.setTextColor(FN.getColor(getContext(), R.color.light_grey));
        text_mylist.setTextColor(FN.getColor(getContext(), R.color.select_tab_Dashbaord));
        text_Scan.setTextColor(FN.getColor(getContext(), R.color.light_grey));
        text_Finance.setTextColor(FN.getColor(getContext(), R.color.light_grey));

        openPage("mylist", force);
    }

    public void openScan() {
        // Only the click path sets this reload flag. The forced path through selectTabMenu calls
        // openScan(force) directly and leaves it unchanged.
        appModule.ReloadScanPage = true;
        openScan(false);
    }

    public void openScan(boolean force) {

        try {
            // Favorites are saved and reloaded before switching. If this throws, the error is
            // logged and the tab highlight and page stay unchanged.
            appModule.saveAndLoadFavorite(activity);

            li_Quote.setVisibility(View.GONE);
            li_Market.setVisibility(View.GONE);
            li_mylist.setVisibility(View.GONE);
            li_Scan.setVisibility(View.VISIBLE);
            li_Finance.setVisibility(View.GONE);

            text_Quote.setTextColor(FN.getColor(getContext(), R.color.light_grey));
            text_Market.setTextColor(FN.getColor(getContext(), R.color.light_grey));
            text_mylist.setTextColor(FN.getColor(getContext(), R.color.light_grey));
            text_Scan.setTextColor(FN.getColor(getContext(), R.color.select_tab_Dashbaord));
            text_Finance.setTextColor(FN.getColor(getContext(), R.color.light_grey));


            openPage("scan", force);
        } catch (Exception e) {
            FN.showError("NewDashboardFragment", e);
        }
    }

    public void openFinance() {
        openFinance(false);
    }

    public void openFinance(boolean force) {
        // Trial users get an alert instead, and the highlight and current page are left as they
        // were.
        if (!appModule.CurrentUser.isTrialUser()) {

            li_Quote.setVisibility(View.GONE);
            li_Market.setVisibility(View.GONE);
            li_mylist.setVisibility(View.GONE);
            li_Scan.setVisibility(View.GONE);
            li_Finance.setVisibility(View.VISIBLE);

            text_Quote.setTextColor(FN.getColor(getContext(), R.color.light_grey));
            text_Market.setTextColor(FN.getColor(getContext(), R.color.light_grey));
            text_mylist.setTextColor(FN.getColor(getContext(), R.color.light_grey));
            text_Scan.setTextColor(FN.getColor(getContext(), R.color.light_grey));
            text_Finance.setTextColor(FN.getColor(getContext(), R.color.select_tab_Dashbaord));

            openPage("finance", force);
        } else {
            FN.showLimitedPageAlert(activity);
        }
    }

    private void openPage(String page) {
        openPage(page, false);
    }

    public void openPage(String page, boolean force) {

        try {
            // An empty stored name blocks every open, including the first.
            // appModule.StockDashboardPage must therefore hold a page name before the first
            // reload, or nothing is ever shown.
            if (appModule.StockDashboardPage.isEmpty())
                return;

            // Skips when a switch is already running, or when the page is the current one and not
            // forced. For example, openMarket() with "market" stored returns here, while
            // openMarket(true) reattaches the market view.
            if (isOpenning || (!force && page.equalsIgnoreCase(appModule.StockDashboardPage))) {
                return;
            }

            isOpenning = true;

            // Tabs are disabled for the duration of the switch; the finally block enables them
            // again.
            enablePageButton(false);

            // Saves the outgoing sub-page name before it is overwritten below.
            appModule.CurrentPageView.PreySubPage = appModule.CurrentPageView.SubPage;

            IRealtimeView view = getView(page);

            // Builds the sub-view on first request. Any name not matched, such as "quote", creates
            // a quote view that is then cached under that name.
            if (view == null) {

                switch (page) {
                    case "market":
                        view = new MarketView(activity);
                        break;
                    case "mylist":
                        view = new MylistView(activity);
                        break;
                    case "scan":
                        view = new ScanView(activity);
                        break;
                    case "finance":
                        view = new StockFinanceView(activity);
                        break;
                    default:
                        view = new StockQuoteView(activity);
                        break;
                }

                if (views == null)
                    views = new HashMap<>();

                views.put(page, view);
            }

            // The old view is left and removed before the new one is added. On a forced reopen of
            // the same page, currentView is that same view, so it is removed and then added back.
            leaveCurrentPage();
            layoutDashboardPage.addView(view);            //Add new One
            view.reload();
            view.resume();

            // The stored page names change only after attach, reload and resume succeed. If any of
            // those throws, the names keep their old values even though the previous view may
            // already be detached.
            appModule.StockDashboardPage = page;
            appModule.CurrentPageView.SubPage = page;
            appModule.StockPage.SubPage = page;


            // Recorded last, so leaveCurrentPage on the next switch detaches this view.
            currentView = view;
        } catch (Exception e) {
            FN.showError("StockDashbaordView.openPage", e);
        } finally {

            // The guard and tab buttons are restored on every path, so a failed open does not lock
            // the tabs.
            isOpenning = false;
            enablePageButton(true);
        }

    }

    private void enablePageButton(boolean mode) {
        tabQuote.setEnabled(mode);
        tabMarket.setEnabled(mode);
        tabmylist.setEnabled(mode);
        tabScan.setEnabled(mode);
        tabFinance.setEnabled(mode);
    }

    /**
     * Returns null when the cache does not exist yet or has no entry for the name.
     */
    private IRealtimeView getView(String name) {

        IRealtimeView view = null;
        try {
            if (views != null && views.containsKey(name))
                view = views.get(name);
        } catch (Exception e) {
            FN.showError("NewDashboardFragment.getView", name + " => " + e);
        }

        return view;
    }

    private void leaveCurrentPage() {


        try {


            // Null before the first successful open, in which case there is nothing to detach.
            if (currentView != null) {
                currentView.leave();
                layoutDashboardPage.removeView(currentView);
            }
        } catch (Exception excp) {
            FN.showError("NewDashboardFragment.leaveCurrentPage", excp);
        }
    }

}
