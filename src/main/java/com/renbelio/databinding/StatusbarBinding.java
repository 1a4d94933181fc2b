/*
 * Binds the statusbar layout, a LinearLayout root, to four nullable child fields. Unlike a
 * required-view binding, bind never throws for a missing child: each lookup result, null or not,
 * goes straight into the constructor, so callers must null-check every field before use. inflate
 * creates the view detached, attaches it on request, and delegates to bind.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class StatusbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bgDay is null when no view with id bg_day exists under the root. The same holds for the other
   * three fields and their ids.
   */
  @Nullable
  public final LinearLayout bgDay;

  @Nullable
  public final Button indexBtnStatus;

  @Nullable
  public final ImageView indexLblStatus;

  @Nullable
  public final TextView topLblEod;

  private StatusbarBinding(@NonNull LinearLayout rootView, @Nullable LinearLayout bgDay,
      @Nullable Button indexBtnStatus, @Nullable ImageView indexLblStatus,
      @Nullable TextView topLblEod) {
    this.rootView = rootView;
    this.bgDay = bgDay;
    this.indexBtnStatus = indexBtnStatus;
    this.indexLblStatus = indexLblStatus;
    this.topLblEod = topLblEod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.statusbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusbarBinding bind(@NonNull View rootView) {
    // All child views of this layout are optional and may be null.
    LinearLayout bgDay = ViewBindings.findChildViewById(rootView, R.id.bg_day);
    Button indexBtnStatus = ViewBindings.findChildViewById(rootView, R.id.index_btn_status);
    ImageView indexLblStatus = ViewBindings.findChildViewById(rootView, R.id.index_lbl_status);
    TextView topLblEod = ViewBindings.findChildViewById(rootView, R.id.top_lbl_eod);

    // The only remaining failure is the cast: a root that is not a LinearLayout throws
    // ClassCastException.
    return new StatusbarBinding((LinearLayout) rootView, bgDay, indexBtnStatus, indexLblStatus,
        topLblEod);
  }
}
