/*
 * Binds the main layout, whose root is a DrawerLayout, to its body containers, a MostActiveView,
 * an included announce section, and a player area. The player area has a title, a close button, a
 * minimize button and a container frame. inflate creates the hierarchy from R.layout.main and
 * passes it to bind, which resolves the eleven fields in a fixed order. Only the announce section
 * is wrapped in its own AnnounceBinding; the other fields hold the views themselves. A missing
 * child stops binding with a NullPointerException naming its id.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.CustomView.MostActive.MostActiveView;
import com.renbelio.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This field holds a nested binding, so the announce section's own children are reached through
   * announceLayout rather than through fields of this class.
   */
  @NonNull
  public final AnnounceBinding announceLayout;

  @NonNull
  public final LinearLayout containerBodyGroup;

  /**
   * drawerLayout is the root view itself, so this field and getRoot() return the same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout layoutMainRoot;

  @NonNull
  public final FrameLayout mainBody;

  @NonNull
  public final MostActiveView matView;

  @NonNull
  public final Button playerClose;

  @NonNull
  public final FrameLayout playerContainerYoutube;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final TextView playerLblTitle;

  @NonNull
  public final Button playerMinimize;

  private MainBinding(@NonNull DrawerLayout rootView, @NonNull AnnounceBinding announceLayout,
      @NonNull LinearLayout containerBodyGroup, @NonNull DrawerLayout drawerLayout,
      @NonNull ConstraintLayout layoutMainRoot, @NonNull FrameLayout mainBody,
      @NonNull MostActiveView matView, @NonNull Button playerClose,
      @NonNull FrameLayout playerContainerYoutube, @NonNull LinearLayout playerLayout,
      @NonNull TextView playerLblTitle, @NonNull Button playerMinimize) {
    this.rootView = rootView;
    this.announceLayout = announceLayout;
    this.containerBodyGroup = containerBodyGroup;
    this.drawerLayout = drawerLayout;
    this.layoutMainRoot = layoutMainRoot;
    this.mainBody = mainBody;
    this.matView = matView;
    this.playerClose = playerClose;
    this.playerContainerYoutube = playerContainerYoutube;
    this.playerLayout = playerLayout;
    this.playerLblTitle = playerLblTitle;
    this.playerMinimize = playerMinimize;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates the full main layout without attaching it; if attachToParent is true the result is
    // added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.announce_layout;
      View announceLayout = ViewBindings.findChildViewById(rootView, id);
      if (announceLayout != null) {
        // The announce section is bound as soon as it is found, before the other lookups, so an
        // exception thrown inside AnnounceBinding.bind propagates from here and not from the throw
        // at the end of this method.
        AnnounceBinding binding_announceLayout = AnnounceBinding.bind(announceLayout);
        id = R.id.container_body_group;
        LinearLayout containerBodyGroup = ViewBindings.findChildViewById(rootView, id);
        if (containerBodyGroup != null) {
          // drawerLayout comes from casting the root rather than from a lookup, so no id is
          // checked for it and id still holds R.id.container_body_group at this point.
          DrawerLayout drawerLayout = (DrawerLayout) rootView;
          id = R.id.layoutMainRoot;
          ConstraintLayout layoutMainRoot = ViewBindings.findChildViewById(rootView, id);
          if (layoutMainRoot != null) {
            id = R.id.main_body;
            FrameLayout mainBody = ViewBindings.findChildViewById(rootView, id);
            if (mainBody != null) {
              id = R.id.matView;
              // The field's type is the custom MostActiveView, so a view of another class under
              // R.id.matView would fail the cast at this assignment.
              MostActiveView matView = ViewBindings.findChildViewById(rootView, id);
              if (matView != null) {
                id = R.id.player_close;
                Button playerClose = ViewBindings.findChildViewById(rootView, id);
                if (playerClose != null) {
                  id = R.id.player_container_youtube;
                  FrameLayout playerContainerYoutube = ViewBindings.findChildViewById(rootView, id);
                  if (playerContainerYoutube != null) {
                    id = R.id.player_layout;
                    LinearLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
                    if (playerLayout != null) {
                      id = R.id.player_lbl_title;
                      TextView playerLblTitle = ViewBindings.findChildViewById(rootView, id);
                      if (playerLblTitle != null) {
                        id = R.id.player_minimize;
                        Button playerMinimize = ViewBindings.findChildViewById(rootView, id);
                        if (playerMinimize != null) {
                          // Both rootView and drawerLayout are passed here, and they are the same
                          // DrawerLayout.
                          return new MainBinding((DrawerLayout) rootView, binding_announceLayout, containerBodyGroup,
                              drawerLayout, layoutMainRoot, mainBody, matView, playerClose,
                              playerContainerYoutube, playerLayout, playerLblTitle, playerMinimize);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if player_close is missing, the five lookups before it have succeeded and id
    // equals R.id.player_close. The message reports that name without checking the four player ids
    // after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
