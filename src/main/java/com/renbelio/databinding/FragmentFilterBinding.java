/*
 * Binds the views of the fragment_filter layout to typed fields so callers reach them through one
 * object instead of their own id lookups. Either inflate overload builds the tree from
 * R.layout.fragment_filter and hands its root to bind, or a caller passes an already inflated root
 * to bind directly. bind looks up nineteen child ids in a fixed order and calls the private
 * constructor only when all are found, so a returned binding never holds a null view. The first
 * absent id stops the lookups and is named in a NullPointerException.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * Holds the root and nineteen views found under it; instances come only from bind, since the
 * constructor is private.
 */
public final class FragmentFilterBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayout in bind; it stays private and is reached through
   * getRoot, while the child views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, so after bind returns it
   * keeps referring to the view found for its id.
   */
  @NonNull
  public final ConstraintLayout barWhite;

  @NonNull
  public final LinearLayout btnBackPage;

  @NonNull
  public final TextView headdertext;

  @NonNull
  public final ImageView imgaReset;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The three radio buttons and radiogroup are each looked up by their own id; bind makes no check
   * of how they are nested.
   */
  @NonNull
  public final RadioButton radiobutton1;

  @NonNull
  public final RadioButton radiobutton2;

  @NonNull
  public final RadioButton radiobutton3;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final LinearLayout resetBtn;

  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final LinearLayout selectAll;

  @NonNull
  public final ImageView selectAllIcon;

  @NonNull
  public final RecyclerView selectAsset;

  @NonNull
  public final RecyclerView selectFundtype;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView94;

  /**
   * Stores the arguments as given; bind passes only views it has already checked for null.
   */
  private FragmentFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout barWhite, @NonNull LinearLayout btnBackPage,
      @NonNull TextView headdertext, @NonNull ImageView imgaReset,
      @NonNull LinearLayout linearLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RadioButton radiobutton1, @NonNull RadioButton radiobutton2,
      @NonNull RadioButton radiobutton3, @NonNull RadioGroup radiogroup,
      @NonNull LinearLayout resetBtn, @NonNull LinearLayout saveBtn,
      @NonNull LinearLayout selectAll, @NonNull ImageView selectAllIcon,
      @NonNull RecyclerView selectAsset, @NonNull RecyclerView selectFundtype,
      @NonNull TextView textAll, @NonNull TextView textView8, @NonNull TextView textView94) {
    this.rootView = rootView;
    this.barWhite = barWhite;
    this.btnBackPage = btnBackPage;
    this.headdertext = headdertext;
    this.imgaReset = imgaReset;
    this.linearLayout = linearLayout;
    this.nestedScrollView = nestedScrollView;
    this.radiobutton1 = radiobutton1;
    this.radiobutton2 = radiobutton2;
    this.radiobutton3 = radiobutton3;
    this.radiogroup = radiogroup;
    this.resetBtn = resetBtn;
    this.saveBtn = saveBtn;
    this.selectAll = selectAll;
    this.selectAllIcon = selectAllIcon;
    this.selectAsset = selectAsset;
    this.selectFundtype = selectFundtype;
    this.textAll = textAll;
    this.textView8 = textView8;
    this.textView94 = textView94;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout and returns the same view that was
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because parent.addView is called on
   * it.
   */
  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from the parent's type without adding it; the add, when wanted, is done below so it happens
    // once.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      // The root is added before bind looks up any of its children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated fragment_filter layout and a LinearLayout, or the
   * cast at the end throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Ids are checked in the order written, so only the first gap is reported: if select_asset and
    // text_all are both absent, the block breaks at select_asset and the message names it alone.
    missingId: {
      id = R.id.bar_white;
      ConstraintLayout barWhite = ViewBindings.findChildViewById(rootView, id);
      if (barWhite == null) {
        break missingId;
      }

      id = R.id.btn_back_page;
      LinearLayout btnBackPage = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPage == null) {
        break missingId;
      }

      id = R.id.headdertext;
      TextView headdertext = ViewBindings.findChildViewById(rootView, id);
      if (headdertext == null) {
        break missingId;
      }

      id = R.id.imga_reset;
      ImageView imgaReset = ViewBindings.findChildViewById(rootView, id);
      if (imgaReset == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.radiobutton1;
      RadioButton radiobutton1 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton1 == null) {
        break missingId;
      }

      id = R.id.radiobutton2;
      RadioButton radiobutton2 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton2 == null) {
        break missingId;
      }

      id = R.id.radiobutton3;
      RadioButton radiobutton3 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton3 == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      LinearLayout resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      LinearLayout saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.select_all;
      LinearLayout selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_all_icon;
      ImageView selectAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectAllIcon == null) {
        break missingId;
      }

      id = R.id.select_asset;
      RecyclerView selectAsset = ViewBindings.findChildViewById(rootView, id);
      if (selectAsset == null) {
        break missingId;
      }

      id = R.id.select_fundtype;
      RecyclerView selectFundtype = ViewBindings.findChildViewById(rootView, id);
      if (selectFundtype == null) {
        break missingId;
      }

      id = R.id.text_all;
      TextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new FragmentFilterBinding((LinearLayout) rootView, barWhite, btnBackPage, headdertext,
          imgaReset, linearLayout, nestedScrollView, radiobutton1, radiobutton2, radiobutton3,
          radiogroup, resetBtn, saveBtn, selectAll, selectAllIcon, selectAsset, selectFundtype,
          textAll, textView8, textView94);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing select_asset
    // yields a message ending in id/select_asset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
