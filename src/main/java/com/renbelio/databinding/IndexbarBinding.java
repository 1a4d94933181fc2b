/*
 * Holds typed references to the views of the indexbar layout, rooted at a LinearLayout, so screens
 * can update its text fields, spinners, images and view switcher without calling findViewById.
 * Creation always goes through bind, either directly on an existing view or via the inflate
 * overloads, which inflate R.layout.indexbar first. bind resolves each id in a fixed order and
 * aborts with a NullPointerException naming the first id it cannot find. Unlike Indexbar2Binding,
 * every view here is required, so all fields of a returned instance are non-null.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class IndexbarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view bind was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only ImageButton in this binding; its layout element must be an ImageButton or a subclass,
   * since bind assigns it to this type.
   */
  @NonNull
  public final ImageButton btnMenuleft;

  @NonNull
  public final ImageView btnShareMain;

  @NonNull
  public final ImageView dropdownIndex;

  /**
   * A ConstraintLayout from the androidx library, so the layout must declare this container with
   * that class for the lookup's implicit cast to succeed.
   */
  @NonNull
  public final ConstraintLayout dropdownLayout;

  @NonNull
  public final ImageView imageTitleTop;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout indexLinearLayout2;

  @NonNull
  public final LinearLayout indexLinearLayoutBroker;

  @NonNull
  public final ImageView indexLogoBroker;

  @NonNull
  public final TableRow indexTableRow2;

  @NonNull
  public final TableRow indexTableRowBroker;

  @NonNull
  public final TextView indexsetChg;

  @NonNull
  public final TextView indexsetIndex;

  @NonNull
  public final TextView indexsetPchg;

  @NonNull
  public final TextView indexsetPo;

  @NonNull
  public final TextView indexsetStatus;

  @NonNull
  public final Spinner indexsetSymbol;

  @NonNull
  public final TextView indexsetTime;

  @NonNull
  public final TextView indexsetValue;

  @NonNull
  public final TextView indextfexDeal;

  @NonNull
  public final TextView indextfexOint;

  @NonNull
  public final TextView indextfexStatus;

  @NonNull
  public final Spinner indextfexSymbol;

  @NonNull
  public final TextView indextfexTime;

  @NonNull
  public final TextView indextfexVol;

  @NonNull
  public final ImageView noti;

  /**
   * Required here, whereas the matching view in Indexbar2Binding is optional; a layout lacking
   * pchgTxt makes bind throw instead of leaving this field null.
   */
  @NonNull
  public final TextView pchgTxt;

  @NonNull
  public final TextView realtimeMode;

  @NonNull
  public final LinearLayout statusBarNoti;

  @NonNull
  public final TextView statusRank;

  @NonNull
  public final ImageView topAdvance;

  @NonNull
  public final ImageView topBasic;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final ViewSwitcher viewSwitcherIndex;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is already non-null;
   * it just assigns them and adds no checks.
   */
  private IndexbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnMenuleft,
      @NonNull ImageView btnShareMain, @NonNull ImageView dropdownIndex,
      @NonNull ConstraintLayout dropdownLayout, @NonNull ImageView imageTitleTop,
      @NonNull ImageView imageView, @NonNull LinearLayout indexLinearLayout2,
      @NonNull LinearLayout indexLinearLayoutBroker, @NonNull ImageView indexLogoBroker,
      @NonNull TableRow indexTableRow2, @NonNull TableRow indexTableRowBroker,
      @NonNull TextView indexsetChg, @NonNull TextView indexsetIndex,
      @NonNull TextView indexsetPchg, @NonNull TextView indexsetPo, @NonNull TextView indexsetStatus,
      @NonNull Spinner indexsetSymbol, @NonNull TextView indexsetTime,
      @NonNull TextView indexsetValue, @NonNull TextView indextfexDeal,
      @NonNull TextView indextfexOint, @NonNull TextView indextfexStatus,
      @NonNull Spinner indextfexSymbol, @NonNull TextView indextfexTime,
      @NonNull TextView indextfexVol, @NonNull ImageView noti, @NonNull TextView pchgTxt,
      @NonNull TextView realtimeMode, @NonNull LinearLayout statusBarNoti,
      @NonNull TextView statusRank, @NonNull ImageView topAdvance, @NonNull ImageView topBasic,
      @NonNull TextView txtDate, @NonNull ViewSwitcher viewSwitcherIndex) {
    this.rootView = rootView;
    this.btnMenuleft = btnMenuleft;
    this.btnShareMain = btnShareMain;
    this.dropdownIndex = dropdownIndex;
    this.dropdownLayout = dropdownLayout;
    this.imageTitleTop = imageTitleTop;
    this.imageView = imageView;
    this.indexLinearLayout2 = indexLinearLayout2;
    this.indexLinearLayoutBroker = indexLinearLayoutBroker;
    this.indexLogoBroker = indexLogoBroker;
    this.indexTableRow2 = indexTableRow2;
    this.indexTableRowBroker = indexTableRowBroker;
    this.indexsetChg = indexsetChg;
    this.indexsetIndex = indexsetIndex;
    this.indexsetPchg = indexsetPchg;
    this.indexsetPo = indexsetPo;
    this.indexsetStatus = indexsetStatus;
    this.indexsetSymbol = indexsetSymbol;
    this.indexsetTime = indexsetTime;
    this.indexsetValue = indexsetValue;
    this.indextfexDeal = indextfexDeal;
    this.indextfexOint = indextfexOint;
    this.indextfexStatus = indextfexStatus;
    this.indextfexSymbol = indextfexSymbol;
    this.indextfexTime = indextfexTime;
    this.indextfexVol = indextfexVol;
    this.noti = noti;
    this.pchgTxt = pchgTxt;
    this.realtimeMode = realtimeMode;
    this.statusBarNoti = statusBarNoti;
    this.statusRank = statusRank;
    this.topAdvance = topAdvance;
    this.topBasic = topBasic;
    this.txtDate = txtDate;
    this.viewSwitcherIndex = viewSwitcherIndex;
  }

  /**
   * Returns the root view unchanged; when this binding was inflated without attaching, adding this
   * view to a parent is the caller's job.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root's layout_ attributes have no parent
   * to build layout params from, and the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static IndexbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static IndexbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is wanted: with true the inflater
    // would return parent rather than the layout root, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.indexbar, parent, false);
    if (attachToParent) {
      // The root is added before binding, so if bind then throws, the view is already among
      // parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates a root view that may come from inflate or from elsewhere, such as a view already in
   * an activity's hierarchy; it must be a LinearLayout containing each required id with a matching
   * widget class.
   */
  @NonNull
  public static IndexbarBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Any break lands just after the closing brace and skips the constructor call; the block ends
    // with a return, so a break is the only way control reaches the code after it.
    missingId: {
      id = R.id.btn_menuleft;
      // The variable's type drives the generic return of findChildViewById, so a view found under
      // btn_menuleft that is not an ImageButton fails with ClassCastException rather than with the
      // missing-view message.
      ImageButton btnMenuleft = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuleft == null) {
        break missingId;
      }

      id = R.id.btn_share_main;
      ImageView btnShareMain = ViewBindings.findChildViewById(rootView, id);
      if (btnShareMain == null) {
        break missingId;
      }

      id = R.id.dropdownIndex;
      ImageView dropdownIndex = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIndex == null) {
        break missingId;
      }

      id = R.id.dropdownLayout;
      ConstraintLayout dropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropdownLayout == null) {
        break missingId;
      }

      id = R.id.image_title_top;
      ImageView imageTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleTop == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.index_linearLayout2;
      LinearLayout indexLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (indexLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.index_linearLayout_broker;
      LinearLayout indexLinearLayoutBroker = ViewBindings.findChildViewById(rootView, id);
      if (indexLinearLayoutBroker == null) {
        break missingId;
      }

      id = R.id.index_logo_broker;
      ImageView indexLogoBroker = ViewBindings.findChildViewById(rootView, id);
      if (indexLogoBroker == null) {
        break missingId;
      }

      id = R.id.index_tableRow2;
      TableRow indexTableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (indexTableRow2 == null) {
        break missingId;
      }

      id = R.id.index_tableRow_broker;
      TableRow indexTableRowBroker = ViewBindings.findChildViewById(rootView, id);
      if (indexTableRowBroker == null) {
        break missingId;
      }

      id = R.id.indexset_chg;
      TextView indexsetChg = ViewBindings.findChildViewById(rootView, id);
      if (indexsetChg == null) {
        break missingId;
      }

      id = R.id.indexset_index;
      TextView indexsetIndex = ViewBindings.findChildViewById(rootView, id);
      if (indexsetIndex == null) {
        break missingId;
      }

      id = R.id.indexset_pchg;
      TextView indexsetPchg = ViewBindings.findChildViewById(rootView, id);
      if (indexsetPchg == null) {
        break missingId;
      }

      id = R.id.indexset_po;
      TextView indexsetPo = ViewBindings.findChildViewById(rootView, id);
      if (indexsetPo == null) {
        break missingId;
      }

      id = R.id.indexset_status;
      TextView indexsetStatus = ViewBindings.findChildViewById(rootView, id);
      if (indexsetStatus == null) {
        break missingId;
      }

      id = R.id.indexset_symbol;
      Spinner indexsetSymbol = ViewBindings.findChildViewById(rootView, id);
      if (indexsetSymbol == null) {
        break missingId;
      }

      id = R.id.indexset_time;
      TextView indexsetTime = ViewBindings.findChildViewById(rootView, id);
      if (indexsetTime == null) {
        break missingId;
      }

      id = R.id.indexset_value;
      TextView indexsetValue = ViewBindings.findChildViewById(rootView, id);
      if (indexsetValue == null) {
        break missingId;
      }

      id = R.id.indextfex_deal;
      TextView indextfexDeal = ViewBindings.findChildViewById(rootView, id);
      if (indextfexDeal == null) {
        break missingId;
      }

      id = R.id.indextfex_oint;
      TextView indextfexOint = ViewBindings.findChildViewById(rootView, id);
      if (indextfexOint == null) {
        break missingId;
      }

      id = R.id.indextfex_status;
      TextView indextfexStatus = ViewBindings.findChildViewById(rootView, id);
      if (indextfexStatus == null) {
        break missingId;
      }

      id = R.id.indextfex_symbol;
      Spinner indextfexSymbol = ViewBindings.findChildViewById(rootView, id);
      if (indextfexSymbol == null) {
        break missingId;
      }

      id = R.id.indextfex_time;
      TextView indextfexTime = ViewBindings.findChildViewById(rootView, id);
      if (indextfexTime == null) {
        break missingId;
      }

      id = R.id.indextfex_vol;
      TextView indextfexVol = ViewBindings.findChildViewById(rootView, id);
      if (indextfexVol == null) {
        break missingId;
      }

      id = R.id.noti;
      ImageView noti = ViewBindings.findChildViewById(rootView, id);
      if (noti == null) {
        break missingId;
      }

      id = R.id.pchgTxt;
      TextView pchgTxt = ViewBindings.findChildViewById(rootView, id);
      if (pchgTxt == null) {
        break missingId;
      }

      id = R.id.realtimeMode;
      TextView realtimeMode = ViewBindings.findChildViewById(rootView, id);
      if (realtimeMode == null) {
        break missingId;
      }

      id = R.id.status_bar_noti;
      LinearLayout statusBarNoti = ViewBindings.findChildViewById(rootView, id);
      if (statusBarNoti == null) {
        break missingId;
      }

      id = R.id.statusRank;
      TextView statusRank = ViewBindings.findChildViewById(rootView, id);
      if (statusRank == null) {
        break missingId;
      }

      id = R.id.top_advance;
      ImageView topAdvance = ViewBindings.findChildViewById(rootView, id);
      if (topAdvance == null) {
        break missingId;
      }

      id = R.id.top_basic;
      ImageView topBasic = ViewBindings.findChildViewById(rootView, id);
      if (topBasic == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // This is the last lookup; the order of these checks decides which id is reported when
      // several are absent, so reordering them changes the error message but not the success case.
      id = R.id.viewSwitcher_index;
      ViewSwitcher viewSwitcherIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherIndex == null) {
        break missingId;
      }

      // Reached only after all lookups returned non-null; the cast to LinearLayout comes after
      // them, so a root of another type fails here with ClassCastException only when every id was
      // found.
      return new IndexbarBinding((LinearLayout) rootView, btnMenuleft, btnShareMain, dropdownIndex,
          dropdownLayout, imageTitleTop, imageView, indexLinearLayout2, indexLinearLayoutBroker,
          indexLogoBroker, indexTableRow2, indexTableRowBroker, indexsetChg, indexsetIndex,
          indexsetPchg, indexsetPo, indexsetStatus, indexsetSymbol, indexsetTime, indexsetValue,
          indextfexDeal, indextfexOint, indextfexStatus, indextfexSymbol, indextfexTime,
          indextfexVol, noti, pchgTxt, realtimeMode, statusBarNoti, statusRank, topAdvance,
          topBasic, txtDate, viewSwitcherIndex);
    }
    // Reached only via a break, with id still set to the lookup that returned null; for example,
    // if btn_menuleft and btn_share_main resolve but dropdownIndex does not, id equals
    // R.id.dropdownIndex and getResourceName turns it into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
