/*
 * Binds a card item whose CardView root holds several LinearLayouts, an ImageView and a TextView.
 * inflate loads the layout and passes its root to bind. bind looks up six children by id and takes
 * main directly from the root. Because main and getRoot return the same CardView, either can be
 * used to change the card itself. A missing child ends bind with an exception naming it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class ItemSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linearLayoutIcon;

  @NonNull
  public final LinearLayout linearLayoutSelect;

  @NonNull
  public final LinearLayout llSub;

  /**
   * Same object as the root view; bind gets it by cast, not by lookup.
   */
  @NonNull
  public final CardView main;

  @NonNull
  public final ImageView selectFundtype;

  @NonNull
  public final LinearLayout selectLinear;

  @NonNull
  public final TextView textSelect;

  /**
   * Argument order must match the call in bind. Four parameters are LinearLayout, so swapping two
   * of them would still compile but attach the wrong view to a field.
   */
  private ItemSelectBinding(@NonNull CardView rootView, @NonNull LinearLayout linearLayoutIcon,
      @NonNull LinearLayout linearLayoutSelect, @NonNull LinearLayout llSub,
      @NonNull CardView main, @NonNull ImageView selectFundtype,
      @NonNull LinearLayout selectLinear, @NonNull TextView textSelect) {
    this.rootView = rootView;
    this.linearLayoutIcon = linearLayoutIcon;
    this.linearLayoutSelect = linearLayoutSelect;
    this.llSub = llSub;
    this.main = main;
    this.selectFundtype = selectFundtype;
    this.selectLinear = selectLinear;
    this.textSelect = textSelect;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card itself. A given parent only lends
    // layout parameters.
    View root = inflater.inflate(R.layout.item_select, parent, false);
    // Requires a non-null parent when true; a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first miss. For example, if select_fundtype is absent, the three lookups
    // before it succeed and main is taken from the root. The message then names select_fundtype,
    // and the last two lookups never run.
    missingId: {
      id = R.id.linearLayout_icon;
      LinearLayout linearLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout_select;
      LinearLayout linearLayoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelect == null) {
        break missingId;
      }

      id = R.id.ll_sub;
      LinearLayout llSub = ViewBindings.findChildViewById(rootView, id);
      if (llSub == null) {
        break missingId;
      }

      // Taken by cast between the lookups. A root that is not a CardView fails here with
      // ClassCastException after three lookups have succeeded and before the remaining three run.
      CardView main = (CardView) rootView;

      id = R.id.select_fundtype;
      ImageView selectFundtype = ViewBindings.findChildViewById(rootView, id);
      if (selectFundtype == null) {
        break missingId;
      }

      id = R.id.select_linear;
      LinearLayout selectLinear = ViewBindings.findChildViewById(rootView, id);
      if (selectLinear == null) {
        break missingId;
      }

      id = R.id.text_select;
      TextView textSelect = ViewBindings.findChildViewById(rootView, id);
      if (textSelect == null) {
        break missingId;
      }

      // Casting the same root again cannot fail once main was cast successfully above.
      return new ItemSelectBinding((CardView) rootView, linearLayoutIcon, linearLayoutSelect, llSub,
          main, selectFundtype, selectLinear, textSelect);
    }
    // id holds the failed lookup's resource id, turned into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
