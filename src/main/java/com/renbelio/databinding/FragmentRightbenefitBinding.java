/*
 * Binds the fragment_rightbenefit layout, whose root is a LinearLayout, to typed fields so callers
 * can reach its views without their own id lookups. The inflate overloads create the layout and
 * always finish in bind, which looks up each child by id and passes the results to the private
 * constructor. Every child lookup is required. The first one that returns null stops binding with
 * a NullPointerException that names that view's resource.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentRightbenefitBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind's cast guarantees it is the LinearLayout that was bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atcpSymbolRb;

  @NonNull
  public final TextView btnFrbGo;

  @NonNull
  public final ImageButton ibInformation;

  @NonNull
  public final ImageButton icAtcpSymbolRbSearch;

  @NonNull
  public final LinearLayout liAtcpSymbolRbAtcp;

  @NonNull
  public final WebView rightsandbenefitWebView;

  @NonNull
  public final Spinner spinnerFcType;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView tvSelect;

  /**
   * Reachable only from bind, after every view has been checked non-null.
   */
  private FragmentRightbenefitBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atcpSymbolRb, @NonNull TextView btnFrbGo,
      @NonNull ImageButton ibInformation, @NonNull ImageButton icAtcpSymbolRbSearch,
      @NonNull LinearLayout liAtcpSymbolRbAtcp, @NonNull WebView rightsandbenefitWebView,
      @NonNull Spinner spinnerFcType, @NonNull TextView textView76, @NonNull TextView textView77,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.atcpSymbolRb = atcpSymbolRb;
    this.btnFrbGo = btnFrbGo;
    this.ibInformation = ibInformation;
    this.icAtcpSymbolRbSearch = icAtcpSymbolRbSearch;
    this.liAtcpSymbolRbAtcp = liAtcpSymbolRbAtcp;
    this.rightsandbenefitWebView = rightsandbenefitWebView;
    this.spinnerFcType = spinnerFcType;
    this.textView76 = textView76;
    this.textView77 = textView77;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRightbenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRightbenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a non-null parent only supplies layout params, and attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.fragment_rightbenefit, parent, false);
    // A null parent with attachToParent true throws NullPointerException on addView, so a parent
    // must be given when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRightbenefitBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.atcp_symbol_rb;
      // Lookups run in this order, and id is updated before each one. Example: if atcp_symbol_rb
      // and btn_frb_go are found but ib_information is not, the exception names ib_information.
      AutoCompleteTextView atcpSymbolRb = ViewBindings.findChildViewById(rootView, id);
      if (atcpSymbolRb == null) {
        break missingId;
      }

      id = R.id.btn_frb_go;
      TextView btnFrbGo = ViewBindings.findChildViewById(rootView, id);
      if (btnFrbGo == null) {
        break missingId;
      }

      id = R.id.ib_information;
      ImageButton ibInformation = ViewBindings.findChildViewById(rootView, id);
      if (ibInformation == null) {
        break missingId;
      }

      id = R.id.ic_atcp_symbol_rb_search;
      ImageButton icAtcpSymbolRbSearch = ViewBindings.findChildViewById(rootView, id);
      if (icAtcpSymbolRbSearch == null) {
        break missingId;
      }

      id = R.id.li_atcp_symbol_rb_atcp;
      LinearLayout liAtcpSymbolRbAtcp = ViewBindings.findChildViewById(rootView, id);
      if (liAtcpSymbolRbAtcp == null) {
        break missingId;
      }

      id = R.id.rightsandbenefit_webView;
      WebView rightsandbenefitWebView = ViewBindings.findChildViewById(rootView, id);
      if (rightsandbenefitWebView == null) {
        break missingId;
      }

      id = R.id.spinner_fc_type;
      Spinner spinnerFcType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFcType == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentRightbenefitBinding((LinearLayout) rootView, atcpSymbolRb, btnFrbGo,
          ibInformation, icAtcpSymbolRbSearch, liAtcpSymbolRbAtcp, rightsandbenefitWebView,
          spinnerFcType, textView76, textView77, tvSelect);
    }
    // Only reached by a break; id is the first missing view, reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
