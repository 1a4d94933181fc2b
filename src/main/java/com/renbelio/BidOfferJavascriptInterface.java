/*
 * Bridge object called from JavaScript by the bid/offer HTML pages, one per WebView, each holding
 * the views of all four slots of one BidOfferItemFragment. senddata fills the slot named by pos
 * with a symbol's header data, keeps the fragment's layoutIndex and symbolIndex current, saves the
 * symbols and seeds the price caches that passToFragment later updates; nodata clears the named
 * slot. Both callbacks are posted to the UI thread, turn GetWsComplete off while they edit shared
 * state and back on at the end, and close the loading dialog.
 */
package com.renbelio;

import android.text.Html;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import module.appModule;

class BidOfferJavascriptInterface {
    /**
     * Owner of the indexes, the loading dialog, the color rules and the page string used in cache
     * keys.
     */
    final BidOfferItemFragment fragment;
    /**
     * Slot 0 views: symbol box, WebView (its tag is the page), name, last, change and percent
     * change.
     */
    final AutoCompleteTextView actv;
    final WebView wv;
    final TextView tvtop;
    final TextView tvlasttop;
    final TextView tvchgtop;
    final TextView tvpchgtop;
    /**
     * Slot 1 views, in the same order as slot 0.
     */
    final AutoCompleteTextView actv2;
    final WebView wv2;
    final TextView tvbtm;
    final TextView tvlastbtm;
    final TextView tvchgbtm;
    final TextView tvpchgbtm;
    /**
     * Slots 2 and 3 views; they are filled only when fragment.itemonPage is true.
     */
    final AutoCompleteTextView actv3;
    final WebView wv3;
    final TextView tvtop2;
    final TextView tvlasttop2;
    final TextView tvchgtop2;
    final TextView tvpchgtop2;
    final AutoCompleteTextView actv4;
    final WebView wv4;
    final TextView tvbtm2;
    final TextView tvlastbtm2;
    final TextView tvchgbtm2;
    final TextView tvpchgbtm2;

    /**
     * Takes views in slot order 0 to 3; slots 2 and 3 are passed even on small screens, where the
     * itemonPage check keeps them from being filled.
     */
    BidOfferJavascriptInterface(BidOfferItemFragment fragment, AutoCompleteTextView actv, WebView webview, TextView tvtop, TextView tvlasttop, TextView tvchgtop, TextView tvpchgtop
            , AutoCompleteTextView actv2, WebView wv2, TextView tvbtm, TextView tvlastbtm, TextView tvchgbtm, TextView tvpchgbtm,
                                AutoCompleteTextView actv3, WebView wv3, TextView tvtop2, TextView tvlasttop2, TextView tvchgtop2, TextView tvpchgtop2,
                                AutoCompleteTextView actv4, WebView wv4, TextView tvbtm2, TextView tvlastbtm2, TextView tvchgbtm2, TextView tvpchgbtm2) {
        this.fragment = fragment;
        this.actv = actv;
        this.wv = webview;
        this.tvtop = tvtop;
        this.tvlasttop = tvlasttop;
        this.tvchgtop = tvchgtop;
        this.tvpchgtop = tvpchgtop;
        this.actv2 = actv2;
        this.wv2 = wv2;
        this.tvbtm = tvbtm;
        this.tvlastbtm = tvlastbtm;
        this.tvchgbtm = tvchgbtm;
        this.tvpchgbtm = tvpchgbtm;
        this.actv3 = actv3;
        this.wv3 = wv3;
        this.tvtop2 = tvtop2;
        this.tvlasttop2 = tvlasttop2;
        this.tvchgtop2 = tvchgtop2;
        this.tvpchgtop2 = tvpchgtop2;
        this.actv4 = actv4;
        this.wv4 = wv4;
        this.tvbtm2 = tvbtm2;
        this.tvlastbtm2 = tvlastbtm2;
        this.tvchgbtm2 = tvchgbtm2;
        this.tvpchgbtm2 = tvpchgbtm2;
    }

    /**
     * Receives one symbol's header data and its slot as a string "0" to "3", all as text. last is
     * parsed for display, and the color rules parse last, chg, prev, ceiling and floor.
     */
    @JavascriptInterface
    public void senddata(final String symbol, final String sharename, final String last, final String chg,
                         final String pchg, final String pos, final String prev, final String ceiling,
                         final String floor, final String ipo) {
        // JavaScript interface methods run on a WebView background thread, so all view and map
        // work is posted to the UI thread; the parameters are final so the Runnable can capture
        // them.
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DecimalFormat df = new DecimalFormat("###,###,###,###,##0.00");
                // One map seeds both the symbol cache and this slot's cache below. Because it is
                // the same object, a change made through either key, such as the flash flag, shows
                // in both until a later senddata replaces one of them.
                Map<String, String> datas = new HashMap<String, String>();
                datas.put("ceiling", ceiling);
                datas.put("floor", floor);
                datas.put("ipo", ipo);
                datas.put("last", last);
                datas.put("prev", prev);
                datas.put("flash", "true");
                // Blocks passToFragment while the indexes are edited; it is set back to true at
                // the end.
                fragment.GetWsComplete = false;
                if (pos.equals("0")) {
                    actv.setText(symbol.toUpperCase());
                    // The shown symbol is uppercased and saved for the slot only when non-empty,
                    // so an empty reply leaves the earlier saved symbol in place.
                    if( !actv.getText().toString().equals("") ) {
                        appModule.symbolBidOffer.put(pos + wv.getTag(), symbol.toUpperCase());
                    }
                    tvtop.setText(sharename);
                    tvlasttop.setText(Html.fromHtml("<u>" + df.format(Double.parseDouble(last)) + "</u>"));
                    tvlasttop.setTextColor(fragment.getColorLE("last", last, chg, pchg, prev, ceiling, floor, ipo));
                    // Change and percent change are shown as the page sent them; later socket
                    // updates reformat them to two decimals.
                    tvchgtop.setText(chg);
                    tvpchgtop.setText(pchg + "%");
                    tvchgtop.setTextColor(fragment.getColorLE("chg", last, chg, pchg, prev, ceiling, floor, ipo));
                    tvpchgtop.setTextColor(fragment.getColorLE("pchg", last, chg, pchg, prev, ceiling, floor, ipo));
                    // If this slot showed a different symbol before, clearDataSymbol removes the
                    // old symbol's index entry and caches for this slot before the new symbol is
                    // recorded.
                    if (fragment.layoutIndex.containsKey(pos + wv.getTag()) && !fragment.layoutIndex.get(pos + wv.getTag()).equals(symbol.toUpperCase())) {
                        fragment.clearDataSymbol(fragment.layoutIndex.get(pos + wv.getTag()), pos + wv.getTag());
                    }
                    fragment.layoutIndex.put(pos + wv.getTag(), symbol.toUpperCase());
                    // The slot key is prepended, so the newest slot comes first; resending the
                    // same symbol to the same slot adds a repeat of its key, which clearDataSymbol
                    // later strips in full.
                    if (fragment.symbolIndex.containsKey(symbol.toUpperCase())) { //symbol already has positions
                        String[] s = {pos + wv.getTag()};
                        fragment.symbolIndex.put(symbol.toUpperCase(), BidOfferItemFragment.joinArrayGeneric(s, fragment.symbolIndex.get(symbol.toUpperCase())));
                    } else {
                        fragment.symbolIndex.put(symbol.toUpperCase(), new String[]{pos + wv.getTag()});
                    }
                    // Persists after every fill, so a restart restores this slot's symbol.
                    fragment.saveSymbols();
                } else if (pos.equals("1")) {
                    actv2.setText(symbol.toUpperCase());
                    if( !actv2.getText().toString().equals("") ) {
                        appModule.symbolBidOffer.put(pos + wv2.getTag(), symbol.toUpperCase());
                    }
                    tvbtm.setText(sharename);
                    tvlastbtm.setText(Html.fromHtml("<u>" + df.format(Double.parseDouble(last)) + "</u>"));
                    tvlastbtm.setTextColor(fragment.getColorLE("last", last, chg, pchg, prev, ceiling, floor, ipo));
                    tvchgbtm.setText(chg);
                    tvpchgbtm.setText(pchg + "%");
                    tvchgbtm.setTextColor(fragment.getColorLE("chg", last, chg, pchg, prev, ceiling, floor, ipo));
                    tvpchgbtm.setTextColor(fragment.getColorLE("pchg", last, chg, pchg, prev, ceiling, floor, ipo));
                    if (fragment.layoutIndex.containsKey(pos + wv2.getTag()) && !fragment.layoutIndex.get(pos + wv2.getTag()).equals(symbol.toUpperCase())) {
                        fragment.clearDataSymbol(fragment.layoutIndex.get(pos + wv2.getTag()), pos + wv2.getTag());
                    }
                    fragment.layoutIndex.put(pos + wv2.getTag(), symbol.toUpperCase());
                    if (fragment.symbolIndex.containsKey(symbol.toUpperCase())) { //symbol already has positions
                        String[] s = {pos + wv2.getTag()};
                        fragment.symbolIndex.put(symbol.toUpperCase(), BidOfferItemFragment.joinArrayGeneric(s, fragment.symbolIndex.get(symbol.toUpperCase())));
                    } else {
                        fragment.symbolIndex.put(symbol.toUpperCase(), new String[]{pos + wv2.getTag()});
                    }
                    fragment.saveSymbols();
                }
                // Drop-downs are closed after the box text has been replaced.
                actv.dismissDropDown();
                actv2.dismissDropDown();
                // pos "2" and "3" are acted on only when the fragment uses four slots.
                if (fragment.itemonPage) {
                    if (pos.equals("2")) {
                        actv3.setText(symbol.toUpperCase());
                        if( !actv3.getText().toString().equals("") ) {
                            appModule.symbolBidOffer.put(pos + wv3.getTag(), symbol.toUpperCase());
                        }
                        tvtop2.setText(sharename);
                        tvlasttop2.setText(Html.fromHtml("<u>" + df.format(Double.parseDouble(last)) + "</u>"));
                        tvlasttop2.setTextColor(fragment.getColorLE("last", last, chg, pchg, prev, ceiling, floor, ipo));
                        tvchgtop2.setText(chg);
                        tvpchgtop2.setText(pchg + "%");
                        tvchgtop2.setTextColor(fragment.getColorLE("chg", last, chg, pchg, prev, ceiling, floor, ipo));
                        tvpchgtop2.setTextColor(fragment.getColorLE("pchg", last, chg, pchg, prev, ceiling, floor, ipo));
                        if (fragment.layoutIndex.containsKey(pos + wv3.getTag()) && !fragment.layoutIndex.get(pos + wv3.getTag()).equals(symbol.toUpperCase())) {
                            fragment.clearDataSymbol(fragment.layoutIndex.get(pos + wv3.getTag()), pos + wv3.getTag());
                        }
                        fragment.layoutIndex.put(pos + wv3.getTag(), symbol.toUpperCase());
                        if (fragment.symbolIndex.containsKey(symbol.toUpperCase())) { //symbol already has positions
                            String[] s = {pos + wv3.getTag()};
                            fragment.symbolIndex.put(symbol.toUpperCase(), BidOfferItemFragment.joinArrayGeneric(s, fragment.symbolIndex.get(symbol.toUpperCase())));
                        } else {
                            fragment.symbolIndex.put(symbol.toUpperCase(), new String[]{pos + wv3.getTag()});
                        }
                        fragment.saveSymbols();
                    } else if (pos.equals("3")) {
                        actv4.setText(symbol.toUpperCase());
                        if( !actv4.getText().toString().equals("") ) {
                            appModule.symbolBidOffer.put(pos + wv4.getTag(), symbol.toUpperCase());
                        }
                        tvbtm2.setText(sharename);
                        tvlastbtm2.setText(Html.fromHtml("<u>" + df.format(Double.parseDouble(last)) + "</u>"));
                        tvlastbtm2.setTextColor(fragment.getColorLE("last", last, chg, pchg, prev, ceiling, floor, ipo));
                        tvchgbtm2.setText(chg);
                        tvpchgbtm2.setText(pchg + "%");
                        tvchgbtm2.setTextColor(fragment.getColorLE("chg", last, chg, pchg, prev, ceiling, floor, ipo));
                        tvpchgbtm2.setTextColor(fragment.getColorLE("pchg", last, chg, pchg, prev, ceiling, floor, ipo));
                        if (fragment.layoutIndex.containsKey(pos + wv4.getTag()) && !fragment.layoutIndex.get(pos + wv4.getTag()).equals(symbol.toUpperCase())) {
                            fragment.clearDataSymbol(fragment.layoutIndex.get(pos + wv4.getTag()), pos + wv4.getTag());
                        }
                        fragment.layoutIndex.put(pos + wv4.getTag(), symbol.toUpperCase());
                        if (fragment.symbolIndex.containsKey(symbol.toUpperCase())) { //symbol already has positions
                            String[] s = {pos + wv4.getTag()};
                            fragment.symbolIndex.put(symbol.toUpperCase(), BidOfferItemFragment.joinArrayGeneric(s, fragment.symbolIndex.get(symbol.toUpperCase())));
                        } else {
                            fragment.symbolIndex.put(symbol.toUpperCase(), new String[]{pos + wv4.getTag()});
                        }
                        fragment.saveSymbols();
                    }
                    actv3.dismissDropDown();
                    actv4.dismissDropDown();
                }
                // Caches are keyed by the symbol as received, and the slot cache by pos + page +
                // "|" + symbol, the same form passToFragment and clearDataSymbol build.
                appModule.dataInSymbol.put(symbol, datas);
                appModule.dataInSymbolPosPage.put(pos + fragment.page + "|" + symbol, datas);
                fragment.GetWsComplete = true;
                // Any reply closes the loading dialog, even if other WebViews are still loading.
                fragment.dialog.dismiss();
            }
        });
    }

    /**
     * Called when the page has no data for a symbol in slot position: it shows the requested
     * symbol in the box, forgets the slot's saved symbol, blanks the header and detaches the slot
     * from the symbol it showed.
     */
    @JavascriptInterface
    public void nodata(final String symbol, final String position) {
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.GetWsComplete = false;
                if (position.equals("0")) {
                    actv.setText(symbol.toUpperCase());
                    // Removing the saved symbol makes saveSymbols write an empty field for this
                    // slot.
                    appModule.symbolBidOffer.remove(position + wv.getTag());
                    tvtop.setText("");
                    tvlasttop.setText("");
                    tvchgtop.setText("");
                    tvpchgtop.setText("");
                    // clearDataSymbol must run before layoutIndex loses the slot, because the old
                    // symbol it needs is read from there.
                    if (fragment.layoutIndex.containsKey(position + wv.getTag())) {
                        fragment.clearDataSymbol(fragment.layoutIndex.get(position + wv.getTag()), position + wv.getTag());
                    }
                    fragment.layoutIndex.remove(position + wv.getTag());
                } else if (position.equals("1")) {
                    actv2.setText(symbol.toUpperCase());
                    appModule.symbolBidOffer.remove(position + wv2.getTag());
                    tvbtm.setText("");
                    tvlastbtm.setText("");
                    tvchgbtm.setText("");
                    tvpchgbtm.setText("");
                    if (fragment.layoutIndex.containsKey(position + wv2.getTag())) {
                        fragment.clearDataSymbol(fragment.layoutIndex.get(position + wv2.getTag()), position + wv2.getTag());
                    }
                    fragment.layoutIndex.remove(position + wv2.getTag());
                }
                actv.dismissDropDown();
                actv2.dismissDropDown();
                if (fragment.itemonPage) {
                    if (position.equals("2")) {
                        actv3.setText(symbol.toUpperCase());
                        appModule.symbolBidOffer.remove(position + wv3.getTag());
                        tvtop2.setText("");
                        tvlasttop2.setText("");
                        tvchgtop2.setText("");
                        tvpchgtop2.setText("");
                        if (fragment.layoutIndex.containsKey(position + wv3.getTag())) {
                            fragment.clearDataSymbol(fragment.layoutIndex.get(position + wv3.getTag()), position + wv3.getTag());
                        }
                        fragment.layoutIndex.remove(position + wv3.getTag());
                    } else if (position.equals("3")) {
                        actv4.setText(symbol.toUpperCase());
                        appModule.symbolBidOffer.remove(position + wv4.getTag());
                        tvbtm2.setText("");
                        tvlastbtm2.setText("");
                        tvchgbtm2.setText("");
                        tvpchgbtm2.setText("");
                        if (fragment.layoutIndex.containsKey(position + wv4.getTag())) {
                            fragment.clearDataSymbol(fragment.layoutIndex.get(position + wv4.getTag()), position + wv4.getTag());
                        }
                        fragment.layoutIndex.remove(position + wv4.getTag());
                    }
                    actv3.dismissDropDown();
                    actv4.dismissDropDown();
                }
                // Saved once after handling any position, so the cleared slot is persisted as
                // empty.
                fragment.saveSymbols();
                fragment.GetWsComplete = true;
                fragment.dialog.dismiss();
            }
        });
    }
}
