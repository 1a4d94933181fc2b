/*
 * Holds the views of layout_dialog_simulate_nonselect: a LinearLayout root plus the
 * Successful_text and dialogbuttonok TextViews. It has the same fields as the
 * layout_dialog_simulate binding but reads them from its own layout resource. bind resolves the
 * two children in order and fails on the first missing one; the inflate overloads only create the
 * tree and call bind.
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

public final class LayoutDialogSimulateNonselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView SuccessfulText;

  @NonNull
  public final TextView dialogbuttonok;

  private LayoutDialogSimulateNonselectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView SuccessfulText, @NonNull TextView dialogbuttonok) {
    this.rootView = rootView;
    this.SuccessfulText = SuccessfulText;
    this.dialogbuttonok = dialogbuttonok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSimulateNonselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSimulateNonselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent afterwards, so parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.layout_dialog_simulate_nonselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSimulateNonselectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing dialogbuttonok leaves id at R.id.dialogbuttonok when the break runs, and the
    // exception names that view.
    missingId: {
      id = R.id.Successful_text;
      TextView SuccessfulText = ViewBindings.findChildViewById(rootView, id);
      if (SuccessfulText == null) {
        break missingId;
      }

      id = R.id.dialogbuttonok;
      TextView dialogbuttonok = ViewBindings.findChildViewById(rootView, id);
      if (dialogbuttonok == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutDialogSimulateNonselectBinding((LinearLayout) rootView, SuccessfulText,
          dialogbuttonok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
