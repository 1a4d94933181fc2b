/*
 * Binds the remember_broker_adapter layout to six child fields: three ImageViews, a nested
 * LinearLayout and two TextViews, under a LinearLayout root. inflate builds the tree and passes
 * its root to bind. bind finds each child by id in declaration order and constructs the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first id not
 * found.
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

public final class RememberBrokerAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * check and icCheck are separate ImageViews bound from the ids check and ic_check, so the layout
   * needs both to bind.
   */
  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView icCheck;

  @NonNull
  public final ImageView imgBroker;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView txtBroker;

  @NonNull
  public final TextView username;

  private RememberBrokerAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView check, @NonNull ImageView icCheck, @NonNull ImageView imgBroker,
      @NonNull LinearLayout layout, @NonNull TextView txtBroker, @NonNull TextView username) {
    this.rootView = rootView;
    this.check = check;
    this.icCheck = icCheck;
    this.imgBroker = imgBroker;
    this.layout = layout;
    this.txtBroker = txtBroker;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RememberBrokerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RememberBrokerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then attaches only on request. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.remember_broker_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RememberBrokerAdapterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // From here the ids are snake case (ic_check, img_broker, txt_broker), while the matching
      // fields use the camel-case form.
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

      // The field named layout is a descendant LinearLayout found by the id layout. It is not the
      // root returned by getRoot, since the lookup skips the root.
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

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new RememberBrokerAdapterBinding((LinearLayout) rootView, check, icCheck, imgBroker,
          layout, txtBroker, username);
    }
    // Reached only through a break, with id naming the first child not found. For example, if
    // check and ic_check were found but img_broker was not, the message names img_broker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
