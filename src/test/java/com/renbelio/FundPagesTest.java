/*
 * Runs the app's fund mode end to end under Robolectric, acting as a user would. Before each test
 * a server is started and the static fields the fund pages keep are reset. Each test then signs in
 * through the login screen, waits for the stock dashboard and switches to fund mode. From there it
 * drives the views with clicks, typed text and bottom-navigation picks, waiting through
 * Host.until, which steps the main looper until a condition holds. It checks what is on screen,
 * the URLs the WebViews load, the intents the app sends out, and the user's data as the server
 * holds it through server.commands.
 */
package com.renbelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainStock.StockView.StockDashbaordView.StockDashbaordView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import Module.appModule;
import stubserver.RenbelioServer;

/** The fund pages' jobs, reached as a user reaches them: a login, then the switch from stock mode. */
@RunWith(RobolectricTestRunner.class)
public class FundPagesTest {
    /**
     * Started fresh for each test; its commands expose the user's stored data to the checks.
     */
    private RenbelioServer server;
    private final Host host = new Host();
    /**
     * The activity reached after login; find and the waits read views through it, so it is set
     * only by fundMode.
     */
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        // Started before any activity so the login screen has a server to talk to.
        server = StandIn.startForALogin();
        // Cleared so that fundMode waits for this test's dashboard, not for one left over from an
        // earlier test.
        StockDashbaordView.Instance = null;
        // the fund pages' filters and criterion as a new process has them
        com.renbelio.MainFund.FundView.FundQuoteView.FundQuoteView.type_param = "";
        com.renbelio.MainFund.FundView.FundRankingView.FundRankingView.rankingby = "";
        com.renbelio.MainFund.FundView.FundRankingView.FundRankingView.type_param_rank = "";
        com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.FundScreenerView.type_param_screener = "";
    }

    /**
     * Activities are closed before the server stops, so their teardown runs while the server is
     * still up.
     */
    @After
    public void stopServer() {
        host.close();
        server.stop();
    }

    /** Signs in and switches to fund mode with the stock More page's Fund tile. */
    private void fundMode(String user, String password) throws Exception {
        // Picks the broker by the name shown in its list, then types and sends the user name and
        // password.
        new Person(host).signIn("Renbelio Securities", user, password);
        main = host.until(MainActivity.class);
        // switchMode needs the stock info loaded and the dashboard created; since Instance was
        // nulled in startServer, a non-null value here belongs to this login.
        host.until(a -> appModule.alreadyLoadStockInfo && StockDashbaordView.Instance != null);
        main.switchMode();
        // The switch completes on the looper, so the mode string is polled rather than read once.
        host.until(a -> "FUND".equals(appModule.CurrentMode));
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(int id) throws Exception {
        // Pages are swapped in by navigation, so a view may not exist or be visible yet; this
        // waits for both. The unchecked cast fails only where the caller assigns the result to the
        // wrong view type.
        host.until(a -> main.findViewById(id) != null && main.findViewById(id).isShown());
        return (T) main.findViewById(id);
    }

    /** Lays out a list as the screen would and gives its rows. */
    private java.util.List<View> rows(RecyclerView list, int count) throws Exception {
        // RecyclerView makes row views only during layout, so every pass measures it (1000 wide,
        // at most 4000 high) and lays it out before counting. The wait ends only when the adapter
        // and the laid-out children both hold exactly count rows, so a list whose rows do not fit
        // 4000 pixels never matches.
        host.until(a -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1000, 4000);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count;
        });
        java.util.List<View> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(list.getChildAt(i));
        return out;
    }

    /**
     * Fails with a ClassCastException if the view of that id is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theQuoteListShowsTheFundsPerPeriodASearchNarrowsItAndAFollowShowsInFollowing() throws Exception {
        fundMode("demo", "demo1234");
        RecyclerView list = find(R.id.select_fund_quote);
        // The quote page is expected to list four funds.
        java.util.List<View> funds = rows(list, 4);
        assertEquals("B-GLOBAL", text(funds.get(0), R.id.name_text));
        // the NAV, and the return year to date: 12.10 to 14.20
        assertEquals("14.2000", text(funds.get(0), R.id.valur_average));
        // (14.20 - 12.10) / 12.10 = 0.1735537, shown as a signed percentage with four decimals.
        assertEquals("+17.3554%", text(funds.get(0), R.id.value_name));
        // a search narrows the list it has
        ((TextView) find(R.id.edt_search)).setText("k-");
        // "k-" matches K-EQUITY and K-FIXED, so the search ignores case; rows waits until the
        // adapter holds just those two.
        assertEquals(java.util.Arrays.asList("K-EQUITY", "K-FIXED"), symbols(list, 2));
        ((TextView) find(R.id.edt_search)).setText("");
        // the 1 Day tab: 14.05 to 14.20
        android.widget.LinearLayout periods = find(R.id.ll);
        // Each child of the tab strip is cast to TextView, and the tab whose label is "1 Day" is
        // clicked.
        for (int i = 0; i < periods.getChildCount(); i++)
            if ("1 Day".equals(((TextView) periods.getChildAt(i)).getText().toString()))
                periods.getChildAt(i).performClick();
        // (14.20 - 14.05) / 14.05 = 0.0106762, so +1.0676%. The list is rebuilt after the tab
        // change, and an exception while reading it counts as not yet.
        host.until(a -> { try { return "+1.0676%".equals(text(rows(list, 4).get(0), R.id.value_name)); } catch (Exception e) { return false; } });
        funds = rows(list, 4);
        funds.get(0).findViewById(R.id.linear_bg).performClick();
        // Waits until the server's HTML102 answer for U1001 names B-GLOBAL before the follow
        // button is pressed.
        host.until(a -> server.commands.run("HTML102", "U1001", true).contains("B-GLOBAL"));
        main.findViewById(R.id.bg_btn_follow).performClick();
        // After the follow, the list is expected to hold B-GLOBAL as its only row.
        java.util.List<View> followed = rows(list, 1);
        assertEquals("B-GLOBAL", text(followed.get(0), R.id.name_text));
    }

    /**
     * Symbols in row order, once the list has exactly count rows.
     */
    private java.util.List<String> symbols(RecyclerView list, int count) throws Exception {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (View row : rows(list, count))
            out.add(text(row, R.id.name_text));
        return out;
    }

    @Test
    public void theRankingRanksByTheServersFirstCriterionAndThenByThePickedOne() throws Exception {
        fundMode("demo", "demo1234");
        ((com.google.android.material.bottomnavigation.BottomNavigationView) find(R.id.menuFund)).setSelectedItemId(R.id.ranking_white);
        RecyclerView list = find(R.id.select_fund_quote);
        // by return, year to date
        host.until(a -> "Return".equals(((TextView) main.findViewById(R.id.select_text)).getText().toString()));
        // With Return as the criterion, the order is B-GLOBAL, K-EQUITY, SCB-DIV, K-FIXED.
        assertEquals(java.util.Arrays.asList("B-GLOBAL", "K-EQUITY", "SCB-DIV", "K-FIXED"), symbols(list, 4));
        main.findViewById(R.id.select_text).performClick();
        RankingActivity picker = host.until(RankingActivity.class);
        RecyclerView criteria = picker.findViewById(R.id.ranking_select);
        // The picker offers three criteria. measure(0, 0) is an unspecified spec, and the layout
        // that follows creates the row views so the third can be tapped.
        host.until(a -> criteria.getAdapter() != null && criteria.getAdapter().getItemCount() == 3);
        criteria.measure(0, 0);
        criteria.layout(0, 0, 1000, 2000);
        criteria.getChildAt(2).findViewById(R.id.ranking_linear).performClick();
        // Tapping a criterion finishes the picker, and Host hands control back to MainActivity.
        host.until(MainActivity.class);
        host.until(a -> "Lowest fee".equals(((TextView) main.findViewById(R.id.select_text)).getText().toString()));
        // Lowest fee reverses the Return order. The rows are re-read on each pass because the list
        // refills after the picker closes.
        host.until(a -> {
            try {
                return symbols(list, 4).equals(java.util.Arrays.asList("K-FIXED", "SCB-DIV", "K-EQUITY", "B-GLOBAL"));
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** The row of a list whose view of that id shows that text, laid out as the screen would. */
    private View row(RecyclerView list, int id, String text) throws Exception {
        // A one-element array lets the lambda hand out the row. If several rows match, the last
        // one wins.
        View[] found = new View[1];
        host.until(a -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1000, 4000);
            for (int i = 0; i < list.getChildCount(); i++)
                if (text.equals(text(list.getChildAt(i), id)))
                    found[0] = list.getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    /** The row of that fund. */
    private View row(RecyclerView list, String symbol) throws Exception {
        // Matches on the symbol shown in the name_text view.
        return row(list, R.id.name_text, symbol);
    }

    /** The fund More page's tiles. */
    private RecyclerView more() throws Exception {
        ((com.google.android.material.bottomnavigation.BottomNavigationView) find(R.id.menuFund)).setSelectedItemId(R.id.more_white);
        // The More page's tiles live in the list of id recyclerview.
        return find(R.id.recyclerview);
    }

    /** Taps the fund More page's tile of that title. */
    private void tile(String title) throws Exception {
        // The tap goes to menu_first inside the row whose title matches.
        row(more(), R.id.title_first, title).findViewById(R.id.menu_first).performClick();
    }

    @Test
    public void aSimulatedHoldingIsRefusedBelowTheMinimumAndShowsInThePortfolio() throws Exception {
        fundMode("demo", "demo1234");
        tile("Simulate Plan");
        // Saving with no fund chosen shows a message in a dialog; texts() is the assertion
        // message, so a failure prints the screen.
        find(R.id.btn_save).performClick();
        assertTrue(host.texts(), host.texts().contains("Please choose a fund first."));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        find(R.id.edt_search_view).performClick();
        // The fund picker opens as a dialog, so it is the latest one.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        row(sheet.findViewById(R.id.recyclerview_bottomsheet), "SCB-DIV").findViewById(R.id.main).performClick();
        host.until(a -> "SCB-DIV".equals(((TextView) main.findViewById(R.id.name_symbolsim)).getText().toString()));
        // 100 baht, below the fund's minimum of 500
        ((TextView) find(R.id.input_num)).setText("100");
        find(R.id.btn_save).performClick();
        // One step lets the refusal's dialog appear before the screen's texts are read.
        host.step();
        assertTrue(host.texts(), host.texts().contains("The amount is below the minimum of this fund."));
        // The server's portfolio (HTML_NEW_DESIGN_0014) still lists no symbols, so the refused
        // amount stored nothing.
        assertTrue(server.commands.run("HTML_NEW_DESIGN_0014", "U1001", true).contains("\"symbols\":[]"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        ((TextView) find(R.id.input_num)).setText("10000");
        // Waits for the save button to become clickable again before tapping it.
        host.until(a -> main.findViewById(R.id.btn_save).isClickable());
        find(R.id.btn_save).performClick();
        host.until(a -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.back_to_portfolio) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.back_to_portfolio).performClick();
        // 10,000 baht at NAV 18.75 and a 1.20 % fee: 527.0092 units, worth 9,881.42
        host.until(a -> main.findViewById(R.id.total_port_value) != null && "9,881.42".equals(((TextView) main.findViewById(R.id.total_port_value)).getText().toString()));
        // The cost is the full amount paid, fee included.
        assertEquals("10,000.00", ((TextView) main.findViewById(R.id.total_port_cost)).getText().toString());
        row(find(R.id.select_fundport), "SCB-DIV");
    }

    @Test
    public void aSimulatedTransactionIsEditedAndRemoved() throws Exception {
        fundMode("demo", "demo1234");
        // A K-EQUITY transaction for U1001 is stored on the server before the page opens, so the
        // portfolio lists it.
        server.commands.run("HTML_NEW_DESIGN_0013", "U1001|K-EQUITY|M0011_2540|25.4|1.5|5000|0", true);
        tile("Simulate Plan");
        find(R.id.btn_portfolio).performClick();
        row(find(R.id.select_fundport), "K-EQUITY").findViewById(R.id.main).performClick();
        RecyclerView records = find(R.id.recyclerview);
        // The fund's records page is expected to show that one transaction.
        host.until(a -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);
        records.measure(0, 0);
        records.layout(0, 0, 1000, 2000);
        // the record's day, the NAV's (2024-07-29)
        assertEquals("29-Jul-24", ((TextView) records.getChildAt(0).findViewById(R.id.date_fund)).getText().toString());
        records.getChildAt(0).findViewById(R.id.edit_detail).performClick();
        // the new page asks for the transaction twice (on creation and on reload), and each reply
        // fills the form: the amount is typed once both are in
        View page = main.findViewById(R.id.input_total_value);
        // Walks up the parents from the amount field to the edit page itself, where the header
        // lives.
        while (!(page instanceof com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView.EditFundSimulate.EditFundSimulateView))
            page = (View) page.getParent();
        // Counts header changes; an AtomicInteger lets the listener change a value the lambda
        // below reads.
        java.util.concurrent.atomic.AtomicInteger replies = new java.util.concurrent.atomic.AtomicInteger();
        ((TextView) page.findViewById(R.id.headdertext)).addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence t, int s, int c, int a) { }
            public void onTextChanged(CharSequence t, int s, int b, int c) { }
            public void afterTextChanged(android.text.Editable e) { replies.incrementAndGet(); }
        });
        // Typing only after both replies means neither reply can overwrite the typed 7500.
        host.until(a -> replies.get() == 2);
        TextView amount = find(R.id.input_total_value);
        amount.setText("7500");
        find(R.id.save_btn_edit_fundsimulate).performClick();
        // The edit is stored once the server's portfolio shows a cost of 7500.0.
        host.until(a -> server.commands.run("HTML_NEW_DESIGN_0014", "U1001", true).contains("\"total_port_cost\":7500.0"));
        host.until(a -> main.findViewById(R.id.recyclerview) != null && main.findViewById(R.id.recyclerview).isShown()
                && ((RecyclerView) main.findViewById(R.id.recyclerview)).getAdapter() != null);
        RecyclerView again = main.findViewById(R.id.recyclerview);
        again.measure(0, 0);
        again.layout(0, 0, 1000, 2000);
        // The list is laid out again on each pass until its one row exists.
        host.until(a -> { again.layout(0, 0, 1000, 2000); return again.getChildCount() == 1; });
        again.getChildAt(0).findViewById(R.id.edit_detail).performClick();
        // Waits for the edit form to be filled before Remove is pressed.
        host.until(a -> ((TextView) main.findViewById(R.id.input_total_value)).getText().length() > 0);
        find(R.id.remove_btn_edit_fundsimulate).performClick();
        // The confirmation names the symbol and the record's date.
        assertTrue(host.texts(), host.texts().contains("Are you sure you want to Remove K-EQUITY (29-Jul-24) ?"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm_remove).performClick();
        // After removal the server's portfolio lists no symbols.
        host.until(a -> server.commands.run("HTML_NEW_DESIGN_0014", "U1001", true).contains("\"symbols\":[]"));
    }

    @Test
    public void aFundsPageShowsItsOverviewDetailsDividendsAndSimulationAndGoesBack() throws Exception {
        fundMode("demo", "demo1234");
        row(find(R.id.select_fund_quote), "SCB-DIV").findViewById(R.id.main).performClick();
        // The fund's page shows its close price with four decimals.
        host.until(a -> main.findViewById(R.id.close_price) != null && "18.7500".equals(((TextView) main.findViewById(R.id.close_price)).getText().toString()));
        android.webkit.WebView graph = find(R.id.webview_graph);
        // The graph WebView loads the server's fund/fund.html page; fetching it checks that the
        // page defines create_graph.
        host.until(a -> shadowOf(graph).getLastLoadedUrl() != null && shadowOf(graph).getLastLoadedUrl().contains("fund/fund.html"));
        String url = shadowOf(graph).getLastLoadedUrl();
        assertTrue(new String(new java.net.URL(url).openStream().readAllBytes()).contains("create_graph"));
        // Robolectric runs no page script, so the finish callback is called by hand. The app then
        // asks the page to draw SCB-DIV for 1YTD and U1001.
        shadowOf(graph).getWebViewClient().onPageFinished(graph, url);
        assertEquals("javascript:create_graph('SCB-DIV', 'M0022_2548', '1YTD','U1001')", shadowOf(graph).getLastLoadedUrl());
        // the details, the last of them the prospectus
        find(R.id.bg_btn_detail).performClick();
        // The details list is expected to hold six rows.
        rows(find(R.id.detail_fund), 6);
        find(R.id.download).performClick();
        host.step();
        // The prospectus opens in another app, so it is the last intent Host recorded as outside;
        // its URL must be on the server and name the fund.
        String prospectus = host.outside.get(host.outside.size() - 1).getDataString();
        assertTrue(prospectus, prospectus.startsWith(server.baseUrl()) && prospectus.endsWith("factsheet.html?symbol=SCB-DIV"));
        // the page's dividend link
        Host.bridge(graph, "Android", "Div_history");
        RecyclerView dividends = find(R.id.dividend_history);
        // The first of the two dividend rows shows 0.40.
        assertEquals("0.40", text(rows(dividends, 2).get(0), R.id.dividend));
        find(R.id.btn_back_page).performClick();
        // Simulate: the simulation of this fund, and back
        find(R.id.simulate).performClick();
        // Simulate opens the simulation page with this fund already chosen.
        host.until(a -> main.findViewById(R.id.name_symbolsim) != null && "SCB-DIV".equals(((TextView) main.findViewById(R.id.name_symbolsim)).getText().toString()));
        find(R.id.btn_back_page).performClick();
        // Back from the fund's page leads to the quote list, which find waits for.
        find(R.id.back_page).performClick();
        find(R.id.select_fund_quote);
    }

    @Test
    public void theQuoteFilterNarrowsTheListByFundTypeAndDividend() throws Exception {
        fundMode("demo", "demo1234");
        rows(find(R.id.select_fund_quote), 4);
        find(R.id.btn_filter).performClick();
        // The EQ fund type is picked in the filter's type list.
        row(find(R.id.select_fundtype), R.id.text_select, "EQ").findViewById(R.id.linearLayout_select).performClick();
        ((android.widget.RadioButton) find(R.id.radiobutton2)).setChecked(true); // มี: pays dividends
        find(R.id.save_btn).performClick();
        // Only SCB-DIV is of type EQ and pays dividends.
        assertEquals(java.util.Arrays.asList("SCB-DIV"), symbols(find(R.id.select_fund_quote), 1));
    }

    @Test
    public void theScreenerListsTheFundsThatPassItsFilter() throws Exception {
        fundMode("demo", "demo1234");
        tile("Screener");
        rows(find(R.id.select_fund_quote), 4);
        find(R.id.btn_filter).performClick();
        rows(find(R.id.select_fundtype), 4); // the server's lists are in: the filter can be saved
        // RMF is picked in the save-tax list; K-FIXED is the one fund that passes.
        row(find(R.id.select_savetax), R.id.text_select, "RMF").findViewById(R.id.linearLayout_select_ratingtype).performClick();
        find(R.id.save_btn).performClick();
        assertEquals(java.util.Arrays.asList("K-FIXED"), symbols(find(R.id.select_fund_quote), 1));
    }

    @Test
    public void theMorePagesRiskQuestionnaireSetsTheUsersLevelAndLogoutEndsTheSession() throws Exception {
        fundMode("full", "full1234"); // not assessed yet
        // This user's More page has six tiles.
        assertEquals(6, more().getAdapter().getItemCount());
        TextView risk = find(R.id.take_risk);
        assertEquals("ประเมินความเสี่ยง", risk.getText().toString());
        risk.performClick();
        android.webkit.WebView form = find(R.id.webview_investmentrisk);
        String url = shadowOf(form).getLastLoadedUrl();
        // The form gets the login name as userid, while the result page below gets the user id
        // U1005.
        assertTrue(url, url.endsWith("/renbeLio/Fund/estimate_question/risk_assessment_form.html?userid=full&device=android"));
        assertTrue(new String(new java.net.URL(url).openStream().readAllBytes()).contains("Android.successform"));
        Object page = shadowOf(form).getJavascriptInterface("Android");
        // what the form's script does: the level to the server, then to the app
        new java.net.URL(url.replace("risk_assessment_form.html", "risk") + "&level=5").openStream().close();
        // Called by reflection rather than through bridge, since successform takes an int and
        // bridge passes only strings.
        page.getClass().getMethod("successform", int.class).invoke(page, 5);
        android.webkit.WebView result = find(R.id.webview_riskassessment);
        // The result page is loaded for U1005, and the server gives it level 5.
        assertTrue(shadowOf(result).getLastLoadedUrl().endsWith("risk_assessment_result.html?userid=U1005"));
        assertTrue(new String(new java.net.URL(shadowOf(result).getLastLoadedUrl()).openStream().readAllBytes()).contains("var level = \"5\";"));
        find(R.id.btn_back_page).performClick();
        // Back on More, the risk label now shows level 5.
        host.until(a -> "ระดับ 5".equals(((TextView) main.findViewById(R.id.take_risk)).getText().toString()));
        // Logout, confirmed
        find(R.id.txt_logout).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        host.until(Login.class);
        // Logout confirmed returns to Login and clears the logged-in flag.
        assertTrue(!appModule.bLogin);
        // the level kept comes back with the next login
        new Person(host).logIn(host.until(Login.class), "full", "full1234");
        // The level comes back from the server at the next login, not from the app's own state.
        host.until(a -> "5".equals(appModule.CurrentUser.RiskRank));
    }

    @Test
    public void theSettingPageRefusesBiometricsWithoutThemAndOpensTheTerms() throws Exception {
        fundMode("demo", "demo1234");
        // left on from a device that had biometrics: turned off here, the kept choice follows
        appModule.setBiometric(main, "Y");
        tile("Setting");
        android.widget.Switch biometric = find(R.id.fund_switch_biometric);
        // The device here has no biometrics, so the tap turns the switch off and stores "N".
        biometric.performClick();
        assertTrue(!biometric.isChecked() && "N".equals(appModule.getBiometric(main)));
        // A dialog with the biometric text explains the refusal.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.biometrictext) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        find(R.id.fund_term_setting).performClick();
        // The terms open in TermPrivacyActivity, with "t" as the sendfrom extra.
        host.until(a -> a instanceof TermPrivacyActivity && "t".equals(a.getIntent().getStringExtra("sendfrom")));
    }

    @Test
    public void theFundGraphTakesATypedFundAndKeepsIt() throws Exception {
        fundMode("demo", "demo1234");
        ((com.google.android.material.bottomnavigation.BottomNavigationView) find(R.id.menuFund)).setSelectedItemId(R.id.graph_white);
        android.webkit.WebView chart = find(R.id.graph_left_webView);
        // The chart page's address is built from appModule's domain and HTML folder; fetching it
        // checks that the page defines setSymbol.
        String page = appModule.Domain + "/" + appModule.hTMLFolder + "/controls/stockchart2/chart_fund.asp?tp=1&sn=graph1";
        assertTrue(new String(new java.net.URL(page).openStream().readAllBytes()).contains("setSymbol"));
        android.widget.AutoCompleteTextView box = find(R.id.graph_left_atcp);
        // The symbol box offers four funds once its adapter is set.
        host.until(a -> box.getAdapter() != null && box.getAdapter().getCount() == 4);
        box.setText("K-FIXED");
        // Enter in the box sends the typed symbol to the chart as setSymbol with a leading '#'.
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        assertEquals("javascript:setSymbol('#K-FIXED')", shadowOf(chart).getLastLoadedUrl());
        // kept: the graph shows it again when it comes back
        ((com.google.android.material.bottomnavigation.BottomNavigationView) find(R.id.menuFund)).setSelectedItemId(R.id.dashboard_white);
        ((com.google.android.material.bottomnavigation.BottomNavigationView) find(R.id.menuFund)).setSelectedItemId(R.id.graph_white);
        android.webkit.WebView shown = main.findViewById(R.id.graph_left_webView);
        // The typed symbol was kept, so it is sent again when the graph tab returns.
        host.until(a -> "javascript:setSymbol('#K-FIXED')".equals(shadowOf(shown).getLastLoadedUrl()));
        // once the chart has loaded, a fund that another screen hands over is the one it shows
        shadowOf(shown).getWebViewClient().onPageFinished(shown, page);
        // Symbol handed over by another screen; with USE_SEND_SYMBOL set it takes the place of the
        // kept one. The expected call here ends with a semicolon, unlike the typed case.
        appModule.SEND_SYMBOL_GRAPH = "SCB-DIV";
        appModule.USE_SEND_SYMBOL = true;
        ((com.google.android.material.bottomnavigation.BottomNavigationView) find(R.id.menuFund)).setSelectedItemId(R.id.dashboard_white);
        ((com.google.android.material.bottomnavigation.BottomNavigationView) find(R.id.menuFund)).setSelectedItemId(R.id.graph_white);
        host.until(a -> "javascript:setSymbol('#SCB-DIV');".equals(shadowOf(shown).getLastLoadedUrl()));
    }

    @Test
    public void theBellListsTheNotificationsAndATapOpensTheNews() throws Exception {
        fundMode("demo", "demo1234");
        find(R.id.con_notialert).performClick();
        RecyclerView items = find(R.id.select_notialert);
        // The notifications list is laid out once it has items, so that its first row exists to be
        // tapped.
        host.until(a -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 2000);
        items.getChildAt(0).findViewById(R.id.mainNoti).performClick();
        // NewsDetail belongs to this app, so its intent is recorded in started.
        host.until(a -> host.started.size() > 0 && host.started.get(host.started.size() - 1).getComponent().getClassName().endsWith("NewsDetail"));
        android.content.Intent news = host.started.get(host.started.size() - 1);
        // The news page is told it was opened from fund mode.
        assertEquals("fund", news.getStringExtra("page"));
        // the item of the link's id
        assertTrue(new String(new java.net.URL(server.baseUrl() + news.getStringExtra("link")).openStream().readAllBytes())
                .contains("<h1>" + news.getStringExtra("headline") + "</h1>"));
    }

    @Test
    public void theNotificationSettingPageLoadsForTheUserAndItsLinksLeaveTheApp() throws Exception {
        fundMode("demo", "demo1234");
        tile("Notification Setting");
        android.webkit.WebView page = find(R.id.webViewNotificationwh);
        host.until(a -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        // The settings page is loaded for U1001 from the fund notification path.
        assertTrue(url, url.contains("/renbelio/notification/notification_mobile_fund.html") && url.contains("userid=U1001"));
        assertTrue(new String(new java.net.URL(url).openStream().readAllBytes()).contains("setSelectPage"));
        // The page's openwebsite bridge call asks another app to open the address.
        Host.bridge(page, appModule.NameJsInterface, "openwebsite", "https://www.example.com/fund-news");
        host.step();
        // The address leaves the app unchanged, as the data of the last outside intent.
        assertEquals("https://www.example.com/fund-news", host.outside.get(host.outside.size() - 1).getDataString());
    }

    @Test
    public void theIndexBoardShowsTheLinkAndTheSetIndexAndTheFeedMovesIt() throws Exception {
        fundMode("demo", "demo1234");
        // Waits until the status value reads 1 and the header shows REAL TIME MODE before any
        // index is read.
        host.until(a -> main.statusTunnel == 1 && main.findViewById(R.id.top_lbl_eod2_head) != null
                && "REAL TIME MODE".equals(((TextView) main.findViewById(R.id.top_lbl_eod2_head)).getText().toString()));
        TextView index = find(R.id.indexset_index2);
        // The server's SET value, formatted as the board shows it: 1234.5 gives "1,234.50".
        java.util.function.Supplier<String> set = () -> String.format(java.util.Locale.ROOT, "%,.2f", server.feed().market().index("SET").value);
        String before = set.get();
        host.until(a -> before.equals(index.getText().toString()));
        // A replayed trade may leave the SET value unchanged, so up to three are replayed while
        // the label still shows the old value.
        for (int i = 0; i < 3 && index.getText().toString().equals(before); i++) {
            server.feed().replayNext();
            try {
                host.until(a -> !index.getText().toString().equals(before));
            } catch (AssertionError notYet) {
                // the next trade
            }
        }
        // Whatever the replays did, the label must match the server's current SET value.
        assertEquals(set.get(), index.getText().toString());
    }

    @Test
    public void theRankingFilterRanksOneFundTypeByTheChosenCriterion() throws Exception {
        fundMode("demo", "demo1234");
        ((com.google.android.material.bottomnavigation.BottomNavigationView) find(R.id.menuFund)).setSelectedItemId(R.id.ranking_white);
        rows(find(R.id.select_fund_quote), 4);
        find(R.id.btn_filter).performClick();
        row(find(R.id.select_fundtype), R.id.text_select, "EQ").findViewById(R.id.linearLayout_select).performClick();
        // Lowest fee is picked as the criterion for ranking the EQ funds.
        row(find(R.id.select_ratingtype), R.id.text_select, "Lowest fee").findViewById(R.id.linearLayout_select_ratingtype).performClick();
        find(R.id.save_btn).performClick();
        // The three EQ funds, ranked by lowest fee.
        assertEquals(java.util.Arrays.asList("SCB-DIV", "K-EQUITY", "B-GLOBAL"), symbols(find(R.id.select_fund_quote), 3));
    }
}
