/*
 * Inflates the bidoff_page layout and keeps direct references to forty of its views in public
 * final fields, so screen code can reach them without further id lookups. Both inflate overloads
 * funnel into bind. bind finds each view by id, stops at the first required one that is absent,
 * and otherwise passes every view to the private constructor. Most fields come in four parallel
 * sets whose names carry top or btm/bottom, with or without a trailing 2. Each set holds an
 * auto-complete field, an image button, a relative layout, four text views and a web view. Only
 * btnSearchFirst2, btnSearchFirst3, btnSearchFirst4 and btnSearchSecond may be null.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class BidoffPageBinding implements ViewBinding {
    /**
     * Typed as plain View because bind never casts the root, so this layout may use any view class
     * at its top; getRoot hands back this same object.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AutoCompleteTextView actvsymbolbottom;

    @NonNull
    public final AutoCompleteTextView actvsymbolbottom2;

    @NonNull
    public final AutoCompleteTextView actvsymboltop;

    @NonNull
    public final AutoCompleteTextView actvsymboltop2;

    @NonNull
    public final ImageView backpageBtn;

    /**
     * Required, unlike the four similarly named search buttons that follow; if it is missing, bind
     * throws even though those others would be tolerated.
     */
    @NonNull
    public final ImageView btnSearchFirst;

    /**
     * Null whenever the inflated layout has no view with this id, and bind does not report that
     * case; check this field, btnSearchFirst3, btnSearchFirst4 and btnSearchSecond before use.
     */
    @Nullable
    public final ImageView btnSearchFirst2;

    @Nullable
    public final ImageView btnSearchFirst3;

    @Nullable
    public final ImageView btnSearchFirst4;

    @Nullable
    public final ImageView btnSearchSecond;

    @NonNull
    public final ImageButton ibBtm;

    @NonNull
    public final ImageButton ibBtm2;

    @NonNull
    public final ImageButton ibTop;

    @NonNull
    public final ImageButton ibTop2;

    @NonNull
    public final RelativeLayout layoutBtm;

    @NonNull
    public final RelativeLayout layoutBtm2;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final RelativeLayout layoutTop2;

    @NonNull
    public final LinearLayout linearLayoutBidOffer;

    /**
     * textView97 belongs to none of the four parallel sets but, like them, is required by bind.
     */
    @NonNull
    public final TextView textView97;

    @NonNull
    public final TextView tvchgbtm;

    @NonNull
    public final TextView tvchgbtm2;

    @NonNull
    public final TextView tvchgtop;

    @NonNull
    public final TextView tvchgtop2;

    @NonNull
    public final TextView tvcompanynamebtm;

    @NonNull
    public final TextView tvcompanynamebtm2;

    @NonNull
    public final TextView tvcompanynametop;

    @NonNull
    public final TextView tvcompanynametop2;

    @NonNull
    public final TextView tvlastbtm;

    @NonNull
    public final TextView tvlastbtm2;

    @NonNull
    public final TextView tvlasttop;

    @NonNull
    public final TextView tvlasttop2;

    @NonNull
    public final TextView tvpchgbtm;

    @NonNull
    public final TextView tvpchgbtm2;

    @NonNull
    public final TextView tvpchgtop;

    @NonNull
    public final TextView tvpchgtop2;

    @NonNull
    public final WebView webViewBottom;

    @NonNull
    public final WebView webViewBottom2;

    @NonNull
    public final WebView webViewTop;

    @NonNull
    public final WebView webViewTop2;

    /**
     * Private so that instances come only from bind, which has already null-checked every argument
     * except the four optional search buttons.
     */
    private BidoffPageBinding(@NonNull View rootView, @NonNull AutoCompleteTextView actvsymbolbottom,
            @NonNull AutoCompleteTextView actvsymbolbottom2, @NonNull AutoCompleteTextView actvsymboltop,
            @NonNull AutoCompleteTextView actvsymboltop2, @NonNull ImageView backpageBtn,
            @NonNull ImageView btnSearchFirst, @Nullable ImageView btnSearchFirst2, @Nullable ImageView btnSearchFirst3,
            @Nullable ImageView btnSearchFirst4, @Nullable ImageView btnSearchSecond, @NonNull ImageButton ibBtm,
            @NonNull ImageButton ibBtm2, @NonNull ImageButton ibTop, @NonNull ImageButton ibTop2,
            @NonNull RelativeLayout layoutBtm, @NonNull RelativeLayout layoutBtm2, @NonNull RelativeLayout layoutTop,
            @NonNull RelativeLayout layoutTop2, @NonNull LinearLayout linearLayoutBidOffer,
            @NonNull TextView textView97, @NonNull TextView tvchgbtm, @NonNull TextView tvchgbtm2,
            @NonNull TextView tvchgtop, @NonNull TextView tvchgtop2, @NonNull TextView tvcompanynamebtm,
            @NonNull TextView tvcompanynamebtm2, @NonNull TextView tvcompanynametop, @NonNull TextView tvcompanynametop2,
            @NonNull TextView tvlastbtm, @NonNull TextView tvlastbtm2, @NonNull TextView tvlasttop,
            @NonNull TextView tvlasttop2, @NonNull TextView tvpchgbtm, @NonNull TextView tvpchgbtm2,
            @NonNull TextView tvpchgtop, @NonNull TextView tvpchgtop2, @NonNull WebView webViewBottom,
            @NonNull WebView webViewBottom2, @NonNull WebView webViewTop, @NonNull WebView webViewTop2) {
        // Stores references to the found views rather than copies, so changes made through a field
        // show up in the inflated hierarchy.
        this.rootView = rootView;
        this.actvsymbolbottom = actvsymbolbottom;
        this.actvsymbolbottom2 = actvsymbolbottom2;
        this.actvsymboltop = actvsymboltop;
        this.actvsymboltop2 = actvsymboltop2;
        this.backpageBtn = backpageBtn;
        this.btnSearchFirst = btnSearchFirst;
        this.btnSearchFirst2 = btnSearchFirst2;
        this.btnSearchFirst3 = btnSearchFirst3;
        this.btnSearchFirst4 = btnSearchFirst4;
        this.btnSearchSecond = btnSearchSecond;
        this.ibBtm = ibBtm;
        this.ibBtm2 = ibBtm2;
        this.ibTop = ibTop;
        this.ibTop2 = ibTop2;
        this.layoutBtm = layoutBtm;
        this.layoutBtm2 = layoutBtm2;
        this.layoutTop = layoutTop;
        this.layoutTop2 = layoutTop2;
        this.linearLayoutBidOffer = linearLayoutBidOffer;
        this.textView97 = textView97;
        this.tvchgbtm = tvchgbtm;
        this.tvchgbtm2 = tvchgbtm2;
        this.tvchgtop = tvchgtop;
        this.tvchgtop2 = tvchgtop2;
        this.tvcompanynamebtm = tvcompanynamebtm;
        this.tvcompanynamebtm2 = tvcompanynamebtm2;
        this.tvcompanynametop = tvcompanynametop;
        this.tvcompanynametop2 = tvcompanynametop2;
        this.tvlastbtm = tvlastbtm;
        this.tvlastbtm2 = tvlastbtm2;
        this.tvlasttop = tvlasttop;
        this.tvlasttop2 = tvlasttop2;
        this.tvpchgbtm = tvpchgbtm;
        this.tvpchgbtm2 = tvpchgbtm2;
        this.tvpchgtop = tvpchgtop;
        this.tvpchgtop2 = tvpchgtop2;
        this.webViewBottom = webViewBottom;
        this.webViewBottom2 = webViewBottom2;
        this.webViewTop = webViewTop;
        this.webViewTop2 = webViewTop2;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view given to bind; after inflate this is the layout's top view, whether or
        // not it was added to a parent.
        return rootView;
    }

    /**
     * Suited to a root the caller installs itself, for example with setContentView; the
     * three-argument form explains how parent and attachToParent are used.
     */
    @NonNull
    public static BidoffPageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with a parent and attachToParent
     * false, the root takes that parent's layout parameters but is not added, which suits
     * containers such as list adapters that add the view themselves.
     */
    @NonNull
    public static BidoffPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true: LayoutInflater then returns the
        // inflated view rather than parent, while a non-null parent still supplies the root's
        // layout parameters; attaching is done by hand below.
        View root = inflater.inflate(R.layout.bidoff_page, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is added, so a missing required view throws while the root is
        // already inside parent.
        return bind(root);
    }

    @NonNull
    public static BidoffPageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each required lookup stores its id before searching, and the checks run in field order,
        // so when both tvchgbtm and webViewTop are absent the exception names tvchgbtm; a fully
        // successful pass returns from inside the block and never reaches the code after it.
        missingId: {
            id = R.id.actvsymbolbottom;
            // findChildViewById searches the views below rootView, and its generic result is cast
            // to the declared type, so a view with this id but a different class fails with
            // ClassCastException instead of giving null.
            AutoCompleteTextView actvsymbolbottom = ViewBindings.findChildViewById(rootView, id);
            if (actvsymbolbottom == null) {
                break missingId;
            }

            id = R.id.actvsymbolbottom2;
            AutoCompleteTextView actvsymbolbottom2 = ViewBindings.findChildViewById(rootView, id);
            if (actvsymbolbottom2 == null) {
                break missingId;
            }

            id = R.id.actvsymboltop;
            AutoCompleteTextView actvsymboltop = ViewBindings.findChildViewById(rootView, id);
            if (actvsymboltop == null) {
                break missingId;
            }

            id = R.id.actvsymboltop2;
            AutoCompleteTextView actvsymboltop2 = ViewBindings.findChildViewById(rootView, id);
            if (actvsymboltop2 == null) {
                break missingId;
            }

            id = R.id.backpage_btn;
            ImageView backpageBtn = ViewBindings.findChildViewById(rootView, id);
            if (backpageBtn == null) {
                break missingId;
            }

            id = R.id.btn_search_first;
            ImageView btnSearchFirst = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchFirst == null) {
                break missingId;
            }

            // These search buttons are optional and may be null.
            ImageView btnSearchFirst2 = ViewBindings.findChildViewById(rootView, R.id.btn_search_first2);

            ImageView btnSearchFirst3 = ViewBindings.findChildViewById(rootView, R.id.btn_search_first3);

            ImageView btnSearchFirst4 = ViewBindings.findChildViewById(rootView, R.id.btn_search_first4);

            ImageView btnSearchSecond = ViewBindings.findChildViewById(rootView, R.id.btn_search_second);

            // Setting id here matters because the four optional lookups above never assign it;
            // until this line, id still holds btn_search_first's value.
            id = R.id.ibBtm;
            ImageButton ibBtm = ViewBindings.findChildViewById(rootView, id);
            if (ibBtm == null) {
                break missingId;
            }

            id = R.id.ibBtm2;
            ImageButton ibBtm2 = ViewBindings.findChildViewById(rootView, id);
            if (ibBtm2 == null) {
                break missingId;
            }

            id = R.id.ibTop;
            ImageButton ibTop = ViewBindings.findChildViewById(rootView, id);
            if (ibTop == null) {
                break missingId;
            }

            id = R.id.ibTop2;
            ImageButton ibTop2 = ViewBindings.findChildViewById(rootView, id);
            if (ibTop2 == null) {
                break missingId;
            }

            id = R.id.layoutBtm;
            RelativeLayout layoutBtm = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtm == null) {
                break missingId;
            }

            id = R.id.layoutBtm2;
            RelativeLayout layoutBtm2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtm2 == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.layoutTop2;
            RelativeLayout layoutTop2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop2 == null) {
                break missingId;
            }

            id = R.id.linearLayout_bid_offer;
            LinearLayout linearLayoutBidOffer = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutBidOffer == null) {
                break missingId;
            }

            id = R.id.textView97;
            TextView textView97 = ViewBindings.findChildViewById(rootView, id);
            if (textView97 == null) {
                break missingId;
            }

            // The text-view checks go kind by kind (chg, companyname, last, pchg), and within each
            // kind btm, btm2, top, top2; this order fixes which id is reported when several are
            // missing.
            id = R.id.tvchgbtm;
            TextView tvchgbtm = ViewBindings.findChildViewById(rootView, id);
            if (tvchgbtm == null) {
                break missingId;
            }

            id = R.id.tvchgbtm2;
            TextView tvchgbtm2 = ViewBindings.findChildViewById(rootView, id);
            if (tvchgbtm2 == null) {
                break missingId;
            }

            id = R.id.tvchgtop;
            TextView tvchgtop = ViewBindings.findChildViewById(rootView, id);
            if (tvchgtop == null) {
                break missingId;
            }

            id = R.id.tvchgtop2;
            TextView tvchgtop2 = ViewBindings.findChildViewById(rootView, id);
            if (tvchgtop2 == null) {
                break missingId;
            }

            id = R.id.tvcompanynamebtm;
            TextView tvcompanynamebtm = ViewBindings.findChildViewById(rootView, id);
            if (tvcompanynamebtm == null) {
                break missingId;
            }

            id = R.id.tvcompanynamebtm2;
            TextView tvcompanynamebtm2 = ViewBindings.findChildViewById(rootView, id);
            if (tvcompanynamebtm2 == null) {
                break missingId;
            }

            id = R.id.tvcompanynametop;
            TextView tvcompanynametop = ViewBindings.findChildViewById(rootView, id);
            if (tvcompanynametop == null) {
                break missingId;
            }

            id = R.id.tvcompanynametop2;
            TextView tvcompanynametop2 = ViewBindings.findChildViewById(rootView, id);
            if (tvcompanynametop2 == null) {
                break missingId;
            }

            id = R.id.tvlastbtm;
            TextView tvlastbtm = ViewBindings.findChildViewById(rootView, id);
            if (tvlastbtm == null) {
                break missingId;
            }

            id = R.id.tvlastbtm2;
            TextView tvlastbtm2 = ViewBindings.findChildViewById(rootView, id);
            if (tvlastbtm2 == null) {
                break missingId;
            }

            id = R.id.tvlasttop;
            TextView tvlasttop = ViewBindings.findChildViewById(rootView, id);
            if (tvlasttop == null) {
                break missingId;
            }

            id = R.id.tvlasttop2;
            TextView tvlasttop2 = ViewBindings.findChildViewById(rootView, id);
            if (tvlasttop2 == null) {
                break missingId;
            }

            id = R.id.tvpchgbtm;
            TextView tvpchgbtm = ViewBindings.findChildViewById(rootView, id);
            if (tvpchgbtm == null) {
                break missingId;
            }

            id = R.id.tvpchgbtm2;
            TextView tvpchgbtm2 = ViewBindings.findChildViewById(rootView, id);
            if (tvpchgbtm2 == null) {
                break missingId;
            }

            id = R.id.tvpchgtop;
            TextView tvpchgtop = ViewBindings.findChildViewById(rootView, id);
            if (tvpchgtop == null) {
                break missingId;
            }

            id = R.id.tvpchgtop2;
            TextView tvpchgtop2 = ViewBindings.findChildViewById(rootView, id);
            if (tvpchgtop2 == null) {
                break missingId;
            }

            // The web views are checked last, so a layout missing only a web view fails after all
            // thirty-six earlier lookups have run, the four optional ones included.
            id = R.id.webViewBottom;
            WebView webViewBottom = ViewBindings.findChildViewById(rootView, id);
            if (webViewBottom == null) {
                break missingId;
            }

            id = R.id.webViewBottom2;
            WebView webViewBottom2 = ViewBindings.findChildViewById(rootView, id);
            if (webViewBottom2 == null) {
                break missingId;
            }

            id = R.id.webViewTop;
            WebView webViewTop = ViewBindings.findChildViewById(rootView, id);
            if (webViewTop == null) {
                break missingId;
            }

            id = R.id.webViewTop2;
            WebView webViewTop2 = ViewBindings.findChildViewById(rootView, id);
            if (webViewTop2 == null) {
                break missingId;
            }

            // Reached only after every required lookup returned non-null. Arguments are
            // positional, and the seventeen TextView arguments from textView97 to tvpchgtop2 run
            // in a row, so reordering any of them would still compile but bind fields to the wrong
            // views.
            return new BidoffPageBinding(rootView, actvsymbolbottom, actvsymbolbottom2, actvsymboltop, actvsymboltop2,
                    backpageBtn, btnSearchFirst, btnSearchFirst2, btnSearchFirst3, btnSearchFirst4, btnSearchSecond,
                    ibBtm, ibBtm2, ibTop, ibTop2, layoutBtm, layoutBtm2, layoutTop, layoutTop2, linearLayoutBidOffer,
                    textView97, tvchgbtm, tvchgbtm2, tvchgtop, tvchgtop2, tvcompanynamebtm, tvcompanynamebtm2,
                    tvcompanynametop, tvcompanynametop2, tvlastbtm, tvlastbtm2, tvlasttop, tvlasttop2, tvpchgbtm,
                    tvpchgbtm2, tvpchgtop, tvpchgtop2, webViewBottom, webViewBottom2, webViewTop, webViewTop2);
        }
        // getResourceName gives the full name in package:type/entry form, for example
        // "com.renbelio:id/webViewTop2" when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and of both inflate overloads
        // either get a binding with every @NonNull field set, or an exception naming the first
        // absent id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
