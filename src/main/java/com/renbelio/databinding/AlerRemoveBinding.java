/*
 * Binds the aler_remove layout. bind checks for five required children by ID under the root and,
 * when all are present, stores them with the root in final fields of a new instance. The inflate
 * overloads create the view tree, optionally attach it to a parent, and then delegate to bind, so
 * every path to an instance goes through the same lookups.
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

public final class AlerRemoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertTitle;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final TextView removeSuccess;

  @NonNull
  public final TextView title;

  private AlerRemoveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alertTitle,
      @NonNull TextView btnCancel, @NonNull TextView btnRemove, @NonNull TextView removeSuccess,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.btnCancel = btnCancel;
    this.btnRemove = btnRemove;
    this.removeSuccess = removeSuccess;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout parameters. Because attachToRoot is false, the
    // inflater returns the new tree's root, which is what bind must receive rather than the
    // parent.
    View root = inflater.inflate(R.layout.aler_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerRemoveBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup exits this block early, leaving id on the first ID that was not
    // found. For example, when btn_remove and title are both absent, the message names btn_remove.
    missingId: {
      id = R.id.alertTitle;
      LinearLayout alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      TextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.removeSuccess;
      TextView removeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (removeSuccess == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when all children were found.
      return new AlerRemoveBinding((LinearLayout) rootView, alertTitle, btnCancel, btnRemove,
          removeSuccess, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
