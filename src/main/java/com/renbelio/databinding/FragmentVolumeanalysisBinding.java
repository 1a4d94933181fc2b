/*
 * Binds the volume analysis layout to typed view references, so callers reach each widget through
 * a field instead of repeated id lookups. Callers either inflate the layout with one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up every view by resource id in a fixed order and builds the object only when each
 * required view is found; two text views may be left null. The instance holds nothing beyond its
 * final fields, so one binding belongs to exactly one inflated view tree.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Holds one final reference per widget, set once by the private constructor, so an instance can
 * only come from bind and its references never change afterward.
 */
public final class FragmentVolumeanalysisBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind casts the passed root to RelativeLayout, so
     * a layout whose top element has another type fails with ClassCastException once the lookups
     * have succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AutoCompleteTextView actvsymbolacc;

    @NonNull
    public final ImageView arrowPath;

    @NonNull
    public final ImageView backpageBtn;

    @NonNull
    public final Button btnBetGo;

    @NonNull
    public final ImageButton btnEndCalendar;

    @NonNull
    public final Button btnPreGo;

    @NonNull
    public final ImageButton btnStartCalendar;

    /**
     * Required chart view; a view with this id but a different class fails with ClassCastException
     * at the assignment in bind rather than with the missing-view error.
     */
    @NonNull
    public final BarChart chartVolumeanalysis;

    @NonNull
    public final EditText etVaPreviousDay;

    @NonNull
    public final LinearLayout linearLayoutVolumeAnalysis;

    @NonNull
    public final LinearLayout llMainIndex;

    @NonNull
    public final LinearLayout llMainIndex2;

    @NonNull
    public final LinearLayout lldetail;

    @NonNull
    public final LinearLayout lldetailbg;

    /**
     * May be null: bind stores whatever the lookup returns for this id without checking, so
     * callers must null-check before use.
     */
    @Nullable
    public final TextView noData;

    @NonNull
    public final Spinner spinnerVaMode;

    /**
     * Follows the same nullable rule as noData: it is stored unchecked, so any use needs a null
     * check.
     */
    @Nullable
    public final TextView textView27;

    @NonNull
    public final TextView textView28;

    @NonNull
    public final TextView textView30;

    @NonNull
    public final TextView textView31;

    @NonNull
    public final TextView textView97;

    @NonNull
    public final TextView tvBetFrom;

    @NonNull
    public final TextView tvBetTo;

    @NonNull
    public final TextView tvLabelDay;

    @NonNull
    public final TextView tvMainAcc;

    @NonNull
    public final TextView tvMainAcc2;

    @NonNull
    public final TextView tvMainBuy;

    @NonNull
    public final TextView tvMainBuy2;

    @NonNull
    public final TextView tvMainIndex;

    @NonNull
    public final TextView tvMainIndex2;

    @NonNull
    public final TextView tvMainSell;

    @NonNull
    public final TextView tvMainSell2;

    @NonNull
    public final TextView tvPreLabelDay;

    @NonNull
    public final TextView tvSymbolato;

    @NonNull
    public final TextView tvSymbolbuy;

    @NonNull
    public final TextView tvSymbollast;

    @NonNull
    public final TextView tvSymbolprice;

    @NonNull
    public final TextView tvSymbolsell;

    @NonNull
    public final LinearLayout vaModeBetween;

    @NonNull
    public final LinearLayout vaModePrevious;

    /**
     * Only stores its arguments, with all checks done in bind. bind passes the views in the same
     * order as these parameters, so adding a view means keeping the field, the parameter and the
     * argument lists aligned.
     */
    private FragmentVolumeanalysisBinding(@NonNull RelativeLayout rootView,
            @NonNull AutoCompleteTextView actvsymbolacc, @NonNull ImageView arrowPath,
            @NonNull ImageView backpageBtn, @NonNull Button btnBetGo,
            @NonNull ImageButton btnEndCalendar, @NonNull Button btnPreGo,
            @NonNull ImageButton btnStartCalendar, @NonNull BarChart chartVolumeanalysis,
            @NonNull EditText etVaPreviousDay, @NonNull LinearLayout linearLayoutVolumeAnalysis,
            @NonNull LinearLayout llMainIndex, @NonNull LinearLayout llMainIndex2,
            @NonNull LinearLayout lldetail, @NonNull LinearLayout lldetailbg,
            @Nullable TextView noData, @NonNull Spinner spinnerVaMode, @Nullable TextView textView27,
            @NonNull TextView textView28, @NonNull TextView textView30, @NonNull TextView textView31,
            @NonNull TextView textView97, @NonNull TextView tvBetFrom, @NonNull TextView tvBetTo,
            @NonNull TextView tvLabelDay, @NonNull TextView tvMainAcc, @NonNull TextView tvMainAcc2,
            @NonNull TextView tvMainBuy, @NonNull TextView tvMainBuy2,
            @NonNull TextView tvMainIndex, @NonNull TextView tvMainIndex2,
            @NonNull TextView tvMainSell, @NonNull TextView tvMainSell2,
            @NonNull TextView tvPreLabelDay, @NonNull TextView tvSymbolato,
            @NonNull TextView tvSymbolbuy, @NonNull TextView tvSymbollast,
            @NonNull TextView tvSymbolprice, @NonNull TextView tvSymbolsell,
            @NonNull LinearLayout vaModeBetween, @NonNull LinearLayout vaModePrevious) {
        this.rootView = rootView;
        this.actvsymbolacc = actvsymbolacc;
        this.arrowPath = arrowPath;
        this.backpageBtn = backpageBtn;
        this.btnBetGo = btnBetGo;
        this.btnEndCalendar = btnEndCalendar;
        this.btnPreGo = btnPreGo;
        this.btnStartCalendar = btnStartCalendar;
        this.chartVolumeanalysis = chartVolumeanalysis;
        this.etVaPreviousDay = etVaPreviousDay;
        this.linearLayoutVolumeAnalysis = linearLayoutVolumeAnalysis;
        this.llMainIndex = llMainIndex;
        this.llMainIndex2 = llMainIndex2;
        this.lldetail = lldetail;
        this.lldetailbg = lldetailbg;
        this.noData = noData;
        this.spinnerVaMode = spinnerVaMode;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView97 = textView97;
        this.tvBetFrom = tvBetFrom;
        this.tvBetTo = tvBetTo;
        this.tvLabelDay = tvLabelDay;
        this.tvMainAcc = tvMainAcc;
        this.tvMainAcc2 = tvMainAcc2;
        this.tvMainBuy = tvMainBuy;
        this.tvMainBuy2 = tvMainBuy2;
        this.tvMainIndex = tvMainIndex;
        this.tvMainIndex2 = tvMainIndex2;
        this.tvMainSell = tvMainSell;
        this.tvMainSell2 = tvMainSell2;
        this.tvPreLabelDay = tvPreLabelDay;
        this.tvSymbolato = tvSymbolato;
        this.tvSymbolbuy = tvSymbolbuy;
        this.tvSymbollast = tvSymbollast;
        this.tvSymbolprice = tvSymbolprice;
        this.tvSymbolsell = tvSymbolsell;
        this.vaModeBetween = vaModeBetween;
        this.vaModePrevious = vaModePrevious;
    }

    /**
     * Returns the same view object that was passed to bind, typed as RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentVolumeanalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and can attach it. parent may be null only when attachToParent is false,
     * because the attach step calls parent.addView directly.
     */
    @NonNull
    public static FragmentVolumeanalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root's layout parameters are built for that container, but always
        // with attach set to false. Attaching happens in the next step, so bind receives the
        // inflated root rather than the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.fragment_volumeanalysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required view is missing, bind throws here, and by then the root may already have
        // been added to parent.
        return bind(root);
    }

    /**
     * Builds a binding from an inflated tree by looking up each widget id in turn. On the first
     * required id that yields no view, it stops and throws NullPointerException naming that id;
     * optional ids are stored as found. Example: if arrow_path is absent, the actvsymbolacc lookup
     * succeeds, id becomes R.id.arrow_path, the break skips the constructor, and the message names
     * arrow_path.
     */
    @NonNull
    public static FragmentVolumeanalysisBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is declared before the labeled block so its last value survives a break and tells the
        // code after the block which lookup failed.
        missingId: {
            // Lookups run in declaration order, so when several views are missing only the
            // earliest in this sequence is reported.
            id = R.id.actvsymbolacc;
            AutoCompleteTextView actvsymbolacc = ViewBindings.findChildViewById(rootView, id);
            if (actvsymbolacc == null) {
                break missingId;
            }

            id = R.id.arrow_path;
            ImageView arrowPath = ViewBindings.findChildViewById(rootView, id);
            if (arrowPath == null) {
                break missingId;
            }

            id = R.id.backpage_btn;
            ImageView backpageBtn = ViewBindings.findChildViewById(rootView, id);
            if (backpageBtn == null) {
                break missingId;
            }

            id = R.id.btn_bet_go;
            Button btnBetGo = ViewBindings.findChildViewById(rootView, id);
            if (btnBetGo == null) {
                break missingId;
            }

            id = R.id.btn_end_calendar;
            ImageButton btnEndCalendar = ViewBindings.findChildViewById(rootView, id);
            if (btnEndCalendar == null) {
                break missingId;
            }

            id = R.id.btn_pre_go;
            Button btnPreGo = ViewBindings.findChildViewById(rootView, id);
            if (btnPreGo == null) {
                break missingId;
            }

            id = R.id.btn_start_calendar;
            ImageButton btnStartCalendar = ViewBindings.findChildViewById(rootView, id);
            if (btnStartCalendar == null) {
                break missingId;
            }

            id = R.id.chart_volumeanalysis;
            BarChart chartVolumeanalysis = ViewBindings.findChildViewById(rootView, id);
            if (chartVolumeanalysis == null) {
                break missingId;
            }

            id = R.id.et_va_previous_day;
            EditText etVaPreviousDay = ViewBindings.findChildViewById(rootView, id);
            if (etVaPreviousDay == null) {
                break missingId;
            }

            id = R.id.linearLayout_volume_analysis;
            LinearLayout linearLayoutVolumeAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutVolumeAnalysis == null) {
                break missingId;
            }

            id = R.id.ll_main_index;
            LinearLayout llMainIndex = ViewBindings.findChildViewById(rootView, id);
            if (llMainIndex == null) {
                break missingId;
            }

            id = R.id.ll_main_index2;
            LinearLayout llMainIndex2 = ViewBindings.findChildViewById(rootView, id);
            if (llMainIndex2 == null) {
                break missingId;
            }

            id = R.id.lldetail;
            LinearLayout lldetail = ViewBindings.findChildViewById(rootView, id);
            if (lldetail == null) {
                break missingId;
            }

            id = R.id.lldetailbg;
            LinearLayout lldetailbg = ViewBindings.findChildViewById(rootView, id);
            if (lldetailbg == null) {
                break missingId;
            }

            // Optional view, may be absent from some layout variants.
            TextView noData = ViewBindings.findChildViewById(rootView, R.id.no_data);

            // Required checks resume here. The optional lookup above passes its id directly and
            // does not assign id, which does no harm because it never breaks, while each required
            // lookup reassigns id first so that a break reports the id just tried.
            id = R.id.spinner_va_mode;
            Spinner spinnerVaMode = ViewBindings.findChildViewById(rootView, id);
            if (spinnerVaMode == null) {
                break missingId;
            }

            // Optional view, may be absent from some layout variants.
            TextView textView27 = ViewBindings.findChildViewById(rootView, R.id.textView27);

            id = R.id.textView28;
            TextView textView28 = ViewBindings.findChildViewById(rootView, id);
            if (textView28 == null) {
                break missingId;
            }

            id = R.id.textView30;
            TextView textView30 = ViewBindings.findChildViewById(rootView, id);
            if (textView30 == null) {
                break missingId;
            }

            id = R.id.textView31;
            TextView textView31 = ViewBindings.findChildViewById(rootView, id);
            if (textView31 == null) {
                break missingId;
            }

            id = R.id.textView97;
            TextView textView97 = ViewBindings.findChildViewById(rootView, id);
            if (textView97 == null) {
                break missingId;
            }

            id = R.id.tv_bet_from;
            TextView tvBetFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvBetFrom == null) {
                break missingId;
            }

            id = R.id.tv_bet_to;
            TextView tvBetTo = ViewBindings.findChildViewById(rootView, id);
            if (tvBetTo == null) {
                break missingId;
            }

            id = R.id.tv_label_day;
            TextView tvLabelDay = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelDay == null) {
                break missingId;
            }

            id = R.id.tv_main_acc;
            TextView tvMainAcc = ViewBindings.findChildViewById(rootView, id);
            if (tvMainAcc == null) {
                break missingId;
            }

            id = R.id.tv_main_acc2;
            TextView tvMainAcc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMainAcc2 == null) {
                break missingId;
            }

            id = R.id.tv_main_buy;
            TextView tvMainBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvMainBuy == null) {
                break missingId;
            }

            id = R.id.tv_main_buy2;
            TextView tvMainBuy2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMainBuy2 == null) {
                break missingId;
            }

            id = R.id.tv_main_index;
            TextView tvMainIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvMainIndex == null) {
                break missingId;
            }

            id = R.id.tv_main_index2;
            TextView tvMainIndex2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMainIndex2 == null) {
                break missingId;
            }

            id = R.id.tv_main_sell;
            TextView tvMainSell = ViewBindings.findChildViewById(rootView, id);
            if (tvMainSell == null) {
                break missingId;
            }

            id = R.id.tv_main_sell2;
            TextView tvMainSell2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMainSell2 == null) {
                break missingId;
            }

            id = R.id.tv_pre_label_day;
            TextView tvPreLabelDay = ViewBindings.findChildViewById(rootView, id);
            if (tvPreLabelDay == null) {
                break missingId;
            }

            id = R.id.tv_symbolato;
            TextView tvSymbolato = ViewBindings.findChildViewById(rootView, id);
            if (tvSymbolato == null) {
                break missingId;
            }

            id = R.id.tv_symbolbuy;
            TextView tvSymbolbuy = ViewBindings.findChildViewById(rootView, id);
            if (tvSymbolbuy == null) {
                break missingId;
            }

            id = R.id.tv_symbollast;
            TextView tvSymbollast = ViewBindings.findChildViewById(rootView, id);
            if (tvSymbollast == null) {
                break missingId;
            }

            id = R.id.tv_symbolprice;
            TextView tvSymbolprice = ViewBindings.findChildViewById(rootView, id);
            if (tvSymbolprice == null) {
                break missingId;
            }

            id = R.id.tv_symbolsell;
            TextView tvSymbolsell = ViewBindings.findChildViewById(rootView, id);
            if (tvSymbolsell == null) {
                break missingId;
            }

            id = R.id.va_mode_between;
            LinearLayout vaModeBetween = ViewBindings.findChildViewById(rootView, id);
            if (vaModeBetween == null) {
                break missingId;
            }

            id = R.id.va_mode_previous;
            LinearLayout vaModePrevious = ViewBindings.findChildViewById(rootView, id);
            if (vaModePrevious == null) {
                break missingId;
            }

            // Reached only when every required lookup found a view. The cast assumes the root
            // itself is a RelativeLayout, which none of the lookups checked.
            return new FragmentVolumeanalysisBinding((RelativeLayout) rootView, actvsymbolacc,
                    arrowPath, backpageBtn, btnBetGo, btnEndCalendar, btnPreGo, btnStartCalendar,
                    chartVolumeanalysis, etVaPreviousDay, linearLayoutVolumeAnalysis, llMainIndex,
                    llMainIndex2, lldetail, lldetailbg, noData, spinnerVaMode, textView27,
                    textView28, textView30, textView31, textView97, tvBetFrom, tvBetTo, tvLabelDay,
                    tvMainAcc, tvMainAcc2, tvMainBuy, tvMainBuy2, tvMainIndex, tvMainIndex2,
                    tvMainSell, tvMainSell2, tvPreLabelDay, tvSymbolato, tvSymbolbuy, tvSymbollast,
                    tvSymbolprice, tvSymbolsell, vaModeBetween, vaModePrevious);
        }
        // Converts the numeric id back to its resource name, in package:id/entry form, so the
        // error names the view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout missing a required view surfaces as this NullPointerException, which reaches
        // callers of bind and of both inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
