/*
 * Resets one of four bid/offer slots, picked by the position string "0" to "3", to placeholder
 * values and removes its entries from the fragment's symbolBidOffer and layoutIndex maps. Each
 * slot is keyed by the position joined with the tag of that slot's web view, so position "0" with
 * a tag of "x" uses the key "0x". Slots "2" and "3" are touched only while the fragment's
 * itemonPage flag is set. All four GetWsComplete flags are lowered first, only the cleared slot's
 * flag is raised again, and saveSymbols runs at the end of every run.
 */
package com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockBidofferView;

import android.graphics.Paint;

import com.renbelio.R;

/**
 * Resets the bid/offer slot at the given position to its empty state and
 * drops it from the fragment's layout index.
 */
class BidOfferClearRunnable implements Runnable {
    /**
     * Supplies the slot widgets (actv to actv4, wv to wv4 and the top and bottom text views) and
     * the fragment whose maps and flags this runnable changes.
     */
    final BidOfferJavascriptInterface jsInterface;
    /**
     * Compared as a string with "0" to "3"; any other value only resets the flags, dismisses the
     * drop-downs and saves the symbols.
     */
    final String position;
    /**
     * Written back into the slot's input in upper case, and compared with the symbol the slot was
     * showing before.
     */
    final String symbol;

    BidOfferClearRunnable(BidOfferJavascriptInterface jsInterface, String position, String symbol) {
        this.jsInterface = jsInterface;
        this.position = position;
        this.symbol = symbol;
    }

    @Override
    public void run() {
        // Lowering every flag first means that afterwards at most the slot just cleared reports
        // complete; the other three stay false.
        jsInterface.fragment.GetWsComplete = false;
        jsInterface.fragment.GetWsComplete2 = false;
        jsInterface.fragment.GetWsComplete3 = false;
        jsInterface.fragment.GetWsComplete4 = false;
        // Top slot of the first pair, backed by actv, wv and the views ending in top.
        if (position.equals("0")) {
            jsInterface.actv.setText(symbol.toUpperCase());
            jsInterface.fragment.symbolBidOffer.remove(position + jsInterface.wv.getTag());
            jsInterface.tvtop.setText("");
            // Placeholder values in main_yellow; the underline bit is OR-ed into the existing
            // paint flags so the other flags on the view are kept.
            jsInterface.tvlasttop.setText("0.00");
            jsInterface.tvlasttop.setTextColor(jsInterface.fragment.getResources().getColor(R.color.main_yellow));
            jsInterface.tvlasttop.setPaintFlags(jsInterface.tvlasttop.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            jsInterface.tvchgtop.setText("0.00");
            jsInterface.tvchgtop.setTextColor(jsInterface.fragment.getResources().getColor(R.color.main_yellow));
            jsInterface.tvpchgtop.setText("0.00%");
            jsInterface.tvpchgtop.setTextColor(jsInterface.fragment.getResources().getColor(R.color.main_yellow));
            // If the slot was showing a different symbol, that old symbol's data is cleared for
            // this key; if it showed the same symbol, only the layoutIndex entry is dropped below.
            if (jsInterface.fragment.layoutIndex.containsKey(position + jsInterface.wv.getTag())) {
                if (!jsInterface.fragment.layoutIndex.get(position + jsInterface.wv.getTag()).equals(symbol.toUpperCase())) {
                    jsInterface.fragment.clearDataSymbol(jsInterface.fragment.layoutIndex.get(position + jsInterface.wv.getTag()), position + jsInterface.wv.getTag());
                }
            }
            // Removal runs whether or not the key was present.
            jsInterface.fragment.layoutIndex.remove(position + jsInterface.wv.getTag());
            jsInterface.fragment.GetWsComplete = true;
        } else if (position.equals("1")) {
            jsInterface.actv2.setText(symbol.toUpperCase());
            jsInterface.fragment.symbolBidOffer.remove(position + jsInterface.wv2.getTag());
            jsInterface.tvbtm.setText("");
            jsInterface.tvlastbtm.setText("0.00");
            jsInterface.tvlastbtm.setTextColor(jsInterface.fragment.getResources().getColor(R.color.main_yellow));
            jsInterface.tvlastbtm.setPaintFlags(jsInterface.tvlastbtm.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            jsInterface.tvchgbtm.setText("0.00");
            jsInterface.tvchgbtm.setTextColor(jsInterface.fragment.getResources().getColor(R.color.main_yellow));
            jsInterface.tvpchgbtm.setText("0.00%");
            jsInterface.tvpchgbtm.setTextColor(jsInterface.fragment.getResources().getColor(R.color.main_yellow));
            if (jsInterface.fragment.layoutIndex.containsKey(position + jsInterface.wv2.getTag())) {
                if (!jsInterface.fragment.layoutIndex.get(position + jsInterface.wv2.getTag()).equals(symbol.toUpperCase())) {
                    jsInterface.fragment.clearDataSymbol(jsInterface.fragment.layoutIndex.get(position + jsInterface.wv2.getTag()), position + jsInterface.wv2.getTag());
                }
            }
            jsInterface.fragment.layoutIndex.remove(position + jsInterface.wv2.getTag());
            jsInterface.fragment.GetWsComplete2 = true;
        }
        // Both first-pair drop-downs are dismissed whichever position was cleared.
        jsInterface.actv.dismissDropDown();
        jsInterface.actv2.dismissDropDown();

        // When itemonPage is false, positions "2" and "3" get nothing beyond the flag reset.
        if (jsInterface.fragment.itemonPage) {
            if (position.equals("2")) {
                jsInterface.actv3.setText(symbol.toUpperCase());
                jsInterface.fragment.symbolBidOffer.remove(position + jsInterface.wv3.getTag());
                jsInterface.tvtop2.setText("");
                jsInterface.tvlasttop2.setText("0.00");
                jsInterface.tvlasttop2.setTextColor(jsInterface.fragment.getResources().getColor(R.color.main_yellow));
                jsInterface.tvlasttop2.setPaintFlags(jsInterface.tvlasttop2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                jsInterface.tvchgtop2.setText("0.00");
                jsInterface.tvchgtop2.setTextColor(jsInterface.fragment.getResources().getColor(R.color.main_yellow));
                jsInterface.tvpchgtop2.setText("0.00%");
                jsInterface.tvpchgtop2.setTextColor(jsInterface.fragment.getResources().getColor(R.color.main_yellow));
                if (jsInterface.fragment.layoutIndex.containsKey(position + jsInterface.wv3.getTag())) {
                    if (!jsInterface.fragment.layoutIndex.get(position + jsInterface.wv3.getTag()).equals(symbol.toUpperCase())) {
                        jsInterface.fragment.clearDataSymbol(jsInterface.fragment.layoutIndex.get(position + jsInterface.wv3.getTag()), position + jsInterface.wv3.getTag());
                    }
                }
                jsInterface.fragment.layoutIndex.remove(position + jsInterface.wv3.getTag());
                jsInterface.fragment.GetWsComplete3 = true;
            } else if (position.equals("3")) {
                jsInterface.actv4.setText(symbol.toUpperCase());
                jsInterface.fragment.symbolBidOffer.remove(position + jsInterface.wv4.getTag());
                jsInterface.tvbtm2.setText("");
                jsInterface.tvlastbtm2.setText("0.00");
                jsInterface.tvlastbtm2.setTextColor(jsInterface.fragment.getResources().getColor(R.color.main_yellow));
                jsInterface.tvlastbtm2.setPaintFlags(jsInterface.tvlastbtm2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                jsInterface.tvchgbtm2.setText("0.00");
                jsInterface.tvchgbtm2.setTextColor(jsInterface.fragment.getResources().getColor(R.color.main_yellow));
                jsInterface.tvpchgbtm2.setText("0.00%");
                jsInterface.tvpchgbtm2.setTextColor(jsInterface.fragment.getResources().getColor(R.color.main_yellow));
                if (jsInterface.fragment.layoutIndex.containsKey(position + jsInterface.wv4.getTag())) {
                    if (!jsInterface.fragment.layoutIndex.get(position + jsInterface.wv4.getTag()).equals(symbol.toUpperCase())) {
                        jsInterface.fragment.clearDataSymbol(jsInterface.fragment.layoutIndex.get(position + jsInterface.wv4.getTag()), position + jsInterface.wv4.getTag());
                    }
                }
                jsInterface.fragment.layoutIndex.remove(position + jsInterface.wv4.getTag());
                jsInterface.fragment.GetWsComplete4 = true;
            }
            jsInterface.actv3.dismissDropDown();
            jsInterface.actv4.dismissDropDown();
        }
        // Persists the symbol state after the change; this is reached even when no slot matched.
        jsInterface.fragment.saveSymbols();
    }
}
