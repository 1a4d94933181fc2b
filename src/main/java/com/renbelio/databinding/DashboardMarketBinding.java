/*
 * Holds typed references to the views of the dashboard_market layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through inflate, which then calls bind, or
 * hand an existing root straight to bind. bind looks up each required child by ID and wraps the
 * eiFuture and pmFuture subtrees in their own FragmentDashboardFutureBinding objects. Only after
 * all of that does it call the private constructor. A missing child makes bind throw instead of
 * returning a partly filled object, so every field of a returned instance is non-null and fixed
 * for its life.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * The constructor is private, so instances come only from bind; the fields are final, so a binding
 * keeps the views it found and does not follow later changes to the tree.
 */
public final class DashboardMarketBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same NestedScrollView as the public scrollView field, because
   * bind casts the one root view for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView accVol5;

  @NonNull
  public final TextView cmpr;

  @NonNull
  public final CardView cmprCard;

  @NonNull
  public final LinearLayout cmprLayout;

  @NonNull
  public final TextView cmprSymbol;

  @NonNull
  public final LinearLayout columnName;

  /**
   * A nested binding rather than a view: bind finds the view with ID eiFuture and passes it to
   * FragmentDashboardFutureBinding.bind, so views inside that subtree are read through the nested
   * binding instead of through fields here.
   */
  @NonNull
  public final FragmentDashboardFutureBinding eiFuture;

  @NonNull
  public final ImageView hideMarketDetail;

  @NonNull
  public final TextView netSelected;

  @NonNull
  public final TextView nvdr;

  @NonNull
  public final TextView nvdrAccVal;

  @NonNull
  public final CardView nvdrCard;

  @NonNull
  public final TextView nvdrChg;

  @NonNull
  public final TextView nvdrDateTime;

  @NonNull
  public final TextView nvdrLast;

  @NonNull
  public final TextView nvdrSymbol;

  /**
   * Built the same way as eiFuture, from the view with ID pmFuture, so the two subtrees are bound
   * by the same binding type.
   */
  @NonNull
  public final FragmentDashboardFutureBinding pmFuture;

  /**
   * Bound from ID recyclerview_future; recyclerviewSet and recyclerviewTfex likewise take
   * camel-case names from underscored IDs.
   */
  @NonNull
  public final RecyclerView recyclerviewFuture;

  @NonNull
  public final RecyclerView recyclerviewSet;

  @NonNull
  public final RecyclerView recyclerviewTfex;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and getRoot() return one
   * object.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView showMarketDetail;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final LinearLayout tfexDetail;

  @NonNull
  public final TextView tfexMode;

  @NonNull
  public final LinearLayout tfexModeChange;

  @NonNull
  public final LinearLayout totalMarket;

  @NonNull
  public final TextView totalPo;

  /**
   * Bound from ID total_title, the underscored form of this name.
   */
  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final TextView totalVolume;

  /**
   * Only stores what it receives; every missing-view check happens in bind before this runs, and
   * the parameter order has to match the argument list bind passes.
   */
  private DashboardMarketBinding(@NonNull NestedScrollView rootView, @NonNull TextView accVol5,
      @NonNull TextView cmpr, @NonNull CardView cmprCard, @NonNull LinearLayout cmprLayout,
      @NonNull TextView cmprSymbol, @NonNull LinearLayout columnName,
      @NonNull FragmentDashboardFutureBinding eiFuture, @NonNull ImageView hideMarketDetail,
      @NonNull TextView netSelected, @NonNull TextView nvdr, @NonNull TextView nvdrAccVal,
      @NonNull CardView nvdrCard, @NonNull TextView nvdrChg, @NonNull TextView nvdrDateTime,
      @NonNull TextView nvdrLast, @NonNull TextView nvdrSymbol,
      @NonNull FragmentDashboardFutureBinding pmFuture, @NonNull RecyclerView recyclerviewFuture,
      @NonNull RecyclerView recyclerviewSet, @NonNull RecyclerView recyclerviewTfex,
      @NonNull NestedScrollView scrollView, @NonNull ImageView showMarketDetail,
      @NonNull Spinner spinner, @NonNull LinearLayout tfexDetail, @NonNull TextView tfexMode,
      @NonNull LinearLayout tfexModeChange, @NonNull LinearLayout totalMarket,
      @NonNull TextView totalPo, @NonNull TextView totalTitle, @NonNull TextView totalVolume) {
    this.rootView = rootView;
    this.accVol5 = accVol5;
    this.cmpr = cmpr;
    this.cmprCard = cmprCard;
    this.cmprLayout = cmprLayout;
    this.cmprSymbol = cmprSymbol;
    this.columnName = columnName;
    this.eiFuture = eiFuture;
    this.hideMarketDetail = hideMarketDetail;
    this.netSelected = netSelected;
    this.nvdr = nvdr;
    this.nvdrAccVal = nvdrAccVal;
    this.nvdrCard = nvdrCard;
    this.nvdrChg = nvdrChg;
    this.nvdrDateTime = nvdrDateTime;
    this.nvdrLast = nvdrLast;
    this.nvdrSymbol = nvdrSymbol;
    this.pmFuture = pmFuture;
    this.recyclerviewFuture = recyclerviewFuture;
    this.recyclerviewSet = recyclerviewSet;
    this.recyclerviewTfex = recyclerviewTfex;
    this.scrollView = scrollView;
    this.showMarketDetail = showMarketDetail;
    this.spinner = spinner;
    this.tfexDetail = tfexDetail;
    this.tfexMode = tfexMode;
    this.tfexModeChange = tfexModeChange;
    this.totalMarket = totalMarket;
    this.totalPo = totalPo;
    this.totalTitle = totalTitle;
    this.totalVolume = totalVolume;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies layout params to the inflater;
    // attachment is done by the addView below, which means attachToParent set to true with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.dashboard_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends inflated views through the same lookups as binding an existing view, so both paths
    // share the same checks and exceptions.
    return bind(root);
  }

  @NonNull
  public static DashboardMarketBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after it, and the return inside runs
    // only when all lookups succeed. Lookups run top to bottom, so when several views are missing
    // only the first in this order is reported.
    missingId: {
      id = R.id.accVol5;
      TextView accVol5 = ViewBindings.findChildViewById(rootView, id);
      if (accVol5 == null) {
        break missingId;
      }

      id = R.id.cmpr;
      TextView cmpr = ViewBindings.findChildViewById(rootView, id);
      if (cmpr == null) {
        break missingId;
      }

      id = R.id.cmprCard;
      CardView cmprCard = ViewBindings.findChildViewById(rootView, id);
      if (cmprCard == null) {
        break missingId;
      }

      id = R.id.cmprLayout;
      LinearLayout cmprLayout = ViewBindings.findChildViewById(rootView, id);
      if (cmprLayout == null) {
        break missingId;
      }

      id = R.id.cmprSymbol;
      TextView cmprSymbol = ViewBindings.findChildViewById(rootView, id);
      if (cmprSymbol == null) {
        break missingId;
      }

      id = R.id.columnName;
      LinearLayout columnName = ViewBindings.findChildViewById(rootView, id);
      if (columnName == null) {
        break missingId;
      }

      id = R.id.eiFuture;
      // Found as a plain View, since only the nested binding needs its concrete type.
      View eiFuture = ViewBindings.findChildViewById(rootView, id);
      if (eiFuture == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the remaining IDs below are looked up.
      FragmentDashboardFutureBinding binding_eiFuture = FragmentDashboardFutureBinding.bind(eiFuture);

      id = R.id.hideMarketDetail;
      ImageView hideMarketDetail = ViewBindings.findChildViewById(rootView, id);
      if (hideMarketDetail == null) {
        break missingId;
      }

      id = R.id.netSelected;
      TextView netSelected = ViewBindings.findChildViewById(rootView, id);
      if (netSelected == null) {
        break missingId;
      }

      id = R.id.nvdr;
      TextView nvdr = ViewBindings.findChildViewById(rootView, id);
      if (nvdr == null) {
        break missingId;
      }

      id = R.id.nvdrAccVal;
      TextView nvdrAccVal = ViewBindings.findChildViewById(rootView, id);
      if (nvdrAccVal == null) {
        break missingId;
      }

      id = R.id.nvdrCard;
      CardView nvdrCard = ViewBindings.findChildViewById(rootView, id);
      if (nvdrCard == null) {
        break missingId;
      }

      id = R.id.nvdrChg;
      TextView nvdrChg = ViewBindings.findChildViewById(rootView, id);
      if (nvdrChg == null) {
        break missingId;
      }

      id = R.id.nvdrDateTime;
      TextView nvdrDateTime = ViewBindings.findChildViewById(rootView, id);
      if (nvdrDateTime == null) {
        break missingId;
      }

      id = R.id.nvdrLast;
      TextView nvdrLast = ViewBindings.findChildViewById(rootView, id);
      if (nvdrLast == null) {
        break missingId;
      }

      id = R.id.nvdrSymbol;
      TextView nvdrSymbol = ViewBindings.findChildViewById(rootView, id);
      if (nvdrSymbol == null) {
        break missingId;
      }

      id = R.id.pmFuture;
      View pmFuture = ViewBindings.findChildViewById(rootView, id);
      if (pmFuture == null) {
        break missingId;
      }
      FragmentDashboardFutureBinding binding_pmFuture = FragmentDashboardFutureBinding.bind(pmFuture);

      id = R.id.recyclerview_future;
      RecyclerView recyclerviewFuture = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFuture == null) {
        break missingId;
      }

      id = R.id.recyclerview_set;
      RecyclerView recyclerviewSet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSet == null) {
        break missingId;
      }

      id = R.id.recyclerview_tfex;
      RecyclerView recyclerviewTfex = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTfex == null) {
        break missingId;
      }

      // The root is cast rather than searched for; if it is not a NestedScrollView this throws
      // ClassCastException instead of the missing-ID exception, and does so before
      // showMarketDetail and later IDs are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.showMarketDetail;
      ImageView showMarketDetail = ViewBindings.findChildViewById(rootView, id);
      if (showMarketDetail == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tfexDetail;
      LinearLayout tfexDetail = ViewBindings.findChildViewById(rootView, id);
      if (tfexDetail == null) {
        break missingId;
      }

      id = R.id.tfexMode;
      TextView tfexMode = ViewBindings.findChildViewById(rootView, id);
      if (tfexMode == null) {
        break missingId;
      }

      id = R.id.tfexModeChange;
      LinearLayout tfexModeChange = ViewBindings.findChildViewById(rootView, id);
      if (tfexModeChange == null) {
        break missingId;
      }

      id = R.id.totalMarket;
      LinearLayout totalMarket = ViewBindings.findChildViewById(rootView, id);
      if (totalMarket == null) {
        break missingId;
      }

      id = R.id.totalPo;
      TextView totalPo = ViewBindings.findChildViewById(rootView, id);
      if (totalPo == null) {
        break missingId;
      }

      id = R.id.total_title;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.totalVolume;
      TextView totalVolume = ViewBindings.findChildViewById(rootView, id);
      if (totalVolume == null) {
        break missingId;
      }

      // Reached only with every lookup non-null; rootView is cast again for the private root
      // field.
      return new DashboardMarketBinding((NestedScrollView) rootView, accVol5, cmpr, cmprCard,
          cmprLayout, cmprSymbol, columnName, binding_eiFuture, hideMarketDetail, netSelected,
          nvdr, nvdrAccVal, nvdrCard, nvdrChg, nvdrDateTime, nvdrLast, nvdrSymbol,
          binding_pmFuture, recyclerviewFuture, recyclerviewSet, recyclerviewTfex, scrollView,
          showMarketDetail, spinner, tfexDetail, tfexMode, tfexModeChange, totalMarket, totalPo,
          totalTitle, totalVolume);
    }
    // Turns the numeric ID into its resource name, of the form package:id/name; for example a
    // layout lacking totalPo, with every earlier view present, gives a message ending in
    // id/totalPo.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means inflate and bind never hand back a binding
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
