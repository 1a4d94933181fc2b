/*
 * Binds R.layout.fragment_setting to typed fields. inflate creates the tree without attaching it,
 * optionally adds it to a parent, and delegates to bind. bind looks up eleven children by id in
 * field order and throws on the first one that is absent, naming it by resource name. The root
 * LinearLayout is stored twice, as rootView and as the public field layout, so getRoot() and
 * layout return the same object.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backMenu;

  @NonNull
  public final LinearLayout enableLayout;

  /**
   * Same object as rootView; bind assigns it from the root by a cast rather than by a lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ConstraintLayout layoutback;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final Switch switchBiometric;

  @NonNull
  public final TextView termSetting;

  @NonNull
  public final TextView textEnable;

  @NonNull
  public final TextView textUser;

  @NonNull
  public final TextView textheader;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView userManual;

  /**
   * Private, so instances exist only once bind has checked that every looked-up view is non-null.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backMenu,
      @NonNull LinearLayout enableLayout, @NonNull LinearLayout layout,
      @NonNull ConstraintLayout layoutback, @NonNull TextView privacy,
      @NonNull Switch switchBiometric, @NonNull TextView termSetting, @NonNull TextView textEnable,
      @NonNull TextView textUser, @NonNull TextView textheader, @NonNull LinearLayout userLayout,
      @NonNull TextView userManual) {
    this.rootView = rootView;
    this.backMenu = backMenu;
    this.enableLayout = enableLayout;
    this.layout = layout;
    this.layoutback = layoutback;
    this.privacy = privacy;
    this.switchBiometric = switchBiometric;
    this.termSetting = termSetting;
    this.textEnable = textEnable;
    this.textUser = textUser;
    this.textheader = textheader;
    this.userLayout = userLayout;
    this.userManual = userManual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root itself. Attaching
    // is done by hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view being
    // sought, so the code after the block reports exactly that view. A full pass returns from
    // inside the block and never reaches the throw.
    missingId: {
      id = R.id.back_menu;
      ImageView backMenu = ViewBindings.findChildViewById(rootView, id);
      if (backMenu == null) {
        break missingId;
      }

      id = R.id.enable_layout;
      LinearLayout enableLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableLayout == null) {
        break missingId;
      }

      // The root is taken as layout without a lookup or null check, so this step can fail only
      // with a ClassCastException when the root is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.layoutback;
      ConstraintLayout layoutback = ViewBindings.findChildViewById(rootView, id);
      if (layoutback == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.switch_biometric;
      Switch switchBiometric = ViewBindings.findChildViewById(rootView, id);
      if (switchBiometric == null) {
        break missingId;
      }

      id = R.id.term_setting;
      TextView termSetting = ViewBindings.findChildViewById(rootView, id);
      if (termSetting == null) {
        break missingId;
      }

      id = R.id.text_enable;
      TextView textEnable = ViewBindings.findChildViewById(rootView, id);
      if (textEnable == null) {
        break missingId;
      }

      id = R.id.text_user;
      TextView textUser = ViewBindings.findChildViewById(rootView, id);
      if (textUser == null) {
        break missingId;
      }

      id = R.id.textheader;
      TextView textheader = ViewBindings.findChildViewById(rootView, id);
      if (textheader == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_manual;
      TextView userManual = ViewBindings.findChildViewById(rootView, id);
      if (userManual == null) {
        break missingId;
      }

      return new FragmentSettingBinding((LinearLayout) rootView, backMenu, enableLayout, layout,
          layoutback, privacy, switchBiometric, termSetting, textEnable, textUser, textheader,
          userLayout, userManual);
    }
    // Reached only through a break. For example, if back_menu and enable_layout are found but
    // layoutback is not, id equals R.id.layoutback and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
