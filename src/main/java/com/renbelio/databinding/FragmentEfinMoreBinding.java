/*
 * Wraps the inflated fragment_efin_more view tree, whose root is a LinearLayout, in typed fields
 * for its user header views, list and text rows. One field uses CircleImageView from the
 * de.hdodenhof library, which is resolved the same way as the platform widgets. inflate builds the
 * tree, and bind resolves all eleven required children by ID in order. bind returns a complete
 * binding or throws NullPointerException naming the first ID that could not be found.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentEfinMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accTypeLayout;

  @NonNull
  public final CircleImageView imageUserHeader;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textViewAccount;

  @NonNull
  public final TextView textViewLogout;

  @NonNull
  public final TextView textViewUser;

  /**
   * textViewUser and textviewUsername differ only in the case of one letter and map to the IDs
   * textView_user and textview_username; check which one is meant before editing.
   */
  @NonNull
  public final TextView textviewUsername;

  @NonNull
  public final TextView upgrade;

  /**
   * This CardView is found under user_icon_header, separately from imageUserHeader. The binding
   * stores both and does not check how they are nested.
   */
  @NonNull
  public final CardView userIconHeader;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Private, so instances only come from bind after every view has been found non-null.
   */
  private FragmentEfinMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accTypeLayout, @NonNull CircleImageView imageUserHeader,
      @NonNull LinearLayout linearLayout17, @NonNull RecyclerView recyclerview,
      @NonNull TextView textViewAccount, @NonNull TextView textViewLogout,
      @NonNull TextView textViewUser, @NonNull TextView textviewUsername,
      @NonNull TextView upgrade, @NonNull CardView userIconHeader,
      @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.accTypeLayout = accTypeLayout;
    this.imageUserHeader = imageUserHeader;
    this.linearLayout17 = linearLayout17;
    this.recyclerview = recyclerview;
    this.textViewAccount = textViewAccount;
    this.textViewLogout = textViewLogout;
    this.textViewUser = textViewUser;
    this.textviewUsername = textviewUsername;
    this.upgrade = upgrade;
    this.userIconHeader = userIconHeader;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEfinMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no container and no attaching, so the caller places getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEfinMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root. Attaching is
    // done by addView afterwards, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_efin_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEfinMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.accTypeLayout;
      LinearLayout accTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (accTypeLayout == null) {
        break missingId;
      }

      id = R.id.image_user_header;
      // findChildViewById is generic, so its result is cast to CircleImageView at this assignment.
      // If the layout holds some other view type under this ID, this line throws
      // ClassCastException instead of taking the missing-view path.
      CircleImageView imageUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHeader == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.textView_account;
      TextView textViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccount == null) {
        break missingId;
      }

      id = R.id.textView_logout;
      TextView textViewLogout = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogout == null) {
        break missingId;
      }

      id = R.id.textView_user;
      TextView textViewUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewUser == null) {
        break missingId;
      }

      id = R.id.textview_username;
      TextView textviewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textviewUsername == null) {
        break missingId;
      }

      id = R.id.upgrade;
      TextView upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.user_icon_header;
      CardView userIconHeader = ViewBindings.findChildViewById(rootView, id);
      if (userIconHeader == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentEfinMoreBinding((LinearLayout) rootView, accTypeLayout, imageUserHeader,
          linearLayout17, recyclerview, textViewAccount, textViewLogout, textViewUser,
          textviewUsername, upgrade, userIconHeader, userLayout);
    }
    // Lookups run in a fixed order, so if both upgrade and userLayout are absent, upgrade's ID is
    // the one reported because it is searched earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
