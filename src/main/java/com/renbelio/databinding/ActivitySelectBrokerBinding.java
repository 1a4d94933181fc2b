/*
 * Holds direct references to the views of the activity_select_broker layout so callers need no
 * repeated lookups. Callers get an instance from either inflate overload, which inflates the
 * layout and hands the root to bind, or they call bind on a view tree they already have. bind
 * resolves six ids in a fixed order and builds the object only when all six are found. If one is
 * absent, it throws a NullPointerException naming the first missing id.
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

public final class ActivitySelectBrokerBinding implements ViewBinding {
  /**
   * This is the layout's top view, returned by getRoot. bind casts it to LinearLayout, so a root
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView back2;

  @NonNull
  public final RecyclerView rcvRemember;

  @NonNull
  public final RecyclerView rcvSelect;

  @NonNull
  public final LinearLayout remember;

  @NonNull
  public final LinearLayout select;

  private ActivitySelectBrokerBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView back2, @NonNull RecyclerView rcvRemember, @NonNull RecyclerView rcvSelect,
      @NonNull LinearLayout remember, @NonNull LinearLayout select) {
    this.rootView = rootView;
    this.back = back;
    this.back2 = back2;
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
  public static ActivitySelectBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it. Attach stays false because
    // LayoutInflater.inflate with attach true returns the parent rather than the inflated view.
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_select_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBrokerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back2;
      ImageView back2 = ViewBindings.findChildViewById(rootView, id);
      if (back2 == null) {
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

      return new ActivitySelectBrokerBinding((LinearLayout) rootView, back, back2, rcvRemember,
          rcvSelect, remember, select);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, if back is found but back2 is not, id still holds R.id.back2, so the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
