/*
 * Binds the view tree of R.layout.fragment_simulate, whose root is a LinearLayout, to one typed
 * final field per required child view so callers can reach each view directly. Both inflate
 * overloads build the tree and pass its root to bind. bind looks up 41 child ids one after another
 * and calls the private constructor only once all of them are found. The first id that is absent
 * stops the lookups and ends in a NullPointerException carrying that id's resource name. Fields
 * are set once in the constructor, so an instance stays tied to the single tree it was built from.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * Final and with a private constructor, so instances come from the static inflate and bind
 * methods; implementing ViewBinding lets code that only knows that interface still call getRoot.
 */
public final class FragmentSimulateBinding implements ViewBinding {
  /**
   * Root passed to bind, after its cast to LinearLayout; kept private and handed out only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found under the R.id constant whose snake_case name
   * matches it, for example actualValueDesc from R.id.actual_value_desc; none can be null in a
   * constructed instance because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView actualValueDesc;

  @NonNull
  public final TextView actualValuetext;

  @NonNull
  public final ConstraintLayout barWhite;

  /**
   * Typed NestedScrollView; a view of another class under R.id.bottom_sheet makes the typed lookup
   * in bind fail with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final TextView brokerName;

  @NonNull
  public final TextView brokerNametext;

  /**
   * btnBackPage, btnPortfolio, btnSave and download are bound as LinearLayout, so only View and
   * LinearLayout methods are available on them through this binding.
   */
  @NonNull
  public final LinearLayout btnBackPage;

  @NonNull
  public final LinearLayout btnPortfolio;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final TextView closePricesim;

  @NonNull
  public final LinearLayout download;

  /**
   * R.id.edt_search is bound as a plain TextView; inputNum is the only field typed EditText.
   */
  @NonNull
  public final TextView edtSearch;

  @NonNull
  public final CardView edtSearchView;

  @NonNull
  public final TextView endPrice;

  @NonNull
  public final TextView fullnamefundsim;

  @NonNull
  public final TextView headdertext;

  @NonNull
  public final ImageView iconSearch;

  /**
   * Ids that are already camelCase, such as imageView5 and textView94, keep their exact spelling
   * as field names.
   */
  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final EditText inputNum;

  @NonNull
  public final TextView investmentUnits;

  @NonNull
  public final CardView liInputNum;

  @NonNull
  public final TextView minimumSubIpo;

  @NonNull
  public final TextView minimumSubIpotext;

  @NonNull
  public final TextView nameSymbolsim;

  @NonNull
  public final TextView retsim;

  @NonNull
  public final TextView risksim;

  /**
   * scrollsimulate is a ScrollView, separate from the NestedScrollView held in bottomSheet; each
   * comes from its own id.
   */
  @NonNull
  public final ScrollView scrollsimulate;

  @NonNull
  public final ConstraintLayout simulateaa;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView113;

  @NonNull
  public final TextView textView114;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView119;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView textView122;

  @NonNull
  public final TextView textView123;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView timestampsim;

  @NonNull
  public final TextView urlFactsheet;

  @NonNull
  public final TextView urlFactsheettext;

  /**
   * Only stores references and checks nothing, relying on bind to have found every view first. Its
   * parameter order must match the argument order of the single call in bind; since most
   * parameters share the TextView type, swapping two would still compile and put the wrong views
   * in the fields.
   */
  private FragmentSimulateBinding(@NonNull LinearLayout rootView, @NonNull TextView actualValueDesc,
      @NonNull TextView actualValuetext, @NonNull ConstraintLayout barWhite,
      @NonNull NestedScrollView bottomSheet, @NonNull TextView brokerName,
      @NonNull TextView brokerNametext, @NonNull LinearLayout btnBackPage,
      @NonNull LinearLayout btnPortfolio, @NonNull LinearLayout btnSave,
      @NonNull TextView closePricesim, @NonNull LinearLayout download, @NonNull TextView edtSearch,
      @NonNull CardView edtSearchView, @NonNull TextView endPrice, @NonNull TextView fullnamefundsim,
      @NonNull TextView headdertext, @NonNull ImageView iconSearch, @NonNull ImageView imageView5,
      @NonNull EditText inputNum, @NonNull TextView investmentUnits, @NonNull CardView liInputNum,
      @NonNull TextView minimumSubIpo, @NonNull TextView minimumSubIpotext,
      @NonNull TextView nameSymbolsim, @NonNull TextView retsim, @NonNull TextView risksim,
      @NonNull ScrollView scrollsimulate, @NonNull ConstraintLayout simulateaa,
      @NonNull TextView textView101, @NonNull TextView textView113, @NonNull TextView textView114,
      @NonNull TextView textView116, @NonNull TextView textView118, @NonNull TextView textView119,
      @NonNull TextView textView120, @NonNull TextView textView122, @NonNull TextView textView123,
      @NonNull TextView textView94, @NonNull TextView timestampsim, @NonNull TextView urlFactsheet,
      @NonNull TextView urlFactsheettext) {
    this.rootView = rootView;
    this.actualValueDesc = actualValueDesc;
    this.actualValuetext = actualValuetext;
    this.barWhite = barWhite;
    this.bottomSheet = bottomSheet;
    this.brokerName = brokerName;
    this.brokerNametext = brokerNametext;
    this.btnBackPage = btnBackPage;
    this.btnPortfolio = btnPortfolio;
    this.btnSave = btnSave;
    this.closePricesim = closePricesim;
    this.download = download;
    this.edtSearch = edtSearch;
    this.edtSearchView = edtSearchView;
    this.endPrice = endPrice;
    this.fullnamefundsim = fullnamefundsim;
    this.headdertext = headdertext;
    this.iconSearch = iconSearch;
    this.imageView5 = imageView5;
    this.inputNum = inputNum;
    this.investmentUnits = investmentUnits;
    this.liInputNum = liInputNum;
    this.minimumSubIpo = minimumSubIpo;
    this.minimumSubIpotext = minimumSubIpotext;
    this.nameSymbolsim = nameSymbolsim;
    this.retsim = retsim;
    this.risksim = risksim;
    this.scrollsimulate = scrollsimulate;
    this.simulateaa = simulateaa;
    this.textView101 = textView101;
    this.textView113 = textView113;
    this.textView114 = textView114;
    this.textView116 = textView116;
    this.textView118 = textView118;
    this.textView119 = textView119;
    this.textView120 = textView120;
    this.textView122 = textView122;
    this.textView123 = textView123;
    this.textView94 = textView94;
    this.timestampsim = timestampsim;
    this.urlFactsheet = urlFactsheet;
    this.urlFactsheettext = urlFactsheettext;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers need no cast to use LinearLayout
   * methods on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters generated from
   * a container at inflation.
   */
  @NonNull
  public static FragmentSimulateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced directly; a
   * null parent with false is accepted.
   */
  @NonNull
  public static FragmentSimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so the inflater returns the layout root itself, never the
    // parent; passing parent still lets the inflater build the root's layout parameters for that
    // container.
    View root = inflater.inflate(R.layout.fragment_simulate, parent, false);
    if (attachToParent) {
      // Adding happens before bind runs, so if a required view is missing the exception is thrown
      // with the root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView must be a LinearLayout whose descendants
   * contain every id listed below, each view being of the class its local variable declares.
   */
  @NonNull
  public static FragmentSimulateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; success returns from inside it, so reaching the code after the block always means
    // one view was missing.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported; if both R.id.bar_white and R.id.btn_save were missing, the message would name
      // bar_white.
      id = R.id.actual_value_desc;
      // findChildViewById searches the views below rootView, not rootView itself; its generic
      // result takes the type of the local, so the class check happens at this assignment.
      TextView actualValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (actualValueDesc == null) {
        break missingId;
      }

      id = R.id.actual_valuetext;
      TextView actualValuetext = ViewBindings.findChildViewById(rootView, id);
      if (actualValuetext == null) {
        break missingId;
      }

      id = R.id.bar_white;
      ConstraintLayout barWhite = ViewBindings.findChildViewById(rootView, id);
      if (barWhite == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.broker_name;
      TextView brokerName = ViewBindings.findChildViewById(rootView, id);
      if (brokerName == null) {
        break missingId;
      }

      id = R.id.broker_nametext;
      TextView brokerNametext = ViewBindings.findChildViewById(rootView, id);
      if (brokerNametext == null) {
        break missingId;
      }

      id = R.id.btn_back_page;
      LinearLayout btnBackPage = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPage == null) {
        break missingId;
      }

      id = R.id.btn_portfolio;
      LinearLayout btnPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (btnPortfolio == null) {
        break missingId;
      }

      id = R.id.btn_save;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_pricesim;
      TextView closePricesim = ViewBindings.findChildViewById(rootView, id);
      if (closePricesim == null) {
        break missingId;
      }

      id = R.id.download;
      LinearLayout download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextView edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.edt_search_view;
      CardView edtSearchView = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchView == null) {
        break missingId;
      }

      id = R.id.end_price;
      TextView endPrice = ViewBindings.findChildViewById(rootView, id);
      if (endPrice == null) {
        break missingId;
      }

      id = R.id.fullnamefundsim;
      TextView fullnamefundsim = ViewBindings.findChildViewById(rootView, id);
      if (fullnamefundsim == null) {
        break missingId;
      }

      id = R.id.headdertext;
      TextView headdertext = ViewBindings.findChildViewById(rootView, id);
      if (headdertext == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.input_num;
      EditText inputNum = ViewBindings.findChildViewById(rootView, id);
      if (inputNum == null) {
        break missingId;
      }

      id = R.id.investment_units;
      TextView investmentUnits = ViewBindings.findChildViewById(rootView, id);
      if (investmentUnits == null) {
        break missingId;
      }

      id = R.id.li_input_num;
      CardView liInputNum = ViewBindings.findChildViewById(rootView, id);
      if (liInputNum == null) {
        break missingId;
      }

      id = R.id.minimum_sub_ipo;
      TextView minimumSubIpo = ViewBindings.findChildViewById(rootView, id);
      if (minimumSubIpo == null) {
        break missingId;
      }

      id = R.id.minimum_sub_ipotext;
      TextView minimumSubIpotext = ViewBindings.findChildViewById(rootView, id);
      if (minimumSubIpotext == null) {
        break missingId;
      }

      id = R.id.name_symbolsim;
      TextView nameSymbolsim = ViewBindings.findChildViewById(rootView, id);
      if (nameSymbolsim == null) {
        break missingId;
      }

      id = R.id.retsim;
      TextView retsim = ViewBindings.findChildViewById(rootView, id);
      if (retsim == null) {
        break missingId;
      }

      id = R.id.risksim;
      TextView risksim = ViewBindings.findChildViewById(rootView, id);
      if (risksim == null) {
        break missingId;
      }

      id = R.id.scrollsimulate;
      ScrollView scrollsimulate = ViewBindings.findChildViewById(rootView, id);
      if (scrollsimulate == null) {
        break missingId;
      }

      id = R.id.simulateaa;
      ConstraintLayout simulateaa = ViewBindings.findChildViewById(rootView, id);
      if (simulateaa == null) {
        break missingId;
      }

      id = R.id.textView101;
      TextView textView101 = ViewBindings.findChildViewById(rootView, id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView113;
      TextView textView113 = ViewBindings.findChildViewById(rootView, id);
      if (textView113 == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = ViewBindings.findChildViewById(rootView, id);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.textView116;
      TextView textView116 = ViewBindings.findChildViewById(rootView, id);
      if (textView116 == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.textView119;
      TextView textView119 = ViewBindings.findChildViewById(rootView, id);
      if (textView119 == null) {
        break missingId;
      }

      id = R.id.textView120;
      TextView textView120 = ViewBindings.findChildViewById(rootView, id);
      if (textView120 == null) {
        break missingId;
      }

      id = R.id.textView122;
      TextView textView122 = ViewBindings.findChildViewById(rootView, id);
      if (textView122 == null) {
        break missingId;
      }

      id = R.id.textView123;
      TextView textView123 = ViewBindings.findChildViewById(rootView, id);
      if (textView123 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.timestampsim;
      TextView timestampsim = ViewBindings.findChildViewById(rootView, id);
      if (timestampsim == null) {
        break missingId;
      }

      id = R.id.url_factsheet;
      TextView urlFactsheet = ViewBindings.findChildViewById(rootView, id);
      if (urlFactsheet == null) {
        break missingId;
      }

      // Last of the 41 lookups; passing this check means every field of the new instance is
      // non-null.
      id = R.id.url_factsheettext;
      TextView urlFactsheettext = ViewBindings.findChildViewById(rootView, id);
      if (urlFactsheettext == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; handing bind the root of a tree with a
      // different root class fails here with a ClassCastException, after all lookups have
      // succeeded.
      return new FragmentSimulateBinding((LinearLayout) rootView, actualValueDesc, actualValuetext,
          barWhite, bottomSheet, brokerName, brokerNametext, btnBackPage, btnPortfolio, btnSave,
          closePricesim, download, edtSearch, edtSearchView, endPrice, fullnamefundsim, headdertext,
          iconSearch, imageView5, inputNum, investmentUnits, liInputNum, minimumSubIpo,
          minimumSubIpotext, nameSymbolsim, retsim, risksim, scrollsimulate, simulateaa, textView101,
          textView113, textView114, textView116, textView118, textView119, textView120, textView122,
          textView123, textView94, timestampsim, urlFactsheet, urlFactsheettext);
    }
    // Turns the numeric id into its resource name for the message, for example
    // "com.renbelio:id/retsim".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: the caller either gets an instance with every view set or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
