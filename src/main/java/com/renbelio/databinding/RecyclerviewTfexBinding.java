/*
 * Binds the recyclerview_tfex layout. inflate creates the view tree and hands its root to bind,
 * which looks up tfexMarket, tfexPo and tfexVolume in that order. The binding is built only when
 * all three exist; the first one missing stops the lookups and is reported by resource name in a
 * NullPointerException.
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

public final class RecyclerviewTfexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tfexMarket;

  @NonNull
  public final TextView tfexPo;

  @NonNull
  public final TextView tfexVolume;

  private RecyclerviewTfexBinding(@NonNull LinearLayout rootView, @NonNull TextView tfexMarket,
      @NonNull TextView tfexPo, @NonNull TextView tfexVolume) {
    this.rootView = rootView;
    this.tfexMarket = tfexMarket;
    this.tfexPo = tfexPo;
    this.tfexVolume = tfexVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewTfexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewTfexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_tfex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewTfexBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.tfexMarket;
      TextView tfexMarket = ViewBindings.findChildViewById(rootView, id);
      if (tfexMarket == null) {
        break missingId;
      }

      id = R.id.tfexPo;
      TextView tfexPo = ViewBindings.findChildViewById(rootView, id);
      if (tfexPo == null) {
        break missingId;
      }

      id = R.id.tfexVolume;
      TextView tfexVolume = ViewBindings.findChildViewById(rootView, id);
      if (tfexVolume == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws ClassCastException even
      // when all three children are present.
      return new RecyclerviewTfexBinding((LinearLayout) rootView, tfexMarket, tfexPo, tfexVolume);
    }
    // id still holds the lookup that failed. For example, a missing tfexPo leaves id at
    // R.id.tfexPo, and tfexVolume is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
