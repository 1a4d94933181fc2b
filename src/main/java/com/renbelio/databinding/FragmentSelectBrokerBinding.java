/*
 * Binds the views of R.layout.fragment_select_broker to typed final fields. inflate builds the
 * view tree without attaching it, adds it to a parent only on request, and then hands it to bind.
 * bind looks up each required child by id and throws on the first one that is absent. The root
 * must be a LinearLayout, and getRoot returns it unchanged.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentSelectBrokerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView rcvRemember;

  @NonNull
  public final RecyclerView rcvSelect;

  @NonNull
  public final LinearLayout remember;

  @NonNull
  public final LinearLayout select;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentSelectBrokerBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView rcvRemember, @NonNull RecyclerView rcvSelect,
      @NonNull LinearLayout remember, @NonNull LinearLayout select) {
    this.rootView = rootView;
    this.back = back;
    this.rcvRemember = rcvRemember;
    this.rcvSelect = rcvSelect;
    this.remember = remember;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent without attaching it. Attaching happens below only on request, and a null parent
    // with attachToParent true throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_select_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBrokerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after any break it names the missing view. Lookups run
    // in this order, so the first absent one is the one reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rcv_remember;
      RecyclerView rcvRemember = ViewBindings.findChildViewById(rootView, id);
      if (rcvRemember == null) {
        break missingId;
      }

      id = R.id.rcv_select;
      RecyclerView rcvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rcvSelect == null) {
        break missingId;
      }

      id = R.id.remember;
      LinearLayout remember = ViewBindings.findChildViewById(rootView, id);
      if (remember == null) {
        break missingId;
      }

      id = R.id.select;
      LinearLayout select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSelectBrokerBinding((LinearLayout) rootView, back, rcvRemember, rcvSelect,
          remember, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
