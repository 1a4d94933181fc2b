/*
 * Supplies typed access to the layout_dialog_remove_edit_fundsimulate layout: a LinearLayout root
 * with four TextViews, Successful_text, confirm_cancel, confirm_remove and text_remove. Both
 * inflate overloads build the tree and hand its root to bind, which looks the four views up in
 * that order. A binding is returned only when all four exist; otherwise a NullPointerException
 * names the first id not found.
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

public final class LayoutDialogRemoveEditFundsimulateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView SuccessfulText;

  @NonNull
  public final TextView confirmCancel;

  @NonNull
  public final TextView confirmRemove;

  @NonNull
  public final TextView textRemove;

  /**
   * Private, because only bind calls it, after its null checks, so every field is non-null.
   */
  private LayoutDialogRemoveEditFundsimulateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView SuccessfulText, @NonNull TextView confirmCancel,
      @NonNull TextView confirmRemove, @NonNull TextView textRemove) {
    this.rootView = rootView;
    this.SuccessfulText = SuccessfulText;
    this.confirmCancel = confirmCancel;
    this.confirmRemove = confirmRemove;
    this.textRemove = textRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRemoveEditFundsimulateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRemoveEditFundsimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, which keeps its return value the layout root.
    // Attaching, when requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_remove_edit_fundsimulate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRemoveEditFundsimulateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which id is reported. With confirm_remove and text_remove both absent,
    // the break fires at confirm_remove, so only that name appears in the message.
    missingId: {
      id = R.id.Successful_text;
      TextView SuccessfulText = ViewBindings.findChildViewById(rootView, id);
      if (SuccessfulText == null) {
        break missingId;
      }

      id = R.id.confirm_cancel;
      TextView confirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (confirmCancel == null) {
        break missingId;
      }

      id = R.id.confirm_remove;
      TextView confirmRemove = ViewBindings.findChildViewById(rootView, id);
      if (confirmRemove == null) {
        break missingId;
      }

      id = R.id.text_remove;
      TextView textRemove = ViewBindings.findChildViewById(rootView, id);
      if (textRemove == null) {
        break missingId;
      }

      return new LayoutDialogRemoveEditFundsimulateBinding((LinearLayout) rootView, SuccessfulText,
          confirmCancel, confirmRemove, textRemove);
    }
    // Runs only after a break, so id is the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
