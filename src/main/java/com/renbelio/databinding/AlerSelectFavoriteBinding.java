/*
 * Gives typed access to the views of the aler_select_favorite layout: a RecyclerView, four
 * TextViews and a LinearLayout under a LinearLayout root. The inflate overloads build the tree and
 * pass its root to bind. bind checks that all six required children exist before constructing the
 * immutable binding, and a missing one aborts construction with an exception instead of yielding a
 * partly filled object.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class AlerSelectFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertTitle;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView mylistFavorite;

  @NonNull
  public final TextView mylistPort;

  /**
   * Held as a RecyclerView, so the view found under recycler_view_favorite must be of that type,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerViewFavorite;

  @NonNull
  public final TextView textBar;

  private AlerSelectFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertTitle, @NonNull TextView confirm,
      @NonNull TextView mylistFavorite, @NonNull TextView mylistPort,
      @NonNull RecyclerView recyclerViewFavorite, @NonNull TextView textBar) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.confirm = confirm;
    this.mylistFavorite = mylistFavorite;
    this.mylistPort = mylistPort;
    this.recyclerViewFavorite = recyclerViewFavorite;
    this.textBar = textBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerSelectFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout parameters for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerSelectFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aler_select_favorite, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerSelectFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the error path, with id naming the
    // lookup that returned null. For a layout missing only text_bar, the first five lookups
    // succeed and the message names text_bar.
    missingId: {
      id = R.id.alertTitle;
      LinearLayout alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.mylist_favorite;
      TextView mylistFavorite = ViewBindings.findChildViewById(rootView, id);
      if (mylistFavorite == null) {
        break missingId;
      }

      id = R.id.mylist_port;
      TextView mylistPort = ViewBindings.findChildViewById(rootView, id);
      if (mylistPort == null) {
        break missingId;
      }

      id = R.id.recycler_view_favorite;
      RecyclerView recyclerViewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFavorite == null) {
        break missingId;
      }

      id = R.id.text_bar;
      TextView textBar = ViewBindings.findChildViewById(rootView, id);
      if (textBar == null) {
        break missingId;
      }

      return new AlerSelectFavoriteBinding((LinearLayout) rootView, alertTitle, confirm,
          mylistFavorite, mylistPort, recyclerViewFavorite, textBar);
    }
    // The thrown NullPointerException's message is the fixed prefix joined with that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
