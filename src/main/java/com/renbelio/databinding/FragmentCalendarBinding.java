/*
 * Binds the views of the fragment_calendar layout to typed fields so callers reach them without
 * repeated id lookups. Both inflate overloads build the view tree from the layout and pass its
 * root to bind, which looks up each required child by id in a fixed order and constructs the
 * binding only when every lookup succeeds. The root is cast to LinearLayout, and getRoot returns
 * that same view. If any child is absent, binding stops with a NullPointerException naming that
 * id's resource.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowPath;

  @NonNull
  public final ImageView arrowPath2;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View btnFcGo;

  @NonNull
  public final WebView calendarWebView;

  @NonNull
  public final ImageButton ibInformation;

  @NonNull
  public final Spinner spinnerFcMonth;

  @NonNull
  public final Spinner spinnerFcType;

  @NonNull
  public final Spinner spinnerFcYear;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView76;

  private FragmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowPath,
      @NonNull ImageView arrowPath2, @NonNull View btnFcGo, @NonNull WebView calendarWebView,
      @NonNull ImageButton ibInformation, @NonNull Spinner spinnerFcMonth,
      @NonNull Spinner spinnerFcType, @NonNull Spinner spinnerFcYear, @NonNull TextView textView74,
      @NonNull TextView textView75, @NonNull TextView textView76) {
    this.rootView = rootView;
    this.arrowPath = arrowPath;
    this.arrowPath2 = arrowPath2;
    this.btnFcGo = btnFcGo;
    this.calendarWebView = calendarWebView;
    this.ibInformation = ibInformation;
    this.spinnerFcMonth = spinnerFcMonth;
    this.spinnerFcType = spinnerFcType;
    this.spinnerFcYear = spinnerFcYear;
    this.textView74 = textView74;
    this.textView75 = textView75;
    this.textView76 = textView76;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root layout attributes are not resolved against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the layout's own root rather
    // than the parent; attaching happens afterwards with addView. Passing attachToParent as true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it still holds the id whose lookup failed.
    int id;
    // Each null result breaks out of this labeled block, skipping the constructor and falling
    // through to the exception below.
    missingId: {
      id = R.id.arrow_path;
      ImageView arrowPath = ViewBindings.findChildViewById(rootView, id);
      if (arrowPath == null) {
        break missingId;
      }

      id = R.id.arrow_path2;
      ImageView arrowPath2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowPath2 == null) {
        break missingId;
      }

      id = R.id.btn_fc_go;
      View btnFcGo = ViewBindings.findChildViewById(rootView, id);
      if (btnFcGo == null) {
        break missingId;
      }

      id = R.id.calendar_webView;
      WebView calendarWebView = ViewBindings.findChildViewById(rootView, id);
      if (calendarWebView == null) {
        break missingId;
      }

      id = R.id.ib_information;
      ImageButton ibInformation = ViewBindings.findChildViewById(rootView, id);
      if (ibInformation == null) {
        break missingId;
      }

      id = R.id.spinner_fc_month;
      Spinner spinnerFcMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFcMonth == null) {
        break missingId;
      }

      id = R.id.spinner_fc_type;
      Spinner spinnerFcType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFcType == null) {
        break missingId;
      }

      id = R.id.spinner_fc_year;
      Spinner spinnerFcYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFcYear == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, even when every
      // child was found.
      return new FragmentCalendarBinding((LinearLayout) rootView, arrowPath, arrowPath2, btnFcGo,
          calendarWebView, ibInformation, spinnerFcMonth, spinnerFcType, spinnerFcYear, textView74,
          textView75, textView76);
    }
    // The id is turned into its resource name for the message; for example, if only textView75 is
    // absent, id still equals R.id.textView75 after the break, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
