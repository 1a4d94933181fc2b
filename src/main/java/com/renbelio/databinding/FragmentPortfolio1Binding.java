/*
 * Binds the portfolio web-page layout, giving typed access to a back-button image, a LinearLayout,
 * a WebView and a text view. inflate creates the layout and hands it to bind. bind looks up the
 * four children in turn and throws NullPointerException naming the first one it cannot find. The
 * root itself must be a LinearLayout.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentPortfolio1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backpageBtn;

  @NonNull
  public final LinearLayout linearLayoutScan;

  @NonNull
  public final WebView portWebview;

  @NonNull
  public final TextView textView97;

  private FragmentPortfolio1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView backpageBtn, @NonNull LinearLayout linearLayoutScan,
      @NonNull WebView portWebview, @NonNull TextView textView97) {
    this.rootView = rootView;
    this.backpageBtn = backpageBtn;
    this.linearLayoutScan = linearLayoutScan;
    this.portWebview = portWebview;
    this.textView97 = textView97;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortfolio1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortfolio1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_portfolio1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortfolio1Binding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on failure it holds the resource id of the first absent
    // view. For example, it names port_webview if backpage_btn and linearLayout_scan were both
    // found.
    int id;
    missingId: {
      id = R.id.backpage_btn;
      ImageView backpageBtn = ViewBindings.findChildViewById(rootView, id);
      if (backpageBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout_scan;
      LinearLayout linearLayoutScan = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutScan == null) {
        break missingId;
      }

      id = R.id.port_webview;
      WebView portWebview = ViewBindings.findChildViewById(rootView, id);
      if (portWebview == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new FragmentPortfolio1Binding((LinearLayout) rootView, backpageBtn, linearLayoutScan,
          portWebview, textView97);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
