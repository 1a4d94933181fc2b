/*
 * Wraps the fragment_main_fund layout in an object whose final fields point at nine of its views.
 * inflate turns the layout resource into a view tree, optionally adds it to a parent, and passes
 * its root to bind; callers that already hold the tree call bind directly. bind looks up each view
 * by id in a fixed order, then either builds the binding from all nine or throws at the first one
 * it cannot find.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FragmentMainFundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final LinearLayout buttonSwap;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final FrameLayout indexbar;

  @NonNull
  public final LinearLayout liToolbarfund;

  @NonNull
  public final FrameLayout mainFundBody;

  @NonNull
  public final BottomNavigationView menuFund;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textSwap;

  private FragmentMainFundBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomMenu,
      @NonNull LinearLayout buttonSwap, @NonNull ImageView fab, @NonNull FrameLayout indexbar,
      @NonNull LinearLayout liToolbarfund, @NonNull FrameLayout mainFundBody,
      @NonNull BottomNavigationView menuFund, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView textSwap) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.buttonSwap = buttonSwap;
    this.fab = fab;
    this.indexbar = indexbar;
    this.liToolbarfund = liToolbarfund;
    this.mainFundBody = mainFundBody;
    this.menuFund = menuFund;
    this.relativeLayout = relativeLayout;
    this.textSwap = textSwap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the layout's own root rather than parent.
    // parent only supplies layout params, and the attach below is done by hand so bind still gets
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_main_fund, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFundBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_menu;
      // The typed local casts whatever view carries this id, so a view of another class throws
      // ClassCastException here instead of reaching the missing-view error.
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.button_swap;
      LinearLayout buttonSwap = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwap == null) {
        break missingId;
      }

      id = R.id.fab;
      ImageView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.indexbar;
      FrameLayout indexbar = ViewBindings.findChildViewById(rootView, id);
      if (indexbar == null) {
        break missingId;
      }

      id = R.id.li_toolbarfund;
      LinearLayout liToolbarfund = ViewBindings.findChildViewById(rootView, id);
      if (liToolbarfund == null) {
        break missingId;
      }

      id = R.id.mainFund_body;
      FrameLayout mainFundBody = ViewBindings.findChildViewById(rootView, id);
      if (mainFundBody == null) {
        break missingId;
      }

      id = R.id.menuFund;
      BottomNavigationView menuFund = ViewBindings.findChildViewById(rootView, id);
      if (menuFund == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.text_swap;
      TextView textSwap = ViewBindings.findChildViewById(rootView, id);
      if (textSwap == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast of rootView is the last check and
      // fails with ClassCastException if the layout root is not a FrameLayout.
      return new FragmentMainFundBinding((FrameLayout) rootView, bottomMenu, buttonSwap, fab,
          indexbar, liToolbarfund, mainFundBody, menuFund, relativeLayout, textSwap);
    }
    // Example: with bottom_menu and button_swap found but fab absent, id still holds R.id.fab, so
    // the message ends with its name in package:id/fab form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
