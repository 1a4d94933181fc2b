/*
 * Binds the select_broker_adapter layout: two ImageViews, a nested LinearLayout and a TextView
 * under a LinearLayout root. inflate creates the tree and passes its root to bind. bind finds each
 * child by id in a fixed order and builds the binding only if every one is present, or throws a
 * NullPointerException naming the first missing id. The children match those of
 * RememberBrokerAdapterBinding minus check and username.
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

public final class SelectBrokerAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icCheck;

  @NonNull
  public final ImageView imgBroker;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView txtBroker;

  private SelectBrokerAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView icCheck,
      @NonNull ImageView imgBroker, @NonNull LinearLayout layout, @NonNull TextView txtBroker) {
    this.rootView = rootView;
    this.icCheck = icCheck;
    this.imgBroker = imgBroker;
    this.layout = layout;
    this.txtBroker = txtBroker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBrokerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBrokerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens below when requested, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.select_broker_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBrokerAdapterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    // A break leaves id at the failed lookup. If ic_check and img_broker are found but layout is
    // not, id is R.id.layout and txt_broker is never searched.
    missingId: {
      id = R.id.ic_check;
      ImageView icCheck = ViewBindings.findChildViewById(rootView, id);
      if (icCheck == null) {
        break missingId;
      }

      id = R.id.img_broker;
      ImageView imgBroker = ViewBindings.findChildViewById(rootView, id);
      if (imgBroker == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.txt_broker;
      TextView txtBroker = ViewBindings.findChildViewById(rootView, id);
      if (txtBroker == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws ClassCastException after
      // all four children were found.
      return new SelectBrokerAdapterBinding((LinearLayout) rootView, icCheck, imgBroker, layout,
          txtBroker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
