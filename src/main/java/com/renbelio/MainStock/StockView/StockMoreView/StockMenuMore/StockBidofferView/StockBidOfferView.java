/*
 * Shows bid/offer pages in a ViewPager with an indicator and passes realtime messages to the
 * pager's adapter. The adapter is built once in the constructor. Each resume locks the screen to
 * portrait and logs an analytics event, and receiveMessage forwards data only while the inherited
 * canReceive flag is set.
 */
package com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockBidofferView;

import Module.CirclePageIndicator;
import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class StockBidOfferView extends IRealtimeView {

    private Activity activity;

    ViewPager mPager;
    CirclePageIndicator mIndicator;
    BidOfferFragmentAdapter mAdapter;

    public StockBidOfferView(Activity activity) {
        super(activity);
        try {
            FN.showDebug("StockBidOfferView.onCreateView", "onCreateView");
            rootView = inflate(activity, R.layout.fragment_bidoffer, this);

            this.activity = activity;

            mPager = rootView.findViewById(R.id.pager);
            mIndicator = rootView.findViewById(R.id.indicator);
            // The activity must be a FragmentActivity for this cast. Otherwise the cast throws,
            // the catch below logs it, and the pager is left without an adapter.
            mAdapter = new BidOfferFragmentAdapter((FragmentActivity) this.activity);
            mPager.setAdapter(mAdapter);
            mIndicator.setViewPager(mPager);
        } catch (Exception e) {
            FN.showError("StockBidOfferView.onCreateView", e);
        }
    }

    @Override
    public void reload() {
        super.reload();
        try {
            FN.showDebug("StockBidOfferView.reload", "reload");
        } catch (Exception e) {
            FN.showError("StockBidOfferView.reload", e);
        }
    }

    @Override
    public void resume() {
        super.resume();
        try {
            FN.showDebug("StockBidOfferView.resume", "resume");
            // This runs on every resume, so returning to this view forces portrait again even if
            // another view changed the orientation.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "BidOffer_Page");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "BidOffer_Page");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-bidOffer");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
            // The bundle tags the event with a fixed screen name, class, item id and content type,
            // so every resume logs the same event.
            appModule.mFirebaseAnalytics.logEvent("S_M_BidOffer_MAIN", bundle);
        } catch (Exception e) {
            FN.showError("StockBidOfferView.resume", e);
        }
    }

    @Override
    public void leave() {
        super.leave();
        try {
            FN.showDebug("StockBidOfferView.leave", "leave");
        } catch (Exception e) {
            FN.showError("StockBidOfferView.leave", e);
        }
    }

    @Override
    public void receiveMessage(BaseProtocol baseProtocol) {
        try {
            if (canReceive) {
                // Only "SS" messages get an extra debug line with the raw text, but every message
                // still goes to the adapter below. A null MessageType throws here and is caught,
                // so that message is dropped.
                if (baseProtocol.MessageType.equals("SS")) {
                    FN.showDebug("BidOfferFragment.receiveMessage", "OrderBookState = " + baseProtocol.OriginalMessage);
                }
                mAdapter.receiveMessage(baseProtocol);
            }
        } catch (Exception e) {
            FN.showError("BidOfferFragment.receiveMessage", e);
        }
    }
}
