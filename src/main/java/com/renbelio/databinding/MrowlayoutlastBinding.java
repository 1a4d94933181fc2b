/*
 * Binds the mrowlayoutlast layout, a LinearLayout, to three TextViews with ids fg_name, grade and
 * total, and exposes the root again as LinearLayoutRow. inflate creates the layout and passes it
 * to bind, which returns only when all three are present.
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

public final class MrowlayoutlastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView and getRoot(); here it is a LinearLayout, whereas the row
   * in MrowlayoutBinding is a TableRow.
   */
  @NonNull
  public final LinearLayout LinearLayoutRow;

  /**
   * fgName uses the same id, fg_name, as MrowlayoutBinding.fgName; each bind searches only under
   * its own root, so each finds the view in its own layout.
   */
  @NonNull
  public final TextView fgName;

  @NonNull
  public final TextView grade;

  @NonNull
  public final TextView total;

  private MrowlayoutlastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayoutRow, @NonNull TextView fgName, @NonNull TextView grade,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.LinearLayoutRow = LinearLayoutRow;
    this.fgName = fgName;
    this.grade = grade;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MrowlayoutlastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrowlayoutlastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; it is added to parent below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.mrowlayoutlast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrowlayoutlastBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up; it is reported if that view is missing.
    LinearLayout LinearLayoutRow = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.fg_name;
      TextView fgName = ViewBindings.findChildViewById(rootView, id);
      if (fgName == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new MrowlayoutlastBinding((LinearLayout) rootView, LinearLayoutRow, fgName, grade, total);
    }
    // For example, if grade is missing, fg_name has already been found, id is R.id.grade, and
    // total is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
