/*
 * Shows the bid/offer screen only when appModule.oPermission equals appModule.auth.advance: a
 * ViewPager of BidOfferFragmentAdapter pages with a CirclePageIndicator. Any other permission gets
 * a centered WebView with a login prompt page instead. With access, it sets
 * appModule.msgTowebSocket to all-bidoffer before asking MainActivity to rebuild its websocket
 * client, and leaving sets the message back to all. It registers itself in
 * MainActivity.eventCollection, and its onResumeFragment re-sends stored symbols from
 * appModule.symbolBidOffer to the WebViews in appModule.wvBidOffer.
 */
package com.renbelio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.util.Iterator;
import java.util.Map;

import leftmenu.NavigationDrawerFragment;

import module.CirclePageIndicator;
import module.FragmentBoardcast;
import module.FragmentEvents;
import module.appModule;

public class BidOfferFragment extends Fragment implements FragmentBoardcast, FragmentEvents {

    BidOfferFragmentAdapter mAdapter;
    ViewPager mPager;
    CirclePageIndicator mIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bidoffer, container, false);

        // Any permission other than advance takes this branch. The inflated rootView is dropped,
        // and a LinearLayout is returned in its place: it fills its parent, is centered, has the
        // bg_not_auth background and holds the login prompt WebView.
        if (appModule.oPermission != appModule.auth.advance) {
            WebView wv = new WebView(this.getActivity());
            wv.loadUrl(appModule.Domain + "/html5/renbelio/PleaseLoginBeforeUse.html");
            wv.bringToFront();

            LinearLayout ll = new LinearLayout(this.getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            ll.setLayoutParams(params);
            ll.setGravity(Gravity.CENTER);
            ll.setBackgroundColor(getResources().getColor(R.color.bg_not_auth));
            ll.bringToFront();
            ll.addView(wv);

            return ll;
        } else {
            // The websocket message is assigned before setWsClient is called. onResumeFragment
            // repeats this pair, and onLeaveFragment switches the message to all.
            appModule.msgTowebSocket = "all-bidoffer";
            ((MainActivity) this.getActivity()).setWsClient();

            mAdapter = new BidOfferFragmentAdapter(getChildFragmentManager());

            mPager = (ViewPager) rootView.findViewById(R.id.pager);
            mPager.removeAllViews();
            mPager.setAdapter(mAdapter);

            mIndicator = (CirclePageIndicator) rootView.findViewById(R.id.indicator);
            mIndicator.setViewPager(mPager);

            // The put happens only when the key is absent, so a later onCreateView keeps the
            // instance registered first rather than replacing it.
            if (!((MainActivity) this.getActivity()).eventCollection.containsKey(NavigationDrawerFragment.menu_bidoffer))
                ((MainActivity) this.getActivity()).eventCollection.put(NavigationDrawerFragment.menu_bidoffer, this);

            // [ START : Set Log Firebase ]
            Bundle bundleFB = new Bundle();
            bundleFB.putString("UserID", appModule.Username);
            appModule.mFirebaseAnalytics.logEvent("BidOfferFragment", bundleFB);
            // [ END : Set Log Firebase ]

            return rootView;
        }
    }

    @Override
    public void onPause() {
        Log.d("onPause", "Close App!");
        super.onPause();
    }

    @Override
    public void onResumeFragment() {
        if (appModule.oPermission != appModule.auth.advance)
            return;

        Log.d("onResumeFragment", "Come Back!");
        // Each entry maps a key string to a WebView. Only keys that also have a stored symbol in
        // appModule.symbolBidOffer get a setSymbol call; other WebViews are left as they are.
        Iterator it = appModule.wvBidOffer.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pairs = (Map.Entry) it.next();
            String key = pairs.getKey().toString();
            WebView wv = (WebView) pairs.getValue();

            // Splitting on the empty pattern breaks the key apart between characters. The piece at
            // index 1 is placed unquoted as setSymbol's second argument, so the page reads it as a
            // JavaScript expression, while the symbol itself is escaped and quoted.
            String[] keyArr = key.split("");

            if (appModule.symbolBidOffer.containsKey(key)) {
                // [ START : Initial WebView ]
                wv.loadUrl("javascript:setSymbol('" + escapeJs(appModule.symbolBidOffer.get(key)) + "'," + keyArr[1] + ")");
                Log.d("onResumeFragment", "javascript:setSymbol('" + escapeJs(appModule.symbolBidOffer.get(key)) + "'," + keyArr[1] + ")");
                // [ END : Initial WebView ]
            }
        }

        appModule.msgTowebSocket = "all-bidoffer";
        ((MainActivity) this.getActivity()).setWsClient();

        // [ START : Set Log Firebase ]
        Bundle bundleFB = new Bundle();
        bundleFB.putString("UserID", appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("onResumeBidOfferFragment", bundleFB);
        // [ END : Set Log Firebase ]
    }

    @Override
    public void onLeaveFragment() {
        if (appModule.oPermission != appModule.auth.advance)
            return;

        Log.d("onLeaveFragment", "Leave Out!");
        // Runs only under advance permission, the same guard as onResumeFragment, and rebuilds the
        // client with the all message.
        appModule.msgTowebSocket = "all";
        ((MainActivity) this.getActivity()).setWsClient();
    }

    private static String escapeJs(CharSequence value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == '%' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04X", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public void passToActivity(String message, String tag) {

    }

    @Override
    public void passToFragment(String message) {

    }
}
