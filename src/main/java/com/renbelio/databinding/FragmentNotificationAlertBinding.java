/*
 * Gives typed access to the twelve child views of the fragment_notification_alert layout, which is
 * rooted at a ConstraintLayout. inflate builds the tree, attaches it to parent only when asked,
 * and calls bind. bind looks up each id in turn and stops at the first one missing with a
 * NullPointerException, so the private constructor receives only found views. Fields are final and
 * public, set once per binding, and getRoot returns the same root that was passed to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentNotificationAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView RecycleViewHeader;

  @NonNull
  public final ImageView backpage;

  @NonNull
  public final LinearLayout chkshow;

  /**
   * Typed as TextView, so any TextView subclass under id edittext passes the assignment in bind.
   */
  @NonNull
  public final TextView edittext;

  @NonNull
  public final ImageView imageedit;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout nodataNoti;

  @NonNull
  public final RecyclerView selectNotialert;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView txtNodataNoti;

  /**
   * Parameter order must match the call in bind. Four TextViews, four LinearLayouts, two
   * ImageViews and two RecyclerViews share types, so a swapped pair compiles but binds the wrong
   * views.
   */
  private FragmentNotificationAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RecycleViewHeader, @NonNull ImageView backpage,
      @NonNull LinearLayout chkshow, @NonNull TextView edittext, @NonNull ImageView imageedit,
      @NonNull LinearLayout linearLayout16, @NonNull LinearLayout linearLayout18,
      @NonNull LinearLayout nodataNoti, @NonNull RecyclerView selectNotialert,
      @NonNull TextView textView100, @NonNull TextView textView97, @NonNull TextView txtNodataNoti) {
    this.rootView = rootView;
    this.RecycleViewHeader = RecycleViewHeader;
    this.backpage = backpage;
    this.chkshow = chkshow;
    this.edittext = edittext;
    this.imageedit = imageedit;
    this.linearLayout16 = linearLayout16;
    this.linearLayout18 = linearLayout18;
    this.nodataNoti = nodataNoti;
    this.selectNotialert = selectNotialert;
    this.textView100 = textView100;
    this.textView97 = textView97;
    this.txtNodataNoti = txtNodataNoti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is done by addView and requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing id throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Twelve lookups run in this order. If select_notialert and txt_nodata_noti are both absent,
      // the exception names select_notialert, the ninth, and txt_nodata_noti, the twelfth, is
      // never searched.
      id = R.id.RecycleViewHeader;
      RecyclerView RecycleViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (RecycleViewHeader == null) {
        break missingId;
      }

      id = R.id.backpage;
      ImageView backpage = ViewBindings.findChildViewById(rootView, id);
      if (backpage == null) {
        break missingId;
      }

      id = R.id.chkshow;
      LinearLayout chkshow = ViewBindings.findChildViewById(rootView, id);
      if (chkshow == null) {
        break missingId;
      }

      id = R.id.edittext;
      TextView edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.imageedit;
      ImageView imageedit = ViewBindings.findChildViewById(rootView, id);
      if (imageedit == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.nodata_noti;
      LinearLayout nodataNoti = ViewBindings.findChildViewById(rootView, id);
      if (nodataNoti == null) {
        break missingId;
      }

      id = R.id.select_notialert;
      RecyclerView selectNotialert = ViewBindings.findChildViewById(rootView, id);
      if (selectNotialert == null) {
        break missingId;
      }

      id = R.id.textView100;
      TextView textView100 = ViewBindings.findChildViewById(rootView, id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.txt_nodata_noti;
      TextView txtNodataNoti = ViewBindings.findChildViewById(rootView, id);
      if (txtNodataNoti == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all twelve
      // lookups have succeeded.
      return new FragmentNotificationAlertBinding((ConstraintLayout) rootView, RecycleViewHeader,
          backpage, chkshow, edittext, imageedit, linearLayout16, linearLayout18, nodataNoti,
          selectNotialert, textView100, textView97, txtNodataNoti);
    }
    // The message carries the id's package:type/entry name, for example ending in
    // id/select_notialert.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
