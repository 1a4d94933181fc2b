/*
 * Gives typed access to the views of the notialert_adapter layout, whose root is a CardView.
 * inflate creates the tree and passes its root to bind. bind collects six children by id in a
 * fixed order and takes mainNoti from the root itself. It then builds the binding or throws,
 * naming the first missing id.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class NotialertAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox chkSelected;

  @NonNull
  public final ImageButton imageStatus;

  @NonNull
  public final CardView mainNoti;

  @NonNull
  public final ImageView nextarrorw;

  @NonNull
  public final TextView textslide;

  @NonNull
  public final TextView timeHr;

  @NonNull
  public final TextView txtValue;

  private NotialertAdapterBinding(@NonNull CardView rootView, @NonNull CheckBox chkSelected,
      @NonNull ImageButton imageStatus, @NonNull CardView mainNoti, @NonNull ImageView nextarrorw,
      @NonNull TextView textslide, @NonNull TextView timeHr, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.chkSelected = chkSelected;
    this.imageStatus = imageStatus;
    this.mainNoti = mainNoti;
    this.nextarrorw = nextarrorw;
    this.textslide = textslide;
    this.timeHr = timeHr;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotialertAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated card detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotialertAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the card itself, not parent, is returned; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.notialert_adapter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotialertAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // If chk_selected is found but image_status is not, the break leaves id at R.id.image_status
    // and the exception names that id. A partly built binding is never returned.
    missingId: {
      id = R.id.chk_selected;
      CheckBox chkSelected = ViewBindings.findChildViewById(rootView, id);
      if (chkSelected == null) {
        break missingId;
      }

      id = R.id.image_status;
      ImageButton imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      // mainNoti is the root view itself rather than a child lookup, so it and getRoot() are the
      // same object. A root that is not a CardView throws ClassCastException here.
      CardView mainNoti = (CardView) rootView;

      id = R.id.nextarrorw;
      ImageView nextarrorw = ViewBindings.findChildViewById(rootView, id);
      if (nextarrorw == null) {
        break missingId;
      }

      id = R.id.textslide;
      TextView textslide = ViewBindings.findChildViewById(rootView, id);
      if (textslide == null) {
        break missingId;
      }

      id = R.id.time_hr;
      TextView timeHr = ViewBindings.findChildViewById(rootView, id);
      if (timeHr == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new NotialertAdapterBinding((CardView) rootView, chkSelected, imageStatus, mainNoti,
          nextarrorw, textslide, timeHr, txtValue);
    }
    // The name comes from the id left by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
