/*
 * Wraps the inflated fragment_fgscore view tree, whose root is a LinearLayout, in typed fields for
 * its search row, spinner, refresh button, table and texts. One of those fields is itself a
 * binding for an included header layout. inflate creates the tree and passes it to bind, which
 * resolves each child by ID in order. The header child is found as a plain View and handed to
 * ItemHeaderBinding.bind, so its own children are resolved there. A complete binding is returned
 * only after every lookup succeeds; otherwise a NullPointerException names the first ID that was
 * not found.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentFgscoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowPath;

  @NonNull
  public final ImageButton icSymbolAtcpSearch;

  /**
   * Holds a nested binding rather than a View, so the header's inner views are reached through
   * this field; no separate field keeps the header's root view.
   */
  @NonNull
  public final ItemHeaderBinding itemHeader;

  @NonNull
  public final LinearLayout liSymbolAtcp;

  @NonNull
  public final ImageButton refreshFgscore;

  @NonNull
  public final ScrollView scrollableContents;

  @NonNull
  public final Spinner spinnerFgscore;

  @NonNull
  public final AutoCompleteTextView symbolAtcp;

  @NonNull
  public final TableLayout tableLayoutList;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView timestamp;

  /**
   * Private, so instances only come from bind, which supplies every view and the already-built
   * header binding.
   */
  private FragmentFgscoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowPath,
      @NonNull ImageButton icSymbolAtcpSearch, @NonNull ItemHeaderBinding itemHeader,
      @NonNull LinearLayout liSymbolAtcp, @NonNull ImageButton refreshFgscore,
      @NonNull ScrollView scrollableContents, @NonNull Spinner spinnerFgscore,
      @NonNull AutoCompleteTextView symbolAtcp, @NonNull TableLayout tableLayoutList,
      @NonNull TextView textView19, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.arrowPath = arrowPath;
    this.icSymbolAtcpSearch = icSymbolAtcpSearch;
    this.itemHeader = itemHeader;
    this.liSymbolAtcp = liSymbolAtcp;
    this.refreshFgscore = refreshFgscore;
    this.scrollableContents = scrollableContents;
    this.spinnerFgscore = spinnerFgscore;
    this.symbolAtcp = symbolAtcp;
    this.tableLayoutList = tableLayoutList;
    this.textView19 = textView19;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFgscoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no container and no attaching; root layout parameters from the XML
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFgscoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root, not parent, is what gets bound.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_fgscore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFgscoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.arrow_path;
      ImageView arrowPath = ViewBindings.findChildViewById(rootView, id);
      if (arrowPath == null) {
        break missingId;
      }

      id = R.id.ic_symbol_atcp_search;
      ImageButton icSymbolAtcpSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSymbolAtcpSearch == null) {
        break missingId;
      }

      id = R.id.item_header;
      // Typed as View rather than a widget class, because only its presence is checked here; its
      // inner structure is handled by ItemHeaderBinding.bind.
      View itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }
      // Runs right after the presence check and before the remaining lookups. Any exception from
      // the nested bind propagates straight out of this method instead of reaching the missing-ID
      // report below, and the later children are then never searched.
      ItemHeaderBinding binditemHeader = ItemHeaderBinding.bind(itemHeader);

      id = R.id.li_symbol_atcp;
      LinearLayout liSymbolAtcp = ViewBindings.findChildViewById(rootView, id);
      if (liSymbolAtcp == null) {
        break missingId;
      }

      id = R.id.refresh_fgscore;
      ImageButton refreshFgscore = ViewBindings.findChildViewById(rootView, id);
      if (refreshFgscore == null) {
        break missingId;
      }

      id = R.id.scrollableContents;
      ScrollView scrollableContents = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContents == null) {
        break missingId;
      }

      id = R.id.spinner_fgscore;
      Spinner spinnerFgscore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFgscore == null) {
        break missingId;
      }

      id = R.id.symbol_atcp;
      AutoCompleteTextView symbolAtcp = ViewBindings.findChildViewById(rootView, id);
      if (symbolAtcp == null) {
        break missingId;
      }

      id = R.id.tableLayoutList;
      TableLayout tableLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutList == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // Reached only when all eleven lookups and the nested bind succeed. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentFgscoreBinding((LinearLayout) rootView, arrowPath, icSymbolAtcpSearch,
          binditemHeader, liSymbolAtcp, refreshFgscore, scrollableContents, spinnerFgscore,
          symbolAtcp, tableLayoutList, textView19, timestamp);
    }
    // id holds the last ID assigned. For example, if spinner_fgscore is absent, the message names
    // it, and the header binding built earlier in the block is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
