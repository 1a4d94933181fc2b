/*
 * Wraps the item_select_riskk layout's root LinearLayout together with its menu_first
 * ConstraintLayout and text_select_risk TextView, so callers get typed references without doing
 * their own lookups. Both inflate overloads end in bind. bind resolves each child by id and either
 * builds the binding or throws, naming the first id it could not find.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class ItemSelectRiskkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout menuFirst;

  @NonNull
  public final TextView textSelectRisk;

  /**
   * Private, so instances come only from bind, which has already checked that every child is
   * present.
   */
  private ItemSelectRiskkBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout menuFirst, @NonNull TextView textSelectRisk) {
    this.rootView = rootView;
    this.menuFirst = menuFirst;
    this.textSelectRisk = textSelectRisk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectRiskkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectRiskkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout parameters, and it makes inflate return the
    // inflated root itself rather than parent. Attaching is done by the next lines, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.item_select_riskk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectRiskkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // code below reports that one. For example, if menu_first is found but text_select_risk is
    // not, the message names text_select_risk.
    missingId: {
      id = R.id.menu_first;
      ConstraintLayout menuFirst = ViewBindings.findChildViewById(rootView, id);
      if (menuFirst == null) {
        break missingId;
      }

      id = R.id.text_select_risk;
      TextView textSelectRisk = ViewBindings.findChildViewById(rootView, id);
      if (textSelectRisk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSelectRiskkBinding((LinearLayout) rootView, menuFirst, textSelectRisk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
