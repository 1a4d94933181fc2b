/*
 * Binds the aler_condition layout to typed fields. bind looks up eleven descendants of the root by
 * id and takes the root itself as the field fragment, so fragment and getRoot return the same
 * LinearLayout. Lookups run in a fixed order, and the first one that yields null ends the attempt
 * with a NullPointerException naming that id. The inflate overloads only inflate the layout and
 * optionally attach it before calling bind. The three li fields are LinearLayouts and the other
 * looked-up fields are TextViews, apart from alertTitle, which is also a LinearLayout.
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

public final class AlerConditionBinding implements ViewBinding {
  /**
   * Same object as fragment; both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertTitle;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView fok;

  /**
   * Not looked up: bind assigns the root view here, because findChildViewById searches only below
   * the root and so could not return the root itself.
   */
  @NonNull
  public final LinearLayout fragment;

  @NonNull
  public final TextView ioc;

  @NonNull
  public final LinearLayout liCancelText;

  @NonNull
  public final LinearLayout liDate;

  @NonNull
  public final LinearLayout liIoc;

  @NonNull
  public final TextView title;

  private AlerConditionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alertTitle,
      @NonNull TextView cancel, @NonNull TextView cancelText, @NonNull TextView date,
      @NonNull TextView day, @NonNull TextView fok, @NonNull LinearLayout fragment,
      @NonNull TextView ioc, @NonNull LinearLayout liCancelText, @NonNull LinearLayout liDate,
      @NonNull LinearLayout liIoc, @NonNull TextView title) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.cancel = cancel;
    this.cancelText = cancelText;
    this.date = date;
    this.day = day;
    this.fok = fok;
    this.fragment = fragment;
    this.ioc = ioc;
    this.liCancelText = liCancelText;
    this.liDate = liDate;
    this.liIoc = liIoc;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, a non-null parent is needed for the
    // addView below.
    View root = inflater.inflate(R.layout.aler_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerConditionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves the failing id behind.
    int id;
    // All failed lookups exit this block to the single throw below.
    missingId: {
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

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.fok;
      TextView fok = ViewBindings.findChildViewById(rootView, id);
      if (fok == null) {
        break missingId;
      }

      // This cast does not touch id. A root that is not a LinearLayout fails here with a
      // ClassCastException, after the six lookups above have succeeded and before the remaining
      // five are tried.
      LinearLayout fragment = (LinearLayout) rootView;

      // Lookups resume after the root assignment; the order matters only for which missing id gets
      // reported first.
      id = R.id.ioc;
      TextView ioc = ViewBindings.findChildViewById(rootView, id);
      if (ioc == null) {
        break missingId;
      }

      id = R.id.li_cancel_text;
      LinearLayout liCancelText = ViewBindings.findChildViewById(rootView, id);
      if (liCancelText == null) {
        break missingId;
      }

      id = R.id.li_date;
      LinearLayout liDate = ViewBindings.findChildViewById(rootView, id);
      if (liDate == null) {
        break missingId;
      }

      id = R.id.li_ioc;
      LinearLayout liIoc = ViewBindings.findChildViewById(rootView, id);
      if (liIoc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again here; the object is the same one already held in fragment.
      return new AlerConditionBinding((LinearLayout) rootView, alertTitle, cancel, cancelText, date,
          day, fok, fragment, ioc, liCancelText, liDate, liIoc, title);
    }
    // Example: if li_date is missing, id is R.id.li_date at the break and the message ends in
    // package:id/li_date; the li_ioc and title lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
