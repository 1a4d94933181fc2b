/*
 * Binds ticker_rcv, a LinearLayout root with five TextViews and one ImageView, to typed non-null
 * fields, and also exposes the root as layoutBg. inflate creates the view detached, optionally
 * adds it to the parent, and hands it to bind. bind looks up each child by id and builds the
 * binding only when every one is found. A missing child ends in a NullPointerException naming it.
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

public final class TickerRcvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bs;

  @NonNull
  public final TextView chg;

  @NonNull
  public final ImageView img;

  /**
   * layoutBg is the root LinearLayout itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView vol;

  private TickerRcvBinding(@NonNull LinearLayout rootView, @NonNull TextView bs,
      @NonNull TextView chg, @NonNull ImageView img, @NonNull LinearLayout layoutBg,
      @NonNull TextView price, @NonNull TextView timestamp, @NonNull TextView vol) {
    this.rootView = rootView;
    this.bs = bs;
    this.chg = chg;
    this.img = img;
    this.layoutBg = layoutBg;
    this.price = price;
    this.timestamp = timestamp;
    this.vol = vol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TickerRcvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TickerRcvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflation from attaching the view. The optional addView below does
    // that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.ticker_rcv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TickerRcvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup so that a break carries the failing one. For example, if img
      // is missing, bs and chg were found and id is R.id.img at the throw.
      id = R.id.bs;
      TextView bs = ViewBindings.findChildViewById(rootView, id);
      if (bs == null) {
        break missingId;
      }

      id = R.id.chg;
      TextView chg = ViewBindings.findChildViewById(rootView, id);
      if (chg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // layoutBg comes from the cast root rather than a lookup, so it never sends control to the
      // missing-view path.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.vol;
      TextView vol = ViewBindings.findChildViewById(rootView, id);
      if (vol == null) {
        break missingId;
      }

      return new TickerRcvBinding((LinearLayout) rootView, bs, chg, img, layoutBg, price, timestamp,
          vol);
    }
    // This line runs only after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
