/*
 * Gives typed access to the views of the fragment_new_noti layout. Either inflate overload builds
 * the view tree, optionally adds it to a parent, and passes the root to bind. bind looks up nine
 * child views by id and hands them to the private constructor. bind is the only caller of that
 * constructor and throws before reaching it when any id is absent, so every field of an instance
 * holds a view found under getRoot. The layout's root must be a ConstraintLayout for the cast in
 * bind to succeed.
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

public final class FragmentNewNotiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView NewRecycleViewHeader;

  @NonNull
  public final ImageView backpageBtn;

  @NonNull
  public final LinearLayout chkshowTxt;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final RecyclerView newSelectNotialert;

  @NonNull
  public final LinearLayout nodataNotiPage;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView txtNodataNotiTxt;

  /**
   * Parameter order must match the argument order in bind. The two RecyclerViews, four
   * LinearLayouts and two TextViews share types, so a swap would compile and silently bind the
   * wrong views.
   */
  private FragmentNewNotiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView NewRecycleViewHeader, @NonNull ImageView backpageBtn,
      @NonNull LinearLayout chkshowTxt, @NonNull LinearLayout linearLayout16,
      @NonNull LinearLayout linearLayout18, @NonNull RecyclerView newSelectNotialert,
      @NonNull LinearLayout nodataNotiPage, @NonNull TextView textView97,
      @NonNull TextView txtNodataNotiTxt) {
    this.rootView = rootView;
    this.NewRecycleViewHeader = NewRecycleViewHeader;
    this.backpageBtn = backpageBtn;
    this.chkshowTxt = chkshowTxt;
    this.linearLayout16 = linearLayout16;
    this.linearLayout18 = linearLayout18;
    this.newSelectNotialert = newSelectNotialert;
    this.nodataNotiPage = nodataNotiPage;
    this.textView97 = textView97;
    this.txtNodataNotiTxt = txtNodataNotiTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewNotiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_noti, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly. bind runs after this, so a missing id throws with the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewNotiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both backpage_btn and textView97 are absent, the
      // exception names backpage_btn, the second id, and textView97, the eighth, is never
      // searched.
      id = R.id.NewRecycleViewHeader;
      RecyclerView NewRecycleViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (NewRecycleViewHeader == null) {
        break missingId;
      }

      id = R.id.backpage_btn;
      ImageView backpageBtn = ViewBindings.findChildViewById(rootView, id);
      if (backpageBtn == null) {
        break missingId;
      }

      id = R.id.chkshow_txt;
      LinearLayout chkshowTxt = ViewBindings.findChildViewById(rootView, id);
      if (chkshowTxt == null) {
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

      id = R.id.new_select_notialert;
      RecyclerView newSelectNotialert = ViewBindings.findChildViewById(rootView, id);
      if (newSelectNotialert == null) {
        break missingId;
      }

      id = R.id.nodata_noti_page;
      LinearLayout nodataNotiPage = ViewBindings.findChildViewById(rootView, id);
      if (nodataNotiPage == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.txt_nodata_noti_txt;
      TextView txtNodataNotiTxt = ViewBindings.findChildViewById(rootView, id);
      if (txtNodataNotiTxt == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, after all
      // nine lookups have succeeded.
      return new FragmentNewNotiBinding((ConstraintLayout) rootView, NewRecycleViewHeader,
          backpageBtn, chkshowTxt, linearLayout16, linearLayout18, newSelectNotialert,
          nodataNotiPage, textView97, txtNodataNotiTxt);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/backpage_btn when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
