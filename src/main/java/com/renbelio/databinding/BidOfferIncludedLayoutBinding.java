/*
 * Binds the bid_offer_included_layout layout to its LinearLayout root and four required TextViews:
 * bid, bid_volume, offer and offer_volume. inflate creates the view tree and passes it to bind,
 * while a caller holding an already inflated tree can call bind directly. bind finds the four
 * views in that order and returns a binding only when all of them exist. Otherwise it throws with
 * the resource name of the first one missing.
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

public final class BidOfferIncludedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Names follow the ids looked up in bind, with bid_volume mapped to bidVolume and offer_volume
   * to offerVolume.
   */
  @NonNull
  public final TextView bid;

  @NonNull
  public final TextView bidVolume;

  @NonNull
  public final TextView offer;

  @NonNull
  public final TextView offerVolume;

  private BidOfferIncludedLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView bid,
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
  public static BidOfferIncludedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidOfferIncludedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it.
    // Attachment, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.bid_offer_included_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidOfferIncludedLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id below.
    int id;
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

      return new BidOfferIncludedLayoutBinding((LinearLayout) rootView, bid, bidVolume, offer,
          offerVolume);
    }
    // id still holds the failed lookup. For example, if offer is absent, bid and bid_volume were
    // already found and the message names offer, not offer_volume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
