/*
 * Binds R.layout.fragment_tab_popup_p_l_chart, whose root is a LinearLayout, to its single
 * required view, the RecyclerView under R.id.sym_recyclerview. bind performs that one lookup and
 * either returns the binding or fails. It throws a NullPointerException naming the id when that
 * view is absent, and a ClassCastException when the view is not a RecyclerView or the root is not
 * a LinearLayout.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentTabPopupPLChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView symRecyclerview;

  private FragmentTabPopupPLChartBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView symRecyclerview) {
    this.rootView = rootView;
    this.symRecyclerview = symRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPopupPLChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPopupPLChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment false gives the root layout parameters for parent while
    // keeping the LinearLayout root as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_tab_popup_p_l_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPopupPLChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.sym_recyclerview;
      RecyclerView symRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (symRecyclerview == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is of another class.
      return new FragmentTabPopupPLChartBinding((LinearLayout) rootView, symRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
