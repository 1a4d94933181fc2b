/*
 * Binds the data_layout layout: its LinearLayout root plus one TextView with ID data. inflate
 * produces the root and hands it to bind, which finds data under it and throws naming the ID if it
 * is absent. If data is found, bind builds the binding.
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

public final class DataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data;

  /**
   * Same object as the root; bind fills it by casting rootView, not by an ID lookup, so main and
   * getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout main;

  private DataLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView data,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.data = data;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_layout, parent, false);
    // The inflater was told not to attach, so attaching happens here; attachToParent set to true
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

      return new DataLayoutBinding((LinearLayout) rootView, data, main);
    }
    // id still holds R.id.data, the only ID tried, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
