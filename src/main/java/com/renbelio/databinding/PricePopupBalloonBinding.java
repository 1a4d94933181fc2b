/*
 * Holds typed references to a price popup layout: its root LinearLayout, two image views and a
 * text view. The inflate overloads build the view tree from R.layout.price_popup_balloon and hand
 * its root to bind. bind looks each child up by id in a fixed order and either returns a binding
 * or throws an exception naming the first id it could not find. The fields are final and set once
 * in the private constructor, so a binding always points at one view tree.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class PricePopupBalloonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView decreasePrice;

  @NonNull
  public final ImageView increasePrice;

  @NonNull
  public final TextView priceText;

  private PricePopupBalloonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView decreasePrice, @NonNull ImageView increasePrice,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.decreasePrice = decreasePrice;
    this.increasePrice = increasePrice;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricePopupBalloonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricePopupBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params and the layout's own root
    // is returned; passing true would return parent itself, which bind would then search and cast.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.price_popup_balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricePopupBalloonBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view. If
    // decreasePrice is found but increasePrice is not, the message names increasePrice, and
    // priceText is never searched.
    int id;
    missingId: {
      id = R.id.decreasePrice;
      ImageView decreasePrice = ViewBindings.findChildViewById(rootView, id);
      if (decreasePrice == null) {
        break missingId;
      }

      id = R.id.increasePrice;
      ImageView increasePrice = ViewBindings.findChildViewById(rootView, id);
      if (increasePrice == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new PricePopupBalloonBinding((LinearLayout) rootView, decreasePrice, increasePrice,
          priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
