package com.renbelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.MainStock.StockView.StockDashbaordView.StockDashbaordView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import Module.FN;
import Module.appModule;
import stubserver.RenbelioServer;

/** The fund pages' jobs, reached as a user reaches them: a login, then the switch from stock mode. */
@RunWith(RobolectricTestRunner.class)
public class FundPagesTest {
    private RenbelioServer server;
    private final Host host = new Host();
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        appModule.CurrentUser = null;
        appModule.bLogin = false;
        appModule.alreadyLoadStockInfo = false;
        appModule.alreadyLoadIndexInfo = false;
        appModule.IndexSET = null;
        appModule.CurrentMode = "STOCK";
        StockDashbaordView.Instance = null;
        appModule.setBiometric(RuntimeEnvironment.getApplication(), "N");
        FN.setPreferences(RuntimeEnvironment.getApplication(), "Read_2.6.3", "Y");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in and switches to fund mode with the stock More page's Fund tile. */
    private void fundMode(String user, String password) throws Exception {
        new Person(host).signIn("Renbelio Securities", user, password);
        main = host.until(MainActivity.class);
        host.until(a -> appModule.alreadyLoadStockInfo && StockDashbaordView.Instance != null);
        main.switchMode();
        host.until(a -> "FUND".equals(appModule.CurrentMode));
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(int id) throws Exception {
        host.until(a -> main.findViewById(id) != null && main.findViewById(id).isShown());
        return (T) main.findViewById(id);
    }

    /** Lays out a list as the screen would and gives its rows. */
    private java.util.List<View> rows(RecyclerView list, int count) throws Exception {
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

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theQuoteListShowsTheFundsAndAFollowShowsInFollowing() throws Exception {
        fundMode("demo", "demo1234");
        RecyclerView list = find(R.id.select_fund_quote);
        java.util.List<View> funds = rows(list, 4);
        assertEquals("B-GLOBAL", text(funds.get(0), R.id.name_text));
        // the NAV, and the return year to date: 12.10 to 14.20
        assertEquals("14.2000", text(funds.get(0), R.id.valur_average));
        assertEquals("+17.3554%", text(funds.get(0), R.id.value_name));
        funds.get(0).findViewById(R.id.linear_bg).performClick();
        host.until(a -> server.commands.run("HTML102", "U1001", true).contains("B-GLOBAL"));
        main.findViewById(R.id.bg_btn_follow).performClick();
        java.util.List<View> followed = rows(list, 1);
        assertEquals("B-GLOBAL", text(followed.get(0), R.id.name_text));
    }

    private java.util.List<String> symbols(RecyclerView list, int count) throws Exception {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (View row : rows(list, count))
            out.add(text(row, R.id.name_text));
        return out;
    }

    @Test
    public void theRankingRanksByTheServersFirstCriterionAndThenByThePickedOne() throws Exception {
        fundMode("demo", "demo1234");
        MainFundFragment.Instance.binding.menuFund.setSelectedItemId(R.id.ranking_white);
        RecyclerView list = find(R.id.select_fund_quote);
        // by return, year to date
        host.until(a -> "Return".equals(((TextView) main.findViewById(R.id.select_text)).getText().toString()));
        assertEquals(java.util.Arrays.asList("B-GLOBAL", "K-EQUITY", "SCB-DIV", "K-FIXED"), symbols(list, 4));
        main.findViewById(R.id.select_text).performClick();
        RankingActivity picker = host.until(RankingActivity.class);
        RecyclerView criteria = picker.findViewById(R.id.ranking_select);
        host.until(a -> criteria.getAdapter() != null && criteria.getAdapter().getItemCount() == 3);
        criteria.measure(0, 0);
        criteria.layout(0, 0, 1000, 2000);
        criteria.getChildAt(2).findViewById(R.id.ranking_linear).performClick();
        host.until(MainActivity.class);
        host.until(a -> "Lowest fee".equals(((TextView) main.findViewById(R.id.select_text)).getText().toString()));
        host.until(a -> {
            try {
                return symbols(list, 4).equals(java.util.Arrays.asList("K-FIXED", "SCB-DIV", "K-EQUITY", "B-GLOBAL"));
            } catch (Exception e) {
                return false;
            }
        });
    }
}
