/*
 * Gives typed access to the sixteen child views of the fragment_news layout, which is rooted at a
 * RelativeLayout. Both inflate overloads inflate the layout, optionally attach it to a parent and
 * delegate to bind. bind looks each view up by id in a fixed order and only calls the private
 * constructor once all sixteen are found. A binding therefore never holds a missing view: the
 * first absent id ends bind with a NullPointerException naming it.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentNewsBinding implements ViewBinding {
  /**
   * Returned by getRoot. Every public field is a view that bind found under this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView datetimeNews;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageButton newsBtnFirst;

  @NonNull
  public final ImageButton newsBtnLast;

  @NonNull
  public final ImageButton newsBtnNext;

  @NonNull
  public final ImageButton newsBtnPrev;

  @NonNull
  public final ImageButton newsBtnRefresh;

  @NonNull
  public final ImageButton newsBtnSearch;

  /**
   * Declared as AutoCompleteTextView, so the view with id news_edt_search must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AutoCompleteTextView newsEdtSearch;

  @NonNull
  public final TextView newsLblDate;

  @NonNull
  public final TextView newsLblDatetype;

  @NonNull
  public final TextView newsLblNotfound;

  @NonNull
  public final TextView newsLblPage;

  @NonNull
  public final LinearLayout newsListdatetime;

  @NonNull
  public final ListView newsListnews;

  @NonNull
  public final TextView textView3;

  /**
   * Only bind calls this constructor, and its argument order must match this parameter order. Six
   * parameters are ImageButtons and six are TextViews, so swapping two of them compiles and
   * silently binds the wrong view.
   */
  private FragmentNewsBinding(@NonNull RelativeLayout rootView, @NonNull TextView datetimeNews,
      @NonNull LinearLayout linearLayout, @NonNull ImageButton newsBtnFirst,
      @NonNull ImageButton newsBtnLast, @NonNull ImageButton newsBtnNext,
      @NonNull ImageButton newsBtnPrev, @NonNull ImageButton newsBtnRefresh,
      @NonNull ImageButton newsBtnSearch, @NonNull AutoCompleteTextView newsEdtSearch,
      @NonNull TextView newsLblDate, @NonNull TextView newsLblDatetype,
      @NonNull TextView newsLblNotfound, @NonNull TextView newsLblPage,
      @NonNull LinearLayout newsListdatetime, @NonNull ListView newsListnews,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.datetimeNews = datetimeNews;
    this.linearLayout = linearLayout;
    this.newsBtnFirst = newsBtnFirst;
    this.newsBtnLast = newsBtnLast;
    this.newsBtnNext = newsBtnNext;
    this.newsBtnPrev = newsBtnPrev;
    this.newsBtnRefresh = newsBtnRefresh;
    this.newsBtnSearch = newsBtnSearch;
    this.newsEdtSearch = newsEdtSearch;
    this.newsLblDate = newsLblDate;
    this.newsLblDatetype = newsLblDatetype;
    this.newsLblNotfound = newsLblNotfound;
    this.newsLblPage = newsLblPage;
    this.newsListdatetime = newsListdatetime;
    this.newsListnews = newsListnews;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and detached, so the caller
    // must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build the root's layout params for that parent's
    // type, while false keeps it from attaching. Attaching is left to the addView step.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // With sixteen lookups in this order, a layout lacking both news_btn_next and textView3
      // reports news_btn_next, the fifth id, and never searches for textView3, the last.
      id = R.id.datetime_news;
      TextView datetimeNews = ViewBindings.findChildViewById(rootView, id);
      if (datetimeNews == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.news_btn_first;
      ImageButton newsBtnFirst = ViewBindings.findChildViewById(rootView, id);
      if (newsBtnFirst == null) {
        break missingId;
      }

      id = R.id.news_btn_last;
      ImageButton newsBtnLast = ViewBindings.findChildViewById(rootView, id);
      if (newsBtnLast == null) {
        break missingId;
      }

      id = R.id.news_btn_next;
      ImageButton newsBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (newsBtnNext == null) {
        break missingId;
      }

      id = R.id.news_btn_prev;
      ImageButton newsBtnPrev = ViewBindings.findChildViewById(rootView, id);
      if (newsBtnPrev == null) {
        break missingId;
      }

      id = R.id.news_btn_refresh;
      ImageButton newsBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (newsBtnRefresh == null) {
        break missingId;
      }

      id = R.id.news_btn_search;
      ImageButton newsBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (newsBtnSearch == null) {
        break missingId;
      }

      id = R.id.news_edt_search;
      // findChildViewById is generic, so the cast happens on this assignment. A view of another
      // class under news_edt_search throws ClassCastException here instead of the
      // NullPointerException below.
      AutoCompleteTextView newsEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (newsEdtSearch == null) {
        break missingId;
      }

      id = R.id.news_lbl_date;
      TextView newsLblDate = ViewBindings.findChildViewById(rootView, id);
      if (newsLblDate == null) {
        break missingId;
      }

      id = R.id.news_lbl_datetype;
      TextView newsLblDatetype = ViewBindings.findChildViewById(rootView, id);
      if (newsLblDatetype == null) {
        break missingId;
      }

      id = R.id.news_lbl_notfound;
      TextView newsLblNotfound = ViewBindings.findChildViewById(rootView, id);
      if (newsLblNotfound == null) {
        break missingId;
      }

      id = R.id.news_lbl_page;
      TextView newsLblPage = ViewBindings.findChildViewById(rootView, id);
      if (newsLblPage == null) {
        break missingId;
      }

      id = R.id.news_listdatetime;
      LinearLayout newsListdatetime = ViewBindings.findChildViewById(rootView, id);
      if (newsListdatetime == null) {
        break missingId;
      }

      id = R.id.news_listnews;
      ListView newsListnews = ViewBindings.findChildViewById(rootView, id);
      if (newsListnews == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException, even though
      // every child lookup has passed.
      return new FragmentNewsBinding((RelativeLayout) rootView, datetimeNews, linearLayout,
          newsBtnFirst, newsBtnLast, newsBtnNext, newsBtnPrev, newsBtnRefresh, newsBtnSearch,
          newsEdtSearch, newsLblDate, newsLblDatetype, newsLblNotfound, newsLblPage,
          newsListdatetime, newsListnews, textView3);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // identifies the missing view by its layout id, for example ending in id/news_btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
