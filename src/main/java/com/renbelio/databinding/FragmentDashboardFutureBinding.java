/*
 * Ties the seven views of the fragment_dashboard_future layout to its LinearLayout root: a
 * LinearLayout, four TextViews and two ImageViews. inflate creates the tree and calls bind, which
 * finds each view by id and either builds the binding or throws when one is missing. Every field
 * is required, so a built binding has no null view.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * Instances come only from bind, as the constructor is private. Callers reach the views through
 * the public fields and the layout root through getRoot.
 */
public final class FragmentDashboardFutureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the LinearLayout itself; any views inside it are not given fields of their own here.
   */
  @NonNull
  public final LinearLayout fGraph;

  @NonNull
  public final TextView fHeader;

  @NonNull
  public final TextView fLast;

  @NonNull
  public final TextView fName;

  @NonNull
  public final TextView fPChg;

  @NonNull
  public final ImageView hideF;

  @NonNull
  public final ImageView showF;

  /**
   * Stores each view as given, since bind has already checked each one for null.
   */
  private FragmentDashboardFutureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fGraph, @NonNull TextView fHeader, @NonNull TextView fLast,
      @NonNull TextView fName, @NonNull TextView fPChg, @NonNull ImageView hideF,
      @NonNull ImageView showF) {
    this.rootView = rootView;
    this.fGraph = fGraph;
    this.fHeader = fHeader;
    this.fLast = fLast;
    this.fName = fName;
    this.fPChg = fPChg;
    this.hideF = hideF;
    this.showF = showF;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardFutureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here, since attach is false; addView below does the
    // attaching. A null parent with attachToParent true makes that call throw.
    View root = inflater.inflate(R.layout.fragment_dashboard_future, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing view in the order fGraph through showF and throws a
   * NullPointerException naming it. For example, a missing showF reports
   * "com.renbelio:id/showF". rootView must be a LinearLayout, or the cast throws.
   */
  @NonNull
  public static FragmentDashboardFutureBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Setting id before the lookup lets the error below name this view if it is the one missing.
      id = R.id.fGraph;
      LinearLayout fGraph = ViewBindings.findChildViewById(rootView, id);
      if (fGraph == null) {
        break missingId;
      }

      id = R.id.fHeader;
      TextView fHeader = ViewBindings.findChildViewById(rootView, id);
      if (fHeader == null) {
        break missingId;
      }

      id = R.id.fLast;
      TextView fLast = ViewBindings.findChildViewById(rootView, id);
      if (fLast == null) {
        break missingId;
      }

      id = R.id.fName;
      TextView fName = ViewBindings.findChildViewById(rootView, id);
      if (fName == null) {
        break missingId;
      }

      id = R.id.fPChg;
      TextView fPChg = ViewBindings.findChildViewById(rootView, id);
      if (fPChg == null) {
        break missingId;
      }

      id = R.id.hideF;
      ImageView hideF = ViewBindings.findChildViewById(rootView, id);
      if (hideF == null) {
        break missingId;
      }

      id = R.id.showF;
      ImageView showF = ViewBindings.findChildViewById(rootView, id);
      if (showF == null) {
        break missingId;
      }

      // At this point all seven lookups have found a view, so none of the arguments is null.
      return new FragmentDashboardFutureBinding((LinearLayout) rootView, fGraph, fHeader, fLast,
          fName, fPChg, hideF, showF);
    }
    // Reached only by a break, so id is the id of the first missing view; getResourceName turns it
    // into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
