/*
 * Binds view_most_active, a LinearLayout root holding a title TextView, a close CardView and four
 * MostActiveLayout children, to typed non-null fields, and also exposes the root as
 * layoutMylistMostActive. The inflate overloads inflate the layout detached, attach it on request,
 * and delegate to bind. bind requires every child by id in order and throws a NullPointerException
 * naming the first one missing. A layout lacking any of the four MostActiveLayout entries
 * therefore cannot be bound at all.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.CustomView.MostActive.MostActiveLayout;
import com.renbelio.R;

public final class ViewMostActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnMylistMostActiveClose;

  /**
   * layoutMylistMostActive holds the root view itself, so it equals getRoot and is never searched
   * for by id.
   */
  @NonNull
  public final LinearLayout layoutMylistMostActive;

  @NonNull
  public final MostActiveLayout mostActiveDerivativeWarrant;

  @NonNull
  public final MostActiveLayout mostActiveMAI;

  @NonNull
  public final MostActiveLayout mostActiveSET;

  @NonNull
  public final MostActiveLayout mostActiveWarrant;

  @NonNull
  public final TextView txtMostActiveTitle;

  private ViewMostActiveBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnMylistMostActiveClose, @NonNull LinearLayout layoutMylistMostActive,
      @NonNull MostActiveLayout mostActiveDerivativeWarrant,
      @NonNull MostActiveLayout mostActiveMAI, @NonNull MostActiveLayout mostActiveSET,
      @NonNull MostActiveLayout mostActiveWarrant, @NonNull TextView txtMostActiveTitle) {
    this.rootView = rootView;
    this.btnMylistMostActiveClose = btnMylistMostActiveClose;
    this.layoutMylistMostActive = layoutMylistMostActive;
    this.mostActiveDerivativeWarrant = mostActiveDerivativeWarrant;
    this.mostActiveMAI = mostActiveMAI;
    this.mostActiveSET = mostActiveSET;
    this.mostActiveWarrant = mostActiveWarrant;
    this.txtMostActiveTitle = txtMostActiveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMostActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMostActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent keeps its layout params for the root even though the view is not added
    // here. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_most_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMostActiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id tracks the lookup in progress, so a break leaves it at the missing view's id. For
      // example, with mostActiveMAI absent, id equals R.id.mostActiveMAI and that name is
      // reported.
      id = R.id.btnMylistMostActiveClose;
      CardView btnMylistMostActiveClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMylistMostActiveClose == null) {
        break missingId;
      }

      LinearLayout layoutMylistMostActive = (LinearLayout) rootView;

      id = R.id.mostActiveDerivativeWarrant;
      // findChildViewById returns the view typed as MostActiveLayout through its generic result. A
      // view with this id but of another type fails with ClassCastException.
      MostActiveLayout mostActiveDerivativeWarrant = ViewBindings.findChildViewById(rootView, id);
      if (mostActiveDerivativeWarrant == null) {
        break missingId;
      }

      id = R.id.mostActiveMAI;
      MostActiveLayout mostActiveMAI = ViewBindings.findChildViewById(rootView, id);
      if (mostActiveMAI == null) {
        break missingId;
      }

      id = R.id.mostActiveSET;
      MostActiveLayout mostActiveSET = ViewBindings.findChildViewById(rootView, id);
      if (mostActiveSET == null) {
        break missingId;
      }

      id = R.id.mostActiveWarrant;
      MostActiveLayout mostActiveWarrant = ViewBindings.findChildViewById(rootView, id);
      if (mostActiveWarrant == null) {
        break missingId;
      }

      id = R.id.txtMostActiveTitle;
      TextView txtMostActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMostActiveTitle == null) {
        break missingId;
      }

      return new ViewMostActiveBinding((LinearLayout) rootView, btnMylistMostActiveClose,
          layoutMylistMostActive, mostActiveDerivativeWarrant, mostActiveMAI, mostActiveSET,
          mostActiveWarrant, txtMostActiveTitle);
    }
    // Only a break reaches this line. The integer id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
