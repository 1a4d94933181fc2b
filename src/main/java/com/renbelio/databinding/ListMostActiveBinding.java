/*
 * Wraps the inflated list_most_active layout, a LinearLayout, and holds one header binding and
 * seven row bindings for its included sections. Callers use these typed fields instead of looking
 * up ids themselves. A caller either inflates through one of the two inflate overloads, which
 * build the hierarchy and then call bind, or calls bind directly on a hierarchy it already has.
 * bind checks the eight ids in a fixed order and builds the object only when all of them are
 * found. Otherwise it throws, naming the first id that was absent.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class ListMostActiveBinding implements ViewBinding {
  /**
   * This is the same LinearLayout that bind received, and getRoot returns it so the binding can be
   * passed to code that only knows the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Seven of the eight child fields share the type ItemMostActiveRowBinding, so one row layout is
   * reused for every list; only mostActiveHeader has a different binding type.
   */
  @NonNull
  public final ItemMostActiveRowBinding mostActiveGainer;

  @NonNull
  public final ItemMostActiveHeaderBinding mostActiveHeader;

  @NonNull
  public final ItemMostActiveRowBinding mostActiveLoser;

  @NonNull
  public final ItemMostActiveRowBinding mostActiveValue;

  @NonNull
  public final ItemMostActiveRowBinding mostImpactGainer;

  @NonNull
  public final ItemMostActiveRowBinding mostImpactLoser;

  @NonNull
  public final ItemMostActiveRowBinding mostImpactSETBreakHigh;

  @NonNull
  public final ItemMostActiveRowBinding mostImpactSETBreakLow;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against the layout.
   */
  private ListMostActiveBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMostActiveRowBinding mostActiveGainer,
      @NonNull ItemMostActiveHeaderBinding mostActiveHeader,
      @NonNull ItemMostActiveRowBinding mostActiveLoser,
      @NonNull ItemMostActiveRowBinding mostActiveValue,
      @NonNull ItemMostActiveRowBinding mostImpactGainer,
      @NonNull ItemMostActiveRowBinding mostImpactLoser,
      @NonNull ItemMostActiveRowBinding mostImpactSETBreakHigh,
      @NonNull ItemMostActiveRowBinding mostImpactSETBreakLow) {
    this.rootView = rootView;
    this.mostActiveGainer = mostActiveGainer;
    this.mostActiveHeader = mostActiveHeader;
    this.mostActiveLoser = mostActiveLoser;
    this.mostActiveValue = mostActiveValue;
    this.mostImpactGainer = mostImpactGainer;
    this.mostImpactLoser = mostImpactLoser;
    this.mostImpactSETBreakHigh = mostImpactSETBreakHigh;
    this.mostImpactSETBreakLow = mostImpactSETBreakLow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMostActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached;
    // the caller must add getRoot() to the view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMostActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below. A non-null parent
    // still lets the inflater build layout params for the root from its XML. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.list_most_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if an id is missing the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ListMostActiveBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup returns null and control leaves the
    // labeled block, id still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.mostActiveGainer;
      // Each child is looked up under rootView and, once found, wrapped in its included layout's
      // binding before the next id is tried, so lookups stop at the first absence.
      View mostActiveGainer = ViewBindings.findChildViewById(rootView, id);
      if (mostActiveGainer != null) {
        ItemMostActiveRowBinding binding_mostActiveGainer = ItemMostActiveRowBinding.bind(mostActiveGainer);
        id = R.id.mostActiveHeader;
        View mostActiveHeader = ViewBindings.findChildViewById(rootView, id);
        if (mostActiveHeader != null) {
          ItemMostActiveHeaderBinding binding_mostActiveHeader = ItemMostActiveHeaderBinding.bind(mostActiveHeader);
          id = R.id.mostActiveLoser;
          View mostActiveLoser = ViewBindings.findChildViewById(rootView, id);
          if (mostActiveLoser != null) {
            ItemMostActiveRowBinding binding_mostActiveLoser = ItemMostActiveRowBinding.bind(mostActiveLoser);
            id = R.id.mostActiveValue;
            View mostActiveValue = ViewBindings.findChildViewById(rootView, id);
            if (mostActiveValue != null) {
              ItemMostActiveRowBinding binding_mostActiveValue = ItemMostActiveRowBinding.bind(mostActiveValue);
              id = R.id.mostImpactGainer;
              View mostImpactGainer = ViewBindings.findChildViewById(rootView, id);
              if (mostImpactGainer != null) {
                ItemMostActiveRowBinding binding_mostImpactGainer = ItemMostActiveRowBinding.bind(mostImpactGainer);
                id = R.id.mostImpactLoser;
                View mostImpactLoser = ViewBindings.findChildViewById(rootView, id);
                if (mostImpactLoser != null) {
                  ItemMostActiveRowBinding binding_mostImpactLoser = ItemMostActiveRowBinding.bind(mostImpactLoser);
                  id = R.id.mostImpactSETBreakHigh;
                  View mostImpactSETBreakHigh = ViewBindings.findChildViewById(rootView, id);
                  if (mostImpactSETBreakHigh != null) {
                    ItemMostActiveRowBinding binding_mostImpactSETBreakHigh = ItemMostActiveRowBinding.bind(mostImpactSETBreakHigh);
                    id = R.id.mostImpactSETBreakLow;
                    View mostImpactSETBreakLow = ViewBindings.findChildViewById(rootView, id);
                    if (mostImpactSETBreakLow != null) {
                      ItemMostActiveRowBinding binding_mostImpactSETBreakLow = ItemMostActiveRowBinding.bind(mostImpactSETBreakLow);
                      // The cast assumes the layout's root is a LinearLayout; a root of another
                      // type would throw ClassCastException here instead of the missing-view
                      // error.
                      return new ListMostActiveBinding((LinearLayout) rootView, binding_mostActiveGainer,
                          binding_mostActiveHeader, binding_mostActiveLoser, binding_mostActiveValue,
                          binding_mostImpactGainer, binding_mostImpactLoser, binding_mostImpactSETBreakHigh,
                          binding_mostImpactSETBreakLow);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This line is reached only when some lookup returned null. For example, if mostActiveLoser is
    // absent, id was last set to R.id.mostActiveLoser, so the message names that resource and the
    // five ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
