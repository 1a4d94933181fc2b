/*
 * Holds typed references to the layout_dialog layout: the root LinearLayout, the confirm Button
 * and the oop_text and text_alert TextViews. Callers either inflate the layout through one of the
 * two inflate overloads or pass an existing root to bind. In both cases bind looks up the three
 * children in a fixed order. It returns a binding only when all three are present and otherwise
 * throws a NullPointerException that names the missing id.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class LayoutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView oopText;

  @NonNull
  public final TextView textAlert;

  private LayoutDialogBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull TextView oopText, @NonNull TextView textAlert) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.oopText = oopText;
    this.textAlert = textAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root instead of parent, which bind needs;
    // the root is then attached by hand if requested.
    View root = inflater.inflate(R.layout.layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in the order confirm, oop_text, text_alert. Whichever lookup fails first
    // leaves its id in id, and the break jumps past the return to the error path.
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.oop_text;
      TextView oopText = ViewBindings.findChildViewById(rootView, id);
      if (oopText == null) {
        break missingId;
      }

      id = R.id.text_alert;
      TextView textAlert = ViewBindings.findChildViewById(rootView, id);
      if (textAlert == null) {
        break missingId;
      }

      return new LayoutDialogBinding((LinearLayout) rootView, confirm, oopText, textAlert);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example one ending in id/text_alert when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
