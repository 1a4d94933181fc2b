/*
 * Holds typed references to the root LinearLayout and the four TextViews of the
 * layout_show_bidoffer_buy_sell layout, so callers can set text without repeated lookups. Both
 * inflate overloads end in bind, which finds the four children in a fixed order and builds the
 * instance. bind can also be called on a tree that was inflated elsewhere. The fields are final,
 * so an instance stays tied to the one view tree it was built from.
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

public final class LayoutShowBidofferBuySellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bid;

  @NonNull
  public final TextView bidVolume;

  @NonNull
  public final TextView offer;

  @NonNull
  public final TextView offerVolume;

  private LayoutShowBidofferBuySellBinding(@NonNull LinearLayout rootView, @NonNull TextView bid,
      @NonNull TextView bidVolume, @NonNull TextView offer, @NonNull TextView offerVolume) {
    this.rootView = rootView;
    this.bid = bid;
    this.bidVolume = bidVolume;
    this.offer = offer;
    this.offerVolume = offerVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowBidofferBuySellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout attributes from the XML are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowBidofferBuySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asks to attach, so the inflater returns the layout's own
    // root and not the parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_show_bidoffer_buy_sell, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, after inflation. Passing true with a null parent fails at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowBidofferBuySellBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id holds the id being looked up when a lookup fails, so breaking out leaves it naming the
    // missing view. For example, if bid is found but bid_volume is not, id is R.id.bid_volume and
    // the message names that resource.
    missingId: {
      id = R.id.bid;
      TextView bid = ViewBindings.findChildViewById(rootView, id);
      if (bid == null) {
        break missingId;
      }

      id = R.id.bid_volume;
      TextView bidVolume = ViewBindings.findChildViewById(rootView, id);
      if (bidVolume == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.offer_volume;
      TextView offerVolume = ViewBindings.findChildViewById(rootView, id);
      if (offerVolume == null) {
        break missingId;
      }

      // The root of the tree must be a LinearLayout; any other view type throws ClassCastException
      // here.
      return new LayoutShowBidofferBuySellBinding((LinearLayout) rootView, bid, bidVolume, offer,
          offerVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
