/*
 * Binds the layout_dialog_simulate layout, a LinearLayout root holding the Successful_text and
 * dialogbuttonok TextViews. inflate creates the views and passes the root to bind. bind fetches
 * both children and returns the binding when both exist; otherwise it throws, naming the id that
 * failed.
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

public final class LayoutDialogSimulateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView SuccessfulText;

  @NonNull
  public final TextView dialogbuttonok;

  /**
   * Private, so callers obtain instances only through bind or inflate.
   */
  private LayoutDialogSimulateBinding(@NonNull LinearLayout rootView,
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
  public static LayoutDialogSimulateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout parameters, while passing false keeps the returned view
    // the layout root rather than parent.
    View root = inflater.inflate(R.layout.layout_dialog_simulate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSimulateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Successful_text is checked first, so when both views are missing the message reports
    // Successful_text.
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

      return new LayoutDialogSimulateBinding((LinearLayout) rootView, SuccessfulText, dialogbuttonok);
    }
    // The exception text is the fixed prefix followed by the full resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
