/*
 * Receives calls from page JavaScript and moves each one onto the UI thread, where a
 * BidOfferUpdateRunnable or a BidOfferClearRunnable does the work. The object holds the fragment
 * and four widget sets (a symbol box, a WebView and four text views each), so those runnables can
 * reach them through the instance they are given. Its methods only reorder the script's arguments
 * and hand them off.
 */
package com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockBidofferView;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

class BidOfferJavascriptInterface {

    final BidOfferItemFragment fragment;
    final WebView wv, wv2, wv3, wv4;

    final TextView tvtop, tvbtm, tvtop2, tvbtm2;
    final TextView tvlasttop, tvlasttop2, tvlastbtm, tvlastbtm2;
    final TextView tvchgtop, tvchgbtm, tvchgtop2, tvchgbtm2;
    final TextView tvpchgtop, tvpchgbtm, tvpchgtop2, tvpchgbtm2;

    final AutoCompleteTextView actv, actv2, actv3, actv4;

    /**
     * Parameters come in four groups of six. The second group fills the btm fields and the third
     * group fills the top2 fields, so wv2 pairs with tvbtm and wv3 pairs with tvtop2.
     */
    BidOfferJavascriptInterface(BidOfferItemFragment fragment, AutoCompleteTextView actv, WebView wv,
                                       TextView tvtop, TextView tvlasttop, TextView tvchgtop, TextView tvpchgtop,
                                       AutoCompleteTextView actv2, WebView wv2,
                                       TextView tvbtm, TextView tvlastbtm, TextView tvchgbtm, TextView tvpchgbtm,
                                       AutoCompleteTextView actv3, WebView wv3,
                                       TextView tvtop2, TextView tvlasttop2, TextView tvchgtop2, TextView tvpchgtop2,
                                       AutoCompleteTextView actv4, WebView wv4,
                                       TextView tvbtm2, TextView tvlastbtm2, TextView tvchgbtm2, TextView tvpchgbtm2
                                       ) {
        this.fragment = fragment;
        this.wv = wv;
        this.wv2 = wv2;
        this.wv3 = wv3;
        this.wv4 = wv4;
        this.tvtop = tvtop;
        this.tvbtm = tvbtm;
        this.tvtop2 = tvtop2;
        this.tvbtm2 = tvbtm2;
        this.tvlasttop = tvlasttop;
        this.tvlasttop2 = tvlasttop2;
        this.tvlastbtm = tvlastbtm;
        this.tvlastbtm2 = tvlastbtm2;
        this.tvchgtop = tvchgtop;
        this.tvchgbtm = tvchgbtm;
        this.tvchgtop2 = tvchgtop2;
        this.tvchgbtm2 = tvchgbtm2;
        this.tvpchgtop = tvpchgtop;
        this.tvpchgbtm = tvpchgbtm;
        this.tvpchgtop2 = tvpchgtop2;
        this.tvpchgbtm2 = tvpchgbtm2;
        this.actv = actv;
        this.actv2 = actv2;
        this.actv3 = actv3;
        this.actv4 = actv4;
    }

    /**
     * Calls from JavaScript arrive on a WebView background thread, so the update is posted with
     * runOnUiThread before any view is touched. The arguments are passed on out of order: the
     * runnable receives value7, value8 and value9 first, then value2, value6, value5, value0,
     * value1, value3 and value4.
     */
    @JavascriptInterface
    public void senddata(String value0,
                         String value1,
                         String value2,
                         String value3,
                         String value4,
                         String value5,
                         String value6,
                         String value7,
                         String value8,
                         String value9) {
        fragment.getActivity().runOnUiThread(new BidOfferUpdateRunnable(this,
                value7,
                value8,
                value9,
                value2,
                value6,
                value5,
                value0,
                value1,
                value3,
                value4));
    }

    @JavascriptInterface
    public void nodata(String value0, String value1) {
        // The two script arguments are swapped, so the clear runnable receives value1 before
        // value0.
        fragment.getActivity().runOnUiThread(new BidOfferClearRunnable(this, value1, value0));
    }
}
