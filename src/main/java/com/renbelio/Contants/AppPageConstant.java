/*
 * Pairs each screen's internal page key with the display name shown to users, in two modes, and
 * converts between them. Constants come in key/NAME pairs: getPage maps a display name to its key
 * and getName maps a key back. Each method chooses a switch from the mode string, compared
 * ignoring case, while the key itself must match exactly. A name or key with no case yields an
 * empty string rather than null. The menu builders return display names that a caller can pass
 * back through getPage with the matching mode to reach page keys.
 */
package com.renbelio.Contants;

import java.util.ArrayList;

public class AppPageConstant {

    /**
     * The login pair sits outside both mode switches, so getPage and getName reach it only when
     * the mode is neither STOCK nor FUND. For example, getPage("GLOBAL", "Login") gives "login",
     * but getPage("STOCK", "Login") hits the stock default and gives an empty string.
     */
    public static final String LOGIN = "login";
    public static final String LOGIN_NAME = "Login";

    /**
     * These two pairs have no case in getPage or getName, so converting them through either method
     * yields an empty string. MAIN_STOCK_NAME and MAIN_FUND_NAME hold the same text as
     * AppModeConstant.STOCK and FUND.
     */
    public static final String MAIN_STOCK = "main_stock";
    public static final String MAIN_STOCK_NAME = "STOCK";
    public static final String MAIN_FUND = "main_fund";
    public static final String MAIN_FUND_NAME = "FUND";

    /**
     * Each stock pair used below must keep its key and name in matching cases of both getPage and
     * getName, so that getPage("STOCK", getName("STOCK", k)) returns k. Java rejects duplicate
     * labels within one switch, so every stock name and every stock key used as a case must differ
     * from the others.
     */
    public static final String STOCK_DASHBOARD = "dashboard";
    public static final String STOCK_DASHBOARD_NAME = "Home";
    public static final String STOCK_QUOTE = "quote";
    public static final String STOCK_QUOTE_NAME = "Quote";
    public static final String STOCK_MARKET = "market";
    public static final String STOCK_MARKET_NAME = "Market";
    public static final String STOCK_FG_SCORE = "fgscore";
    public static final String STOCK_FG_SCORE_NAME = "F/G Score";
    public static final String STOCK_CALENDAR = "calendar";
    public static final String STOCK_CALENDAR_NAME = "Calendar";
    public static final String STOCK_FINANCE = "finance";
    public static final String STOCK_FINANCE_NAME = "Finance";
    public static final String STOCK_GRAPH = "graph";
    public static final String STOCK_GRAPH_NAME = "Graph";
    public static final String STOCK_FUND = "fund";
    public static final String STOCK_FUND_NAME = "Fund";
    public static final String STOCK_VOLUME_ANALYSIS = "volume_analysis";
    public static final String STOCK_VOLUME_ANALYSIS_NAME = "Volume Analysis";
    public static final String STOCK_CMPR = "cmpr";
    public static final String STOCK_CMPR_NAME = "Compare AVG Vol.5";
    public static final String STOCK_RIGHT_AND_BENEFIT = "rightbenefit";
    public static final String STOCK_RIGHT_AND_BENEFIT_NAME = "Benefit";
    public static final String STOCK_FUNDAMENTAL = "fundamental";
    public static final String STOCK_FUNDAMENTAL_NAME = "Fundamental";
    public static final String STOCK_BUY_SELL = "buysell";
    public static final String STOCK_BUY_SELL_NAME = "Buy-Sell";
    /**
     * The nvdr pair uses the same text for key and name, so "nvdr" is both what getPage expects
     * and what it returns. The fund flow, ranking, favorite and ticker pairs below follow the same
     * pattern.
     */
    public static final String STOCK_NVDR = "nvdr";
    public static final String STOCK_NVDR_NAME = "nvdr";
    public static final String STOCK_FUND_FLOW = "fundflow";
    public static final String STOCK_FUND_FLOW_NAME = "fundflow";
    public static final String STOCK_MORE = "more";
    public static final String STOCK_MORE_NAME = "More";
    public static final String STOCK_MYLIST = "mylist";
    public static final String STOCK_MYLIST_NAME = "My List";
    public static final String STOCK_SCAN = "scan";
    public static final String STOCK_SCAN_NAME = "Scan";
    public static final String STOCK_NEWS = "news";
    public static final String STOCK_NEWS_NAME = "News";
    public static final String STOCK_RANKING = "ranking";
    public static final String STOCK_RANKING_NAME = "ranking";
    public static final String STOCK_FAVORITE = "favorite";
    public static final String STOCK_FAVORITE_NAME = "favorite";
    /**
     * The ticker, order detail and open account pairs have no case in getPage or getName, so
     * passing them through either method under STOCK gives an empty string.
     */
    public static final String STOCK_TICKER = "ticker";
    public static final String STOCK_TICKER_NAME = "ticker";
    public static final String STOCK_TRADE = "trade";
    public static final String STOCK_TRADE_NAME = "Trade";
    public static final String STOCK_PORTFOLIO = "portfolio";
    public static final String STOCK_PORTFOLIO_NAME = "Portfolio";
    public static final String STOCK_ORDER = "order";
    public static final String STOCK_ORDER_NAME = "Order";
    public static final String STOCK_ORDER_DETAIL = "orderdetail";
    public static final String STOCK_ORDER_DETAIL_NAME = "OrderDetail";
    public static final String STOCK_NOTIFICATION = "notification";
    public static final String STOCK_NOTIFICATION_NAME = "Notification";
    public static final String STOCK_DAILY_CONFIRM = "daily_confirm";
    public static final String STOCK_DAILY_CONFIRM_NAME = "Daily Confirm";
    public static final String STOCK_SETTING = "setting";
    public static final String STOCK_SETTING_NAME = "Setting";
    public static final String STOCK_SETTING_NOTIFICATION = "setting_notification";
    public static final String STOCK_SETTING_NOTIFICATION_NAME = "Notification Setting";
    /**
     * The rating pair is shared by both modes: it appears in the stock and fund switches of both
     * methods, so "Rating Application" maps to "rate_app" under either mode.
     */
    public static final String RATE_APP = "rate_app";
    public static final String RATE_APP_NAME = "Rating Application";
    public static final String STOCK_COMPANY_PROFILE = "conpany_profile";
    public static final String STOCK_COMPANY_PROFILE_NAME = "Company Profile";
    public static final String STOCK_OPEN_ACCOUNT = "Open_account";
    public static final String STOCK_OPEN_ACCOUNT_NAME = "Open New Account";
    public static final String STOCK_BID_OFFER = "bidoffer";
    public static final String STOCK_BID_OFFER_NAME = "Bid Offer";


    /**
     * The fund dashboard name is "HOME" while the stock one is "Home". The mode test ignores case,
     * but the switch on key uses exact String equality, so getPage("FUND", "Home") gives an empty
     * string and only "HOME" reaches "fund_dashboard".
     */
    public static final String FUND_DASHBOARD = "fund_dashboard";
    public static final String FUND_DASHBOARD_NAME = "HOME";

    public static final String FUND_SYMBOL = "fund_symbol";
    public static final String FUND_SYMBOL_NAME = "Quote Detail";
    /**
     * "Quote" is also the stock quote name, so the mode alone decides whether getPage returns
     * "fund_quote" or "quote" for it.
     */
    public static final String FUND_QUOTE = "fund_quote";
    public static final String FUND_QUOTE_NAME = "Quote";
    public static final String FUND_STOCK = "fund_stock";
    public static final String FUND_STOCK_NAME = "Stock";
    public static final String FUND_GRAPH = "fund_graph";
    public static final String FUND_GRAPH_NAME = "GRAPH";
    public static final String FUND_DIVIDEND_HISTORY = "fund_dividend_history";
    /**
     * These three Thai-script names are matched by exact String equality in getPage, so callers
     * must pass identical text; referring to the constant is the dependable way to do that.
     */
    public static final String FUND_DIVIDEND_HISTORY_NAME = "ประวัติการจ่ายปันผล";
    public static final String FUND_RISK = "fund_risk";
    public static final String FUND_RISK_NAME = "ประเมินความเสี่ยงการลงทุน";
    public static final String FUND_RISK_ASSESSMENT = "fund_risk_assessment";
    public static final String FUND_RISK_ASSESSMENT_NAME = "ความเสี่ยงการลงทุนที่เหมาะกับคุณ";

    /**
     * "Portfolio" is shared with STOCK_PORTFOLIO_NAME: getPage("STOCK", "Portfolio") gives
     * "portfolio" and getPage("FUND", "Portfolio") gives "fund_portfolio". The two could not share
     * one switch, since Java rejects duplicate case labels.
     */
    public static final String FUND_PORTFOLIO = "fund_portfolio";
    public static final String FUND_PORTFOLIO_NAME = "Portfolio";
    public static final String FUND_PORTFOLIO_DETAIL = "fund_portfolio_detail";
    public static final String FUND_PORTFOLIO_DETAIL_NAME = "Portfolio Detail";

    public static final String FUND_RANKING = "fund_ranking";
    public static final String FUND_RANKING_NAME = "RANKING";
    public static final String FUND_RANKING_FILTER = "fund_ranking_filter";
    public static final String FUND_RANKING_FILTER_NAME = "Ranking Filter";
    public static final String FUND_FILTER = "fund_filter";
    public static final String FUND_FILTER_NAME = "Fund Filter";

    public static final String FUND_SIMULATE = "fund_simulate";
    public static final String FUND_SIMULATE_NAME = "Simulate Plan";
    public static final String FUND_SIMULATE_DETAIL = "fund_simulate_detail";
    public static final String FUND_SIMULATE_DETAIL_NAME = "Simulate Detail";
    public static final String FUND_SIMULATE_EDIT = "fund_simulate_edit";
    public static final String FUND_SIMULATE_EDIT_NAME = "Simulate Edit";
    public static final String FUND_MORE = "fund_more";
    public static final String FUND_MORE_NAME = "MORE";
    /**
     * The display text "Following" differs from the key "fund_fav", and it is one of the two names
     * the fund dashboard menu returns.
     */
    public static final String FUND_FAVORITE = "fund_fav";
    public static final String FUND_FAVORITE_NAME = "Following";
    /**
     * FIND_SYMBOL has no matching name constant and no case in either method, so getPage and
     * getName never return it.
     */
    public static final String FIND_SYMBOL = "find_symbol";

    public static final String FUND_SCREENER = "fund_screener";
    public static final String FUND_SCREENER_NAME = "Screener";
    public static final String FUND_SCREENER_FILTER = "fund_screener_filter";
    public static final String FUND_SCREENER_FILTER_NAME = "Screener Filter";
    /**
     * "Setting" and "Notification Setting" are shared with the stock setting names, so like
     * "Portfolio" they resolve to fund keys only when the mode is FUND.
     */
    public static final String FUND_SETTING = "fund_setting";
    public static final String FUND_SETTING_NAME = "Setting";
    public static final String FUND_SETTING_NOTIFICATION = "fund_setting_notification";
    public static final String FUND_SETTING_NOTIFICATION_NAME = "Notification Setting";

    public static final String FUND_NOTIFICATION = "fund_notification";
    public static final String FUND_NOTIFICATION_NAME = "Fund Notification";

    /**
     * Builds a new list on each call, so a caller may reorder or edit it without affecting later
     * calls. The entries are stock display names in menu order, each with a case in getPage, so
     * for example "My List" under STOCK leads to "mylist".
     */
    public static ArrayList<String> getDashboardMenuStock(){

        ArrayList<String> list = new ArrayList<String>();
        list.add(STOCK_QUOTE_NAME);
        list.add(STOCK_MARKET_NAME);
        list.add(STOCK_MYLIST_NAME);
        list.add(STOCK_SCAN_NAME);
        list.add(STOCK_FINANCE_NAME);
        return list;

    }
    /**
     * Returns the two fund dashboard names in order, Quote then Following, as a new list. Under
     * FUND, getPage turns them into "fund_quote" and "fund_fav".
     */
    public static ArrayList<String> getDashboardMenuFund(){

        ArrayList<String> list = new ArrayList<String>();
        list.add(FUND_QUOTE_NAME);
        list.add(FUND_FAVORITE_NAME);
        return list;

    }

    /**
     * Lists Portfolio, Order and Daily Confirm in that order; under STOCK, getPage turns them into
     * "portfolio", "order" and "daily_confirm". Because "Portfolio" is also a fund name, these
     * must be resolved with the STOCK mode.
     */
    public static ArrayList<String> getPortMenuStock(){

        ArrayList<String> list = new ArrayList<String>();
        list.add(STOCK_PORTFOLIO_NAME);
        list.add(STOCK_ORDER_NAME);
        list.add(STOCK_DAILY_CONFIRM_NAME);
        return list;

    }

    /**
     * Resolves a display name to a page key. Both arguments must be non-null: mode is dereferenced
     * for equalsIgnoreCase, and a switch on a null String throws NullPointerException. STOCK and
     * FUND each return from their own switch on every path, including the default, so the login
     * switch below runs only for other modes such as GLOBAL.
     */
    public static String getPage(String mode, String key){

        // equalsIgnoreCase lets "stock" or "Stock" select this branch too, but the names inside
        // are still matched case-sensitively.
        if (mode.equalsIgnoreCase(AppModeConstant.STOCK))
            switch (key){

                case STOCK_DASHBOARD_NAME:
                    return STOCK_DASHBOARD;
                case STOCK_QUOTE_NAME:
                    return STOCK_QUOTE;
                case STOCK_MARKET_NAME:
                    return STOCK_MARKET;
                case STOCK_FG_SCORE_NAME:
                    return STOCK_FG_SCORE;
                case STOCK_CALENDAR_NAME:
                    return STOCK_CALENDAR;
                case STOCK_FINANCE_NAME:
                    return STOCK_FINANCE;
                case STOCK_GRAPH_NAME:
                    return STOCK_GRAPH;
                case STOCK_FUND_NAME:
                    return STOCK_FUND;
                case STOCK_VOLUME_ANALYSIS_NAME:
                    return STOCK_VOLUME_ANALYSIS;
                case STOCK_CMPR_NAME:
                    return STOCK_CMPR;
                case STOCK_RIGHT_AND_BENEFIT_NAME:
                    return STOCK_RIGHT_AND_BENEFIT;
                case STOCK_FUNDAMENTAL_NAME:
                    return STOCK_FUNDAMENTAL;
                case STOCK_BUY_SELL_NAME:
                    return STOCK_BUY_SELL;
                case STOCK_NVDR_NAME:
                    return STOCK_NVDR;
                case STOCK_FUND_FLOW_NAME:
                    return STOCK_FUND_FLOW;
                case STOCK_MORE_NAME:
                    return STOCK_MORE;
                case STOCK_MYLIST_NAME:
                    return STOCK_MYLIST;
                case STOCK_SCAN_NAME:
                    return STOCK_SCAN;
                case STOCK_NEWS_NAME:
                    return STOCK_NEWS;
                case STOCK_RANKING_NAME:
                    return STOCK_RANKING;
                case STOCK_FAVORITE_NAME:
                    return STOCK_FAVORITE;
                case STOCK_TRADE_NAME:
                    return STOCK_TRADE;
                case STOCK_PORTFOLIO_NAME:
                    return STOCK_PORTFOLIO;
                case STOCK_ORDER_NAME:
                    return STOCK_ORDER;
                case STOCK_NOTIFICATION_NAME:
                    return STOCK_NOTIFICATION;
                case STOCK_DAILY_CONFIRM_NAME:
                    return STOCK_DAILY_CONFIRM;
                case STOCK_SETTING_NAME:
                    return STOCK_SETTING;
                case STOCK_BID_OFFER_NAME:
                    return STOCK_BID_OFFER;
                case STOCK_SETTING_NOTIFICATION_NAME:
                    return STOCK_SETTING_NOTIFICATION;
                case RATE_APP_NAME:
                    return RATE_APP;
                case STOCK_COMPANY_PROFILE_NAME:
                    return STOCK_COMPANY_PROFILE;
                // An unknown name under STOCK returns an empty string here and never falls through
                // to the fund or login switches, so a fund-only name such as "Following" yields ""
                // in this mode.
                default:
                    return "";


            }

        // Reached only when the mode is not STOCK, because the stock switch returns on every path.
        if (mode.equalsIgnoreCase(AppModeConstant.FUND))
            switch (key){
                case FUND_DASHBOARD_NAME:
                    return FUND_DASHBOARD;
                case FUND_SYMBOL_NAME:
                    return FUND_SYMBOL;
                case FUND_PORTFOLIO_NAME:
                    return FUND_PORTFOLIO;

                case FUND_PORTFOLIO_DETAIL_NAME:
                    return FUND_PORTFOLIO_DETAIL;

                case FUND_RANKING_NAME:
                    return FUND_RANKING;
                case FUND_RANKING_FILTER_NAME:
                    return FUND_RANKING_FILTER;

                case FUND_QUOTE_NAME:
                    return FUND_QUOTE;

                case FUND_STOCK_NAME:
                    return FUND_STOCK;
                case FUND_FILTER_NAME:
                    return FUND_FILTER;

                case FUND_SETTING_NOTIFICATION_NAME:
                    return FUND_SETTING_NOTIFICATION;
                case FUND_GRAPH_NAME:
                    return FUND_GRAPH;
                case FUND_DIVIDEND_HISTORY_NAME:
                    return FUND_DIVIDEND_HISTORY;
                case FUND_RISK_NAME:
                    return FUND_RISK;
                case FUND_RISK_ASSESSMENT_NAME:
                    return FUND_RISK_ASSESSMENT;

                case FUND_SIMULATE_NAME:
                    return FUND_SIMULATE;
                case FUND_SIMULATE_DETAIL_NAME:
                    return FUND_SIMULATE_DETAIL;
                case FUND_SIMULATE_EDIT_NAME:
                    return FUND_SIMULATE_EDIT;
                case FUND_MORE_NAME:
                    return FUND_MORE;

                case FUND_FAVORITE_NAME:
                    return FUND_FAVORITE;
                case FUND_SCREENER_NAME:
                    return FUND_SCREENER;

                case FUND_NOTIFICATION_NAME:
                    return FUND_NOTIFICATION;

                case FUND_SETTING_NAME:
                    return FUND_SETTING;

                case FUND_SCREENER_FILTER_NAME:
                    return FUND_SCREENER_FILTER;

                // The same shared rating pair as in the stock branch, so the result is "rate_app"
                // in both modes.
                case RATE_APP_NAME:
                    return RATE_APP;

                // As in the stock branch, an unmatched name ends here with an empty string, so
                // "Login" is not recognised in FUND mode.
                default:
                    return "";
            }

        // Fallback for any other mode, including AppModeConstant.GLOBAL or an empty string. Only
        // "Login" is recognised here; any other key leaves the switch without a match.
        switch (key){
            case LOGIN_NAME:
                return LOGIN;

        }
        // An empty string, not null, signals no match, so callers can test the result with
        // isEmpty.
        return "";

    }

    /**
     * Inverse of getPage: maps a page key back to its display name, with the same mode selection,
     * the same non-null requirement and the same empty result for an unknown key. Every key with a
     * case here also has its name as a case in getPage under the same mode. For example,
     * getName("FUND", "fund_fav") gives "Following", and getPage("FUND", "Following") gives
     * "fund_fav" back.
     */
    public static String getName(String mode, String key){
        if (mode.equalsIgnoreCase(AppModeConstant.STOCK)){

            switch (key){

                case STOCK_DASHBOARD:
                    return STOCK_DASHBOARD_NAME;
                case STOCK_QUOTE:
                    return STOCK_QUOTE_NAME;
                case STOCK_MARKET:
                    return STOCK_MARKET_NAME;
                case STOCK_FG_SCORE:
                    return STOCK_FG_SCORE_NAME;
                case STOCK_CALENDAR:
                    return STOCK_CALENDAR_NAME;
                case STOCK_FINANCE:
                    return STOCK_FINANCE_NAME;
                case STOCK_GRAPH:
                    return STOCK_GRAPH_NAME;
                case STOCK_FUND:
                    return STOCK_FUND_NAME;
                case STOCK_VOLUME_ANALYSIS:
                    return STOCK_VOLUME_ANALYSIS_NAME;
                case STOCK_CMPR:
                    return STOCK_CMPR_NAME;
                case STOCK_RIGHT_AND_BENEFIT:
                    return STOCK_RIGHT_AND_BENEFIT_NAME;
                case STOCK_FUNDAMENTAL:
                    return STOCK_FUNDAMENTAL_NAME;
                case STOCK_BUY_SELL:
                    return STOCK_BUY_SELL_NAME;
                case STOCK_NVDR:
                    return STOCK_NVDR_NAME;
                case STOCK_FUND_FLOW:
                    return STOCK_FUND_FLOW_NAME;
                case STOCK_MORE:
                    return STOCK_MORE_NAME;
                case STOCK_MYLIST:
                    return STOCK_MYLIST_NAME;
                case STOCK_SCAN:
                    return STOCK_SCAN_NAME;
                case STOCK_NEWS:
                    return STOCK_NEWS_NAME;
                case STOCK_RANKING:
                    return STOCK_RANKING_NAME;
                case STOCK_FAVORITE:
                    return STOCK_FAVORITE_NAME;
                case STOCK_TRADE:
                    return STOCK_TRADE_NAME;
                case STOCK_PORTFOLIO:
                    return STOCK_PORTFOLIO_NAME;
                case STOCK_ORDER:
                    return STOCK_ORDER_NAME;
                case STOCK_NOTIFICATION:
                    return STOCK_NOTIFICATION_NAME;
                case STOCK_DAILY_CONFIRM:
                    return STOCK_DAILY_CONFIRM_NAME;
                case STOCK_SETTING:
                    return STOCK_SETTING_NAME;
                case STOCK_BID_OFFER:
                    return STOCK_BID_OFFER_NAME;
                case STOCK_SETTING_NOTIFICATION:
                    return STOCK_SETTING_NOTIFICATION_NAME;
                case STOCK_COMPANY_PROFILE:
                    return STOCK_COMPANY_PROFILE_NAME;
                case RATE_APP:
                    return RATE_APP_NAME;


                // Under STOCK, a fund key such as "fund_quote" also ends here as an empty string,
                // because the stock switch returns before the fund switch is tried.
                default:
                    return "";


            }
        }

        // Reached only for modes other than STOCK, since the stock block returns on every path.
        // Keys are matched exactly, so "FUND_QUOTE" would not find "fund_quote".
        if (mode.equalsIgnoreCase(AppModeConstant.FUND))
            switch (key){
                case FUND_DASHBOARD:
                    return FUND_DASHBOARD_NAME;
                case FUND_PORTFOLIO:
                    return FUND_PORTFOLIO_NAME;
                case FUND_PORTFOLIO_DETAIL:
                    return FUND_PORTFOLIO_DETAIL_NAME;
                case FUND_RANKING:
                    return FUND_RANKING_NAME;
                case FUND_RANKING_FILTER:
                    return FUND_RANKING_FILTER_NAME;
                case FUND_QUOTE:
                    return FUND_QUOTE_NAME;
                case FUND_FAVORITE:
                    return FUND_FAVORITE_NAME;
                case FUND_SCREENER:
                    return FUND_SCREENER_NAME;
                case FUND_SYMBOL:
                    return FUND_SYMBOL_NAME;
                case FUND_STOCK:
                    return FUND_STOCK_NAME;
                case FUND_SIMULATE:
                    return FUND_SIMULATE_NAME;
                case FUND_SIMULATE_DETAIL:
                    return FUND_SIMULATE_DETAIL_NAME;
                case FUND_SIMULATE_EDIT:
                    return FUND_SIMULATE_EDIT_NAME;
                case FUND_DIVIDEND_HISTORY:
                    return FUND_DIVIDEND_HISTORY_NAME;
                case FUND_MORE:
                    return FUND_MORE_NAME;
                case FUND_RISK:
                    return FUND_RISK_NAME;
                case FUND_RISK_ASSESSMENT:
                    return FUND_RISK_ASSESSMENT_NAME;
                case FUND_GRAPH:
                    return FUND_GRAPH_NAME;
                case FUND_FILTER:
                    return FUND_FILTER_NAME;
                case FUND_SETTING:
                    return FUND_SETTING_NAME;
                case FUND_SCREENER_FILTER:
                    return FUND_SCREENER_FILTER_NAME;
                case RATE_APP:
                    return RATE_APP_NAME;
                case FUND_SETTING_NOTIFICATION:
                    return FUND_SETTING_NOTIFICATION_NAME;
                case FUND_NOTIFICATION:
                    return FUND_NOTIFICATION_NAME;
                default:
                    return "";

            }

        // For any mode other than STOCK or FUND, only "login" maps to a name, "Login". Any other
        // key falls out of this switch to the empty-string return.
        switch (key){
            case LOGIN:
                return LOGIN_NAME;


        }
        return "";

    }

}
