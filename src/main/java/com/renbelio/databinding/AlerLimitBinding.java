/*
 * Binds the aler_limit layout to typed fields: the root, eight descendants found by id, and the
 * root again under the name fragment. inflate builds the tree, optionally attaches it to a parent,
 * and calls bind. bind resolves ATC, ATO, Limit, ML, MO, alertTitle, cancel and title in that
 * order, with the fragment assignment between cancel and title. Any lookup that returns null stops
 * the process with a NullPointerException that names the id, so a returned binding has every field
 * set.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class AlerLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ATC;

  @NonNull
  public final TextView ATO;

  @NonNull
  public final TextView Limit;

  @NonNull
  public final TextView ML;

  @NonNull
  public final TextView MO;

  @NonNull
  public final LinearLayout alertTitle;

  @NonNull
  public final TextView cancel;

  /**
   * Holds the root view itself, the same object getRoot returns, because the lookup helper
   * searches only beneath the root.
   */
  @NonNull
  public final LinearLayout fragment;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, and only after all eight lookups have produced views.
   */
  private AlerLimitBinding(@NonNull LinearLayout rootView, @NonNull TextView ATC,
      @NonNull TextView ATO, @NonNull TextView Limit, @NonNull TextView ML, @NonNull TextView MO,
      @NonNull LinearLayout alertTitle, @NonNull TextView cancel, @NonNull LinearLayout fragment,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ATC = ATC;
    this.ATO = ATO;
    this.Limit = Limit;
    this.ML = ML;
    this.MO = MO;
    this.alertTitle = alertTitle;
    this.cancel = cancel;
    this.fragment = fragment;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the returned root is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; when attachToParent is true, the addView below
    // attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.aler_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerLimitBinding bind(@NonNull View rootView) {
    // Records each id just before its lookup so that a null result leaves the right id for the
    // message.
    int id;
    missingId: {
      id = R.id.ATC;
      // findChildViewById walks rootView's descendants and yields null when the id is absent.
      TextView ATC = ViewBindings.findChildViewById(rootView, id);
      if (ATC == null) {
        break missingId;
      }

      id = R.id.ATO;
      TextView ATO = ViewBindings.findChildViewById(rootView, id);
      if (ATO == null) {
        break missingId;
      }

      id = R.id.Limit;
      TextView Limit = ViewBindings.findChildViewById(rootView, id);
      if (Limit == null) {
        break missingId;
      }

      id = R.id.ML;
      TextView ML = ViewBindings.findChildViewById(rootView, id);
      if (ML == null) {
        break missingId;
      }

      id = R.id.MO;
      TextView MO = ViewBindings.findChildViewById(rootView, id);
      if (MO == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      LinearLayout alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Taken straight from rootView without changing id. A root that is not a LinearLayout throws
      // a ClassCastException here, after the first seven lookups and before title.
      LinearLayout fragment = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both rootView and fragment end up referring to the same LinearLayout.
      return new AlerLimitBinding((LinearLayout) rootView, ATC, ATO, Limit, ML, MO, alertTitle,
          cancel, fragment, title);
    }
    // Example: if MO is missing, ATC, ATO, Limit and ML are found, id remains R.id.MO, and the
    // message names package:id/MO; the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
