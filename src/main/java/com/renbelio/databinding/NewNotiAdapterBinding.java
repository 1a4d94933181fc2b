/*
 * Wraps a layout whose root LinearLayout is also the mainHead field, with two text views and a
 * nested LinearLayout found by id beneath it. inflate builds the tree and passes it to bind. bind
 * checks each child in order, throws naming the first one that is missing, and otherwise builds
 * the binding. The cast of the root sits between the lookups rather than before or after them.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class NewNotiAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView intAlert;

  @NonNull
  public final LinearLayout linetop;

  @NonNull
  public final LinearLayout mainHead;

  @NonNull
  public final TextView nameHearder;

  private NewNotiAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView intAlert,
      @NonNull LinearLayout linetop, @NonNull LinearLayout mainHead,
      @NonNull TextView nameHearder) {
    this.rootView = rootView;
    this.intAlert = intAlert;
    this.linetop = linetop;
    this.mainHead = mainHead;
    this.nameHearder = nameHearder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewNotiAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewNotiAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_noti_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewNotiAdapterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.intAlert;
      TextView intAlert = ViewBindings.findChildViewById(rootView, id);
      if (intAlert == null) {
        break missingId;
      }

      id = R.id.linetop;
      LinearLayout linetop = ViewBindings.findChildViewById(rootView, id);
      if (linetop == null) {
        break missingId;
      }

      // The root serves as mainHead, so it gets no lookup; this cast runs before the nameHearder
      // lookup, so a root of the wrong type throws ClassCastException even when nameHearder is
      // also missing.
      LinearLayout mainHead = (LinearLayout) rootView;

      id = R.id.nameHearder;
      TextView nameHearder = ViewBindings.findChildViewById(rootView, id);
      if (nameHearder == null) {
        break missingId;
      }

      return new NewNotiAdapterBinding((LinearLayout) rootView, intAlert, linetop, mainHead,
          nameHearder);
    }
    // id still holds whichever of intAlert, linetop or nameHearder was assigned last, which is the
    // missing one, and its resource name is resolved for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
