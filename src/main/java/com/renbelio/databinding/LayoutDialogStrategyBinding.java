/*
 * Wraps layout_dialog_strategy, a LinearLayout root with the Information_text and
 * dialogbuttonclose TextViews. Instances come only from bind, which is reached directly or through
 * the inflate overloads. bind looks up both children and either returns the binding with both set
 * or throws a NullPointerException naming the missing id.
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

public final class LayoutDialogStrategyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView InformationText;

  @NonNull
  public final TextView dialogbuttonclose;

  private LayoutDialogStrategyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView InformationText, @NonNull TextView dialogbuttonclose) {
    this.rootView = rootView;
    this.InformationText = InformationText;
    this.dialogbuttonclose = dialogbuttonclose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, since attachment is left to the following lines; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogStrategyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Information_text is looked up before dialogbuttonclose, so it is the one reported if both
    // are absent.
    missingId: {
      id = R.id.Information_text;
      TextView InformationText = ViewBindings.findChildViewById(rootView, id);
      if (InformationText == null) {
        break missingId;
      }

      id = R.id.dialogbuttonclose;
      TextView dialogbuttonclose = ViewBindings.findChildViewById(rootView, id);
      if (dialogbuttonclose == null) {
        break missingId;
      }

      return new LayoutDialogStrategyBinding((LinearLayout) rootView, InformationText,
          dialogbuttonclose);
    }
    // getResourceName gives the id's full name, package and type included, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
