/*
 * Binds a list item whose LinearLayout root holds a TableRow, containers and labels. Thirteen of
 * these are found by id and one more is taken from the root itself. inflate loads the layout and
 * hands its root to bind, which resolves the children one by one. The binding is built only if
 * every lookup succeeds; otherwise bind throws naming the first missing id. The fields mix
 * container views with the TextViews and ImageView, so callers can reach either a label or a
 * surrounding layout.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * The constructor is private, so bind is the only way to get an instance. None of its fourteen
 * public fields change after construction.
 */
public final class ItemMylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMylistItemFav;

  @NonNull
  public final RelativeLayout layoutMylistItemFav;

  @NonNull
  public final LinearLayout layoutMylistItemLast;

  @NonNull
  public final ConstraintLayout layoutMylistItemPctChg;

  @NonNull
  public final LinearLayout layoutMylistItemSymbol;

  @NonNull
  public final TextView lbMylistItemChg;

  @NonNull
  public final TextView lbMylistItemLast;

  @NonNull
  public final TextView lbMylistItemPctChg;

  @NonNull
  public final TextView lbMylistItemProjected;

  @NonNull
  public final TextView lbMylistItemProjectedVol;

  @NonNull
  public final TextView lbMylistItemsAccValue;

  @NonNull
  public final TextView lbMylistItemsSymbol;

  /**
   * Found by child lookup under the root, so it is a different view from the LinearLayout root.
   */
  @NonNull
  public final TableRow mylistItemsRow;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout mylistItemsRowcontain;

  /**
   * Argument order must match the call in bind. Four parameters are LinearLayout and seven are
   * TextView, so swapping two of the same type would still compile but wire the wrong view to a
   * field.
   */
  private ItemMylistBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMylistItemFav,
      @NonNull RelativeLayout layoutMylistItemFav, @NonNull LinearLayout layoutMylistItemLast,
      @NonNull ConstraintLayout layoutMylistItemPctChg,
      @NonNull LinearLayout layoutMylistItemSymbol, @NonNull TextView lbMylistItemChg,
      @NonNull TextView lbMylistItemLast, @NonNull TextView lbMylistItemPctChg,
      @NonNull TextView lbMylistItemProjected, @NonNull TextView lbMylistItemProjectedVol,
      @NonNull TextView lbMylistItemsAccValue, @NonNull TextView lbMylistItemsSymbol,
      @NonNull TableRow mylistItemsRow, @NonNull LinearLayout mylistItemsRowcontain) {
    this.rootView = rootView;
    this.imgMylistItemFav = imgMylistItemFav;
    this.layoutMylistItemFav = layoutMylistItemFav;
    this.layoutMylistItemLast = layoutMylistItemLast;
    this.layoutMylistItemPctChg = layoutMylistItemPctChg;
    this.layoutMylistItemSymbol = layoutMylistItemSymbol;
    this.lbMylistItemChg = lbMylistItemChg;
    this.lbMylistItemLast = lbMylistItemLast;
    this.lbMylistItemPctChg = lbMylistItemPctChg;
    this.lbMylistItemProjected = lbMylistItemProjected;
    this.lbMylistItemProjectedVol = lbMylistItemProjectedVol;
    this.lbMylistItemsAccValue = lbMylistItemsAccValue;
    this.lbMylistItemsSymbol = lbMylistItemsSymbol;
    this.mylistItemsRow = mylistItemsRow;
    this.mylistItemsRowcontain = mylistItemsRowcontain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is this item's own root. A non-null parent
    // only lends layout parameters.
    View root = inflater.inflate(R.layout.item_mylist, parent, false);
    // Attaching happens only after inflation. Passing true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMylistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The thirteen lookups run in the order listed, and the first that returns null ends the
    // block, so later views are never searched. For example, with only lbMylistItemProjected
    // missing, eight lookups succeed, the ninth fails, and the message names
    // lbMylistItemProjected.
    missingId: {
      id = R.id.imgMylistItemFav;
      ImageView imgMylistItemFav = ViewBindings.findChildViewById(rootView, id);
      if (imgMylistItemFav == null) {
        break missingId;
      }

      id = R.id.layoutMylistItemFav;
      RelativeLayout layoutMylistItemFav = ViewBindings.findChildViewById(rootView, id);
      if (layoutMylistItemFav == null) {
        break missingId;
      }

      id = R.id.layoutMylistItemLast;
      LinearLayout layoutMylistItemLast = ViewBindings.findChildViewById(rootView, id);
      if (layoutMylistItemLast == null) {
        break missingId;
      }

      id = R.id.layoutMylistItemPctChg;
      ConstraintLayout layoutMylistItemPctChg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMylistItemPctChg == null) {
        break missingId;
      }

      id = R.id.layoutMylistItemSymbol;
      LinearLayout layoutMylistItemSymbol = ViewBindings.findChildViewById(rootView, id);
      if (layoutMylistItemSymbol == null) {
        break missingId;
      }

      id = R.id.lbMylistItemChg;
      TextView lbMylistItemChg = ViewBindings.findChildViewById(rootView, id);
      if (lbMylistItemChg == null) {
        break missingId;
      }

      id = R.id.lbMylistItemLast;
      TextView lbMylistItemLast = ViewBindings.findChildViewById(rootView, id);
      if (lbMylistItemLast == null) {
        break missingId;
      }

      id = R.id.lbMylistItemPctChg;
      TextView lbMylistItemPctChg = ViewBindings.findChildViewById(rootView, id);
      if (lbMylistItemPctChg == null) {
        break missingId;
      }

      id = R.id.lbMylistItemProjected;
      TextView lbMylistItemProjected = ViewBindings.findChildViewById(rootView, id);
      if (lbMylistItemProjected == null) {
        break missingId;
      }

      id = R.id.lbMylistItemProjectedVol;
      TextView lbMylistItemProjectedVol = ViewBindings.findChildViewById(rootView, id);
      if (lbMylistItemProjectedVol == null) {
        break missingId;
      }

      id = R.id.lbMylistItemsAccValue;
      TextView lbMylistItemsAccValue = ViewBindings.findChildViewById(rootView, id);
      if (lbMylistItemsAccValue == null) {
        break missingId;
      }

      id = R.id.lbMylistItemsSymbol;
      TextView lbMylistItemsSymbol = ViewBindings.findChildViewById(rootView, id);
      if (lbMylistItemsSymbol == null) {
        break missingId;
      }

      id = R.id.mylist_items_row;
      TableRow mylistItemsRow = ViewBindings.findChildViewById(rootView, id);
      if (mylistItemsRow == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it cannot be reported missing. A
      // root that is not a LinearLayout throws ClassCastException here, after all thirteen lookups
      // have passed.
      LinearLayout mylistItemsRowcontain = (LinearLayout) rootView;

      // This second cast of the same root cannot fail once the cast just above has succeeded.
      return new ItemMylistBinding((LinearLayout) rootView, imgMylistItemFav, layoutMylistItemFav,
          layoutMylistItemLast, layoutMylistItemPctChg, layoutMylistItemSymbol, lbMylistItemChg,
          lbMylistItemLast, lbMylistItemPctChg, lbMylistItemProjected, lbMylistItemProjectedVol,
          lbMylistItemsAccValue, lbMylistItemsSymbol, mylistItemsRow, mylistItemsRowcontain);
    }
    // id holds the resource id of the failed lookup. getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
