/*
 * Hosts the fund screens inside one fragment. Menu taps go through openPage, which builds each
 * page view once, caches it by name and swaps it into mainFundBody, recording the current and
 * previous page in appModule. An index board is added in onCreateView, and it alone gets broadcast
 * messages, on the UI thread, while its canReceive flag is set. The lifecycle callbacks turn
 * canReceive on and off for the shown view and register or unregister the fragment under "FUND" in
 * appModule.EventCollection. The static Instance, set in onCreateView, is what the static
 * showBottomBar works through.
 */
package com.renbelio.MainFund;

import static Module.FN.showDebug;
import static Module.FN.showError;

import Module.FragmentBroadcast;
import Module.FragmentEvents;
import Module.appModule;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainActivity;
import com.renbelio.MainFund.FundView.FundDetailView.FundDetailView;
import com.renbelio.MainFund.FundView.FundDividendHistoryView.FundDividendHistoryView;
import com.renbelio.MainFund.FundView.FundGraphView.FundGraphView;
import com.renbelio.MainFund.FundView.FundIndexBoard.FundIndexboardView;
import com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundInvestmentRiskView;
import com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundRisksAssessmentView;
import com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.FundScreenerFilter.FundScreenerFiterView;
import com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.FundScreenerView;
import com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSettingNotificationView;
import com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSettingView;
import com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView.DetailsFundSimulate.DetailsFundSimulateView;
import com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView.EditFundSimulate.EditFundSimulateView;
import com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView.FundPortfolio.FundPortfolioView;
import com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView.FundSimulateView;
import com.renbelio.MainFund.FundView.FundMoreView.FundMoreView;
import com.renbelio.MainFund.FundView.FundNotificationView.FundNotificationView;
import com.renbelio.MainFund.FundView.FundQuoteView.FundQuoteFilter.FundQuoteFilterView;
import com.renbelio.MainFund.FundView.FundQuoteView.FundQuoteView;
import com.renbelio.MainFund.FundView.FundRankingView.FundRankingFilter.FundRankingFilterView;
import com.renbelio.MainFund.FundView.FundRankingView.FundRankingView;
import com.renbelio.Model.AppPageModel;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.renbelio.databinding.FragmentMainFundBinding;

import java.util.HashMap;

public class MainFundFragment extends Fragment implements FragmentEvents, FragmentBroadcast {
    FragmentMainFundBinding binding;
    /**
     * Set in onCreateView, before the first openPage, because showBottomBar reads
     * Instance.binding.
     */
    public static MainFundFragment Instance;
    public LinearLayout bottom_panel, fab_button;
    public LinearLayout top_panel;
    /**
     * The page view now attached to mainFundBody; leaveCurrentPage detaches it before the next one
     * is added.
     */
    public IRealtimeView currentView = null;
    /**
     * When true, onConfigurationChanged locks the graph page to sensor portrait instead of hiding
     * or showing the panels.
     */
    public boolean bFullScreen = false;
    /**
     * When true, turning back to portrait on the graph page leaves the toolbar, bottom menu and
     * swap button hidden.
     */
    public boolean FullScreenFundGraph = false;
    /**
     * The index board from loadIndexBoard; receiveMessage forwards to this view only, not to the
     * page views.
     */
    public IRealtimeView viewIndex = null;
    public boolean button_more = false;
    /**
     * Created on first use and keyed by the exact pageName given to openPage, so each page view is
     * built once and keeps its state between visits.
     */
    private HashMap<String, IRealtimeView> views = null;
    /**
     * isOpenning is true while openPage swaps views, and menu taps are refused while it is set.
     * isNormalScreen is true for screen size classes below LARGE and is only logged.
     */
    private boolean isOpenning = false, isNormalScreen;
    Activity activity;

    /**
     * Keeps the activity at once so it can be used before onAttach, which later replaces it with
     * getActivity().
     */
    public MainFundFragment(Activity activity) {
        this.activity = activity;
    }

    /**
     * The system restores the fragment through this constructor when it recreates the activity;
     * onAttach then gives it that activity.
     */
    public MainFundFragment() {
    }

    /**
     * Taking the host activity here covers both constructors.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Every step below is inside one try, so a failure part way is only logged and the steps
        // after it are skipped.
        try {
            showDebug("MainFundFragment.onCreateView", "onCreateView");
            binding = FragmentMainFundBinding.inflate(inflater, container, false);
            // Must come before openPage below, since openPage may call showBottomBar, which goes
            // through Instance.
            Instance = this;
            fab_button = binding.buttonSwap;
            top_panel = binding.liToolbarfund;
            bottom_panel = binding.bottomMenu;

            // Masking keeps only the size class. For example SMALL (1) or NORMAL (2) give
            // isNormalScreen true, while LARGE (3) or XLARGE (4) give false.
            int screenSize = getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK;
            isNormalScreen = screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE;

            activity.setTheme(R.style.AppThemeFund);

            // getIdentifier returns 0 when the name does not resolve, and getDrawable then throws;
            // the catch below logs that.
            int dashboardFundIcon = getResources()
                    .getIdentifier("@drawable/ic_swap_back_new", null, MainActivity.Instance.getPackageName());
            Drawable icon = getResources().getDrawable(dashboardFundIcon);

            binding.fab.animate().rotation(0).start();
            binding.fab.setImageDrawable(icon);

            binding.buttonSwap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity.Instance.switchMode();
                }
            });

            // Navigation starts from a clone of appModule.FundPage, and openPage then writes the
            // new Page name into FundPageView.
            appModule.FundPageView = appModule.FundPage.clone();
            // isRefresh true opens the page even when FundMainPage already names it, as when the
            // fragment is shown again.
            openPage(appModule.FundPageView.Page, true, true);
            binding.menuFund.setOnItemSelectedListener(this::onFundMenuSelected);
            loadIndexBoard();
            // Portrait is the default here; onConfigurationChanged may widen it to full sensor on
            // the graph page.
            MainActivity.Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } catch (Exception ex) {
            showError("MainFundFragment.onCreateView", ex);
        }
        return binding.getRoot();
    }

    /**
     * Applies the activity's tunnel status before reload and resume. resume sets canReceive, which
     * lets receiveMessage start forwarding to the board.
     */
    public void loadIndexBoard() {
        try {
            viewIndex = new FundIndexboardView(activity);
            binding.indexbar.addView(viewIndex);
            setStatusTunnel(MainActivity.Instance.statusTunnel);
            viewIndex.reload();
            viewIndex.resume();
        } catch (Exception ex) {
            showError("MainStockFragment.loadIndexBoard", ex);
        }
    }

    /**
     * Does nothing until loadIndexBoard has created viewIndex.
     */
    public void setStatusTunnel(int statusTunnel){
        if(viewIndex != null){
            viewIndex.setStatusTunnel(statusTunnel);
        }

    }

    /**
     * Returning true lets the menu mark the item as selected. False is returned while a page is
     * opening or after an exception, so the tap is refused.
     */
    public boolean onFundMenuSelected(@NonNull MenuItem item) {
        try {
            if (isOpenning)
                return false;
            switch (item.getItemId()) {
                case R.id.ranking_white:
                    showDebug("MainActivity.onFundMenuSelected", "FundPageSelected = fund_ranking");
                    openPage("fund_ranking", true, true);
                    break;
                case R.id.graph_white:
                    showDebug("MainActivity.onFundMenuSelected", "FundPageSelected = fund_graph");
                    openPage("fund_graph", true, true);
                    break;
                // The blank item is accepted but opens nothing.
                case R.id.blank:
                    showDebug("MainActivity.onFundMenuSelected", "FundPageSelected = fund_stock");
                    break;
                case R.id.dashboard_white:
                    showDebug("MainActivity.onFundMenuSelected", "FundPageSelected = fund_dashboard");
                    openPage("fund_dashboard", true, true);
                    break;
                case R.id.more_white:
                    showDebug("MainActivity.onFundMenuSelected", "FundPageSelected = fund_more");
                    openPage("fund_more", true, true);
                    break;
            }

            return true;
        } catch (Exception ex) {
            showError("MainActivity.onFundMenuSelected", ex);
        }
        return false;
    }

    /**
     * Opens the page with an empty sub-page and reloadView set, passing isRefresh through.
     */
    public void openFundMorePage(String page, boolean isRefresh) {
        openPage(page, "", true, isRefresh);
    }

    /**
     * Goes through the same call as openFundMorePage.
     */
    public void openFundPage(String page, boolean isRefresh) {
        openPage(page, "", true, isRefresh);
    }

    /**
     * Passes the page with an empty sub-page and reloadView true; isRefresh decides whether the
     * current page is opened again.
     */
    public void openPage(String page, boolean subPage, boolean isRefresh) {
        openPage(page, "", true, isRefresh);
    }

    /**
     * isSwitch is handed on as isRefresh.
     */
    public void openPrevPage(boolean isSwitch) {
        showDebug("MainActivity.openPrevPage", "SubPage :" + appModule.PrevFundPageView.SubPage + "Page :" + appModule.PrevFundPageView.Page);
        // With no previous page name, the dashboard is opened instead.
        if (appModule.PrevFundPageView.Page == null || appModule.PrevFundPageView.Page.equalsIgnoreCase(""))
            openPage("fund_dashboard", "", true, isSwitch);
        else
            openPage(appModule.PrevFundPageView.Page, appModule.PrevFundPageView.SubPage, true, isSwitch);
    }

    // isRefresh opens the page even when it is already the current one; reloadView reloads the opened view
    private IRealtimeView openPage(String pageName, String subPage, boolean reloadView, boolean isRefresh) {
        // Stays null when nothing opens: FundMainPage is empty, an open is in progress, the page
        // is already current without isRefresh, or an exception comes before the view is found or
        // built.
        IRealtimeView viewSymbol = null;
        try {
            boolean loadView = false;
            // FundMainPage must be non-empty before any page can open.
            if (!appModule.FundMainPage.isEmpty()) {
                if (!isOpenning) {
                    // For example, with FundMainPage "FUND_RANKING" and pageName "fund_ranking",
                    // the names match ignoring case, so nothing happens unless isRefresh is true.
                    if (isRefresh || !pageName.equalsIgnoreCase(appModule.FundMainPage)) {
                        loadView = true;
                    }

                    if (loadView) {
                        // Set before the view is built so a menu tap during the swap is refused;
                        // the finally block clears it again.
                        isOpenning = true;
                        enablePageButton(false);
                        viewSymbol = getView(pageName);
                        // Builds a dashboard model if none exists, so the clone below has a
                        // source.
                        if (appModule.FundPageView == null) {
                            appModule.FundPageView = new AppPageModel("FUND");
                            appModule.FundPageView.Page = "fund_dashboard";
                        }
                        // The snapshot is taken before Page is overwritten, so openPrevPage can
                        // return to the page being left.
                        appModule.PrevFundPageView = appModule.FundPageView.clone();
                        appModule.FundPageView.Page = pageName;

                        // Only a newly built view sets IsFullScreen and the bottom bar. A cached
                        // view is shown with the bar and flag as the previous page left them.
                        if (viewSymbol == null) {
                            switch (pageName) {
                                case "fund_ranking":
                                    viewSymbol = new FundRankingView(activity);
                                    appModule.FundPageView.IsFullScreen = false;
                                    break;
                                case "fund_more":
                                    viewSymbol = new FundMoreView(activity);
                                    appModule.FundPageView.IsFullScreen = false;
                                    break;
                                case "fund_graph":
                                    viewSymbol = new FundGraphView(activity);
                                    appModule.FundPageView.IsFullScreen = false;
                                    break;
                                case "fund_symbol":
                                    viewSymbol = new FundDetailView(activity);
                                    appModule.FundPageView.IsFullScreen = false;
                                    break;
                                // A switch on strings matches by value, so the position of default
                                // does not matter. Any name not listed, such as "fund_dashboard",
                                // gets a FundQuoteView.
                                default:
                                    viewSymbol = new FundQuoteView(activity);
                                    appModule.FundPageView.IsFullScreen = false;
                                    break;
                                case "fund_setting_notification":
                                    viewSymbol = new FundSettingNotificationView(activity);
                                    appModule.FundPageView.IsFullScreen = false;
                                    break;
                                case "fund_filter":
                                    viewSymbol = new FundQuoteFilterView(activity);
                                    appModule.FundPageView.IsFullScreen = true;
                                    break;
                                case "fund_setting":
                                    viewSymbol = new FundSettingView(activity);
                                    appModule.FundPageView.IsFullScreen = false;
                                    break;
                                case "fund_simulate":
                                    viewSymbol = new FundSimulateView(activity);
                                    appModule.FundPageView.IsFullScreen = false;
                                    break;

                                case "fund_simulate_detail":
                                    viewSymbol = new DetailsFundSimulateView(activity);
                                    appModule.FundPageView.IsFullScreen = false;
                                    break;
                                case "fund_simulate_edit":
                                    viewSymbol = new EditFundSimulateView(activity);
                                    appModule.FundPageView.IsFullScreen = false;
                                    break;
                                case "fund_portfolio":
                                    viewSymbol = new FundPortfolioView(activity);
                                    appModule.FundPageView.IsFullScreen = false;
                                    break;
                                case "fund_screener_filter":
                                    viewSymbol = new FundScreenerFiterView(activity);
                                    appModule.FundPageView.IsFullScreen = true;
                                    break;
                                case "fund_ranking_filter":
                                    viewSymbol = new FundRankingFilterView(activity);
                                    appModule.FundPageView.IsFullScreen = true;
                                    break;

                                case "fund_risk":
                                    viewSymbol = new FundInvestmentRiskView(activity);
                                    appModule.FundPageView.IsFullScreen = false;
                                    break;
                                case "fund_risk_assessment":
                                    viewSymbol = new FundRisksAssessmentView(activity);
                                    appModule.FundPageView.IsFullScreen = false;
                                    break;

                                case "fund_screener":
                                    viewSymbol = new FundScreenerView(activity);
                                    appModule.FundPageView.IsFullScreen = false;
                                    break;
                                case "fund_dividend_history":
                                    viewSymbol = new FundDividendHistoryView(activity);
                                    appModule.FundPageView.IsFullScreen = true;
                                    break;
                                case "fund_notification":
                                    viewSymbol = new FundNotificationView(activity);
                                    appModule.FundPageView.IsFullScreen = false;
                                    break;
                            }
                            // Four filter and history pages set IsFullScreen, which hides the
                            // bottom menu and swap button. Every other page shows them.
                            if (appModule.FundPageView.IsFullScreen)
                                showBottomBar(false);
                            else
                                showBottomBar(true);
                            if (views == null)
                                views = new HashMap<String, IRealtimeView>();
                            // Cached under the name as given, so a later call that differs only in
                            // letter case builds a second view.
                            views.put(pageName, viewSymbol);
                        }

                        // The old view is told to leave and detached before the new one is
                        // attached. When the same view is opened again with isRefresh, it is
                        // removed, added back and then resumed, so canReceive ends up true.
                        leaveCurrentPage();
                        binding.mainFundBody.addView(viewSymbol);
                        // reload runs before resume, so a reloaded view clears isLoading before it
                        // may receive.
                        if (reloadView)
                            viewSymbol.reload();
                        viewSymbol.resume();
                        // These are written only after the view is attached. If an exception comes
                        // earlier, they still name the old page while FundPageView.Page already
                        // holds the new name.
                        appModule.FundMainPage = pageName;
                        appModule.CurrentPageView.Page = pageName;
                        currentView = viewSymbol;
                    }
                }
            }
        } catch (Exception ex) {
            showError("MainStockFragment.openPage", ex);
        } finally {
            // Runs on every path, so an exception does not leave menu taps refused.
            isOpenning = false;
            enablePageButton(true);
        }
        return viewSymbol;
    }

    /**
     * Returns the cached view for the exact name, or null. Errors are logged and also give null.
     */
    private IRealtimeView getView(String name) {
        IRealtimeView View = null;
        try {

            if (views != null && views.containsKey(name))
                View = views.get(name);
        } catch (Exception ex) {
            showError("MainStockFragment.getView", name + " => " + ex);
        }
        return View;
    }

    /**
     * Before the first page there is nothing to detach.
     */
    private void leaveCurrentPage() {
        try {
            if (currentView != null) {
                currentView.leave();
                binding.mainFundBody.removeView(currentView);
            }

        } catch (Exception ex) {
            showError("MainStockFragment.leaveCurrentPage", ex);
        }
    }

    /**
     * Hides or shows the bottom menu and swap button together. It needs Instance from
     * onCreateView; if Instance is null, the exception is caught and logged.
     */
    public static void showBottomBar(boolean isShow) {
        try {
            showDebug("MainStockFragment.showBottomBar", "Show showBottomBar = " + isShow);
            if (Instance.binding.bottomMenu != null)
                Instance.binding.bottomMenu.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (Instance.binding.buttonSwap != null)
                Instance.binding.buttonSwap.setVisibility(isShow ? View.VISIBLE : View.GONE);
        } catch (Exception ex) {
            showError("MainActivity.setBottombar", ex);
        }
    }

    @Override
    public void receiveMessage(BaseProtocol sr) {
        // Messages are posted to the UI thread because the board updates views. canReceive is
        // checked when the task runs, not when it is posted.
        activity.runOnUiThread(() -> {
            try {
                if (viewIndex != null && viewIndex.canReceive) {
                    viewIndex.receiveMessage(sr);
                }
            } catch (Exception ex) {
                showError("MainFundFragment.receiveMessage", ex);
            }
        });
    }

    /**
     * Reloads the shown view and sets its canReceive directly, without calling resume, then
     * registers the fragment for "FUND" events.
     */
    @Override
    public void onResumeFragment() {
        try {
            showDebug("MainFundFragment.onResumeFragment", "onResumeFragment");
            MainActivity.Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

            if (currentView != null) {
                currentView.reload();
                currentView.canReceive = true;
            }
            appModule.EventCollection.put("FUND", this);
        } catch (Exception ex) {
            showError("MainFundFragment.onResumeFragment", ex);
        }
    }

    /**
     * The index board is reloaded but not resumed here, so its canReceive is left as it was. The
     * page view is resumed.
     */
    public void onResume() {
        super.onResume();
        try {
            showDebug("MainFundFragment.onResume", "onResume");
            MainActivity.Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            if(viewIndex != null) {
                viewIndex.reload();
            }
            if (currentView != null) {
                currentView.resume();
                currentView.canReceive = true;
            }
            appModule.EventCollection.put("FUND", this);
        } catch (Exception ex) {
            showError("MainFundFragment.onResume", ex);
        }
    }

    /**
     * Page messages stop when the fragment is left, but the index board's flag stays as it was.
     */
    @Override
    public void onLeaveFragment() {
        try {
            showDebug("MainFundFragment.onLeaveFragment", "onLeaveFragment");
            // Undoes the registration made by both resume callbacks.
            appModule.EventCollection.remove("FUND", this);
            if (currentView != null) {
                currentView.canReceive = false;
            }
        } catch (Exception ex) {
            showError("MainFundFragment.onLeaveFragment", ex);
        }
    }

    /**
     * Only the page view stops receiving on pause; the index board is left as it is.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            showDebug("MainStockFragment.onLeaveFragment", "onLeaveFragment");

            if (currentView != null) {
                currentView.canReceive = false;
            }
        } catch (Exception ex) {
            showError("MainStockFragment.onLeaveFragment", ex);
        }

    }

    /**
     * Reacts only while the graph page is shown; a null CurrentPageView.Page throws here and the
     * catch logs it.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            if (appModule.CurrentPageView.Page.equals("fund_graph")) {
                showDebug("MainFundFragment.onConfigurationChanged", "New Configuration orientation = " + newConfig.orientation);
                showDebug("MainFundFragment.onConfigurationChanged", "bFullScreen = " + bFullScreen);
                showDebug("MainFundFragment.onConfigurationChanged", "isNormalScreen = " + isNormalScreen);

                // Example: a phone turned sideways on the graph page with bFullScreen false gets
                // ORIENTATION_LANDSCAPE, hides the toolbar, menu and swap button, and keeps
                // full-sensor rotation.
                if (!bFullScreen) {

                    switch (newConfig.orientation) {
                        case Configuration.ORIENTATION_LANDSCAPE: //2
                            binding.liToolbarfund.setVisibility(View.GONE);
                            binding.bottomMenu.setVisibility(View.GONE);
                            binding.buttonSwap.setVisibility(View.GONE);
                            break;
                        case Configuration.ORIENTATION_PORTRAIT: //1
                            // FullScreenFundGraph keeps the panels hidden even in portrait.
                            if (!FullScreenFundGraph) {
                                binding.liToolbarfund.setVisibility(View.VISIBLE);
                                binding.bottomMenu.setVisibility(View.VISIBLE);
                                binding.buttonSwap.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                    // Lets the user keep rotating between both orientations while the graph page
                    // is shown.
                    MainActivity.Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                } else {
                    // With bFullScreen set, the screen is held in portrait instead.
                    MainActivity.Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
            }

        } catch (Exception ex) {
            showError("MainFundFragment.onConfigurationChanged", ex);
        }
    }

    /**
     * True when appModule.CurrentPage exists and its Page is not empty; a null Page makes
     * equalsIgnoreCase throw.
     */
    private boolean isCurrentPageAlive() {
        return appModule.CurrentPage != null && !appModule.CurrentPage.Page.equalsIgnoreCase("");
    }

    private void enablePageButton(boolean enablePage) {

    }
}
