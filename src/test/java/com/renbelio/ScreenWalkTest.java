/*
 * Walks the app from launch to the main screen using only touches dispatched to the window: past
 * the what's-new page when it shows, into account management and back, through the broker list, a
 * login, then each main tab and the mode switch. At every screen, controls() lets posted work run
 * and visits each shown view with a click listener; reached() scrolls it into sight and asserts it
 * has a size, its centre lies inside the window, and a hit test at that centre lands on it or a
 * view inside it. touch() sends its down and up at that same centre.
 */
package com.renbelio;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainStock.StockView.StockDashbaordView.StockDashbaordView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import Module.appModule;
import stubserver.RenbelioServer;

/**
 * A person's way in from the start on a phone of 360 by 740 dp, by touch alone: each control shown
 * on each screen has a size, lies on the screen once scrolled to, and takes the touch at its middle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {
    private RenbelioServer server;
    private final Host host = new Host();

    @Before
    public void startServer() throws Exception {
        server = StandIn.startForALogin();
        // The app's static state is set to what a new process has, so each run starts from the
        // same screens.
        appModule.CurrentSymbol = "";
        appModule.StockDashboardPage = "quote";
        appModule.backtologin = false;
        appModule.BrokerList = null;
        StockDashbaordView.Instance = null;
    }

    @After
    public void stopServer() {
        host.close();
        server.stop();
    }

    @Test
    public void eachScreenFromTheStartIsUsedByTouch() throws Exception {
        host.start(SplashScreen.class, new android.content.Intent(android.content.Intent.ACTION_MAIN));
        // Either screen can follow the splash; the what's-new page is passed with a touch on its
        // button.
        host.until(a -> a instanceof InfomationActivity || a instanceof Login);
        if (host.top() instanceof InfomationActivity)
            touch(host.top().findViewById(R.id.login_btnNext));
        Login login = host.until(Login.class);
        controls(login);
        touch(login.findViewById(R.id.manage_account_list));
        controls(host.until(ManageAccountActivity.class));
        touch(host.top().findViewById(R.id.back));
        host.until(a -> a == login);
        touch(login.findViewById(R.id.login_slcBroker));
        SelectBrokerActivity select = host.until(SelectBrokerActivity.class);
        RecyclerView brokers = select.findViewById(R.id.rcv_select);
        // The broker rows appear only after the list loads, so the walk waits for a first row
        // before checking or touching it.
        host.until(a -> brokers.getChildCount() > 0);
        controls(select);
        touch(brokers.getChildAt(0).findViewById(R.id.layout));
        // Login must be back on top and the chosen broker stored before the login form is checked
        // again.
        host.until(a -> a == login && appModule.SelectedBroker != null);
        controls(login);
        // Text goes in with setText: the walk checks where controls sit and what takes a touch,
        // not typing.
        Person.type(login, R.id.login_input_txtUsername, "demo");
        Person.type(login, R.id.login_input_Password, "demo1234");
        touch(login.findViewById(R.id.login_btnNext));
        MainActivity main = host.until(MainActivity.class);
        // The main screen is checked only after the stock data has loaded and the dashboard
        // exists.
        host.until(a -> appModule.alreadyLoadStockInfo && StockDashbaordView.Instance != null);
        controls(main);
        touch(main.findViewById(R.id.ann_close));

        // Each pair is a tab's button and a view that only its page shows; the loop touches the
        // button, waits for that view, then checks the whole screen. The last pair switches to the
        // fund menu, and the swap button after the loop must bring the stock menu back.
        int[][] tabs = {{R.id.tabMarket, R.id.recyclerview_set}, {R.id.tabmylist, R.id.mylist_listView}, {R.id.tabScan, R.id.webViewScan},
                {R.id.tabFinance, R.id.layoutFinancePage}, {R.id.tabQuote, R.id.search_bar},
                {R.id.menu_graph, R.id.graph_layout}, {R.id.menu_news, R.id.news_listnews}, {R.id.menu_more, R.id.recyclerview},
                {R.id.menu_switchmode, R.id.menuFund}};
        for (int[] tab : tabs) {
            touch(main.findViewById(tab[0]));
            host.until(a -> main.findViewById(tab[1]) != null && main.findViewById(tab[1]).isShown());
            controls(main);
        }
        touch(main.findViewById(R.id.button_swap));
        host.until(a -> main.findViewById(R.id.menuStock) != null && main.findViewById(R.id.menuStock).isShown());
    }

    /** Every control shown on the screen is reached by a touch. */
    private void controls(android.app.Activity a) {
        // A fixed ten looper steps let posted layout and loading work run before the tree is read;
        // this is not a wait on any condition.
        for (int i = 0; i < 10; i++)
            host.step();
        check(a.getWindow().getDecorView());
    }

    private void check(View v) {
        // isShown is false for a hidden view or one inside a hidden parent, so its whole subtree
        // is skipped.
        if (!v.isShown())
            return;
        // the fund menu's blank item is the place that the swap button sits on
        if (v.hasOnClickListeners() && v.getId() != R.id.blank)
            reached(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                check(((ViewGroup) v).getChildAt(i));
    }

    /** Scrolls the view into sight as a person does, then checks its size, place and what a touch at its middle hits. */
    private int[] reached(View v) {
        // immediate=true makes scrolling parents jump rather than animate, so one step later the
        // view is at its final place.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        host.step();
        String name = name(v);
        assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        // The centre in window pixels: a view at (20, 100) of 80 by 40 px is touched at (60, 120).
        int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
        assertTrue(name + " is off the screen", x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        View hit = hit(root, x, y);
        // within walks up from the hit view, so a child of the control taking the touch still
        // counts as reaching it.
        assertTrue(name + " is under " + name(hit), within(hit, v));
        return new int[]{x, y};
    }

    private void touch(View v) {
        int[] p = reached(v);
        long t = SystemClock.uptimeMillis();
        // Down and up go to the root view so the window's own dispatch picks the target, at one
        // point, the up 50 ms after the down.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p[0], p[1], 0));
        host.step();
    }

    /** The view that takes a touch at that point: the top-most clickable one, as the window hands it down. */
    private static View hit(View v, int x, int y) {
        // Only VISIBLE views take a touch; INVISIBLE and GONE ones are skipped with their
        // children.
        if (v.getVisibility() != View.VISIBLE)
            return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Bounds are half-open: a point on the right or bottom edge lies outside.
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight())
            return null;
        // Children are tried last first, as later children draw on top.
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = hit(((ViewGroup) v).getChildAt(i), x, y);
                if (found != null)
                    return found;
            }
        // No child took the point: this view takes it if clickable, else null lets its parent try
        // itself.
        return v.isClickable() || v.hasOnClickListeners() ? v : null;
    }

    private static boolean within(View hit, View control) {
        // The walk ends at the first parent that is not a View, such as the window's root.
        for (View p = hit; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
            if (p == control)
                return true;
        return false;
    }

    private static String name(View v) {
        if (v == null)
            return "nothing";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Views with an id are named by their resource entry, such as "login_btnNext", others by
        // class name; text views add their text in quotes.
        return (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName()) + text;
    }
}
