/*
 * Hosts four finance sub-views (fundamental, fgscore, calendar, rightbenefit) as tabs in one
 * FrameLayout and shows one at a time. A tab click restyles all four labels, then calls openPage.
 * openPage builds the sub-view for that key on first use and caches it in views, detaches the
 * previous one with leaveCurrentPage, attaches the new one and runs its reload then resume. The
 * active key is shared through appModule.StockFinancePage: openPage reads it to skip reopening the
 * same page and writes it after a switch. While that key is empty, no page opens at all.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Finance;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Finance.MenuFinance.StockBenefitView;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Finance.MenuFinance.StockCalendarView;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Finance.MenuFinance.StockFscroreGscroreView;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Finance.MenuFinance.StockFundamentalView;
import com.renbelio.R;

import java.util.ArrayList;
import java.util.HashMap;

public class StockFinanceView extends IRealtimeView {

    private FrameLayout layoutFinancePage = null;

    ArrayList<String> pages = new ArrayList<>();

    /**
     * The sub-view now attached to layoutFinancePage; null until the first successful openPage.
     */
    private IRealtimeView currentView = null;
    /**
     * Cache of built sub-views keyed by page name, created on first use, so returning to a tab
     * reuses the same instance.
     */
    private HashMap<String, IRealtimeView> views = null;

    /**
     * True only while openPage is switching; a second open that arrives meanwhile is skipped.
     */
    private boolean isOpenning = false;
    TextView tab_fundamental;
    TextView tab_fg_score;
    TextView tab_calendar;
    TextView tab_benefit;
    /**
     * Inflates the finance layout into this view and wires each tab to its non-forced open method.
     * A failure is only logged, and any field not yet assigned stays null.
     */
    public StockFinanceView(Activity activity) {
        super(activity);
        try {
            this.Name = "finance";
            rootView = inflate(activity, R.layout.fragment_new_finance, this);
            layoutFinancePage = (FrameLayout) rootView.findViewById(R.id.layoutFinancePage);
            tab_fundamental = (TextView)rootView.findViewById(R.id.tab_fundamental);
            tab_fg_score = (TextView)rootView.findViewById(R.id.tab_fg_score);
            tab_calendar = (TextView)rootView.findViewById(R.id.tab_calendar);
            tab_benefit = (TextView)rootView.findViewById(R.id.tab_benefit);
            pages = new ArrayList<>();
            pages.add("fundamental");
            pages.add("fgscore");
            pages.add("calendar");
            pages.add("rightbenefit");
            tab_fundamental.setOnClickListener((view)-> { this.open_Tab_fundamental(); });
            tab_fg_score.setOnClickListener((view)-> { this.open_Tab_fg_score(); });
            tab_calendar.setOnClickListener((view)-> { this.open_Tab_calendar(); });
            tab_benefit.setOnClickListener((view)-> { this.open_Tab_benefit(); });

        } catch (Exception ex) {
            FN.showError("StockFinanceView", ex);
        }
    }

    /**
     * Forces the fundamental page to reopen and refresh even when it is already shown. Unlike
     * resume, it does not restyle the tab labels.
     */
    @Override
    public void reload() {
        try {
            FN.showDebug("StockFinanceView.reload", "reload");
            openPage("fundamental",true);
        } catch (Exception ex) {
            FN.showError("StockFinanceView.reload", ex);
        }

    }
    /**
     * Goes through selectTabMenu with force, so fundamental is reopened even when it is
     * already the remembered page.
     */
    @Override
    public void resume() {
        super.resume();
        try {
            FN.showDebug("StockFinanceView.resume","resume");
            this.selectTabMenu("fundamental",true);

        } catch (Exception ex) {
            FN.showError("StockFinanceView.resume", ex);
        }
    }
    /**
     * Only the base class is told. The active sub-view's leave runs only when openPage swaps it
     * out.
     */
    @Override
    public void leave() {
        super.leave();
    }

    /**
     * An unknown key falls back to fundamental. force is passed through so a caller can refresh a
     * tab that is already active.
     */
    public void selectTabMenu(String page, boolean force){
        FN.showDebug("StockFinanceView.selectTabMenu", "page = " + page);
        switch (page) {
            case "fundamental" :
                open_Tab_fundamental(force);
                break;
            case "fgscore" :
                open_Tab_fg_score(force);
                break;
            case "calendar" :
                open_Tab_calendar(force);
                break;
            case "rightbenefit" :
                open_Tab_benefit(force);
                break;
            default:
                open_Tab_fundamental(force);
        }
    }
    public void open_Tab_fundamental() {
        open_Tab_fundamental(false);
    }
    /**
     * Styling is applied before openPage, so the tab is highlighted even when openPage then
     * declines to switch (same page, empty shared key, or a switch in progress).
     */
    public void open_Tab_fundamental(boolean force) {
        try {
            tab_fundamental.setTextColor(FN.getColor(activity, R.color.white));
            tab_fg_score.setTextColor(FN.getColor(activity, R.color.light_grey));
            tab_calendar.setTextColor(FN.getColor(activity, R.color.light_grey));
            tab_benefit.setTextColor(FN.getColor(activity, R.color.light_grey));

            tab_fundamental.setBackground(ContextCompat.getDrawable(activity, R.drawable.finance_select_ri));
            tab_fg_score.setBackground(ContextCompat.getDrawable(activity, R.drawable.finance_unselect));
            tab_calendar.setBackground(ContextCompat.getDrawable(activity, R.drawable.finance_unselect));
            tab_benefit.setBackground(ContextCompat.getDrawable(activity, R.drawable.finance_unselect));
            this.openPage("fundamental",force);

        } catch (Exception ex) {
            FN.showError("open_Tab_fg_score.open_Tab_fundamental", ex);
        }
    }
    public void open_Tab_fg_score() {
        open_Tab_fg_score(false);
    }
    /**
     * Same pattern as the other openers; the two middle tabs use the plain finance_select
     * background, while the outer tabs use the _ri and _le variants.
     */
    public void open_Tab_fg_score(boolean force) {


        try {
            tab_fundamental.setTextColor(FN.getColor(activity, R.color.light_grey));
            tab_fg_score.setTextColor(FN.getColor(activity, R.color.white));
            tab_calendar.setTextColor(FN.getColor(activity, R.color.light_grey));
            tab_benefit.setTextColor(FN.getColor(activity, R.color.light_grey));

            tab_fundamental.setBackground(ContextCompat.getDrawable(activity, R.drawable.finance_unselect));
            tab_fg_score.setBackground(ContextCompat.getDrawable(activity, R.drawable.finance_select));
            tab_calendar.setBackground(ContextCompat.getDrawable(activity, R.drawable.finance_unselect));
            tab_benefit.setBackground(ContextCompat.getDrawable(activity, R.drawable.finance_unselect));

            this.openPage("fgscore",force);

        } catch (Exception ex) {
            FN.showError("open_Tab_fg_score.open_Tab_fg_score", ex);
        }
    }
    public void open_Tab_calendar() {
        open_Tab_calendar(false);
    }
    public void open_Tab_calendar(boolean force) {

        try {
            tab_fundamental.setTextColor(FN.getColor(activity, R.color.light_grey));
            tab_fg_score.setTextColor(FN.getColor(activity, R.color.light_grey));
            tab_calendar.setTextColor(FN.getColor(activity, R.color.white));
            tab_benefit.setTextColor(FN.getColor(activity, R.color.light_grey));

            tab_fundamental.setBackground(ContextCompat.getDrawable(activity, R.drawable.finance_unselect));
            tab_fg_score.setBackground(ContextCompat.getDrawable(activity, R.drawable.finance_unselect));
            tab_calendar.setBackground(ContextCompat.getDrawable(activity, R.drawable.finance_select));
            tab_benefit.setBackground(ContextCompat.getDrawable(activity, R.drawable.finance_unselect));

            this.openPage("calendar",force);

        } catch (Exception ex) {
            FN.showError("StockFinanceView.open_Tab_calendar", ex);
        }

    }
    public void open_Tab_benefit() {
        open_Tab_benefit(false);
    }
    public void open_Tab_benefit(boolean force) {
        try {
            tab_fundamental.setTextColor(FN.getColor(activity, R.color.light_grey));
            tab_fg_score.setTextColor(FN.getColor(activity, R.color.light_grey));
            tab_calendar.setTextColor(FN.getColor(activity, R.color.light_grey));
            tab_benefit.setTextColor(FN.getColor(activity, R.color.white));

            tab_fundamental.setBackground(ContextCompat.getDrawable(activity, R.drawable.finance_unselect));
            tab_fg_score.setBackground(ContextCompat.getDrawable(activity, R.drawable.finance_unselect));
            tab_calendar.setBackground(ContextCompat.getDrawable(activity, R.drawable.finance_unselect));
            tab_benefit.setBackground(ContextCompat.getDrawable(activity, R.drawable.finance_select_le));

            this.openPage("rightbenefit",force);

        } catch (Exception ex) {
            FN.showError("StockFinanceView.open_Tab_benefit", ex);
        }
    }

    private void openPage(String page) {
        openPage(page, false);
    }
    /**
     * Example: with StockFinancePage "calendar", openPage("fundamental", false) switches.
     * openPage("CALENDAR", false) does nothing, because the compare ignores case.
     * openPage("calendar", true) detaches, reattaches and refreshes the cached calendar view.
     */
    private void openPage(String page, boolean force) {
        IRealtimeView openView = null;
        try {
            // Forced opens return here too, so StockFinancePage has to hold a value before any tab
            // can show content.
            if (appModule.StockFinancePage.isEmpty()) {
                return;
            } else {
               if (!isOpenning && (force || !page.equalsIgnoreCase(appModule.StockFinancePage))) {
                   isOpenning = true;
                   // The tabs stay disabled until the finally block, so taps during the switch are
                   // ignored.
                   enablePageButton(false);
                   openView = getView(page);
                   if (openView == null) {
                       // An unrecognised key gets a StockFundamentalView cached under that key.
                       switch (page) {
                           case "fundamental":
                               openView = new StockFundamentalView(activity);
                               break;
                           case "fgscore":
                               openView = new StockFscroreGscroreView(activity);
                               break;
                           case "calendar":
                               openView = new StockCalendarView(activity);
                               break;
                           case "rightbenefit":
                               openView = new StockBenefitView(activity);
                               break;
                           default:
                               openView = new StockFundamentalView(activity);
                               break;
                       }
                       if (views == null) {
                           views = new HashMap<>();
                       }
                       views.put(page, openView);
                   }

                   // Leaving before adding matters when force reopens the current page. That same
                   // instance is first removed from the layout, so addView does not throw for a
                   // child that already has a parent.
                   leaveCurrentPage();

                   layoutFinancePage.addView(openView);

                   // reload then resume runs on every open, cached or new, so a revisited tab
                   // always refreshes.
                   openView.reload();
                   openView.resume();

                   // These are written only after the view is attached. If anything above throws,
                   // the old key stays, and the same tab can be tried again.
                   appModule.StockFinancePage = page;
                   appModule.CurrentPageView.SubPage = page;
                   currentView = openView;
               }

            }
        } catch (Exception ex) {
            FN.showError("StockFinanceView.openPage", ex);
        } finally {
            // Runs on every exit, including the empty-key return and the skipped case, so the tabs
            // are re-enabled whether or not a switch happened.
            isOpenning = false;
            enablePageButton(true);
        }
    }

    private void enablePageButton(boolean enabled) {
        tab_fundamental.setEnabled(enabled);
        tab_fg_score.setEnabled(enabled);
        tab_calendar.setEnabled(enabled);
        tab_benefit.setEnabled(enabled);
    }
    /**
     * Returns null when the cache does not exist yet or has no entry for page; openPage then
     * builds a new view.
     */
    private IRealtimeView getView(String page) {
        IRealtimeView view = null;
        try {
            if (views != null) {
                if (views.containsKey(page)) {
                    view = views.get(page);
                }
            }
        } catch (Exception ex) {
            FN.showError("NewDashboardFragment.getView", page + " => " + ex);
        }
        return view;
    }
    /**
     * Lets the current sub-view stop its work, then detaches it. It stays in the views cache, and
     * currentView keeps pointing to it until openPage replaces it.
     */
    private void leaveCurrentPage() {
        try {
            if (currentView != null) {
                currentView.leave();
                layoutFinancePage.removeView(currentView);
            }
        } catch (Exception ex) {
            FN.showError("NewDashboardFragment.leaveCurrentPage", ex);
        }
    }
}
