/*
 * Wraps an inflated dashboard layout with a RelativeLayout root and exposes eighteen of its views
 * as typed, non-null fields. Callers use inflate, which inflates R.layout.fragment_new_dashbaord
 * and hands the result to bind, or call bind on a view tree they already hold. Bind looks up every
 * required id in a fixed order and builds the object only when all are present. The first absent
 * id ends the search and is reported in a NullPointerException.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentNewDashbaordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; its type is RelativeLayout because bind
   * casts the supplied root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once, from a lookup that bind has already checked for
   * null, so callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout layoutDashboardContent;

  @NonNull
  public final FrameLayout layoutDashboardPage;

  @NonNull
  public final LinearLayout liFinance;

  @NonNull
  public final LinearLayout liMarket;

  @NonNull
  public final LinearLayout liMylist;

  @NonNull
  public final LinearLayout liQuote;

  @NonNull
  public final LinearLayout liScan;

  @NonNull
  public final LinearLayout tabFinance;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final LinearLayout tabMarket;

  @NonNull
  public final LinearLayout tabQuote;

  @NonNull
  public final LinearLayout tabScan;

  @NonNull
  public final LinearLayout tabmylist;

  @NonNull
  public final TextView textFinance;

  @NonNull
  public final TextView textMarket;

  @NonNull
  public final TextView textMylist;

  @NonNull
  public final TextView textQuote;

  @NonNull
  public final TextView textScan;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments as given and
   * checks nothing itself.
   */
  private FragmentNewDashbaordBinding(@NonNull RelativeLayout rootView,
       @NonNull LinearLayout layoutDashboardContent, @NonNull FrameLayout layoutDashboardPage,
       @NonNull LinearLayout liFinance, @NonNull LinearLayout liMarket,
       @NonNull LinearLayout liMylist, @NonNull LinearLayout liQuote, @NonNull LinearLayout liScan,
       @NonNull LinearLayout tabFinance, @NonNull LinearLayout tabLayout,
       @NonNull LinearLayout tabMarket, @NonNull LinearLayout tabQuote,
       @NonNull LinearLayout tabScan, @NonNull LinearLayout tabmylist, @NonNull TextView textFinance,
       @NonNull TextView textMarket, @NonNull TextView textMylist, @NonNull TextView textQuote,
       @NonNull TextView textScan) {
    this.rootView = rootView;
    this.layoutDashboardContent = layoutDashboardContent;
    this.layoutDashboardPage = layoutDashboardPage;
    this.liFinance = liFinance;
    this.liMarket = liMarket;
    this.liMylist = liMylist;
    this.liQuote = liQuote;
    this.liScan = liScan;
    this.tabFinance = tabFinance;
    this.tabLayout = tabLayout;
    this.tabMarket = tabMarket;
    this.tabQuote = tabQuote;
    this.tabScan = tabScan;
    this.tabmylist = tabmylist;
    this.textFinance = textFinance;
    this.textMarket = textMarket;
    this.textMylist = textMylist;
    this.textQuote = textQuote;
    this.textScan = textScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentNewDashbaordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDashbaordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned view is the layout's
    // own root rather than the parent; a non-null parent is still used to create the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_new_dashbaord, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at the new view; a true
    // flag with a null parent would call addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that already contains the expected ids; rootView itself must be a
   * RelativeLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentNewDashbaordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block instead of returning, so all eighteen
    // checks share one error path after it; the block is left normally only through the return.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found; because findChildViewById is generic, a view found under this id with another class
      // fails with ClassCastException at the assignment, not with the missing-view message.
      id = R.id.layoutDashboardContent;
      LinearLayout layoutDashboardContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboardContent == null) {
        break missingId;
      }

      id = R.id.layoutDashboardPage;
      FrameLayout layoutDashboardPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboardPage == null) {
        break missingId;
      }

      id = R.id.li_Finance;
      LinearLayout liFinance = ViewBindings.findChildViewById(rootView, id);
      if (liFinance == null) {
        break missingId;
      }

      id = R.id.li_Market;
      LinearLayout liMarket = ViewBindings.findChildViewById(rootView, id);
      if (liMarket == null) {
        break missingId;
      }

      id = R.id.li_mylist;
      LinearLayout liMylist = ViewBindings.findChildViewById(rootView, id);
      if (liMylist == null) {
        break missingId;
      }

      id = R.id.li_Quote;
      LinearLayout liQuote = ViewBindings.findChildViewById(rootView, id);
      if (liQuote == null) {
        break missingId;
      }

      id = R.id.li_Scan;
      LinearLayout liScan = ViewBindings.findChildViewById(rootView, id);
      if (liScan == null) {
        break missingId;
      }

      id = R.id.tabFinance;
      LinearLayout tabFinance = ViewBindings.findChildViewById(rootView, id);
      if (tabFinance == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabMarket;
      LinearLayout tabMarket = ViewBindings.findChildViewById(rootView, id);
      if (tabMarket == null) {
        break missingId;
      }

      id = R.id.tabQuote;
      LinearLayout tabQuote = ViewBindings.findChildViewById(rootView, id);
      if (tabQuote == null) {
        break missingId;
      }

      id = R.id.tabScan;
      LinearLayout tabScan = ViewBindings.findChildViewById(rootView, id);
      if (tabScan == null) {
        break missingId;
      }

      id = R.id.tabmylist;
      LinearLayout tabmylist = ViewBindings.findChildViewById(rootView, id);
      if (tabmylist == null) {
        break missingId;
      }

      id = R.id.text_Finance;
      TextView textFinance = ViewBindings.findChildViewById(rootView, id);
      if (textFinance == null) {
        break missingId;
      }

      id = R.id.text_Market;
      TextView textMarket = ViewBindings.findChildViewById(rootView, id);
      if (textMarket == null) {
        break missingId;
      }

      id = R.id.text_mylist;
      TextView textMylist = ViewBindings.findChildViewById(rootView, id);
      if (textMylist == null) {
        break missingId;
      }

      id = R.id.text_Quote;
      TextView textQuote = ViewBindings.findChildViewById(rootView, id);
      if (textQuote == null) {
        break missingId;
      }

      id = R.id.text_Scan;
      TextView textScan = ViewBindings.findChildViewById(rootView, id);
      if (textScan == null) {
        break missingId;
      }

      return new FragmentNewDashbaordBinding((RelativeLayout) rootView, layoutDashboardContent,
          layoutDashboardPage, liFinance, liMarket, liMylist, liQuote, liScan, tabFinance, tabLayout,
          tabMarket, tabQuote, tabScan, tabmylist, textFinance, textMarket, textMylist, textQuote,
          textScan);
    }
    // Turns the id left by the failed step into its resource name; checks run in declaration
    // order, so if li_Finance and tabScan were both absent, only li_Finance would be named, as
    // <package>:id/li_Finance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
