/*
 * Hosts three sub-pages, portfolio, order and daily confirm, inside layoutPortfolio and attaches
 * one child at a time. Tab clicks and selectTabMenu first restyle the tabs, then call openPage.
 * openPage detaches the current child, takes a cached view or builds a new one, attaches it,
 * reloads and resumes it, and stores the page name in appModule.StockPortfolioPage. The isOpenning
 * flag and the disabled tab buttons block a second open while one is running. reload and resume on
 * this view are passed on to whichever child is current.
 */
package com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockPortfolioView;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockPortfolioView.StockMenuOrderView.StockMenuOrderView;
import com.renbelio.R;

import java.util.HashMap;

public class StockMainPortfoliopageView extends IRealtimeView {

    private Activity activity;

    FrameLayout layoutPortfolio;
    LinearLayout tabPortfolio;
    LinearLayout tabOrder;
    LinearLayout tabDailyConfirm;
    LinearLayout iconBack;
    LinearLayout liPortfolio;
    LinearLayout liOrder;
    LinearLayout liDailyConfirm;
    TextView textPortfolio;
    TextView textOrder;
    TextView textDailyConfirm;

    /**
     * The child currently attached to layoutPortfolio; null until the first page opens.
     */
    IRealtimeView view = null;
    /**
     * A cache of children keyed by page name, created on first use, so each page's view is built
     * once and reused with its state.
     */
    private HashMap<String, IRealtimeView> views = null;
    private boolean isOpenning = false;

    public StockMainPortfoliopageView(Activity activity) {
        super(activity);

        try {
            FN.showDebug("StockMainPortfoliopageView.onCreateView", "onCreateView");
            rootView = inflate(activity, R.layout.fragment_main_portfolio, this);

            this.activity = activity;

            layoutPortfolio = rootView.findViewById(R.id.layoutPortfolio);

            tabPortfolio = rootView.findViewById(R.id.tabPortfolio);
            tabOrder = rootView.findViewById(R.id.tabOrder);
            tabDailyConfirm = rootView.findViewById(R.id.tabDailyConfirm);
            iconBack = rootView.findViewById(R.id.iconBack);

            liPortfolio = rootView.findViewById(R.id.li_Portfolio);
            liOrder = rootView.findViewById(R.id.li_Order);
            liDailyConfirm = rootView.findViewById(R.id.li_DailyConfirm);

            textPortfolio = rootView.findViewById(R.id.text_Portfolio);
            textOrder = rootView.findViewById(R.id.text_Order);
            textDailyConfirm = rootView.findViewById(R.id.text_Daily_Confirm);

            // Tab clicks always request a reload, and the public open methods force the open even
            // when that page is already showing.
            tabPortfolio.setOnClickListener(view -> openPortfolio(true));
            tabOrder.setOnClickListener(view -> openOder(true));
            tabDailyConfirm.setOnClickListener(view -> openDaliy_Confirm(true));
            iconBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Returns to the more page through MainStockFragment's static Instance.
                        MainStockFragment.Instance.openStockPage("more", true);
                    } catch (Exception ex) {
                        FN.showError("MainPortfolioFragment.btn_back_page.onClick", ex);
                    }
                }
            });

        } catch (Exception e) {
            FN.showError("StockMainPortfoliopageView.onCreateView", e);
        }
    }

    @Override
    public void reload() {
        super.reload();
        try {
            FN.showDebug("StockMainPortfoliopageView.reload", "reload");
            if (this.view != null) {
                this.view.reload();
                this.view.resume();
            }
        } catch (Exception e) {
            FN.showError("StockMainPortfoliopageView.reload", e);
        }
    }

    @Override
    public void resume() {
        super.resume();
        try {
            FN.showDebug("StockMainPortfoliopageView.resume", "resume");
            // selectTabMenu forces the stored page open, which already reloads and resumes that
            // child. The block below then reloads and resumes it a second time. For example, with
            // "order" stored, the order view gets reload and resume twice on each resume of this
            // view.
            selectTabMenu(appModule.StockPortfolioPage, true);
            if (this.view != null) {
                this.view.reload();
                this.view.resume();
            }
        } catch (Exception e) {
            FN.showError("StockMainPortfoliopageView.resume", e);
        }
    }

    @Override
    public void leave() {
        super.leave();
        try {
            FN.showDebug("StockMainPortfoliopageView.leave", "leave");
        } catch (Exception e) {
            FN.showError("StockMainPortfoliopageView.leave", e);
        }
    }

    public void openPortfolio(boolean isReloadData) {
        try {
            openPortfolio(isReloadData, true);
        } catch (Exception e) {
            FN.showError("StockMainPortfoliopageView.openPortfolio", e);
        }
    }

    public void selectTabMenu(String page, boolean isReloadData) {
        FN.showDebug("NewDashbaordFragment.selectTabMenu", "page = " + page);
        // A null page throws here, outside any try in this method. Any value other than "order" or
        // "daily_confirm", such as an empty string, opens the portfolio tab. When
        // appModule.StockPortfolioPage is itself empty, as seen from resume, the tabs are restyled
        // but openPage returns at its first check.
        if (page.equals("order")) {
            openOder(isReloadData);
        } else if (page.equals("daily_confirm")) {
            openDaliy_Confirm(isReloadData);
        } else {
            openPortfolio(isReloadData);
        }
    }

    /**
     * Tab styling happens before openPage's checks, so the highlight changes even when openPage
     * returns without switching pages.
     */
    private void openPortfolio(boolean isReloadData, boolean isForce) {
        liPortfolio.setVisibility(View.VISIBLE);
        liOrder.setVisibility(View.GONE);
        liDailyConfirm.setVisibility(View.GONE);
        textPortfolio.setTextColor(FN.getColor(activity, R.color.white));
        textOrder.setTextColor(Color.parseColor("#ABAAB0"));
        textDailyConfirm.setTextColor(Color.parseColor("#ABAAB0"));

        openPage("portfolio", isReloadData, isForce);
    }
    public void openOder(boolean isReloadData) {
        try {
            openOder(isReloadData, true);
        } catch (Exception e) {
            FN.showError("StockMainPortfoliopageView.openOder", e);
        }
    }
    private void openOder(boolean isReloadData, boolean isForce) {
        liPortfolio.setVisibility(View.GONE);
        liOrder.setVisibility(View.VISIBLE);
        liDailyConfirm.setVisibility(View.GONE);
        textPortfolio.setTextColor(Color.parseColor("#ABAAB0"));
        textOrder.setTextColor(FN.getColor(activity, R.color.white));
        textDailyConfirm.setTextColor(Color.parseColor("#ABAAB0"));

        openPage("order", isReloadData, isForce);
    }
    public void openDaliy_Confirm(boolean isReloadData) {
        try {
            openDaliy_Confirm(isReloadData, true);
        } catch (Exception e) {
            FN.showError("StockMainPortfoliopageView.openDaliy_Confirm", e);
        }
    }
    private void openDaliy_Confirm(boolean isReloadData, boolean isForce) {
        liPortfolio.setVisibility(View.GONE);
        liOrder.setVisibility(View.GONE);
        liDailyConfirm.setVisibility(View.VISIBLE);
        textPortfolio.setTextColor(Color.parseColor("#ABAAB0"));
        textOrder.setTextColor(Color.parseColor("#ABAAB0"));
        textDailyConfirm.setTextColor(FN.getColor(activity, R.color.white));

        openPage("daily_confirm", isReloadData, isForce);
    }

    private void openPage(String page) {
        openPage(page, true, false);
    }
    private IRealtimeView openPage(String page, boolean isReloadData, boolean isForce) {
        try {

            // Nothing opens while the stored page name is empty or another open is running; the
            // current child is returned unchanged.
            if (appModule.StockPortfolioPage.isEmpty() || isOpenning)
                return view;

            // Without force, asking for the page already stored does nothing. The match ignores
            // case, so a stored "ORDER" blocks opening "order".
            if (!isForce && page.equalsIgnoreCase(appModule.StockPortfolioPage))
                return view;

            isOpenning = true;

            // The tabs stay disabled until the finally block re-enables them, which happens even
            // when a step below throws.
            enablePageButton(false);

            // The old child is detached first. When the same cached page is reopened with force,
            // it is left, removed and then added back below.
            leaveCurrentPage();
            view = getView(page);
            if (view == null) {
                if (page.equals("order")) {
                    view = new StockMenuOrderView(activity);
                } else if (page.equals("daily_confirm")) {
                    view = new StockMenuDailyconfirmView(activity);
                } else {
                    view = new StockMenuPortfolioView(activity);
                }

                // The map is created lazily here, so getView returns null for every key until the
                // first child is built.
                if (views == null)
                    views = new HashMap<>();
                views.put(page, view);
            }
            layoutPortfolio.addView(view);
            if (isReloadData)
                view.reload();
            view.resume();
            // The bottom bar is told about the new page before the stored page name changes, so
            // appModule.StockPortfolioPage still holds the previous page during this call.
            MainStockFragment.Instance.showBottomBarBuySell(page);
            // The name is stored only after every step above succeeds. If one throws, the name
            // keeps its old value while view may already point to the new child.
            appModule.StockPortfolioPage = page;
        } catch (Exception e) {
            FN.showError("StockMainPortfoliopageView.openPage", e);
        } finally {
            isOpenning = false;
            enablePageButton(true);
        }
        return view;
    }
    private void enablePageButton(boolean enabled) {
        tabPortfolio.setEnabled(enabled);
        tabOrder.setEnabled(enabled);
        tabDailyConfirm.setEnabled(enabled);
    }

    private IRealtimeView getView(String key) {
        IRealtimeView view = null;
        try {
            // A missing key and an unbuilt map both give null, which tells openPage to build a new
            // view.
            if (views != null && views.containsKey(key))
                view = views.get(key);
        } catch (Exception e) {
            FN.showError("StockQuoteView.getView", key + " => " + e);
        }
        return view;
    }
    private void leaveCurrentPage() {
        try {
            if (this.view != null) {
                this.view.leave();
                layoutPortfolio.removeView(this.view);
            }
        } catch (Exception e) {
            FN.showError("StockMainPortfoliopageView.leaveCurrentPage", e);
        }
    }

    public void ClearPortfolioView() {

    }
}
