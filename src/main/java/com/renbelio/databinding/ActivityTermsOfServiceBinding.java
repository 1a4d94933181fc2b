/*
 * Binds the activity_terms_of_service layout and keeps typed references to nine of its views,
 * among them a Button, a RelativeLayout and a WebView, under a CoordinatorLayout root. Both
 * inflate overloads inflate the layout and pass the root to bind. bind resolves the nine ids in
 * declaration order and constructs the object only when every lookup succeeds. Otherwise it throws
 * a NullPointerException whose message gives the resource name of the first absent view.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class ActivityTermsOfServiceBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the passed root to CoordinatorLayout, so another root
   * type fails there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView animation;

  @NonNull
  public final ImageView backtologin;

  @NonNull
  public final Button btAccept;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutPdf;

  @NonNull
  public final LinearLayout llTos;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final TextView txtTitleTerm;

  @NonNull
  public final WebView webviewTerm;

  /**
   * Private, so bind is the only caller. bind supplies only views it has found, so every field is
   * set to a non-null view.
   */
  private ActivityTermsOfServiceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView animation, @NonNull ImageView backtologin, @NonNull Button btAccept,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutPdf,
      @NonNull LinearLayout llTos, @NonNull RelativeLayout relativeLayout9,
      @NonNull TextView txtTitleTerm, @NonNull WebView webviewTerm) {
    this.rootView = rootView;
    this.animation = animation;
    this.backtologin = backtologin;
    this.btAccept = btAccept;
    this.layoutHeader = layoutHeader;
    this.layoutPdf = layoutPdf;
    this.llTos = llTos;
    this.relativeLayout9 = relativeLayout9;
    this.txtTitleTerm = txtTitleTerm;
    this.webviewTerm = webviewTerm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent and does not attach, so the root's layout params come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is attached with addView rather than through the inflater, because inflate
    // with attach true would return the parent instead of this root. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_terms_of_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsOfServiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // Lookups run in a fixed order, and the first null one exits this block at once. Only the
    // earliest missing view is reported, even if several are absent.
    missingId: {
      id = R.id.animation;
      ImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.backtologin;
      ImageView backtologin = ViewBindings.findChildViewById(rootView, id);
      if (backtologin == null) {
        break missingId;
      }

      id = R.id.btAccept;
      Button btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_pdf;
      LinearLayout layoutPdf = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdf == null) {
        break missingId;
      }

      id = R.id.ll_tos;
      LinearLayout llTos = ViewBindings.findChildViewById(rootView, id);
      if (llTos == null) {
        break missingId;
      }

      id = R.id.relativeLayout9;
      RelativeLayout relativeLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout9 == null) {
        break missingId;
      }

      id = R.id.txtTitleTerm;
      TextView txtTitleTerm = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTerm == null) {
        break missingId;
      }

      id = R.id.webview_term;
      WebView webviewTerm = ViewBindings.findChildViewById(rootView, id);
      if (webviewTerm == null) {
        break missingId;
      }

      return new ActivityTermsOfServiceBinding((CoordinatorLayout) rootView, animation, backtologin,
          btAccept, layoutHeader, layoutPdf, llTos, relativeLayout9, txtTitleTerm, webviewTerm);
    }
    // For example, if only relativeLayout9 and webview_term are missing, id stops at
    // R.id.relativeLayout9, and that entry's full name is what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
