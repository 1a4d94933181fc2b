/*
 * Looks up the views of the fragment_cmpr layout by id and keeps them in final fields, so callers
 * can reach them without their own findViewById calls. Either inflate overload builds the view
 * tree and hands it to bind. bind does every lookup and calls the private constructor only when
 * all required views were found. Views marked @NonNull must exist or bind throws; views marked
 * @Nullable are looked up without a check and stay null when absent. The included header is kept
 * as an ItemHeaderCmprBinding rather than as a bare view.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentCmprBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final AutoCompleteTextView apAvgvol5;

  @Nullable
  public final AutoCompleteTextView apBuyvol;

  @Nullable
  public final AutoCompleteTextView apPchg;

  @Nullable
  public final AutoCompleteTextView apPcmpr;

  @Nullable
  public final AutoCompleteTextView apSellvol;

  @Nullable
  public final ImageView arrowPath;

  @NonNull
  public final ImageView backpageBtn;

  @NonNull
  public final RelativeLayout btnFilter;

  @NonNull
  public final Button btnPreGo2;

  @NonNull
  public final LinearLayout cmprIcon;

  @Nullable
  public final HorizontalScrollView horisv;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final ImageButton ibPrev;

  /**
   * Holds a binding for the included header, not the header view itself; the header's views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final ItemHeaderCmprBinding itemHeaderCmpr;

  @Nullable
  public final LinearLayout linearLayoutComapareV5;

  @Nullable
  public final LinearLayout linearLayoutCompare;

  @Nullable
  public final LinearLayout llCmprTable;

  @Nullable
  public final LinearLayout llFilter;

  @Nullable
  public final LinearLayout llHorMainMenu;

  @NonNull
  public final ScrollView scrollableContents;

  @Nullable
  public final Spinner spinnerCmpr;

  @NonNull
  public final TableLayout tableLayoutList;

  @Nullable
  public final TextView textView15;

  @Nullable
  public final TextView textView20;

  @Nullable
  public final TextView textView22;

  @Nullable
  public final TextView textView24;

  @Nullable
  public final TextView textView29;

  @Nullable
  public final TextView textView32;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvTradingDay;

  /**
   * Stores each argument as given, with no checks, because bind has already rejected any missing
   * required view before calling this.
   */
  private FragmentCmprBinding(@NonNull LinearLayout rootView,
      @Nullable AutoCompleteTextView apAvgvol5, @Nullable AutoCompleteTextView apBuyvol,
      @Nullable AutoCompleteTextView apPchg, @Nullable AutoCompleteTextView apPcmpr,
      @Nullable AutoCompleteTextView apSellvol, @Nullable ImageView arrowPath,
      @NonNull ImageView backpageBtn, @NonNull RelativeLayout btnFilter, @NonNull Button btnPreGo2,
      @NonNull LinearLayout cmprIcon, @Nullable HorizontalScrollView horisv,
      @NonNull ImageButton ibNext, @NonNull ImageButton ibPrev,
      @NonNull ItemHeaderCmprBinding itemHeaderCmpr,
      @Nullable LinearLayout linearLayoutComapareV5,
      @Nullable LinearLayout linearLayoutCompare, @Nullable LinearLayout llCmprTable,
      @Nullable LinearLayout llFilter, @Nullable LinearLayout llHorMainMenu,
      @NonNull ScrollView scrollableContents, @Nullable Spinner spinnerCmpr,
      @NonNull TableLayout tableLayoutList, @Nullable TextView textView15,
      @Nullable TextView textView20, @Nullable TextView textView22, @Nullable TextView textView24,
      @Nullable TextView textView29, @Nullable TextView textView32, @NonNull TextView textView97,
      @NonNull TextView timestamp, @NonNull TextView tvTradingDay) {
    this.rootView = rootView;
    this.apAvgvol5 = apAvgvol5;
    this.apBuyvol = apBuyvol;
    this.apPchg = apPchg;
    this.apPcmpr = apPcmpr;
    this.apSellvol = apSellvol;
    this.arrowPath = arrowPath;
    this.backpageBtn = backpageBtn;
    this.btnFilter = btnFilter;
    this.btnPreGo2 = btnPreGo2;
    this.cmprIcon = cmprIcon;
    this.horisv = horisv;
    this.ibNext = ibNext;
    this.ibPrev = ibPrev;
    this.itemHeaderCmpr = itemHeaderCmpr;
    this.linearLayoutComapareV5 = linearLayoutComapareV5;
    this.linearLayoutCompare = linearLayoutCompare;
    this.llCmprTable = llCmprTable;
    this.llFilter = llFilter;
    this.llHorMainMenu = llHorMainMenu;
    this.scrollableContents = scrollableContents;
    this.spinnerCmpr = spinnerCmpr;
    this.tableLayoutList = tableLayoutList;
    this.textView15 = textView15;
    this.textView20 = textView20;
    this.textView22 = textView22;
    this.textView24 = textView24;
    this.textView29 = textView29;
    this.textView32 = textView32;
    this.textView97 = textView97;
    this.timestamp = timestamp;
    this.tvTradingDay = tvTradingDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentCmprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCmprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params suited to
    // that parent, while the attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_cmpr, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind run on the same tree whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentCmprBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id is written just before each required lookup and never for an optional one, so when the
    // block is left early it names the view that was missing.
    missingId: {
      // Optional lookups pass the resource id straight in instead of going through id, so they
      // leave the last required id intact; a null result here is kept, not reported.
      AutoCompleteTextView apAvgvol5 = ViewBindings.findChildViewById(rootView, R.id.ap_avgvol5);

      AutoCompleteTextView apBuyvol = ViewBindings.findChildViewById(rootView, R.id.ap_buyvol);

      AutoCompleteTextView apPchg = ViewBindings.findChildViewById(rootView, R.id.ap_pchg);

      AutoCompleteTextView apPcmpr = ViewBindings.findChildViewById(rootView, R.id.ap_pcmpr);

      AutoCompleteTextView apSellvol = ViewBindings.findChildViewById(rootView, R.id.ap_sellvol);

      ImageView arrowPath = ViewBindings.findChildViewById(rootView, R.id.arrow_path);

      // Required views are checked in this order, and the first one missing stops the rest. For
      // example, if backpage_btn is found but btn_filter is not, id holds R.id.btn_filter when the
      // block is left and no later view is searched.
      id = R.id.backpage_btn;
      ImageView backpageBtn = ViewBindings.findChildViewById(rootView, id);
      if (backpageBtn == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      RelativeLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_pre_go2;
      Button btnPreGo2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPreGo2 == null) {
        break missingId;
      }

      id = R.id.cmpr_icon;
      LinearLayout cmprIcon = ViewBindings.findChildViewById(rootView, id);
      if (cmprIcon == null) {
        break missingId;
      }

      HorizontalScrollView horisv = ViewBindings.findChildViewById(rootView, R.id.horisv);

      id = R.id.ib_next;
      ImageButton ibNext = ViewBindings.findChildViewById(rootView, id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.ib_prev;
      ImageButton ibPrev = ViewBindings.findChildViewById(rootView, id);
      if (ibPrev == null) {
        break missingId;
      }

      id = R.id.item_header_cmpr;
      // Looked up as a plain View because it is only handed on to the header binding below.
      View itemHeaderCmpr = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderCmpr == null) {
        break missingId;
      }
      // Runs only after the null check above, so the header binding is never built from a null
      // view.
      ItemHeaderCmprBinding binditemHeaderCmpr = ItemHeaderCmprBinding.bind(itemHeaderCmpr);

      LinearLayout linearLayoutComapareV5 = ViewBindings.findChildViewById(rootView, R.id.linearLayout_comapare_v5);

      LinearLayout linearLayoutCompare = ViewBindings.findChildViewById(rootView, R.id.linearLayout_compare);

      LinearLayout llCmprTable = ViewBindings.findChildViewById(rootView, R.id.ll_cmpr_table);

      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, R.id.ll_filter);

      LinearLayout llHorMainMenu = ViewBindings.findChildViewById(rootView, R.id.ll_hor_main_menu);

      id = R.id.scrollableContents;
      ScrollView scrollableContents = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContents == null) {
        break missingId;
      }

      Spinner spinnerCmpr = ViewBindings.findChildViewById(rootView, R.id.spinner_cmpr);

      id = R.id.tableLayoutList;
      TableLayout tableLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutList == null) {
        break missingId;
      }

      TextView textView15 = ViewBindings.findChildViewById(rootView, R.id.textView15);

      TextView textView20 = ViewBindings.findChildViewById(rootView, R.id.textView20);

      TextView textView22 = ViewBindings.findChildViewById(rootView, R.id.textView22);

      TextView textView24 = ViewBindings.findChildViewById(rootView, R.id.textView24);

      TextView textView29 = ViewBindings.findChildViewById(rootView, R.id.textView29);

      TextView textView32 = ViewBindings.findChildViewById(rootView, R.id.textView32);

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_trading_day;
      TextView tvTradingDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingDay == null) {
        break missingId;
      }

      // Reached only when all twelve required lookups found a view. The optional ones are passed
      // on as found, null or not.
      return new FragmentCmprBinding((LinearLayout) rootView, apAvgvol5, apBuyvol, apPchg, apPcmpr,
          apSellvol, arrowPath, backpageBtn, btnFilter, btnPreGo2, cmprIcon, horisv, ibNext, ibPrev,
          binditemHeaderCmpr, linearLayoutComapareV5, linearLayoutCompare, llCmprTable, llFilter,
          llHorMainMenu, scrollableContents, spinnerCmpr, tableLayoutList, textView15, textView20,
          textView22, textView24, textView29, textView32, textView97, timestamp, tvTradingDay);
    }
    // getResourceName gives the full name. For example, a missing back button yields
    // "com.renbelio:id/backpage_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always the id of a required view. Throwing instead of
    // returning null means the caller never holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
