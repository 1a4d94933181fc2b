/*
 * Binds the adapter_manage_account layout and holds six of its views, three ImageViews, a
 * LinearLayout and two TextViews, under a LinearLayout root. Either inflate overload inflates the
 * layout and passes the root to bind, and bind can also wrap an existing view tree. bind checks
 * each id in order and builds the object only when all six are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class AdapterManageAccountBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the root to LinearLayout, so another top-level type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private AdapterManageAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull ImageView icCheck, @NonNull ImageView imgBroker, @NonNull LinearLayout layout,
      @NonNull TextView txtBroker, @NonNull TextView username) {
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
  public static AdapterManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params sized for that container
    // without adding it. The view is added only when attachToParent is true, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.adapter_manage_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterManageAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // The first null lookup breaks to the throw below with id naming that view. The return inside
    // the block is reached only when all six were found.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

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

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new AdapterManageAccountBinding((LinearLayout) rootView, check, icCheck, imgBroker,
          layout, txtBroker, username);
    }
    // For example, if check, ic_check and img_broker exist but layout does not, id is R.id.layout,
    // and the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
