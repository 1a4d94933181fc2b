/*
 * Holds typed references to a notification row layout: a root LinearLayout, a check box, an image
 * button, an image view, three text views and one nested LinearLayout. The root is also exposed as
 * mainMenu. inflate builds the tree from R.layout.recyclerview_noti and passes the root to bind.
 * bind looks up the seven children by id in a fixed order, takes mainMenu from the root itself,
 * and throws with the first missing id's resource name.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class RecyclerviewNotiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox clickCb;

  @NonNull
  public final TextView iconTime;

  @NonNull
  public final ImageButton imageFirst;

  /**
   * mainMenu is the same object as rootView. bind takes it from the root because a child lookup
   * never matches the root itself.
   */
  @NonNull
  public final LinearLayout mainMenu;

  @NonNull
  public final TextView messageFirts;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ImageView nextArrorw;

  @NonNull
  public final LinearLayout viewBg;

  private RecyclerviewNotiBinding(@NonNull LinearLayout rootView, @NonNull CheckBox clickCb,
      @NonNull TextView iconTime, @NonNull ImageButton imageFirst, @NonNull LinearLayout mainMenu,
      @NonNull TextView messageFirts, @NonNull TextView messageTime, @NonNull ImageView nextArrorw,
      @NonNull LinearLayout viewBg) {
    this.rootView = rootView;
    this.clickCb = clickCb;
    this.iconTime = iconTime;
    this.imageFirst = imageFirst;
    this.mainMenu = mainMenu;
    this.messageFirts = messageFirts;
    this.messageTime = messageTime;
    this.nextArrorw = nextArrorw;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned view is the LinearLayout root. It is added
    // to parent afterwards only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.recyclerview_noti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewNotiBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If click_cb, icon_time and image_first are found but
    // message_time is not, the message names message_time and the last two ids are skipped.
    int id;
    missingId: {
      id = R.id.click_cb;
      // A view with this id that is not a CheckBox throws ClassCastException rather than being
      // reported missing.
      CheckBox clickCb = ViewBindings.findChildViewById(rootView, id);
      if (clickCb == null) {
        break missingId;
      }

      id = R.id.icon_time;
      TextView iconTime = ViewBindings.findChildViewById(rootView, id);
      if (iconTime == null) {
        break missingId;
      }

      id = R.id.image_first;
      ImageButton imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      // The root is cast after the first three children are found. A root of another type fails
      // here, before message_firts is searched.
      LinearLayout mainMenu = (LinearLayout) rootView;

      id = R.id.message_firts;
      TextView messageFirts = ViewBindings.findChildViewById(rootView, id);
      if (messageFirts == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.next_arrorw;
      ImageView nextArrorw = ViewBindings.findChildViewById(rootView, id);
      if (nextArrorw == null) {
        break missingId;
      }

      id = R.id.view_bg;
      LinearLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // rootView and mainMenu are the same view, passed in two parameter slots. The three TextView
      // arguments must stay in the constructor's order, or they bind the wrong views without a
      // compile error.
      return new RecyclerviewNotiBinding((LinearLayout) rootView, clickCb, iconTime, imageFirst,
          mainMenu, messageFirts, messageTime, nextArrorw, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
