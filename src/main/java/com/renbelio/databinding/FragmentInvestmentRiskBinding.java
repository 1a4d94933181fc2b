/*
 * Binds the fragment_investment_risk layout, whose LinearLayout root holds four required views:
 * the ConstraintLayout barWhite, the LinearLayout btnBackPage, the TextView headdertext and the
 * WebView webviewInvestmentrisk. inflate creates the tree and delegates to bind, which can also
 * take a root that is already inflated. bind checks the four ids in that order and throws a
 * NullPointerException with the resource name of the first one that is missing.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * Only bind calls the private constructor, so each field is non-null once an instance exists.
 */
public final class FragmentInvestmentRiskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout barWhite;

  @NonNull
  public final LinearLayout btnBackPage;

  @NonNull
  public final TextView headdertext;

  @NonNull
  public final WebView webviewInvestmentrisk;

  private FragmentInvestmentRiskBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout barWhite, @NonNull LinearLayout btnBackPage,
      @NonNull TextView headdertext, @NonNull WebView webviewInvestmentrisk) {
    this.rootView = rootView;
    this.barWhite = barWhite;
    this.btnBackPage = btnBackPage;
    this.headdertext = headdertext;
    this.webviewInvestmentrisk = webviewInvestmentrisk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestmentRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass a non-null parent whenever attachToParent is true, because it is used both for layout
   * params during inflation and as the target of addView.
   */
  @NonNull
  public static FragmentInvestmentRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_investment_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvestmentRiskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, a tree with bar_white and btn_back_page but no headdertext breaks with id set
    // to R.id.headdertext, and webview_investmentrisk is never looked up.
    missingId: {
      id = R.id.bar_white;
      ConstraintLayout barWhite = ViewBindings.findChildViewById(rootView, id);
      if (barWhite == null) {
        break missingId;
      }

      id = R.id.btn_back_page;
      LinearLayout btnBackPage = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPage == null) {
        break missingId;
      }

      id = R.id.headdertext;
      TextView headdertext = ViewBindings.findChildViewById(rootView, id);
      if (headdertext == null) {
        break missingId;
      }

      id = R.id.webview_investmentrisk;
      WebView webviewInvestmentrisk = ViewBindings.findChildViewById(rootView, id);
      if (webviewInvestmentrisk == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new FragmentInvestmentRiskBinding((LinearLayout) rootView, barWhite, btnBackPage,
          headdertext, webviewInvestmentrisk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
