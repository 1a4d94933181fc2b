/*
 * Gives typed access to the five required child views of the custom_future_alert layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which finds each child by id in a
 * fixed order and stops at the first one missing with a NullPointerException that names it. When
 * every lookup succeeds, the references are stored once in final fields.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class CustomFutureAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView headderDialog;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private CustomFutureAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView doneBtn,
      @NonNull EditText edit, @NonNull TextView headderDialog, @NonNull ImageView iconClose,
      @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.edit = edit;
    this.headderDialog = headderDialog;
    this.iconClose = iconClose;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFutureAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null because addView is called on it; with false,
   * parent only shapes the root's layout params during inflation.
   */
  @NonNull
  public static CustomFutureAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_future_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFutureAlertBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so the thrown message names the first missing child; for
    // example, if only the RecyclerView lookup fails, id is R.id.rcv when the block is left.
    missingId: {
      id = R.id.doneBtn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, R.id.doneBtn);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, R.id.edit);
      if (edit == null) {
        break missingId;
      }

      id = R.id.headder_dialog;
      TextView headderDialog = ViewBindings.findChildViewById(rootView, R.id.headder_dialog);
      if (headderDialog == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, R.id.icon_close);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, R.id.rcv);
      if (rcv == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means bind rejects any other root type with
      // ClassCastException.
      return new CustomFutureAlertBinding((LinearLayout) rootView, doneBtn, edit, headderDialog,
          iconClose, rcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
