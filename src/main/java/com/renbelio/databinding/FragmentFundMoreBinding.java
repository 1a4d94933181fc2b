/*
 * Binds seven child views of the fragment_fund_more layout to public final fields under a
 * LinearLayout root, among them a RecyclerView and a CircleImageView from the de.hdodenhof
 * library. Either inflate overload creates the tree and forwards its root to bind. bind looks up
 * each id in turn and returns a binding only once all seven are present; otherwise it throws with
 * the name of the first absent id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentFundMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btLogin;

  /**
   * Declared as CircleImageView, so the view with id profile must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView profile;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView takeRisk;

  @NonNull
  public final TextView txtLogout;

  @NonNull
  public final TextView txtUpgrade;

  @NonNull
  public final TextView username;

  private FragmentFundMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView btLogin,
      @NonNull CircleImageView profile, @NonNull RecyclerView recyclerview,
      @NonNull TextView takeRisk, @NonNull TextView txtLogout, @NonNull TextView txtUpgrade,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.profile = profile;
    this.recyclerview = recyclerview;
    this.takeRisk = takeRisk;
    this.txtLogout = txtLogout;
    this.txtUpgrade = txtUpgrade;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fund_more, parent, false);
    // Only valid with a non-null parent; the add happens before bind, so the root is already a
    // child of parent when the lookups begin.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundMoreBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Order runs bt_login, profile, recyclerview, take_risk, txt_logout, txt_upgrade, username;
    // with txt_logout and username both absent, id holds txt_logout at the break.
    missingId: {
      id = R.id.bt_login;
      ImageView btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.profile;
      CircleImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.take_risk;
      TextView takeRisk = ViewBindings.findChildViewById(rootView, id);
      if (takeRisk == null) {
        break missingId;
      }

      id = R.id.txt_logout;
      TextView txtLogout = ViewBindings.findChildViewById(rootView, id);
      if (txtLogout == null) {
        break missingId;
      }

      id = R.id.txt_upgrade;
      TextView txtUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgrade == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all seven lookups succeed.
      return new FragmentFundMoreBinding((LinearLayout) rootView, btLogin, profile, recyclerview,
          takeRisk, txtLogout, txtUpgrade, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
