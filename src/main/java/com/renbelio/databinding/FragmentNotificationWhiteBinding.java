/*
 * Holds direct references to the views of the fragment_notification_white layout. Both inflate
 * overloads build the view tree and pass it to bind. bind finds the four required child views by
 * ID and throws if any is missing, so a returned object always has every field set.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentNotificationWhiteBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts it to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout barWhite;

  @NonNull
  public final LinearLayout btnBackPageNotiSetting;

  @NonNull
  public final TextView headdertext;

  @NonNull
  public final WebView webViewNotificationwh;

  private FragmentNotificationWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout barWhite, @NonNull LinearLayout btnBackPageNotiSetting,
      @NonNull TextView headdertext, @NonNull WebView webViewNotificationwh) {
    this.rootView = rootView;
    this.barWhite = barWhite;
    this.btnBackPageNotiSetting = btnBackPageNotiSetting;
    this.headdertext = headdertext;
    this.webViewNotificationwh = webViewNotificationwh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller adds the root to a container later if
   * needed.
   */
  @NonNull
  public static FragmentNotificationWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent, if any, supply layout params for the root, while attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.fragment_notification_white, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationWhiteBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in a fixed order, so when both bar_white and headdertext are missing, the
    // exception names bar_white.
    missingId: {
      id = R.id.bar_white;
      ConstraintLayout barWhite = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (barWhite == null) {
        break missingId;
      }

      id = R.id.btn_back_page_noti_setting;
      LinearLayout btnBackPageNotiSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBackPageNotiSetting == null) {
        break missingId;
      }

      id = R.id.headdertext;
      TextView headdertext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headdertext == null) {
        break missingId;
      }

      id = R.id.webViewNotificationwh;
      WebView webViewNotificationwh = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webViewNotificationwh == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root is not a LinearLayout, even when all
      // four children were found.
      return new FragmentNotificationWhiteBinding((LinearLayout) rootView, barWhite,
          btnBackPageNotiSetting, headdertext, webViewNotificationwh);
    }
    // Reached only by a break, so id holds the ID assigned just before the failed check; it is
    // turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
