/*
 * Wraps the inflated fragment_details_fund_simulate view tree, whose root is a LinearLayout, in an
 * object with one typed public field per required child view, so callers need no per-view lookups.
 * Both inflate overloads build the tree and hand it to bind. bind resolves every child by ID and
 * either returns a fully populated instance or throws, so a constructed binding never holds a null
 * view. Callers that already have an inflated view can call bind directly, and getRoot gives back
 * the same root that bind received.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentDetailsFundSimulateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout barWhite;

  @NonNull
  public final LinearLayout btnBackPage;

  @NonNull
  public final TextView headdertext;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textcountDetails;

  @NonNull
  public final TextView txtNodata;

  private FragmentDetailsFundSimulateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout barWhite, @NonNull LinearLayout btnBackPage,
      @NonNull TextView headdertext, @NonNull RecyclerView recyclerview,
      @NonNull TextView textcountDetails, @NonNull TextView txtNodata) {
    this.rootView = rootView;
    this.barWhite = barWhite;
    this.btnBackPage = btnBackPage;
    this.headdertext = headdertext;
    this.recyclerview = recyclerview;
    this.textcountDetails = textcountDetails;
    this.txtNodata = txtNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root exactly as bind received it, typed as LinearLayout rather than the
    // interface's View.
    return rootView;
  }

  @NonNull
  public static FragmentDetailsFundSimulateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no container, so the root's XML layout parameters are not resolved against any parent
    // and nothing is attached; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsFundSimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters and the
    // inflated view itself is returned. Attaching happens separately on the next line, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_details_fund_simulate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsFundSimulateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.textcount_details;
      TextView textcountDetails = ViewBindings.findChildViewById(rootView, id);
      if (textcountDetails == null) {
        break missingId;
      }

      id = R.id.txt_nodata;
      TextView txtNodata = ViewBindings.findChildViewById(rootView, id);
      if (txtNodata == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // ClassCastException, after every child has been found.
      return new FragmentDetailsFundSimulateBinding((LinearLayout) rootView, barWhite, btnBackPage,
          headdertext, recyclerview, textcountDetails, txtNodata);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching.
    // For example, if both headdertext and recyclerview are absent, headdertext's name is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
