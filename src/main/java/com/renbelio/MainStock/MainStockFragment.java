/*
 * Hosts the stock section's screen: a top index bar, a body that shows one page view at a time, a
 * bottom navigation menu, and a buy-sell bar with cash, trading-account and portfolio-total
 * popups. Menu taps and outside callers go through the openPage overloads, which reuse a cached
 * view per page name or build a new one, swap it into the body, reload and resume it, and record
 * the page in the shared appModule page models. Realtime protocol messages reach the current page
 * and the index bar through receiveMessage, gated by the current view's canReceive flag, which the
 * resume and pause callbacks toggle. For trading users, onResume fills the account list and
 * requests account info from the web service, and the reply fills the buy-sell bar. The static
 * Instance, currentView and helper methods let other classes reach the live fragment, so
 * onCreateView must have run before they are used.
 */
package com.renbelio.MainStock;

import Module.FN;
import Module.FragmentBroadcast;
import Module.FragmentEvents;
import Module.appModule;
import Module.libWebservice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainActivity;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Finance.StockFinanceView;
import com.renbelio.MainStock.StockView.StockDashbaordView.StockDashbaordView;
import com.renbelio.MainStock.StockView.StockGraphView.GraphView;
import com.renbelio.MainStock.StockView.StockIndexBoard.StockIndexboardView;
import com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockBidofferView.StockBidOfferView;
import com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockCompareAVG5View;
import com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockFundflowView;
import com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockNvdrView;
import com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockPortfolioView.StockMainPortfoliopageView;
import com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockPortfolioView.StockMenuOrderView.StockOrderDetailView;
import com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockSettingNotificationView;
import com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockSettingView;
import com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockVolumeAnalysisView;
import com.renbelio.MainStock.StockView.StockMoreView.StockMoreView;
import com.renbelio.MainStock.StockView.StockNewsView.MainNewsView;
import com.renbelio.MainStock.StockView.StockNotificationView.StockNotificationView;
import com.renbelio.MainStock.StockView.StockTradeBuySellView.StockBuySellView;
import com.renbelio.MainStock.StockView.StockTradeView.Adapter.AccAdapter;
import com.renbelio.MainStock.StockView.StockTradeView.Adapter.InfoAdapter;
import com.renbelio.MainStock.StockView.StockTradeView.Adapter.TabPopupPortfolioAdapter;
import com.renbelio.MainStock.StockView.StockTradeView.ClassData.AccountClassData;
import com.renbelio.MainStock.StockView.StockTradeView.ClassData.GetAccountinfoData;
import com.renbelio.Model.AppPageModel;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.renbelio.databinding.FragmentMainStockBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint suppression covers the switch on R.id values in onStockMenuSelected. receiveMessage,
 * onResumeFragment and onLeaveFragment are the interface methods; the resume paths register this
 * fragment in appModule.EventCollection under "STOCK".
 */
@SuppressLint("NonConstantResourceId")
public class MainStockFragment extends Fragment implements FragmentEvents, FragmentBroadcast {
    /**
     * Open state of the cash popup; status_popup2 tracks the trading popup and status_popup3 the
     * portfolio total popup. At most one of the three is true, because each opening handler clears
     * the other two, and showBottomBarBuySell clears all three on every page switch.
     */
    public boolean status_popup = false;
    public boolean status_popup2 = false;
    public boolean status_popup3 = false;
    /**
     * Neither flag is set in this class; onConfigurationChanged reads them. bFullScreen forces the
     * activity back to sensor portrait, and FullScreenGraph keeps the toolbar and bottom menu
     * hidden when a graph page returns to portrait.
     */
    public boolean bFullScreen = false;
    public boolean FullScreenGraph = false;
    /**
     * Built in loadIndexBoard. receiveMessage forwards to it each message that it forwards to the
     * current page.
     */
    public IRealtimeView viewIndex = null;
    /**
     * Same BottomNavigationView as binding.menuStock, kept so setMenuStock and onResume can reach
     * it; onResume installs onStockMenuSelected as its item listener.
     */
    public BottomNavigationView getMenuStock;
    public static BottomNavigationView menuStock;
    /**
     * Assigned in onCreateView. The static showBottomBar and showIndexBar, and the
     * Instance.binding calls in showBottomBarBuySell, act on whichever fragment built its view
     * last.
     */
    public static MainStockFragment Instance;
    /**
     * Page view now in the body. It is static, so it outlives a single fragment instance; openPage
     * sets it, leaveCurrentPage detaches it, and the lifecycle callbacks flip its canReceive flag.
     */
    public static IRealtimeView currentView;
    /**
     * Replaced by getActivity() in onAttach, so the views built in openPage and loadIndexBoard use
     * the host the fragment is attached to.
     */
    Activity activity;
    AccAdapter adapter;
    TabPopupPortfolioAdapter tabadapter;
    InfoAdapter adapter2;
    /**
     * One entry per authenticated trading account, built by loadaccList in the same order as
     * appModule's account list, so an adapter position indexes both lists.
     */
    ArrayList<AccountClassData> account;
    /**
     * Cache of page views keyed by the exact page name passed to openPage. It is created with the
     * first page built and never cleared here, so returning to a page reuses its view and whatever
     * state that view kept.
     */
    private HashMap<String, IRealtimeView> views = null;
    /**
     * True when the screen size class is below LARGE, that is small or normal; it is only logged,
     * in onConfigurationChanged.
     */
    private boolean isNormalScreen;
    /**
     * Set while openPage is switching pages so a nested call skips the switch; receiveMessage also
     * drops messages while it is set.
     */
    private boolean isOpenning = false;

    /**
     * Keeps the given activity only until onAttach replaces it with the attached host.
     */
    public MainStockFragment(Activity _mAct) {
        this.activity = _mAct;
    }

    /**
     * The system restores the fragment through this constructor when it recreates the activity;
     * onAttach then gives it that activity.
     */
    public MainStockFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both constructors end up here, so activity always points at the attached host before
        // onCreateView runs.
        activity = getActivity();
    }

    FragmentMainStockBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            FN.showDebug("MainStockFragment.onCreateView", "onCreateView");

            // attachToRoot is false because the fragment manager attaches the returned root
            // itself.
            binding = FragmentMainStockBinding.inflate(inflater, container, false);

            // Must be set before openPage below, since showBottomBar and showBottomBarBuySell
            // reach the binding through Instance rather than this.
            Instance = this;

            getMenuStock = binding.menuStock;

            // Masks the size bits of screenLayout and compares them with LARGE; a normal phone
            // gives true, a large or xlarge tablet gives false.
            isNormalScreen = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    < Configuration.SCREENLAYOUT_SIZE_LARGE);

            // The fifth menu item becomes a buy-sell page for trading users; for others it reads
            // "Fund", and onStockMenuSelected turns a tap on it into MainActivity.switchMode
            // instead of opening a page.
            if (appModule.CurrentUser.IsCanTrade) {
                binding.menuStock.getMenu().findItem(R.id.menu_switchmode).setTitle("Buy-Sell").setIcon(R.drawable.new_buy_sell);
            } else {
                binding.menuStock.getMenu().findItem(R.id.menu_switchmode).setTitle("Fund").setIcon(R.drawable.left_menu_fundamental);
            }

            // Toggles the cash popup. Opening it closes the trading and portfolio popups, resets
            // their arrows and hides the total row; closing brings the total row back only when
            // the stock page is portfolio, the one page where showBottomBarBuySell shows that row.
            binding.cashbPopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!status_popup) {
                        binding.popCash.setVisibility(View.VISIBLE);
                        binding.popTrad.setVisibility(View.GONE);
                        binding.imgcashbPopup.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down);
                        binding.imgtradingPopup.setImageResource(R.drawable.ic_arrowup_new);

                        binding.popupinPort.setVisibility(View.GONE);
                        binding.dropdowntotal.setImageResource(R.drawable.ic_arrowup_new);
                        binding.total.setVisibility(View.GONE);

                        status_popup = true;
                        status_popup2 = false;
                        status_popup3 = false;
                    } else {
                        binding.popCash.setVisibility(View.GONE);
                        binding.imgcashbPopup.setImageResource(R.drawable.ic_arrowup_new);
                        status_popup = false;

                        if (appModule.StockPageView.Page.equalsIgnoreCase("portfolio")) {
                            binding.total.setVisibility(View.VISIBLE);
                        }

                    }
                }
            });

            // Close control inside the cash popup: it has the same effect as the closing branch
            // above but never opens, so a repeated tap keeps the popup closed.
            binding.dropdown3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.popCash.setVisibility(View.GONE);
                    binding.imgcashbPopup.setImageResource(R.drawable.ic_arrowup_new);
                    status_popup = false;

                    if (appModule.StockPageView.Page.equalsIgnoreCase("portfolio")) {
                        binding.total.setVisibility(View.VISIBLE);
                    }

                }
            });

            // Trading-account popup, handled like the cash popup: opening closes the other two
            // popups and hides the total row, closing restores the row on the portfolio page.
            binding.tradingPopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!status_popup2) {
                        binding.popTrad.setVisibility(View.VISIBLE);
                        binding.popCash.setVisibility(View.GONE);
                        binding.imgtradingPopup.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down);
                        binding.imgcashbPopup.setImageResource(R.drawable.ic_arrowup_new);

                        binding.popupinPort.setVisibility(View.GONE);
                        binding.dropdowntotal.setImageResource(R.drawable.ic_arrowup_new);
                        binding.total.setVisibility(View.GONE);

                        status_popup2 = true;
                        status_popup = false;
                        status_popup3 = false;
                    } else {
                        binding.popTrad.setVisibility(View.GONE);
                        binding.imgtradingPopup.setImageResource(R.drawable.ic_arrowup_new);
                        status_popup2 = false;
                        if (appModule.StockPageView.Page.equalsIgnoreCase("portfolio")) {
                            binding.total.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            // Close control inside the trading popup, with the same effect as the closing branch
            // of tradingPopup.
            binding.dropdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.popTrad.setVisibility(View.GONE);
                    binding.imgtradingPopup.setImageResource(R.drawable.ic_arrowup_new);
                    status_popup2 = false;
                    if (appModule.StockPageView.Page.equalsIgnoreCase("portfolio")) {
                        binding.total.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Toggles the portfolio total popup. Opening closes the cash and trading popups;
            // unlike those two handlers, neither branch here changes the total row's visibility.
            binding.liDropdowntotal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (!status_popup3) {
                            binding.popupinPort.setVisibility(View.VISIBLE);
                            Instance.binding.dropdowntotal.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down);
                            binding.popCash.setVisibility(View.GONE);
                            binding.imgcashbPopup.setImageResource(R.drawable.ic_arrowup_new);

                            binding.popTrad.setVisibility(View.GONE);
                            binding.imgtradingPopup.setImageResource(R.drawable.ic_arrowup_new);

                            status_popup = false;
                            status_popup2 = false;
                            status_popup3 = true;

                        } else {
                            binding.popupinPort.setVisibility(View.GONE);
                            binding.dropdowntotal.setImageResource(R.drawable.ic_arrowup_new);
                            status_popup3 = false;
                        }
                    } catch (Exception ex) {
                        FN.showError("MainStockFragment.dropdowntotal", ex);
                    }
                }
            });

            // Swiping is off, so the total popup's pager changes page only through setCurrentItem
            // from the tab listener below.
            binding.viewPagerTotal.setUserInputEnabled(false);

            tabadapter = new TabPopupPortfolioAdapter(MainActivity.Instance);
            binding.viewPagerTotal.setAdapter(tabadapter);
            // The tab position picks the pager page, the caption, and which of the three icons
            // shows as selected; any position other than 0 or 1 is treated as the third tab.
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    binding.viewPagerTotal.setCurrentItem(tab.getPosition());
                    if (tab.getPosition() == 0) {
                        binding.textMarketvalue.setText("Market Value List");
                        binding.tabLayout.getTabAt(0).setIcon(R.drawable.icon_popup_select_list);
                        binding.tabLayout.getTabAt(1).setIcon(R.drawable.icon_popup_unselect_chart);
                        binding.tabLayout.getTabAt(2).setIcon(R.drawable.icon_popup_unselect_plchart);

                    } else if (tab.getPosition() == 1) {
                        binding.textMarketvalue.setText("Market Value Chart");
                        binding.tabLayout.getTabAt(0).setIcon(R.drawable.icon_popup_unselect_list);
                        binding.tabLayout.getTabAt(1).setIcon(R.drawable.icon_popup_select_chart);
                        binding.tabLayout.getTabAt(2).setIcon(R.drawable.icon_popup_unselect_plchart);

                    } else {
                        binding.textMarketvalue.setText("%Unrealize P/L Chart");
                        binding.tabLayout.getTabAt(0).setIcon(R.drawable.icon_popup_unselect_list);
                        binding.tabLayout.getTabAt(1).setIcon(R.drawable.icon_popup_unselect_chart);
                        binding.tabLayout.getTabAt(2).setIcon(R.drawable.icon_popup_select_plchart);

                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // Keeps the tab strip in step with the pager. Selecting a tab that is already selected
            // only fires onTabReselected, which is empty, so the two listeners do not call each
            // other in a loop.
            binding.viewPagerTotal.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    binding.tabLayout.getTabAt(position).select();
                }
            });

            // The index bar is built before the first page so viewIndex exists when receiveMessage
            // starts forwarding to it.
            loadIndexBoard();

            // Works on a copy of the stored stock page. The one-argument openPage forces the
            // switch, so the saved page is rebuilt into the new, empty body even when
            // StockMainPage already names it.
            appModule.CurrentPageView = appModule.StockPage.clone();
            openPage(appModule.CurrentPageView.Page);
            // Locks to sensor portrait; onConfigurationChanged unlocks rotation only on the graph
            // and volume_analysis pages.
            MainActivity.Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        } catch (Exception ex) {
            FN.showError("MainStockFragment.onCreateView", ex);
        }

        // Returned even after an error above, so the fragment gets whatever root was inflated
        // before the failure.
        return binding.getRoot();
    }

    /**
     * The tunnel status is applied before reload and resume, so the first load of the index bar
     * already sees MainActivity's current value.
     */
    public void loadIndexBoard() {
        try {
            viewIndex = new StockIndexboardView(activity);
            binding.indexbar.addView(viewIndex);

            this.setStatusTunnel(MainActivity.Instance.statusTunnel);
            viewIndex.reload();
            viewIndex.resume();
        } catch (Exception ex) {
            FN.showError("MainStockFragment.loadIndexBoard", ex);
        }
    }

    /**
     * Does nothing until loadIndexBoard has created viewIndex.
     */
    public void setStatusTunnel(int status) {
        if (viewIndex != null) {
            viewIndex.setStatusTunnel(status);
        }
    }

    /**
     * Clickability is off during the switch and restored in finally. A true result lets the bottom
     * navigation mark the tapped item as selected, also for an id with no case; after an exception
     * it returns false and the previous item stays marked.
     */
    @SuppressLint("NonConstantResourceId")
    public boolean onStockMenuSelected(@NonNull MenuItem item) {
        boolean result = false;
        try {
            binding.menuStock.setClickable(false);

            switch (item.getItemId()) {
                case R.id.menu_dashboard:
                    FN.showDebug("MainStockFragment.onStockMenuSelected", "StockPageSelected = dashboard");
                    openPage("dashboard");
                    break;
                case R.id.menu_graph:
                    FN.showDebug("MainStockFragment.onStockMenuSelected", "StockPageSelected = graph");
                    openPage("graph");
                    break;
                case R.id.menu_news:
                    FN.showDebug("MainStockFragment.onStockMenuSelected", "StockPageSelected = news");
                    openPage("news");
                    break;
                case R.id.menu_switchmode:
                    FN.showDebug("MainStockFragment.onStockMenuSelected", "StockPageSelected = buysell");

                    if (appModule.CurrentUser.IsCanTrade) {
                        openPage("buysell");
                    } else {
                        MainActivity.Instance.switchMode();
                    }

                    break;
                case R.id.menu_more:
                    FN.showDebug("MainStockFragment.onStockMenuSelected", "StockPageSelected = more");
                    openPage("more");
                    break;
            }

            result = true;
        } catch (Exception ex) {
            FN.showError("MainStockFragment.onStockMenuSelected", ex);
        } finally {
            binding.menuStock.setClickable(true);
        }

        return result;
    }

    /**
     * Forces the switch, so a tap on the page already shown detaches its view, adds it back, and
     * reloads and resumes it.
     */
    public void openPage(String pagename) {
        openPage(pagename, "", true, true);
    }

    /**
     * The second argument is passed as isForce; with false, a call naming the page already in
     * StockMainPage does nothing, for example openStockPage("news", false) while news is shown.
     */
    public void openStockPage(String pagename, boolean isRealoading) {
        openPage(pagename, "", true, isRealoading);
    }

    /**
     * Same as openStockPage: isForce false skips the switch when the page is already shown.
     */
    public void openMorePage(String pagename, boolean isForce) {
        openPage(pagename, "", true, isForce);
    }

    /**
     * Goes back to the page that PrevStockPageView saved during the last switch, or to "quote"
     * when none was saved. Each switch saves the page it leaves, so two calls in a row toggle:
     * after dashboard then graph, this opens dashboard and saves graph. "quote" has no case in
     * openPage, so it gets a dashboard view cached under "quote".
     */
    public void openPrevPage(boolean isForce) {
        FN.showDebug("MainActivity.openPrevPage", "SubPage :" + appModule.PrevStockPageView.SubPage + "Page :" + appModule.PrevStockPageView.Page);

        if (appModule.PrevStockPageView.Page == null || appModule.PrevStockPageView.Page.equalsIgnoreCase("")) {
            openPage("quote", "", true, isForce);
        } else {
            openPage(appModule.PrevStockPageView.Page, appModule.PrevStockPageView.SubPage, true, isForce);
        }
    }

    /**
     * Restores a saved page model, including its SubPage, through the full openPage.
     */
    public void openPage(AppPageModel parameter, boolean isForce) {
        openPage(parameter.Page, parameter.SubPage, true, isForce);
    }

    /**
     * Skips everything when StockMainPage is empty or a switch is running, and, unless isForce,
     * when pagename equals StockMainPage ignoring case. The guard ignores case but the switch and
     * cache do not, so "News" gets a dashboard view cached under "News". Otherwise it reuses or
     * builds the view, records the left and new pages, sets the bottom bar, detaches the old view,
     * attaches, reloads and resumes the new one, adjusts the buy-sell bar and stores the page.
     * Returns the view, or null when skipped.
     */
    private IRealtimeView openPage(@NonNull String pagename, String subpage, boolean isReload, boolean isForce) {
        IRealtimeView result = null;

        try {
            if (!appModule.StockMainPage.isEmpty() && !isOpenning) {
                if (isForce || !pagename.equalsIgnoreCase(appModule.StockMainPage)) {
                    isOpenning = true;
                    enablePageButton(false);

                    result = getView(pagename);

                    // Creates the stock page model on first use, starting at dashboard, so the
                    // clone below has something to copy.
                    if (appModule.StockPageView == null) {
                        appModule.StockPageView = new AppPageModel("STOCK");
                        appModule.StockPageView.Page = "dashboard";
                    }

                    // Snapshot taken before Page and SubPage change, so it holds the page being
                    // left; openPrevPage reads it.
                    appModule.PrevStockPageView = appModule.StockPageView.clone();

                    appModule.StockPageView.Page = pagename;
                    // An empty subpage defaults to the page name: openPage("graph", "", ...)
                    // stores SubPage "graph", while a restored model keeps its own SubPage.
                    appModule.StockPageView.SubPage = subpage.equalsIgnoreCase("") ? pagename : subpage;

                    // A newly built view sets IsFullScreen in its case below, a cached view from its
                    // type; either way the bottom bar is then shown or hidden to match.
                    if (result == null) {
                        switch (pagename) {
                            case "notification":
                                result = new StockNotificationView(activity);
                                appModule.StockPageView.IsFullScreen = true;
                                break;
                            case "orderdetail":
                                result = new StockOrderDetailView(activity);
                                appModule.StockPageView.IsFullScreen = false;
                                break;
                            case "news":
                                result = new MainNewsView(activity);
                                appModule.StockPageView.IsFullScreen = false;
                                break;
                            case "buysell":
                                result = new StockBuySellView(activity);
                                appModule.StockPageView.IsFullScreen = false;
                                break;
                            case "graph":
                                result = new GraphView(activity);
                                appModule.StockPageView.IsFullScreen = false;
                                break;
                            case "fundamental":
                                result = new StockFinanceView(activity);
                                appModule.StockPageView.IsFullScreen = false;
                                break;
                            case "more":
                                result = new StockMoreView(activity);
                                appModule.StockPageView.IsFullScreen = false;
                                break;
                            case "volume_analysis":
                                result = new StockVolumeAnalysisView(activity);
                                appModule.StockPageView.IsFullScreen = false;
                                break;
                            case "bidoffer":
                                result = new StockBidOfferView(activity);
                                appModule.StockPageView.IsFullScreen = false;
                                break;
                            case "cmpr":
                                result = new StockCompareAVG5View(activity);
                                appModule.StockPageView.IsFullScreen = false;
                                break;
                            case "portfolio":
                                result = new StockMainPortfoliopageView(activity);
                                appModule.StockPageView.IsFullScreen = false;
                                break;
                            case "fundflow":
                                result = new StockFundflowView(activity);
                                appModule.StockPageView.IsFullScreen = false;
                                break;
                            case "nvdr":
                                result = new StockNvdrView(activity);
                                appModule.StockPageView.IsFullScreen = false;
                                break;
                            case "setting_notification":
                                result = new StockSettingNotificationView(activity);
                                appModule.StockPageView.IsFullScreen = false;
                                break;
                            case "setting":
                                result = new StockSettingView(activity);
                                appModule.StockPageView.IsFullScreen = false;
                                break;
                            default:
                                result = new StockDashbaordView(activity);
                                appModule.StockPageView.IsFullScreen = false;
                                break;
                        }

                        if (appModule.StockPageView.IsFullScreen) {
                            showBottomBar(false);
                        } else {
                            showBottomBar(true);
                        }

                        // The map is created lazily with the first newly built view.
                        if (views == null) {
                            views = new HashMap<String, IRealtimeView>();
                        }

                        // Keyed by pagename as given, so each unrecognised name gets its own
                        // dashboard instance.
                        views.put(pagename, result);
                    } else {
                        // Only the notification view counts as full screen, as in the switch
                        // above, so a cached view gets the same bottom bar it had when it was
                        // built.
                        appModule.StockPageView.IsFullScreen = result instanceof StockNotificationView;
                        showBottomBar(!appModule.StockPageView.IsFullScreen);
                    }

                    // The old view leaves and comes out of the body before the new one is added,
                    // so the body holds one page. When a forced switch reopens the current view,
                    // that same view is removed and added back.
                    leaveCurrentPage();

                    binding.mainStockBody.addView(result);

                    // Each public overload passes true here, so only resume is conditional on
                    // nothing.
                    if (isReload) {
                        result.reload();
                    }

                    result.resume();

                    // Runs after resume and resets the popup flags. The buy-sell bar shows only
                    // for buysell, order, daily_confirm and portfolio.
                    showBottomBarBuySell(pagename);

                    // StockMainPage is what the guard above compares, and currentView is what
                    // leaveCurrentPage and receiveMessage use next. Both change only after the new
                    // view is attached and resumed.
                    appModule.StockMainPage = pagename;
                    appModule.CurrentPageView.Page = pagename;
                    appModule.CurrentPageView.SubPage = "";

                    currentView = result;
                }
            }
        } catch (Exception ex) {
            FN.showError("MainStockFragment.openPage", ex);
        } finally {
            // Runs on every path, including when the guard skipped the switch, and also clears the
            // flag after an exception so later switches are not blocked.
            isOpenning = false;
            enablePageButton(true);
        }

        return result;
    }

    /**
     * Returns the cached view for the exact name, or null when nothing is cached under it,
     * including before the first page is built.
     */
    private IRealtimeView getView(String name) {
        IRealtimeView view = null;
        try {
            if (views != null && views.containsKey(name)) {
                view = views.get(name);
            }
        } catch (Exception ex) {
            FN.showError("MainStockFragment.getView", name + " => " + ex);
        }

        return view;
    }

    /**
     * Calls leave() so the view can stop its work, then takes it out of the body. currentView
     * keeps pointing at the old view until openPage replaces it.
     */
    private void leaveCurrentPage() {
        try {
            if (currentView != null) {
                currentView.leave();
                binding.mainStockBody.removeView(currentView);
            }
        } catch (Exception ex) {
            FN.showError("MainStockFragment.leaveCurrentPage", ex);
        }
    }

    /**
     * true sets the bottom menu VISIBLE and false sets it GONE; openPage passes false only for the
     * notification page. It goes through Instance, so before onCreateView the null Instance throws
     * and the catch logs it.
     */
    public static void showBottomBar(boolean isHide) {
        try {
            FN.showDebug("MainStockFragment.showBottomBar", "Show showBottomBar = " + isHide);
            if (Instance.binding.bottomMenu != null) {
                Instance.binding.bottomMenu.setVisibility(isHide ? View.VISIBLE : View.GONE);
            }
        } catch (Exception ex) {
            FN.showError("MainActivity.setBottombar", ex);
        }
    }

    /**
     * Same pattern for the toolbar that holds the index bar: true shows it, false sets it GONE.
     */
    public static void showIndexBar(boolean isHide) {
        try {
            FN.showDebug("MainStockFragment.showIndexBar", "Show showIndexBar = " + isHide);
            if (Instance.binding.liToolbar != null) {
                Instance.binding.liToolbar.setVisibility(isHide ? View.VISIBLE : View.GONE);

            }
        } catch (Exception ex) {
            FN.showError("MainActivity.showIndexBar", ex);
        }
    }

    /**
     * Called by openPage after each switch. It clears all three popup flags to match hiding the
     * popups, so the next tap on any popup opens it. Trading pages (buysell, order, daily_confirm)
     * show the buy-sell bar without the total row, portfolio shows both, and any other page hides
     * both.
     */
    public void showBottomBarBuySell(String pagename) {
        try {
            FN.showDebug("MainStockFragment.showBottomBarBuySell", "Show showBottomBarBuySell = " + pagename);

            status_popup = false;
            status_popup2 = false;
            status_popup3 = false;

            if (pagename.equals("buysell") || pagename.equals("order") || pagename.equals("daily_confirm")) {

                Instance.binding.bottomBarBuysell.setVisibility(View.VISIBLE);
                Instance.binding.total.setVisibility(View.GONE);
                Instance.binding.popTrad.setVisibility(View.GONE);
                Instance.binding.popCash.setVisibility(View.GONE);

                Instance.binding.popupinPort.setVisibility(View.GONE);
                Instance.binding.imgtradingPopup.setImageResource(R.drawable.ic_arrowup_new);
                Instance.binding.imgcashbPopup.setImageResource(R.drawable.ic_arrowup_new);
                Instance.binding.dropdowntotal.setImageResource(R.drawable.ic_arrowup_new);

            } else if (pagename.equals("portfolio")) {
                Instance.binding.bottomBarBuysell.setVisibility(View.VISIBLE);
                Instance.binding.total.setVisibility(View.VISIBLE);
                Instance.binding.dropdowntotal.setImageResource(R.drawable.ic_arrowup_new);
                Instance.binding.popTrad.setVisibility(View.GONE);
                Instance.binding.popCash.setVisibility(View.GONE);

                Instance.binding.popupinPort.setVisibility(View.GONE);
                Instance.binding.imgtradingPopup.setImageResource(R.drawable.ic_arrowup_new);
                Instance.binding.imgcashbPopup.setImageResource(R.drawable.ic_arrowup_new);

            } else {
                Instance.binding.popTrad.setVisibility(View.GONE);
                Instance.binding.popCash.setVisibility(View.GONE);

                Instance.binding.popupinPort.setVisibility(View.GONE);
                Instance.binding.imgtradingPopup.setImageResource(R.drawable.ic_arrowup_new);
                Instance.binding.imgcashbPopup.setImageResource(R.drawable.ic_arrowup_new);
                Instance.binding.dropdowntotal.setImageResource(R.drawable.ic_arrowup_new);

                Instance.binding.bottomBarBuysell.setVisibility(View.GONE);
                Instance.binding.total.setVisibility(View.GONE);

            }
        } catch (Exception ex) {
            FN.showError("MainActivity.setBottombar", ex);
        }
    }

    /**
     * Rebuilds the account list from the authenticated trade accounts. The first entry is marked
     * selected and triggers an info request for CurrentAccount, whichever account that names. An
     * empty list shows no rows and sends no request from here.
     */
    public void loadaccList() {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
            binding.accList.setLayoutManager(layoutManager);
            account = new ArrayList<>();
            for (int i = 0; i < appModule.UserAuthen.data.trade_data.AuthenInfo.Account.size(); i++) {
                AccountClassData oj;
                if (i == 0) {
                    oj = new AccountClassData(appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).Account, appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).Market, appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).FullMarket, appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).CanTrade, true);
                    GetAccountinfo();
                } else {
                    oj = new AccountClassData(appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).Account, appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).Market, appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).FullMarket, appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).CanTrade, false);
                }

                account.add(oj);
            }
            adapter = new AccAdapter(activity, account);
            binding.accList.setAdapter(adapter);
            // A tap closes the trading popup and marks only the tapped row selected. It then makes
            // that row CurrentAccount, requests its info and reloads the current page so that page
            // reads the new account.
            adapter.onClick(new AccAdapter.Listener() {
                @Override
                public void position(int position) {
                    binding.popTrad.setVisibility(View.GONE);
                    binding.imgtradingPopup.setImageResource(R.drawable.ic_arrowup_new);
                    status_popup2 = false;

                    for (int i = 0; i < account.size(); i++) {
                        if (i == position) {
                            account.get(i).status = true;
                            appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount = account.get(i).Account;
                        } else {
                            account.get(i).status = false;
                        }
                    }
                    adapter.notifyDataSetChanged();

                    // Builds the same payload as GetAccountinfo(): JSON with broker id, account,
                    // authen key and WebOrderApi, UTF-8 encoded and then Base64 with DEFAULT
                    // flags, which insert line breaks.
                    JSONObject data = new JSONObject();
                    try {
                        data.put("broker_id", appModule.UserAuthen.data.broker_id);
                        data.put("account", appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount);
                        data.put("authen_key", appModule.UserAuthen.data.trade_data.AuthenInfo.AuthenKey);
                        data.put("WebOrderApi", appModule.UserAuthen.data.trade_data.AuthenInfo.WebOrderApi);

                        String datasend = data.toString();
                        String encodedBytes = Base64.encodeToString(datasend.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                        GetAccountinfo(encodedBytes);

                    } catch (JSONException e) {
                        // This runs inside the click callback, outside loadaccList's try, so the
                        // RuntimeException escapes the click handler.
                        throw new RuntimeException(e);
                    }

                    if (currentView != null) {
                        currentView.reload();
                    }

                }
            });
        } catch (Exception ex) {
            FN.showError("MainActivity.loadaccList", ex);
        }
    }

    /**
     * Requests info for CurrentAccount as it stands at call time; the reply fills the views later
     * in GetAccountinfo(String). onResume calls this directly and loadaccList calls it again for
     * the first account, so a trading user with accounts sends two requests per resume.
     */
    public void GetAccountinfo() {
        JSONObject data = new JSONObject();
        try {
            data.put("broker_id", appModule.UserAuthen.data.broker_id);
            data.put("account", appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount);
            data.put("authen_key", appModule.UserAuthen.data.trade_data.AuthenInfo.AuthenKey);
            data.put("WebOrderApi", appModule.UserAuthen.data.trade_data.AuthenInfo.WebOrderApi);
            String datasend = data.toString();
            String encodedBytes = Base64.encodeToString(datasend.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            GetAccountinfo(encodedBytes);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends the encoded payload under "HTML116" with a "Connecting" progress dialog. The reply is
     * Base64 JSON decoded into GetAccountinfoData.Root; the listener always returns null, and any
     * parse or view error is caught and logged.
     */
    public void GetAccountinfo(String param) {

        libWebservice webService = new libWebservice(MainActivity.Instance);
        webService.setTitleProcessDialog("Connecting");
        webService.setTitleProcessMessage("Initializing authentication mode...");
        webService.returnValue("HTML116", param, new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String Value) {
                try {
                    byte[] data = Base64.decode(Value, Base64.DEFAULT);
                    String text = new String(data, StandardCharsets.UTF_8);
                    final Gson gson = new Gson();
                    GetAccountinfoData.Root res = gson.fromJson(text, GetAccountinfoData.Root.class);


                    // On success it updates the buy-sell in-port quantity, then fills the account
                    // name, the headline values and the detail list according to the account type.
                    if (res.status) {

                        LinearLayoutManager layoutManager = new LinearLayoutManager(MainStockFragment.this.getContext());
                        binding.accInfo.setLayoutManager(layoutManager);

                        // Only the first entry is used, and only when its symbol equals
                        // CurrentSymbol. A missing or empty array resets the value to 0, while a
                        // first entry for another symbol leaves the current value unchanged.
                        if (res.inport != null && res.inport.length > 0) {
                            GetAccountinfoData.InPort inport = res.inport[0];
                            if (inport != null) {
                                if (inport.symbol.equals(appModule.CurrentSymbol)) {
                                    StockBuySellView.updateInPortBuySell(inport.inport);
                                }
                            }
                        } else {
                            StockBuySellView.updateInPortBuySell(0);
                        }

                        // Non-credit accounts: the headline shows Buy Limit and the detail list
                        // has five label and value rows.
                        if (!res.data.CustomerInfo.IsAccCreditBalance) {
                            // The name is set only for the account that matches CurrentAccount;
                            // with no match the previous text stays.
                            for (int i = 0; i < appModule.UserAuthen.data.trade_data.AuthenInfo.Account.size(); i++) {
                                if (appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).Account.equals(appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount)) {
                                    binding.tradingAccName.setText(appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount + " (" + appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).Market + ")");
                                }
                            }
                            binding.creditText.setText("Buy Limit");
                            binding.creditValue.setText(res.data.CustomerInfo.BuyLimit_Cash);
                            binding.casValue.setText(res.data.CustomerInfo.Equity);

                            // Label and value pairs, in display order, copied row by row into
                            // valuesData for InfoAdapter.
                            String[][] Array = new String[5][2];
                            Array[0][0] = "Credit Line";
                            Array[0][1] = res.data.CustomerInfo.CreditLine;
                            Array[1][0] = "Buy Limit";
                            Array[1][1] = res.data.CustomerInfo.BuyLimit_Cash;
                            Array[2][0] = "Equity";
                            Array[2][1] = res.data.CustomerInfo.Equity;
                            Array[3][0] = "Hight Limit";
                            Array[3][1] = res.data.CustomerInfo.HighLimit_Cash;
                            Array[4][0] = "Acc Type";
                            Array[4][1] = res.data.CustomerInfo.DisplayAccountType;

                            ArrayList<String[]> valuesData = new ArrayList<>();
                            for (int i = 0; i < Array.length; ++i) {
                                valuesData.add(new String[]{Array[i][0], Array[i][1]});
                            }

                            adapter2 = new InfoAdapter(activity, valuesData);
                            binding.accInfo.setAdapter(adapter2);


                        } else {
                            // Credit-balance accounts: the headline shows Excess Equity and the
                            // detail list has nine rows, including margin and loan figures.
                            for (int i = 0; i < appModule.UserAuthen.data.trade_data.AuthenInfo.Account.size(); i++) {
                                if (appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).Account.equals(appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount)) {
                                    binding.tradingAccName.setText(appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount + " (" + appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).Market + ")");
                                }
                            }

                            binding.creditText.setText("Excess Equity");
                            binding.creditValue.setText(res.data.CustomerInfo.ExcessEquity_Credit);
                            binding.casValue.setText(res.data.CustomerInfo.Equity);

                            String[][] Array = new String[9][2];
                            Array[0][0] = "Credit Line";
                            Array[0][1] = res.data.CustomerInfo.CreditLine;
                            Array[1][0] = "Excess Equity";
                            Array[1][1] = res.data.CustomerInfo.ExcessEquity_Credit;
                            Array[2][0] = "PP";
                            Array[2][1] = res.data.CustomerInfo.PP_Credit;
                            Array[3][0] = "Equity";
                            Array[3][1] = res.data.CustomerInfo.Equity;
                            Array[4][0] = "%MM";
                            Array[4][1] = res.data.CustomerInfo.MMPct_Credit;
                            Array[5][0] = "Cash Balance";
                            Array[5][1] = res.data.CustomerInfo.CashBalance_Credit;
                            Array[6][0] = "MR";
                            Array[6][1] = res.data.CustomerInfo.MarginRequired_Credit;
                            Array[7][0] = "Liabilities(Loan)";
                            Array[7][1] = res.data.CustomerInfo.Liabilities_Credit;
                            Array[8][0] = "Acc Type";
                            Array[8][1] = res.data.CustomerInfo.DisplayAccountType;

                            ArrayList<String[]> valuesData = new ArrayList<>();
                            for (int i = 0; i < Array.length; ++i) {
                                valuesData.add(new String[]{Array[i][0], Array[i][1]});
                            }

                            adapter2 = new InfoAdapter(activity, valuesData);
                            binding.accInfo.setAdapter(adapter2);

                        }
                        // adapter2 was just assigned in either branch, so this refreshes the
                        // adapter now attached to accInfo.
                        adapter2.notifyDataSetChanged();
                    } else {
                        // On a failed reply the name is still updated, the headline values are
                        // cleared and the server's msg is logged.
                        for (int i = 0; i < appModule.UserAuthen.data.trade_data.AuthenInfo.Account.size(); i++) {
                            if (appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).Account.equals(appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount)) {
                                binding.tradingAccName.setText(appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount + " (" + appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).Market + ")");
                            }
                        }
                        binding.creditText.setText("Buy Limit");
                        binding.creditValue.setText("");
                        binding.casValue.setText("");
                        Log.e("error", res.msg);
                    }

                } catch (Exception ex) {
                    FN.showError("MainActivity.GetAccountinfo", ex);
                }

                return null;
            }
        });
    }

    /**
     * Colors the projected total by its sign after removing thousands separators: "1,234.50"
     * parses to 1234.5 and shows green as "+1,234.50"; "0.00" shows yellow; "-12.00" shows red as
     * given. A non-numeric string makes parseDouble throw NumberFormatException, which this method
     * does not catch.
     */
    public void updateTotalProjected(String proj) {
        Double check = Double.parseDouble(proj.replace(",", ""));
        if (check > 0) {
            binding.popupNum.setTextColor(FN.getColor(activity, R.color.main_green));
            binding.popupNum.setText("+" + proj);
        } else if (check == 0) {
            binding.popupNum.setTextColor(FN.getColor(activity, R.color.main_yellow));
            binding.popupNum.setText(proj);
        } else {
            binding.popupNum.setTextColor(FN.getColor(activity, R.color.main_red));
            binding.popupNum.setText(proj);
        }
    }

    @Override
    public void receiveMessage(BaseProtocol data) {
        // Moves the work to the UI thread. A message is dropped during a page switch, or when
        // there is no current view or it has canReceive false; the index bar gets it only under
        // the same conditions.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isOpenning) return;
                    if (currentView != null && currentView.canReceive) {
                        currentView.receiveMessage(data);
                        viewIndex.receiveMessage(data);
                    }
                } catch (Exception ex) {
                    FN.showError("MainStockFragment.receiveMessage", ex);
                }
            }
        });
    }

    /**
     * Entry into the stock section: reloads the current view, lets it receive messages and
     * registers this fragment under "STOCK".
     */
    @Override
    public void onResumeFragment() {
        try {
            FN.showDebug("MainStockFragment.onResumeFragment", "onResumeFragment");
            MainActivity.Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

            if (currentView != null) {
                currentView.reload();
                currentView.canReceive = true;
            }

            appModule.EventCollection.put("STOCK", this);
        } catch (Exception ex) {
            FN.showError("MainStockFragment.onResumeFragment", ex);
        }
    }

    /**
     * Reloads the index bar and, for trading users, the account list and info. It then resumes the
     * current view and lets it receive messages. The menu listener is installed here, so taps are
     * handled only after the first resume.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onResume() {
        super.onResume();
        try {
            FN.showDebug("MainStockFragment.onResume", "onResume");
            MainActivity.Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

            if (viewIndex != null) {
                viewIndex.reload();
            }

            if (appModule.CurrentUser.IsCanTrade) {
                loadaccList();
                GetAccountinfo();
            }

            if (currentView != null) {
                currentView.resume();
                currentView.canReceive = true;
            }

            getMenuStock.setOnItemSelectedListener(this::onStockMenuSelected);

            appModule.EventCollection.put("STOCK", this);
        } catch (Exception ex) {
            FN.showError("MainStockFragment.onResume", ex);
        }
    }

    /**
     * Reverses onResumeFragment: the current view stops receiving messages and the "STOCK"
     * registration is removed.
     */
    @Override
    public void onLeaveFragment() {
        try {
            FN.showDebug("MainStockFragment.onLeaveFragment", "onLeaveFragment");

            if (currentView != null) {
                currentView.canReceive = false;
            }

            appModule.EventCollection.remove("STOCK", this);
        } catch (Exception ex) {
            FN.showError("MainStockFragment.onLeaveFragment", ex);
        }
    }

    /**
     * Only stops messages to the current view; the "STOCK" registration stays until
     * onLeaveFragment.
     */
    @Override
    public void onPause() {
        super.onPause();

        try {
            FN.showDebug("MainStockFragment.onLeaveFragment", "onLeaveFragment");

            if (currentView != null) {
                currentView.canReceive = false;
            }
        } catch (Exception ex) {
            FN.showError("MainStockFragment.onLeaveFragment", ex);
        }
    }

    /**
     * Only the graph and volume_analysis pages react. Without bFullScreen, landscape hides the
     * toolbar and bottom menu, portrait shows them unless FullScreenGraph, and rotation is
     * unlocked to full sensor. With bFullScreen the activity is locked back to sensor portrait.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            if (appModule.CurrentPageView.Page.equals("graph") || appModule.CurrentPageView.Page.equals("volume_analysis")) {
                FN.showDebug("MainStockFragment.onConfigurationChanged", "New Configuration orientation = " + newConfig.orientation);
                FN.showDebug("MainStockFragment.onConfigurationChanged", "bFullScreen = " + bFullScreen);
                FN.showDebug("MainStockFragment.onConfigurationChanged", "isNormalScreen = " + isNormalScreen);

                if (!bFullScreen) {
                    switch (newConfig.orientation) {
                        case Configuration.ORIENTATION_PORTRAIT:

                            if (!FullScreenGraph) {
                                binding.liToolbar.setVisibility(View.VISIBLE);
                                binding.bottomMenu.setVisibility(View.VISIBLE);
                            }

                            break;
                        case Configuration.ORIENTATION_LANDSCAPE:
                            binding.liToolbar.setVisibility(View.GONE);
                            binding.bottomMenu.setVisibility(View.GONE);
                            break;
                    }

                    MainActivity.Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    FN.showDebug("MainStockFragment.onConfigurationChanged", "Page = " + appModule.CurrentPageView.Page);
                } else {
                    MainActivity.Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    FN.showDebug("MainStockFragment.onConfigurationChanged", "Page now = " + appModule.CurrentPageView.Page);

                }
            }
        } catch (Exception ex) {
            FN.showError("MainStockFragment.onConfigurationChanged", ex);
        }
    }

    /**
     * True when appModule.CurrentPage exists and its Page is not empty.
     */
    private boolean isCurrentPageAlive() {
        return appModule.CurrentPage != null && !appModule.CurrentPage.Page.equalsIgnoreCase("");
    }

    /**
     * Selects the bottom-menu item for the current stock page. setSelectedItemId calls the item
     * listener, so once onResume has installed it, onStockMenuSelected forces the matching page
     * open. Pages without their own item, such as portfolio or buysell, select dashboard and so
     * open the dashboard page.
     */
    public void setMenuStock() {

        switch (appModule.StockPageView.Page) {
            case "news":
                MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_news);
                break;
            case "graph":
                MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_graph);
                break;
            case "more":
                MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_more);
                break;
            default:
                MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_dashboard);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            StockMoreView More = StockMoreView.Instance;
            // For a camera request (pic_id) the result extras hold the picture as a Bitmap under
            // "data". Both branches update the avatar in StockMoreView and the user's stored image.
            if (requestCode == StockMoreView.pic_id) {
                // The camera result carries a thumbnail Bitmap in the extras, shown at once and
                // stored as the user's image.
                Bitmap captureImage = (Bitmap) data.getExtras().get("data");
                StockMoreView.Instance.person_capture.setImageBitmap(captureImage);
                appModule.CurrentUser.Image = captureImage;
            } else if (requestCode == StockMoreView.Instance.SELECT_PICTURE) {
                // Gallery result: a null Uri leaves the avatar and stored image unchanged;
                // otherwise the image is shown from the Uri and decoded into a Bitmap for the
                // user.
                Uri selectedImageUri = data.getData();
                if (null != selectedImageUri) {
                    StockMoreView.Instance.person_capture.setImageURI(selectedImageUri);
                    appModule.CurrentUser.Image = FN.uriToBitmap(getContext(), selectedImageUri);
                }
            }
        } catch (Exception ex) {
            FN.showError("MainStockFragment.onActivityResult", ex);
        }
    }

    private void enablePageButton(boolean enable) {
    }
}
