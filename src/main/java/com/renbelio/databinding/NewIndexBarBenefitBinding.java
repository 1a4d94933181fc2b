/*
 * Wraps a layout whose root is a single TextView, exposed both as the root and as the textshow
 * field; inflate creates that view and bind only casts it, with no child lookups at all.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbelio.R;

public final class NewIndexBarBenefitBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textshow;

  private NewIndexBarBenefitBinding(@NonNull TextView rootView, @NonNull TextView textshow) {
    this.rootView = rootView;
    this.textshow = textshow;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewIndexBarBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewIndexBarBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_index_bar_benefit, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewIndexBarBenefitBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup runs that could fail on a null root; a root that is not
    // a TextView instead fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textshow = (TextView) rootView;

    return new NewIndexBarBenefitBinding((TextView) rootView, textshow);
  }
}
