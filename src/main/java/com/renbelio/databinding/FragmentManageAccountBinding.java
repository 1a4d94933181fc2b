/*
 * Binds the fragment_manage_account layout, whose root is a LinearLayout, to typed fields for its
 * six named children. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each child by id in a fixed order and throws a NullPointerException naming the first
 * absent one; otherwise it builds the binding, whose fields never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * All view fields are non-null and final, set once by the private constructor after bind has
 * checked each one.
 */
public final class FragmentManageAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final LinearLayout manageAccount;

  @NonNull
  public final RecyclerView rcvManage;

  private FragmentManageAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnEdit, @NonNull TextView btnRemove, @NonNull LinearLayout edit,
      @NonNull LinearLayout manageAccount, @NonNull RecyclerView rcvManage) {
    this.rootView = rootView;
    this.back = back;
    this.btnEdit = btnEdit;
    this.btnRemove = btnRemove;
    this.edit = edit;
    this.manageAccount = manageAccount;
    this.rcvManage = rcvManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is never passed to the inflater, so root is the layout's own LinearLayout.
    // Attachment, which needs a non-null parent, happens afterwards.
    View root = inflater.inflate(R.layout.fragment_manage_account, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any failed lookup lands after this block with id still set to the missing
    // view's id.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      TextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.manage_account;
      LinearLayout manageAccount = ViewBindings.findChildViewById(rootView, id);
      if (manageAccount == null) {
        break missingId;
      }

      id = R.id.rcv_manage;
      RecyclerView rcvManage = ViewBindings.findChildViewById(rootView, id);
      if (rcvManage == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout here throws a ClassCastException if the layout's top
      // element is another type. The six views are passed in the constructor's parameter order.
      return new FragmentManageAccountBinding((LinearLayout) rootView, back, btnEdit, btnRemove,
          edit, manageAccount, rcvManage);
    }
    // The message gives the resource name of the first missing id. For example, if back was found
    // but btn_edit was not, the name ends in :id/btn_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
