/*
 * Binds R.layout.fragment_setting_fund, a settings screen holding four Switch views, to typed
 * fields. inflate creates the view tree without attaching it, adds it to the parent only when
 * asked, and passes it to bind. bind finds twenty children by id in field order and takes
 * fundLayout from the root itself. It throws a NullPointerException naming the first child it
 * cannot find. The root LinearLayout is kept both as rootView, which getRoot returns, and as
 * fundLayout.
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

public final class FragmentSettingFundBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as fundLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fundBackMenu;

  @NonNull
  public final LinearLayout fundChangeLayout;

  @NonNull
  public final LinearLayout fundEnableLayout;

  @NonNull
  public final ImageView fundImageUser;

  @NonNull
  public final ImageView fundImageView18;

  /**
   * Not looked up by id: bind takes it from the root by a cast, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout fundLayout;

  @NonNull
  public final ConstraintLayout fundLayoutback;

  @NonNull
  public final TextView fundOrderSet;

  @NonNull
  public final TextView fundPrivacy;

  @NonNull
  public final TextView fundResetPin;

  /**
   * The four Switch fields are checked like every other view, so a layout lacking any of them
   * makes bind throw instead of leaving a null field.
   */
  @NonNull
  public final Switch fundSwitchBiometric;

  @NonNull
  public final Switch fundSwitchEnablePin;

  @NonNull
  public final Switch fundSwitchNvdrTrade;

  @NonNull
  public final Switch fundSwitchSavePin;

  @NonNull
  public final TextView fundTermSetting;

  @NonNull
  public final TextView fundTextEnable;

  @NonNull
  public final TextView fundTextUser;

  @NonNull
  public final TextView fundTextView94;

  @NonNull
  public final TextView fundTextheader;

  @NonNull
  public final LinearLayout fundUserLayout;

  @NonNull
  public final TextView fundUserManual;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, after all twenty
   * lookups have succeeded.
   */
  private FragmentSettingFundBinding(@NonNull LinearLayout rootView, @NonNull ImageView fundBackMenu,
      @NonNull LinearLayout fundChangeLayout, @NonNull LinearLayout fundEnableLayout,
      @NonNull ImageView fundImageUser, @NonNull ImageView fundImageView18,
      @NonNull LinearLayout fundLayout, @NonNull ConstraintLayout fundLayoutback,
      @NonNull TextView fundOrderSet, @NonNull TextView fundPrivacy, @NonNull TextView fundResetPin,
      @NonNull Switch fundSwitchBiometric, @NonNull Switch fundSwitchEnablePin,
      @NonNull Switch fundSwitchNvdrTrade, @NonNull Switch fundSwitchSavePin,
      @NonNull TextView fundTermSetting, @NonNull TextView fundTextEnable,
      @NonNull TextView fundTextUser, @NonNull TextView fundTextView94,
      @NonNull TextView fundTextheader, @NonNull LinearLayout fundUserLayout,
      @NonNull TextView fundUserManual) {
    this.rootView = rootView;
    this.fundBackMenu = fundBackMenu;
    this.fundChangeLayout = fundChangeLayout;
    this.fundEnableLayout = fundEnableLayout;
    this.fundImageUser = fundImageUser;
    this.fundImageView18 = fundImageView18;
    this.fundLayout = fundLayout;
    this.fundLayoutback = fundLayoutback;
    this.fundOrderSet = fundOrderSet;
    this.fundPrivacy = fundPrivacy;
    this.fundResetPin = fundResetPin;
    this.fundSwitchBiometric = fundSwitchBiometric;
    this.fundSwitchEnablePin = fundSwitchEnablePin;
    this.fundSwitchNvdrTrade = fundSwitchNvdrTrade;
    this.fundSwitchSavePin = fundSwitchSavePin;
    this.fundTermSetting = fundTermSetting;
    this.fundTextEnable = fundTextEnable;
    this.fundTextUser = fundTextUser;
    this.fundTextView94 = fundTextView94;
    this.fundTextheader = fundTextheader;
    this.fundUserLayout = fundUserLayout;
    this.fundUserManual = fundUserManual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns this layout's root rather than the
    // parent, which bind needs. The parent is used only to derive the root's layout params.
    View root = inflater.inflate(R.layout.fragment_setting_fund, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingFundBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup yields null the break leaves id naming
    // that view. Lookups that come after it in the list are never attempted, and only the first
    // missing view is ever reported.
    missingId: {
      id = R.id.fund_back_menu;
      ImageView fundBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (fundBackMenu == null) {
        break missingId;
      }

      id = R.id.fund_change_layout;
      LinearLayout fundChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundChangeLayout == null) {
        break missingId;
      }

      id = R.id.fund_enable_layout;
      LinearLayout fundEnableLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundEnableLayout == null) {
        break missingId;
      }

      id = R.id.fund_image_user;
      ImageView fundImageUser = ViewBindings.findChildViewById(rootView, id);
      if (fundImageUser == null) {
        break missingId;
      }

      id = R.id.fund_imageView18;
      ImageView fundImageView18 = ViewBindings.findChildViewById(rootView, id);
      if (fundImageView18 == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException even when every child id is present.
      LinearLayout fundLayout = (LinearLayout) rootView;

      id = R.id.fund_layoutback;
      ConstraintLayout fundLayoutback = ViewBindings.findChildViewById(rootView, id);
      if (fundLayoutback == null) {
        break missingId;
      }

      id = R.id.fund_order_set;
      TextView fundOrderSet = ViewBindings.findChildViewById(rootView, id);
      if (fundOrderSet == null) {
        break missingId;
      }

      id = R.id.fund_privacy;
      TextView fundPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (fundPrivacy == null) {
        break missingId;
      }

      id = R.id.fund_reset_pin;
      TextView fundResetPin = ViewBindings.findChildViewById(rootView, id);
      if (fundResetPin == null) {
        break missingId;
      }

      id = R.id.fund_switch_biometric;
      Switch fundSwitchBiometric = ViewBindings.findChildViewById(rootView, id);
      if (fundSwitchBiometric == null) {
        break missingId;
      }

      id = R.id.fund_switch_enable_pin;
      Switch fundSwitchEnablePin = ViewBindings.findChildViewById(rootView, id);
      if (fundSwitchEnablePin == null) {
        break missingId;
      }

      id = R.id.fund_switch_nvdr_trade;
      Switch fundSwitchNvdrTrade = ViewBindings.findChildViewById(rootView, id);
      if (fundSwitchNvdrTrade == null) {
        break missingId;
      }

      id = R.id.fund_switch_save_pin;
      Switch fundSwitchSavePin = ViewBindings.findChildViewById(rootView, id);
      if (fundSwitchSavePin == null) {
        break missingId;
      }

      id = R.id.fund_term_setting;
      TextView fundTermSetting = ViewBindings.findChildViewById(rootView, id);
      if (fundTermSetting == null) {
        break missingId;
      }

      id = R.id.fund_text_enable;
      TextView fundTextEnable = ViewBindings.findChildViewById(rootView, id);
      if (fundTextEnable == null) {
        break missingId;
      }

      id = R.id.fund_text_user;
      TextView fundTextUser = ViewBindings.findChildViewById(rootView, id);
      if (fundTextUser == null) {
        break missingId;
      }

      id = R.id.fund_textView94;
      TextView fundTextView94 = ViewBindings.findChildViewById(rootView, id);
      if (fundTextView94 == null) {
        break missingId;
      }

      id = R.id.fund_textheader;
      TextView fundTextheader = ViewBindings.findChildViewById(rootView, id);
      if (fundTextheader == null) {
        break missingId;
      }

      id = R.id.fund_user_layout;
      LinearLayout fundUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundUserLayout == null) {
        break missingId;
      }

      id = R.id.fund_user_manual;
      TextView fundUserManual = ViewBindings.findChildViewById(rootView, id);
      if (fundUserManual == null) {
        break missingId;
      }

      // Casts the same root again; this value and fundLayout are one object, passed to the
      // constructor as two arguments.
      return new FragmentSettingFundBinding((LinearLayout) rootView, fundBackMenu, fundChangeLayout,
          fundEnableLayout, fundImageUser, fundImageView18, fundLayout, fundLayoutback,
          fundOrderSet, fundPrivacy, fundResetPin, fundSwitchBiometric, fundSwitchEnablePin,
          fundSwitchNvdrTrade, fundSwitchSavePin, fundTermSetting, fundTextEnable, fundTextUser,
          fundTextView94, fundTextheader, fundUserLayout, fundUserManual);
    }
    // Runs only after a break. For example, if the first nineteen lookups succeed and
    // fund_user_manual is absent, id is R.id.fund_user_manual and the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
