/*
 * Binds the statusbar_white layout, a LinearLayout root with two ImageViews and two TextViews, to
 * non-null typed fields. The inflate overloads inflate it detached, attach it only on request, and
 * call bind. bind resolves each child by id in declaration order and throws a NullPointerException
 * naming the first one missing.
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

public final class StatusbarWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView indexLblStatus2;

  @NonNull
  public final TextView topLblEod2;

  @NonNull
  public final TextView topLblEod2Head;

  private StatusbarWhiteBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnShare,
      @NonNull ImageView indexLblStatus2, @NonNull TextView topLblEod2,
      @NonNull TextView topLblEod2Head) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.indexLblStatus2 = indexLblStatus2;
    this.topLblEod2 = topLblEod2;
    this.topLblEod2Head = topLblEod2Head;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusbarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload passes no parent, so the returned root has no parent layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.statusbar_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusbarWhiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so leaving the block carries the failing id.
      // For example, if only top_lbl_eod2 is absent, id equals R.id.top_lbl_eod2 at the throw.
      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.index_lbl_status2;
      ImageView indexLblStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (indexLblStatus2 == null) {
        break missingId;
      }

      id = R.id.top_lbl_eod2;
      TextView topLblEod2 = ViewBindings.findChildViewById(rootView, id);
      if (topLblEod2 == null) {
        break missingId;
      }

      id = R.id.top_lbl_eod2_head;
      TextView topLblEod2Head = ViewBindings.findChildViewById(rootView, id);
      if (topLblEod2Head == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed. The root itself is cast, so a
      // root that is not a LinearLayout throws ClassCastException.
      return new StatusbarWhiteBinding((LinearLayout) rootView, btnShare, indexLblStatus2,
          topLblEod2, topLblEod2Head);
    }
    // getResourceName gives the full package:type/entry name, which makes the message easier to
    // read than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
