/*
 * Binds the fragment_navigation_drawer layout. The inflate overloads inflate it and pass its root
 * to bind, which finds three children by id and fails with a NullPointerException naming the first
 * one that is absent. The root LinearLayout is exposed twice, through getRoot and as
 * mDrawerLayout.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconUser;

  @NonNull
  public final ExpandableListView leftmenuListview;

  @NonNull
  public final TextView leftmenuUser;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout mDrawerLayout;

  private FragmentNavigationDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconUser, @NonNull ExpandableListView leftmenuListview,
      @NonNull TextView leftmenuUser, @NonNull LinearLayout mDrawerLayout) {
    this.rootView = rootView;
    this.iconUser = iconUser;
    this.leftmenuListview = leftmenuListview;
    this.leftmenuUser = leftmenuUser;
    this.mDrawerLayout = mDrawerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the three children are searched, and a break leaves id at the first missing one. For
    // example, if icon_user is present and leftmenu_listview is absent, the message names
    // leftmenu_listview.
    missingId: {
      id = R.id.icon_user;
      ImageView iconUser = ViewBindings.findChildViewById(rootView, id);
      if (iconUser == null) {
        break missingId;
      }

      id = R.id.leftmenu_listview;
      ExpandableListView leftmenuListview = ViewBindings.findChildViewById(rootView, id);
      if (leftmenuListview == null) {
        break missingId;
      }

      id = R.id.leftmenu_user;
      TextView leftmenuUser = ViewBindings.findChildViewById(rootView, id);
      if (leftmenuUser == null) {
        break missingId;
      }

      // Taken from rootView itself rather than through findChildViewById, which searches only the
      // root's children and their descendants and so would not match the root.
      LinearLayout mDrawerLayout = (LinearLayout) rootView;

      return new FragmentNavigationDrawerBinding((LinearLayout) rootView, iconUser,
          leftmenuListview, leftmenuUser, mDrawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // As in the other bindings, a missing child surfaces as an unchecked NullPointerException at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
