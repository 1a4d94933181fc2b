/*
 * Shows a received quote in one of four bid/offer slots, picked by pos "0" to "3", and records
 * which symbol each slot shows. Each slot key is pos joined with the tag of that slot's web view;
 * layoutIndex maps the key to the upper-cased symbol, symbolBidOffer does the same for non-empty
 * symbols, and symbolIndex maps each symbol back to its keys. Slots "2" and "3" are updated only
 * while itemonPage is set. As in BidOfferClearRunnable, all GetWsComplete flags drop and only the
 * updated slot's flag rises again. The raw quote is stored per symbol and per position and page
 * for any pos.
 */
package com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockBidofferView;

import android.text.Html;

import com.renbelio.Utility.FormatUtil;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Fills the bid/offer slot at the given position with the received quote and
 * records the symbol in the fragment's layout and symbol indexes.
 */
class BidOfferUpdateRunnable implements Runnable {
    /**
     * Supplies the slot widgets and the fragment whose indexes, flags and quote maps are written.
     */
    final BidOfferJavascriptInterface jsInterface;
    /**
     * ceiling, floor, ipo and prev are never parsed here; they go as strings to getColorLE and
     * into the stored quote map.
     */
    final String ceiling;
    final String floor;
    final String ipo;
    /**
     * last, chg and pchg are parsed only for display and are still handed to getColorLE as the
     * original strings; chg and pchg are not kept in the stored map.
     */
    final String last;
    final String prev;
    /**
     * Compared as a string with "0" to "3"; other values update no slot but still reach the two
     * stores at the end.
     */
    final String pos;
    /**
     * Upper-cased for the text box and the three indexes, but used as received in the dataInSymbol
     * and dataInSymbolPosPage keys.
     */
    final String symbol;
    final String sharename;
    final String chg;
    final String pchg;

    BidOfferUpdateRunnable(BidOfferJavascriptInterface jsInterface, String ceiling, String floor, String ipo,
                           String last, String prev, String pos, String symbol, String sharename, String chg, String pchg) {
        this.jsInterface = jsInterface;
        this.ceiling = ceiling;
        this.floor = floor;
        this.ipo = ipo;
        this.last = last;
        this.prev = prev;
        this.pos = pos;
        this.symbol = symbol;
        this.sharename = sharename;
        this.chg = chg;
        this.pchg = pchg;
    }

    @Override
    public void run() {

        // Groups digits and always shows two decimals with the default locale's symbols: 1234.5
        // gives "1,234.50" where commas group, and 0 gives "0.00", the same text the clear
        // runnable uses as its placeholder.
        DecimalFormat pricef = new DecimalFormat("###,###,###,###,##0.00");
        Map<String, String> obj;
        // One map instance is shared by both stores at the end; flash is set to the literal
        // "true".
        obj = new HashMap<String, String>();
        obj.put("ceiling", ceiling);
        obj.put("floor", floor);
        obj.put("ipo", ipo);
        obj.put("last", last);
        obj.put("prev", prev);
        obj.put("flash", "true");
        // Every flag is lowered so that afterwards only the updated slot reports complete.
        jsInterface.fragment.GetWsComplete = false;
        jsInterface.fragment.GetWsComplete2 = false;
        jsInterface.fragment.GetWsComplete3 = false;
        jsInterface.fragment.GetWsComplete4 = false;
        // Top slot of the first pair, backed by actv, wv and the views ending in top.
        if (pos.equals("0")) {

            jsInterface.actv.setText(symbol.toUpperCase());
            // Reads back the text just set, so an empty symbol leaves symbolBidOffer unchanged
            // while layoutIndex and symbolIndex still record it.
            if (!jsInterface.actv.getText().toString().equals("")) {

                jsInterface.fragment.symbolBidOffer.put(pos + jsInterface.wv.getTag(), symbol.toUpperCase());
            }

            jsInterface.tvtop.setText(sharename);
            // last is parsed with the same safe parse as chg and pchg below.
            jsInterface.tvlasttop.setText(Html.fromHtml("<u>" + pricef.format(FormatUtil.doubleTryParse(last)) + "</u>"));
            // The first argument of getColorLE names the view being colored; the other arguments
            // are the same raw strings for all three calls.
            jsInterface.tvlasttop.setTextColor(jsInterface.fragment.getColorLE("last", last, chg, pchg, prev, ceiling, floor, ipo));
            double changeLastDouble = FormatUtil.doubleTryParse(chg);
            double pchangeLastDouble = FormatUtil.doubleTryParse(pchg);
            // Only strictly positive values get a "+" prefix: chg "1.5" shows "+" followed by
            // PriceFormat(1.5), while 0 gets no prefix.
            jsInterface.tvchgtop.setText((changeLastDouble > 0 ? "+" : "") + FormatUtil.PriceFormat(changeLastDouble));
            jsInterface.tvpchgtop.setText((pchangeLastDouble > 0 ? "+" : "") + FormatUtil.PriceFormat(pchangeLastDouble) + "%");
            jsInterface.tvchgtop.setTextColor(jsInterface.fragment.getColorLE("chg", last, chg, pchg, prev, ceiling, floor, ipo));
            jsInterface.tvpchgtop.setTextColor(jsInterface.fragment.getColorLE("pchg", last, chg, pchg, prev, ceiling, floor, ipo));
            // If the key held another symbol, that symbol's data is cleared for this key before
            // the key is reassigned; showing the same symbol again skips the clear.
            if (jsInterface.fragment.layoutIndex.containsKey(pos + jsInterface.wv.getTag())) {
                if (!jsInterface.fragment.layoutIndex.get(pos + jsInterface.wv.getTag()).equals(symbol.toUpperCase())) {
                    jsInterface.fragment.clearDataSymbol(jsInterface.fragment.layoutIndex.get(pos + jsInterface.wv.getTag()), pos + jsInterface.wv.getTag());
                }
            }
            // Overwritten unconditionally, so after this step the key always maps to the new
            // symbol.
            jsInterface.fragment.layoutIndex.put(pos + jsInterface.wv.getTag(), symbol.toUpperCase());
            // symbolIndex maps a symbol to every slot key showing it. The new key is put in front
            // of the existing list unless it is already listed.
            if (jsInterface.fragment.symbolIndex.containsKey(symbol.toUpperCase()) && !Arrays.asList(jsInterface.fragment.symbolIndex.get(symbol.toUpperCase())).contains(pos + jsInterface.wv.getTag())) {
                // Example: with the symbol already listed under ["1x"] and key "0x", the stored
                // array becomes ["0x", "1x"].
                jsInterface.fragment.symbolIndex.put(symbol.toUpperCase(), BidOfferItemFragment.joinArrayGeneric(new String[][]{new String[]{pos + jsInterface.wv.getTag()}, jsInterface.fragment.symbolIndex.get(symbol.toUpperCase())}));
            } else if (!jsInterface.fragment.symbolIndex.containsKey(symbol.toUpperCase())) {
                // The first key for a symbol starts a one-element array; a key that is already
                // listed falls through both branches and leaves symbolIndex as it was.
                jsInterface.fragment.symbolIndex.put(symbol.toUpperCase(), new String[]{pos + jsInterface.wv.getTag()});
            }
            // Saved inside each slot branch before its flag rises, so a pos that matches no slot
            // is never saved here.
            jsInterface.fragment.saveSymbols();
            jsInterface.fragment.GetWsComplete = true;
        } else if (pos.equals("1")) {

            jsInterface.actv2.setText(symbol.toUpperCase());
            if (!jsInterface.actv2.getText().toString().equals("")) {

                jsInterface.fragment.symbolBidOffer.put(pos + jsInterface.wv2.getTag(), symbol.toUpperCase());
            }
            jsInterface.tvbtm.setText(sharename);
            jsInterface.tvlastbtm.setText(Html.fromHtml("<u>" + pricef.format(FormatUtil.doubleTryParse(last)) + "</u>"));
            jsInterface.tvlastbtm.setTextColor(jsInterface.fragment.getColorLE("last", last, chg, pchg, prev, ceiling, floor, ipo));
            double changeLastDouble = FormatUtil.doubleTryParse(chg);
            double pchangeLastDouble = FormatUtil.doubleTryParse(pchg);
            jsInterface.tvchgbtm.setText((changeLastDouble > 0 ? "+" : "") + FormatUtil.PriceFormat(changeLastDouble));
            jsInterface.tvpchgbtm.setText((pchangeLastDouble > 0 ? "+" : "") + FormatUtil.PriceFormat(pchangeLastDouble) + "%");
            jsInterface.tvchgbtm.setTextColor(jsInterface.fragment.getColorLE("chg", last, chg, pchg, prev, ceiling, floor, ipo));
            jsInterface.tvpchgbtm.setTextColor(jsInterface.fragment.getColorLE("pchg", last, chg, pchg, prev, ceiling, floor, ipo));
            if (jsInterface.fragment.layoutIndex.containsKey(pos + jsInterface.wv2.getTag())) {
                if (!jsInterface.fragment.layoutIndex.get(pos + jsInterface.wv2.getTag()).equals(symbol.toUpperCase())) {
                    jsInterface.fragment.clearDataSymbol(jsInterface.fragment.layoutIndex.get(pos + jsInterface.wv2.getTag()), pos + jsInterface.wv2.getTag());
                }
            }
            jsInterface.fragment.layoutIndex.put(pos + jsInterface.wv2.getTag(), symbol.toUpperCase());
            if (jsInterface.fragment.symbolIndex.containsKey(symbol.toUpperCase()) && !Arrays.asList(jsInterface.fragment.symbolIndex.get(symbol.toUpperCase())).contains(pos + jsInterface.wv2.getTag())) {
                jsInterface.fragment.symbolIndex.put(symbol.toUpperCase(), BidOfferItemFragment.joinArrayGeneric(new String[][]{new String[]{pos + jsInterface.wv2.getTag()}, jsInterface.fragment.symbolIndex.get(symbol.toUpperCase())}));
            } else if (!jsInterface.fragment.symbolIndex.containsKey(symbol.toUpperCase())) {
                jsInterface.fragment.symbolIndex.put(symbol.toUpperCase(), new String[]{pos + jsInterface.wv2.getTag()});
            }
            jsInterface.fragment.saveSymbols();
            jsInterface.fragment.GetWsComplete2 = true;
        }
        // Both first-pair drop-downs are dismissed whichever pos arrived.
        jsInterface.actv.dismissDropDown();
        jsInterface.actv2.dismissDropDown();


        // When itemonPage is false, a quote for pos "2" or "3" updates no view and no index, and
        // only reaches the stores below.
        if (jsInterface.fragment.itemonPage) {
            // Top slot of the second pair, backed by actv3, wv3 and the views ending in top2,
            // raising GetWsComplete3.
            if (pos.equals("2")) {

                jsInterface.actv3.setText(symbol.toUpperCase());
                if (!jsInterface.actv3.getText().toString().equals("")) {

                    jsInterface.fragment.symbolBidOffer.put(pos + jsInterface.wv3.getTag(), symbol.toUpperCase());
                }
                jsInterface.tvtop2.setText(sharename);
                jsInterface.tvlasttop2.setText(Html.fromHtml("<u>" + pricef.format(FormatUtil.doubleTryParse(last)) + "</u>"));
                jsInterface.tvlasttop2.setTextColor(jsInterface.fragment.getColorLE("last", last, chg, pchg, prev, ceiling, floor, ipo));
                double changeLastDouble = FormatUtil.doubleTryParse(chg);
                double pchangeLastDouble = FormatUtil.doubleTryParse(pchg);
                jsInterface.tvchgtop2.setText((changeLastDouble > 0 ? "+" : "") + FormatUtil.PriceFormat(changeLastDouble));
                jsInterface.tvpchgtop2.setText((pchangeLastDouble > 0 ? "+" : "") + FormatUtil.PriceFormat(pchangeLastDouble) + "%");
                jsInterface.tvchgtop2.setTextColor(jsInterface.fragment.getColorLE("chg", last, chg, pchg, prev, ceiling, floor, ipo));
                jsInterface.tvpchgtop2.setTextColor(jsInterface.fragment.getColorLE("pchg", last, chg, pchg, prev, ceiling, floor, ipo));
                if (jsInterface.fragment.layoutIndex.containsKey(pos + jsInterface.wv3.getTag())) {
                    if (!jsInterface.fragment.layoutIndex.get(pos + jsInterface.wv3.getTag()).equals(symbol.toUpperCase())) {
                        jsInterface.fragment.clearDataSymbol(jsInterface.fragment.layoutIndex.get(pos + jsInterface.wv3.getTag()), pos + jsInterface.wv3.getTag());
                    }
                }
                jsInterface.fragment.layoutIndex.put(pos + jsInterface.wv3.getTag(), symbol.toUpperCase());
                if (jsInterface.fragment.symbolIndex.containsKey(symbol.toUpperCase()) && !Arrays.asList(jsInterface.fragment.symbolIndex.get(symbol.toUpperCase())).contains(pos + jsInterface.wv3.getTag())) {
                    jsInterface.fragment.symbolIndex.put(symbol.toUpperCase(), BidOfferItemFragment.joinArrayGeneric(new String[][]{new String[]{pos + jsInterface.wv3.getTag()}, jsInterface.fragment.symbolIndex.get(symbol.toUpperCase())}));
                } else if (!jsInterface.fragment.symbolIndex.containsKey(symbol.toUpperCase())) {
                    jsInterface.fragment.symbolIndex.put(symbol.toUpperCase(), new String[]{pos + jsInterface.wv3.getTag()});
                }
                jsInterface.fragment.saveSymbols();
                jsInterface.fragment.GetWsComplete3 = true;
            } else if (pos.equals("3")) {

                jsInterface.actv4.setText(symbol.toUpperCase());
                if (!jsInterface.actv4.getText().toString().equals("")) {

                    jsInterface.fragment.symbolBidOffer.put(pos + jsInterface.wv4.getTag(), symbol.toUpperCase());
                }
                jsInterface.tvbtm2.setText(sharename);
                jsInterface.tvlastbtm2.setText(Html.fromHtml("<u>" + pricef.format(FormatUtil.doubleTryParse(last)) + "</u>"));
                jsInterface.tvlastbtm2.setTextColor(jsInterface.fragment.getColorLE("last", last, chg, pchg, prev, ceiling, floor, ipo));
                double changeLastDouble = FormatUtil.doubleTryParse(chg);
                double pchangeLastDouble = FormatUtil.doubleTryParse(pchg);
                jsInterface.tvchgbtm2.setText((changeLastDouble > 0 ? "+" : "") + FormatUtil.PriceFormat(changeLastDouble));
                jsInterface.tvpchgbtm2.setText((pchangeLastDouble > 0 ? "+" : "") + FormatUtil.PriceFormat(pchangeLastDouble) + "%");
                jsInterface.tvchgbtm2.setTextColor(jsInterface.fragment.getColorLE("chg", last, chg, pchg, prev, ceiling, floor, ipo));
                jsInterface.tvpchgbtm2.setTextColor(jsInterface.fragment.getColorLE("pchg", last, chg, pchg, prev, ceiling, floor, ipo));
                if (jsInterface.fragment.layoutIndex.containsKey(pos + jsInterface.wv4.getTag())) {
                    if (!jsInterface.fragment.layoutIndex.get(pos + jsInterface.wv4.getTag()).equals(symbol.toUpperCase())) {
                        jsInterface.fragment.clearDataSymbol(jsInterface.fragment.layoutIndex.get(pos + jsInterface.wv4.getTag()), pos + jsInterface.wv4.getTag());
                    }
                }
                jsInterface.fragment.layoutIndex.put(pos + jsInterface.wv4.getTag(), symbol.toUpperCase());
                if (jsInterface.fragment.symbolIndex.containsKey(symbol.toUpperCase()) && !Arrays.asList(jsInterface.fragment.symbolIndex.get(symbol.toUpperCase())).contains(pos + jsInterface.wv4.getTag())) {
                    jsInterface.fragment.symbolIndex.put(symbol.toUpperCase(), BidOfferItemFragment.joinArrayGeneric(new String[][]{new String[]{pos + jsInterface.wv4.getTag()}, jsInterface.fragment.symbolIndex.get(symbol.toUpperCase())}));
                } else if (!jsInterface.fragment.symbolIndex.containsKey(symbol.toUpperCase())) {
                    jsInterface.fragment.symbolIndex.put(symbol.toUpperCase(), new String[]{pos + jsInterface.wv4.getTag()});
                }
                jsInterface.fragment.saveSymbols();
                jsInterface.fragment.GetWsComplete4 = true;
            }
            jsInterface.actv3.dismissDropDown();
            jsInterface.actv4.dismissDropDown();
        }
        // Runs for every pos, including ones that matched no slot; a later quote for the same
        // symbol string replaces this entry.
        jsInterface.fragment.dataInSymbol.put(symbol, obj);
        // The key joins pos, the fragment's page and the symbol: pos "1", a page value of 0 and
        // symbol "ABC" give "10|ABC".
        jsInterface.fragment.dataInSymbolPosPage.put(pos + jsInterface.fragment.page + "|" + symbol, obj);
    }
}
