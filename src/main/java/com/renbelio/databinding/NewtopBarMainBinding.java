/*
 * Gives typed access to the views of the newtop_bar_main layout: a LinearLayout root and nine
 * required children. Both inflate overloads create the view tree and hand its root to bind, which
 * can also be called directly on a view inflated elsewhere. bind finds the children by id in a
 * fixed order. It either builds the binding with all of them or throws, naming the first id it
 * could not find.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class NewtopBarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnNoti;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView indexsetChg;

  @NonNull
  public final TextView indexsetIndex;

  @NonNull
  public final TextView indexsetPchg;

  @NonNull
  public final TextView indexsetStatus;

  @NonNull
  public final TextView indexsetValue;

  @NonNull
  public final ImageView noti;

  @NonNull
  public final LinearLayout statusBarStock;

  private NewtopBarMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnNoti,
      @NonNull ImageView imageView, @NonNull TextView indexsetChg, @NonNull TextView indexsetIndex,
      @NonNull TextView indexsetPchg, @NonNull TextView indexsetStatus,
      @NonNull TextView indexsetValue, @NonNull ImageView noti,
      @NonNull LinearLayout statusBarStock) {
    this.rootView = rootView;
    this.btnNoti = btnNoti;
    this.imageView = imageView;
    this.indexsetChg = indexsetChg;
    this.indexsetIndex = indexsetIndex;
    this.indexsetPchg = indexsetPchg;
    this.indexsetStatus = indexsetStatus;
    this.indexsetValue = indexsetValue;
    this.noti = noti;
    this.statusBarStock = statusBarStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewtopBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewtopBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. The parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.newtop_bar_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewtopBarMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block and skips the constructor, leaving id at the
    // last value assigned. For example, if btnNoti and imageView are found but indexset_chg is
    // not, the message names indexset_chg.
    missingId: {
      id = R.id.btnNoti;
      LinearLayout btnNoti = ViewBindings.findChildViewById(rootView, id);
      if (btnNoti == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.indexset_chg;
      TextView indexsetChg = ViewBindings.findChildViewById(rootView, id);
      if (indexsetChg == null) {
        break missingId;
      }

      id = R.id.indexset_index;
      TextView indexsetIndex = ViewBindings.findChildViewById(rootView, id);
      if (indexsetIndex == null) {
        break missingId;
      }

      id = R.id.indexset_pchg;
      TextView indexsetPchg = ViewBindings.findChildViewById(rootView, id);
      if (indexsetPchg == null) {
        break missingId;
      }

      id = R.id.indexset_status;
      TextView indexsetStatus = ViewBindings.findChildViewById(rootView, id);
      if (indexsetStatus == null) {
        break missingId;
      }

      id = R.id.indexset_value;
      TextView indexsetValue = ViewBindings.findChildViewById(rootView, id);
      if (indexsetValue == null) {
        break missingId;
      }

      id = R.id.noti;
      ImageView noti = ViewBindings.findChildViewById(rootView, id);
      if (noti == null) {
        break missingId;
      }

      id = R.id.status_bar_stock;
      LinearLayout statusBarStock = ViewBindings.findChildViewById(rootView, id);
      if (statusBarStock == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new NewtopBarMainBinding((LinearLayout) rootView, btnNoti, imageView, indexsetChg,
          indexsetIndex, indexsetPchg, indexsetStatus, indexsetValue, noti, statusBarStock);
    }
    // Converts the numeric id into its full resource name so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
