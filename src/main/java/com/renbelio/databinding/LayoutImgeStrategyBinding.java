/*
 * Holds the layout_imge_strategy layout's LinearLayout root and its single dialogbuttonclose
 * ImageView. The inflate overloads create the tree and hand the root to bind. bind returns a
 * binding only if that ImageView is found and otherwise throws a NullPointerException naming
 * dialogbuttonclose.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class LayoutImgeStrategyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView here, whereas the layout_dialog_strategy binding holds a TextView under the same
   * id name.
   */
  @NonNull
  public final ImageView dialogbuttonclose;

  private LayoutImgeStrategyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogbuttonclose) {
    this.rootView = rootView;
    this.dialogbuttonclose = dialogbuttonclose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImgeStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImgeStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added via addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_imge_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImgeStrategyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so the break can only leave id as R.id.dialogbuttonclose, and that
    // is the only name the error path can report.
    missingId: {
      id = R.id.dialogbuttonclose;
      ImageView dialogbuttonclose = ViewBindings.findChildViewById(rootView, id);
      if (dialogbuttonclose == null) {
        break missingId;
      }

      return new LayoutImgeStrategyBinding((LinearLayout) rootView, dialogbuttonclose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
