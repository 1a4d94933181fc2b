/*
 * Binds sym_layout, a LinearLayout root with two TextViews and four TableRows, to typed non-null
 * fields. inflate builds the view detached, attaches it on request, and passes it to bind. bind
 * checks each required child by id in turn and either builds the binding or throws with the name
 * of the first absent view. The root also fills the main field, so main and getRoot refer to the
 * same LinearLayout.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class SymLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow colormaingreen;

  @NonNull
  public final TableRow colormainred;

  @NonNull
  public final TextView data;

  /**
   * main is the root view itself and is never looked up by id.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TableRow mainGreen;

  @NonNull
  public final TableRow mainRed;

  @NonNull
  public final TextView sym;

  private SymLayoutBinding(@NonNull LinearLayout rootView, @NonNull TableRow colormaingreen,
      @NonNull TableRow colormainred, @NonNull TextView data, @NonNull LinearLayout main,
      @NonNull TableRow mainGreen, @NonNull TableRow mainRed, @NonNull TextView sym) {
    this.rootView = rootView;
    this.colormaingreen = colormaingreen;
    this.colormainred = colormainred;
    this.data = data;
    this.main = main;
    this.mainGreen = mainGreen;
    this.mainRed = mainRed;
    this.sym = sym;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SymLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while using false lets the parent size the root's layout params without
    // adding it yet. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.sym_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is colormaingreen, colormainred, data, mainGreen, mainRed, sym, and it
      // fixes which name is reported when several views are missing. For example, with both data
      // and sym absent, data is reported.
      id = R.id.colormaingreen;
      TableRow colormaingreen = ViewBindings.findChildViewById(rootView, id);
      if (colormaingreen == null) {
        break missingId;
      }

      id = R.id.colormainred;
      TableRow colormainred = ViewBindings.findChildViewById(rootView, id);
      if (colormainred == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      // main has no lookup, so it cannot trigger the missing-view path. A root of another type
      // fails this cast with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mainGreen;
      TableRow mainGreen = ViewBindings.findChildViewById(rootView, id);
      if (mainGreen == null) {
        break missingId;
      }

      id = R.id.mainRed;
      TableRow mainRed = ViewBindings.findChildViewById(rootView, id);
      if (mainRed == null) {
        break missingId;
      }

      id = R.id.sym;
      TextView sym = ViewBindings.findChildViewById(rootView, id);
      if (sym == null) {
        break missingId;
      }

      return new SymLayoutBinding((LinearLayout) rootView, colormaingreen, colormainred, data, main,
          mainGreen, mainRed, sym);
    }
    // Only a break reaches this line, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
