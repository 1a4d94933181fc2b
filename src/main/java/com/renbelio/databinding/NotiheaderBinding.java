/*
 * Gives typed access to the notiheader layout: a LinearLayout root, which also serves as mainHead,
 * and two TextViews found by id. inflate hands the inflated root to bind, which either returns the
 * binding or throws, naming the missing id.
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

public final class NotiheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView intAlert;

  @NonNull
  public final LinearLayout mainHead;

  @NonNull
  public final TextView nameHearder;

  private NotiheaderBinding(@NonNull LinearLayout rootView, @NonNull TextView intAlert,
      @NonNull LinearLayout mainHead, @NonNull TextView nameHearder) {
    this.rootView = rootView;
    this.intAlert = intAlert;
    this.mainHead = mainHead;
    this.nameHearder = nameHearder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.notiheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiheaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // If intAlert is missing, id still holds R.id.intAlert at the break. If intAlert is found but
    // nameHearder is not, id holds R.id.nameHearder.
    missingId: {
      id = R.id.intAlert;
      TextView intAlert = ViewBindings.findChildViewById(rootView, id);
      if (intAlert == null) {
        break missingId;
      }

      // No lookup for mainHead: it is the root view cast to LinearLayout, the same object
      // getRoot() returns.
      LinearLayout mainHead = (LinearLayout) rootView;

      id = R.id.nameHearder;
      TextView nameHearder = ViewBindings.findChildViewById(rootView, id);
      if (nameHearder == null) {
        break missingId;
      }

      return new NotiheaderBinding((LinearLayout) rootView, intAlert, mainHead, nameHearder);
    }
    // Only reached through a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
