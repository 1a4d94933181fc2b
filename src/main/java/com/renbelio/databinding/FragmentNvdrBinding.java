/*
 * Holds direct references to the views of the fragment_nvdr layout, so callers can reach the title
 * bar, the net buy and net sell sections, the graph section and three web views without repeated
 * lookups. Instances come only from bind, which both inflate overloads call after building the
 * tree. bind walks the required IDs in a fixed order and throws, naming the first one not found.
 * Seven fields are stored as the lookup returns them and can be null when the inflated layout
 * lacks those views. The root is kept as a plain View and is never cast.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentNvdrBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind never casts it, so any root type is accepted. getRoot
   * returns this same object, which is also stored in nvdrLayout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backpageBtn;

  @NonNull
  public final RelativeLayout graphRightTopbar;

  @NonNull
  public final Button graphSearchSymbol;

  @NonNull
  public final LinearLayout graphTitleBar;

  /**
   * Nullable: bind stores whatever the lookup returns, so this is null when the inflated layout
   * has no imageView10, and callers must check before use.
   */
  @Nullable
  public final ImageView imageView10;

  /**
   * Same rule as imageView10: null when the inflated layout has no imageView9.
   */
  @Nullable
  public final ImageView imageView9;

  /**
   * Null when the inflated layout has no view with the linearLayout ID; bind does not treat its
   * absence as an error.
   */
  @Nullable
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout linearLayout3;

  @NonNull
  public final RelativeLayout linearLayout4;

  /**
   * Optional like the image views above; null when the inflated layout has no
   * linearLayout_bid_offer.
   */
  @Nullable
  public final LinearLayout linearLayoutBidOffer;

  /**
   * Optional; null when the inflated layout has no linearLayout_ndvr.
   */
  @Nullable
  public final LinearLayout linearLayoutNdvr;

  @NonNull
  public final ImageButton nvdrGraphFullImageButton;

  @NonNull
  public final LinearLayout nvdrGraphLayout;

  @NonNull
  public final TextView nvdrGraphTextViewName;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this is never null and is the
   * same object getRoot returns.
   */
  @NonNull
  public final View nvdrLayout;

  @NonNull
  public final LinearLayout nvdrLayoutLl;

  @NonNull
  public final LinearLayout nvdrLeft;

  @NonNull
  public final ImageButton nvdrNetBuyExpandImageButton;

  @NonNull
  public final LinearLayout nvdrNetBuyLayout;

  @NonNull
  public final TextView nvdrNetBuyPeriod;

  /**
   * Optional, although the matching title and period views in the net buy section are required and
   * make bind fail when absent.
   */
  @Nullable
  public final TextView nvdrNetBuyTextViewName;

  @NonNull
  public final TextView nvdrNetBuyTextViewTitle;

  @NonNull
  public final ImageButton nvdrNetSellExpandImageButton;

  @NonNull
  public final LinearLayout nvdrNetSellLayout;

  @NonNull
  public final TextView nvdrNetSellPeriod;

  /**
   * Optional, mirroring nvdrNetBuyTextViewName; the net sell title and period views are required.
   */
  @Nullable
  public final TextView nvdrNetSellTextViewName;

  @NonNull
  public final TextView nvdrNetSellTextViewTitle;

  @NonNull
  public final LinearLayout nvdrRight;

  /**
   * All three web views are required; bind throws if any of them is missing.
   */
  @NonNull
  public final WebView nvdrWebView;

  @NonNull
  public final WebView nvdrWebView2;

  @NonNull
  public final WebView nvdrWebView3;

  @NonNull
  public final TextView textView97;

  /**
   * Private, so every instance comes from bind. bind passes null only for the seven parameters
   * marked Nullable.
   */
  private FragmentNvdrBinding(@NonNull View rootView, @NonNull ImageView backpageBtn,
      @NonNull RelativeLayout graphRightTopbar, @NonNull Button graphSearchSymbol,
      @NonNull LinearLayout graphTitleBar, @Nullable ImageView imageView10,
      @Nullable ImageView imageView9, @Nullable LinearLayout linearLayout,
      @NonNull RelativeLayout linearLayout3, @NonNull RelativeLayout linearLayout4,
      @Nullable LinearLayout linearLayoutBidOffer, @Nullable LinearLayout linearLayoutNdvr,
      @NonNull ImageButton nvdrGraphFullImageButton, @NonNull LinearLayout nvdrGraphLayout,
      @NonNull TextView nvdrGraphTextViewName, @NonNull View nvdrLayout,
      @NonNull LinearLayout nvdrLayoutLl, @NonNull LinearLayout nvdrLeft,
      @NonNull ImageButton nvdrNetBuyExpandImageButton, @NonNull LinearLayout nvdrNetBuyLayout,
      @NonNull TextView nvdrNetBuyPeriod, @Nullable TextView nvdrNetBuyTextViewName,
      @NonNull TextView nvdrNetBuyTextViewTitle,
      @NonNull ImageButton nvdrNetSellExpandImageButton, @NonNull LinearLayout nvdrNetSellLayout,
      @NonNull TextView nvdrNetSellPeriod, @Nullable TextView nvdrNetSellTextViewName,
      @NonNull TextView nvdrNetSellTextViewTitle, @NonNull LinearLayout nvdrRight,
      @NonNull WebView nvdrWebView, @NonNull WebView nvdrWebView2, @NonNull WebView nvdrWebView3,
      @NonNull TextView textView97) {
    this.rootView = rootView;
    this.backpageBtn = backpageBtn;
    this.graphRightTopbar = graphRightTopbar;
    this.graphSearchSymbol = graphSearchSymbol;
    this.graphTitleBar = graphTitleBar;
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayoutBidOffer = linearLayoutBidOffer;
    this.linearLayoutNdvr = linearLayoutNdvr;
    this.nvdrGraphFullImageButton = nvdrGraphFullImageButton;
    this.nvdrGraphLayout = nvdrGraphLayout;
    this.nvdrGraphTextViewName = nvdrGraphTextViewName;
    this.nvdrLayout = nvdrLayout;
    this.nvdrLayoutLl = nvdrLayoutLl;
    this.nvdrLeft = nvdrLeft;
    this.nvdrNetBuyExpandImageButton = nvdrNetBuyExpandImageButton;
    this.nvdrNetBuyLayout = nvdrNetBuyLayout;
    this.nvdrNetBuyPeriod = nvdrNetBuyPeriod;
    this.nvdrNetBuyTextViewName = nvdrNetBuyTextViewName;
    this.nvdrNetBuyTextViewTitle = nvdrNetBuyTextViewTitle;
    this.nvdrNetSellExpandImageButton = nvdrNetSellExpandImageButton;
    this.nvdrNetSellLayout = nvdrNetSellLayout;
    this.nvdrNetSellPeriod = nvdrNetSellPeriod;
    this.nvdrNetSellTextViewName = nvdrNetSellTextViewName;
    this.nvdrNetSellTextViewTitle = nvdrNetSellTextViewTitle;
    this.nvdrRight = nvdrRight;
    this.nvdrWebView = nvdrWebView;
    this.nvdrWebView2 = nvdrWebView2;
    this.nvdrWebView3 = nvdrWebView3;
    this.textView97 = textView97;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNvdrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNvdrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent, if any, supply layout params for the root, while attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.fragment_nvdr, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Single point where the tree is checked; both inflate overloads end here, and it can also be
   * called on a view tree inflated elsewhere.
   */
  @NonNull
  public static FragmentNvdrBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported;
    // optional views may stay null.
    int id;
    // Required views are checked in this order, so if both graph_title_bar and nvdr_webView are
    // missing, the exception names graph_title_bar.
    missingId: {
      id = R.id.backpage_btn;
      ImageView backpageBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backpageBtn == null) {
        break missingId;
      }

      id = R.id.graph_right_topbar;
      RelativeLayout graphRightTopbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (graphRightTopbar == null) {
        break missingId;
      }

      id = R.id.graph_SearchSymbol;
      Button graphSearchSymbol = (Button) ViewBindings.findChildViewById(rootView, id);
      if (graphSearchSymbol == null) {
        break missingId;
      }

      id = R.id.graph_title_bar;
      LinearLayout graphTitleBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (graphTitleBar == null) {
        break missingId;
      }

      // Optional lookup: the ID is passed directly without setting id, and a null result is kept
      // rather than causing a break. id still holds graph_title_bar afterwards. It is only read
      // after a break, and every break follows a fresh assignment, so the message is never stale.
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView10);

      ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView9);

      // Last of three consecutive optional lookups; the required checks resume with linearLayout3.
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout);

      id = R.id.linearLayout3;
      RelativeLayout linearLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      RelativeLayout linearLayout4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // Two more optional lookups, stored as found, null or not.
      LinearLayout linearLayoutBidOffer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout_bid_offer);

      LinearLayout linearLayoutNdvr = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout_ndvr);

      id = R.id.nvdr_graph_full_imageButton;
      ImageButton nvdrGraphFullImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (nvdrGraphFullImageButton == null) {
        break missingId;
      }

      id = R.id.nvdr_graph_layout;
      LinearLayout nvdrGraphLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nvdrGraphLayout == null) {
        break missingId;
      }

      id = R.id.nvdr_graph_textView_name;
      TextView nvdrGraphTextViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nvdrGraphTextViewName == null) {
        break missingId;
      }

      // The root itself fills this slot, with no lookup and no null check, so it cannot trigger a
      // failure.
      View nvdrLayout = rootView;

      id = R.id.nvdr_layout_ll;
      LinearLayout nvdrLayoutLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nvdrLayoutLl == null) {
        break missingId;
      }

      id = R.id.nvdr_left;
      LinearLayout nvdrLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nvdrLeft == null) {
        break missingId;
      }

      id = R.id.nvdr_net_buy_expand_imageButton;
      ImageButton nvdrNetBuyExpandImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (nvdrNetBuyExpandImageButton == null) {
        break missingId;
      }

      id = R.id.nvdr_net_buy_layout;
      LinearLayout nvdrNetBuyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nvdrNetBuyLayout == null) {
        break missingId;
      }

      id = R.id.nvdr_net_buy_period;
      TextView nvdrNetBuyPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nvdrNetBuyPeriod == null) {
        break missingId;
      }

      // Optional lookup between two required ones in the net buy section; a null here does not
      // stop the remaining checks.
      TextView nvdrNetBuyTextViewName = (TextView) ViewBindings.findChildViewById(rootView, R.id.nvdr_net_buy_textView_name);

      id = R.id.nvdr_net_buy_textView_title;
      TextView nvdrNetBuyTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nvdrNetBuyTextViewTitle == null) {
        break missingId;
      }

      id = R.id.nvdr_net_sell_expand_imageButton;
      ImageButton nvdrNetSellExpandImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (nvdrNetSellExpandImageButton == null) {
        break missingId;
      }

      id = R.id.nvdr_net_sell_layout;
      LinearLayout nvdrNetSellLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nvdrNetSellLayout == null) {
        break missingId;
      }

      id = R.id.nvdr_net_sell_period;
      TextView nvdrNetSellPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nvdrNetSellPeriod == null) {
        break missingId;
      }

      // Optional, matching the net buy case above; the required net sell title is checked next.
      TextView nvdrNetSellTextViewName = (TextView) ViewBindings.findChildViewById(rootView, R.id.nvdr_net_sell_textView_name);

      id = R.id.nvdr_net_sell_textView_title;
      TextView nvdrNetSellTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nvdrNetSellTextViewTitle == null) {
        break missingId;
      }

      id = R.id.nvdr_right;
      LinearLayout nvdrRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nvdrRight == null) {
        break missingId;
      }

      id = R.id.nvdr_webView;
      WebView nvdrWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (nvdrWebView == null) {
        break missingId;
      }

      id = R.id.nvdr_webView2;
      WebView nvdrWebView2 = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (nvdrWebView2 == null) {
        break missingId;
      }

      id = R.id.nvdr_webView3;
      WebView nvdrWebView3 = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (nvdrWebView3 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The seven optional views are passed in
      // as found, possibly null.
      return new FragmentNvdrBinding(rootView, backpageBtn, graphRightTopbar, graphSearchSymbol,
          graphTitleBar, imageView10, imageView9, linearLayout, linearLayout3, linearLayout4,
          linearLayoutBidOffer, linearLayoutNdvr, nvdrGraphFullImageButton, nvdrGraphLayout,
          nvdrGraphTextViewName, nvdrLayout, nvdrLayoutLl, nvdrLeft, nvdrNetBuyExpandImageButton,
          nvdrNetBuyLayout, nvdrNetBuyPeriod, nvdrNetBuyTextViewName, nvdrNetBuyTextViewTitle,
          nvdrNetSellExpandImageButton, nvdrNetSellLayout, nvdrNetSellPeriod,
          nvdrNetSellTextViewName, nvdrNetSellTextViewTitle, nvdrRight, nvdrWebView, nvdrWebView2,
          nvdrWebView3, textView97);
    }
    // id holds the ID assigned just before the failing check; it is turned into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
