/*
 * Binds the views of the fragment_fundflow layout to typed fields, so callers can reach them
 * without making their own findViewById calls. Control enters through one of the two inflate
 * overloads, which inflate the layout and pass its root to bind, or directly through bind when the
 * view tree already exists. bind looks up each id beneath the root and stops at the first required
 * view it cannot find, throwing NullPointerException with that id's name. Otherwise it passes
 * every view to the private constructor. The result holds only final references, so it reflects
 * the tree as it was at bind time and shares no other state.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * The fragment_fundflow.xml generated views:
 * <ul>
 *   <li>{@link #ImageExpand R.id.ImageExpand}: {@link android.widget.ImageButton}</li>
 *   <li>{@link #ImageRefresh R.id.ImageRefresh}: {@link android.widget.ImageButton}</li>
 *   <li>{@link #LLForeignInvestors R.id.LL_Foreign_Investors}: {@link android.widget.LinearLayout}</li>
 *   <li>{@link #LLLocalIndividual R.id.LL_Local_Individual}: {@link android.widget.LinearLayout}</li>
 *   <li>{@link #LLLocalInstitutions R.id.LL_Local_Institutions}: {@link android.widget.LinearLayout}</li>
 *   <li>{@link #LLProprietaryTrading R.id.LL_Proprietary_Trading}: {@link android.widget.LinearLayout}</li>
 *   <li>{@link #MyBtnSymbol R.id.My_btn_symbol}: {@link android.widget.Button}</li>
 *   <li>{@link #backpageBtn R.id.backpage_btn}: {@link android.widget.ImageView}</li>
 *   <li>{@link #buttonBottom R.id.button_bottom}: {@link android.widget.ImageButton}</li>
 *   <li>{@link #buttonBottom1 R.id.button_bottom1}: {@link android.widget.ImageButton}</li>
 *   <li>{@link #buttonBottom3 R.id.button_bottom3}: {@link android.widget.ImageButton}</li>
 *   <li>{@link #buttonBottom4 R.id.button_bottom4}: {@link android.widget.ImageButton}</li>
 *   <li>{@link #buttonTopForeign R.id.button_top_foreign}: {@link android.widget.ImageButton}</li>
 *   <li>{@link #buttonTopIndividual R.id.button_top_individual}: {@link android.widget.ImageButton}</li>
 *   <li>{@link #buttonTopInstitutions R.id.button_top_Institutions}: {@link android.widget.ImageButton}</li>
 *   <li>{@link #buttonTopProp R.id.button_top_Prop}: {@link android.widget.ImageButton}</li>
 *   <li>{@link #chartSpinner R.id.chartSpinner}: {@link android.widget.Spinner}</li>
 *   <li>{@link #imageView2 R.id.imageView2}: {@link android.widget.ImageView}</li>
 *   <li>{@link #imageView4 R.id.imageView4}: {@link android.widget.ImageView}</li>
 *   <li>{@link #imageViewForeign R.id.imageViewForeign}: {@link android.widget.ImageView}</li>
 *   <li>{@link #imageViewIndividual R.id.imageViewIndividual}: {@link android.widget.ImageView}</li>
 *   <li>{@link #imageViewInstitude R.id.imageViewInstitude}: {@link android.widget.ImageView}</li>
 *   <li>{@link #imageViewProp R.id.imageViewProp}: {@link android.widget.ImageView}</li>
 *   <li>{@link #layoutFundflow R.id.layout_fundflow}: {@link android.widget.LinearLayout}</li>
 *   <li>{@link #linearLayoutFundFlow R.id.linearLayout_fund_flow}: {@link android.widget.LinearLayout}</li>
 *   <li>{@link #linearlayoutDown R.id.linearlayout_down}: {@link android.widget.LinearLayout}</li>
 *   <li>{@link #linearlayoutExpand R.id.linearlayout_expand}: {@link android.widget.LinearLayout}</li>
 *   <li>{@link #llIndividual R.id.ll_individual}: {@link android.widget.LinearLayout}</li>
 *   <li>{@link #llInstitude R.id.ll_institude}: {@link android.widget.LinearLayout}</li>
 *   <li>{@link #llInvestor R.id.ll_investor}: {@link android.widget.LinearLayout}</li>
 *   <li>{@link #llProp R.id.ll_prop}: {@link android.widget.LinearLayout}</li>
 *   <li>{@link #textView R.id.textView}: {@link android.widget.TextView} (optional)</li>
 *   <li>{@link #textView10 R.id.textView10}: {@link android.widget.TextView} (optional)</li>
 *   <li>{@link #textView3 R.id.textView3}: {@link android.widget.TextView}</li>
 *   <li>{@link #textView4 R.id.textView4}: {@link android.widget.TextView} (optional)</li>
 *   <li>{@link #textView5 R.id.textView5}: {@link android.widget.TextView} (optional)</li>
 *   <li>{@link #textView6 R.id.textView6}: {@link android.widget.TextView}</li>
 *   <li>{@link #textView9 R.id.textView9}: {@link android.widget.TextView} (optional)</li>
 *   <li>{@link #textView97 R.id.textView97}: {@link android.widget.TextView}</li>
 *   <li>{@link #textViewDateasof R.id.textView_dateasof}: {@link android.widget.TextView}</li>
 *   <li>{@link #textviewIndividual R.id.textview_individual}: {@link android.widget.TextView}</li>
 *   <li>{@link #textviewIndividualBaht R.id.textview_individual_baht}: {@link android.widget.TextView}</li>
 *   <li>{@link #textviewIndividualNet R.id.textview_individual_net}: {@link android.widget.TextView}</li>
 *   <li>{@link #textviewInstitude R.id.textview_institude}: {@link android.widget.TextView}</li>
 *   <li>{@link #textviewInstitudeBaht R.id.textview_institude_baht}: {@link android.widget.TextView}</li>
 *   <li>{@link #textviewInstitudeNet R.id.textview_institude_net}: {@link android.widget.TextView}</li>
 *   <li>{@link #textviewInvestor R.id.textview_investor}: {@link android.widget.TextView}</li>
 *   <li>{@link #textviewInvestorBaht R.id.textview_investor_baht}: {@link android.widget.TextView}</li>
 *   <li>{@link #textviewInvestorNet R.id.textview_investor_net}: {@link android.widget.TextView}</li>
 *   <li>{@link #textviewProp R.id.textview_prop}: {@link android.widget.TextView}</li>
 *   <li>{@link #textviewPropBaht R.id.textview_prop_baht}: {@link android.widget.TextView}</li>
 *   <li>{@link #textviewPropNet R.id.textview_prop_net}: {@link android.widget.TextView}</li>
 *   <li>{@link #timestamp R.id.timestamp}: {@link android.widget.TextView}</li>
 *   <li>{@link #webViewFundFlow R.id.webViewFundFlow}: {@link android.webkit.WebView}</li>
 * </ul>
 * <p>
 * rootView is the view Binding is inflating
 */
public final class FragmentFundflowBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. For the inflate overloads it is the layout's own
   * root and never the parent passed in, because the layout is inflated with attachToRoot false.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton ImageExpand;

  @NonNull
  public final ImageButton ImageRefresh;

  /**
   * The four LinearLayout fields starting here come from ids written with capitals and
   * underscores, such as R.id.LL_Foreign_Investors. The field names drop the underscores, so
   * searching code for the XML id text will not find these fields.
   */
  @NonNull
  public final LinearLayout LLForeignInvestors;

  @NonNull
  public final LinearLayout LLLocalIndividual;

  @NonNull
  public final LinearLayout LLLocalInstitutions;

  @NonNull
  public final LinearLayout LLProprietaryTrading;

  /**
   * Keeps the capital initial of R.id.My_btn_symbol, so in calling code it reads like a type name,
   * although it is an instance field.
   */
  @NonNull
  public final Button MyBtnSymbol;

  @NonNull
  public final ImageView backpageBtn;

  @NonNull
  public final ImageButton buttonBottom;

  @NonNull
  public final ImageButton buttonBottom1;

  @NonNull
  public final ImageButton buttonBottom3;

  @NonNull
  public final ImageButton buttonBottom4;

  @NonNull
  public final ImageButton buttonTopForeign;

  @NonNull
  public final ImageButton buttonTopIndividual;

  @NonNull
  public final ImageButton buttonTopInstitutions;

  @NonNull
  public final ImageButton buttonTopProp;

  @NonNull
  public final Spinner chartSpinner;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageViewForeign;

  @NonNull
  public final ImageView imageViewIndividual;

  @NonNull
  public final ImageView imageViewInstitude;

  @NonNull
  public final ImageView imageViewProp;

  /**
   * This field and linearLayoutFundFlow below are separate views with distinct ids,
   * R.id.layout_fundflow and R.id.linearLayout_fund_flow. Their near-identical names make it easy
   * to use the wrong one.
   */
  @NonNull
  public final LinearLayout layoutFundflow;

  @NonNull
  public final LinearLayout linearLayoutFundFlow;

  @NonNull
  public final LinearLayout linearlayoutDown;

  @NonNull
  public final LinearLayout linearlayoutExpand;

  @NonNull
  public final LinearLayout llIndividual;

  @NonNull
  public final LinearLayout llInstitude;

  @NonNull
  public final LinearLayout llInvestor;

  @NonNull
  public final LinearLayout llProp;

  /**
   * Nullable because bind looks this id up without checking the result, so it is null whenever the
   * tree under the root has no view with R.id.textView. Callers must test it before use.
   */
  @Nullable
  public final TextView textView;

  /**
   * Same rule as textView: it is null when R.id.textView10 is not found under the root.
   */
  @Nullable
  public final TextView textView10;

  /**
   * Required, unlike the two optional TextViews declared just before it: bind throws rather than
   * leave it null.
   */
  @NonNull
  public final TextView textView3;

  /**
   * Optional and possibly null, like textView, because its lookup result is stored without a
   * check.
   */
  @Nullable
  public final TextView textView4;

  /**
   * Optional and possibly null; bind stores whatever the lookup for R.id.textView5 returns.
   */
  @Nullable
  public final TextView textView5;

  /**
   * Required, so it is guaranteed non-null even though it sits between optional TextViews.
   */
  @NonNull
  public final TextView textView6;

  /**
   * Optional and possibly null, like the other TextViews that bind does not check.
   */
  @Nullable
  public final TextView textView9;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textViewDateasof;

  @NonNull
  public final TextView textviewIndividual;

  @NonNull
  public final TextView textviewIndividualBaht;

  @NonNull
  public final TextView textviewIndividualNet;

  @NonNull
  public final TextView textviewInstitude;

  @NonNull
  public final TextView textviewInstitudeBaht;

  @NonNull
  public final TextView textviewInstitudeNet;

  @NonNull
  public final TextView textviewInvestor;

  @NonNull
  public final TextView textviewInvestorBaht;

  @NonNull
  public final TextView textviewInvestorNet;

  @NonNull
  public final TextView textviewProp;

  @NonNull
  public final TextView textviewPropBaht;

  @NonNull
  public final TextView textviewPropNet;

  @NonNull
  public final TextView timestamp;

  /**
   * Checked last in bind. If it is the only absent view, every other lookup has already run before
   * the exception is thrown.
   */
  @NonNull
  public final WebView webViewFundFlow;

  private FragmentFundflowBinding(@NonNull View rootView, @NonNull ImageButton ImageExpand,
      @NonNull ImageButton ImageRefresh, @NonNull LinearLayout LLForeignInvestors,
      @NonNull LinearLayout LLLocalIndividual, @NonNull LinearLayout LLLocalInstitutions,
      @NonNull LinearLayout LLProprietaryTrading, @NonNull Button MyBtnSymbol,
      @NonNull ImageView backpageBtn, @NonNull ImageButton buttonBottom,
      @NonNull ImageButton buttonBottom1, @NonNull ImageButton buttonBottom3,
      @NonNull ImageButton buttonBottom4, @NonNull ImageButton buttonTopForeign,
      @NonNull ImageButton buttonTopIndividual, @NonNull ImageButton buttonTopInstitutions,
      @NonNull ImageButton buttonTopProp, @NonNull Spinner chartSpinner,
      @NonNull ImageView imageView2, @NonNull ImageView imageView4,
      @NonNull ImageView imageViewForeign, @NonNull ImageView imageViewIndividual,
      @NonNull ImageView imageViewInstitude, @NonNull ImageView imageViewProp,
      @NonNull LinearLayout layoutFundflow, @NonNull LinearLayout linearLayoutFundFlow,
      @NonNull LinearLayout linearlayoutDown, @NonNull LinearLayout linearlayoutExpand,
      @NonNull LinearLayout llIndividual, @NonNull LinearLayout llInstitude,
      @NonNull LinearLayout llInvestor, @NonNull LinearLayout llProp, @Nullable TextView textView,
      @Nullable TextView textView10, @NonNull TextView textView3, @Nullable TextView textView4,
      @Nullable TextView textView5, @NonNull TextView textView6, @Nullable TextView textView9,
      @NonNull TextView textView97, @NonNull TextView textViewDateasof,
      @NonNull TextView textviewIndividual, @NonNull TextView textviewIndividualBaht,
      @NonNull TextView textviewIndividualNet, @NonNull TextView textviewInstitude,
      @NonNull TextView textviewInstitudeBaht, @NonNull TextView textviewInstitudeNet,
      @NonNull TextView textviewInvestor, @NonNull TextView textviewInvestorBaht,
      @NonNull TextView textviewInvestorNet, @NonNull TextView textviewProp,
      @NonNull TextView textviewPropBaht, @NonNull TextView textviewPropNet,
      @NonNull TextView timestamp, @NonNull WebView webViewFundFlow) {
    // Plain assignments with no checks; nullability is enforced only by bind before the
    // constructor runs.
    this.rootView = rootView;
    this.ImageExpand = ImageExpand;
    this.ImageRefresh = ImageRefresh;
    this.LLForeignInvestors = LLForeignInvestors;
    this.LLLocalIndividual = LLLocalIndividual;
    this.LLLocalInstitutions = LLLocalInstitutions;
    this.LLProprietaryTrading = LLProprietaryTrading;
    this.MyBtnSymbol = MyBtnSymbol;
    this.backpageBtn = backpageBtn;
    this.buttonBottom = buttonBottom;
    this.buttonBottom1 = buttonBottom1;
    this.buttonBottom3 = buttonBottom3;
    this.buttonBottom4 = buttonBottom4;
    this.buttonTopForeign = buttonTopForeign;
    this.buttonTopIndividual = buttonTopIndividual;
    this.buttonTopInstitutions = buttonTopInstitutions;
    this.buttonTopProp = buttonTopProp;
    this.chartSpinner = chartSpinner;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.imageViewForeign = imageViewForeign;
    this.imageViewIndividual = imageViewIndividual;
    this.imageViewInstitude = imageViewInstitude;
    this.imageViewProp = imageViewProp;
    this.layoutFundflow = layoutFundflow;
    this.linearLayoutFundFlow = linearLayoutFundFlow;
    this.linearlayoutDown = linearlayoutDown;
    this.linearlayoutExpand = linearlayoutExpand;
    this.llIndividual = llIndividual;
    this.llInstitude = llInstitude;
    this.llInvestor = llInvestor;
    this.llProp = llProp;
    // Optional views are stored as given, so null passes straight into these fields.
    this.textView = textView;
    this.textView10 = textView10;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView9 = textView9;
    this.textView97 = textView97;
    this.textViewDateasof = textViewDateasof;
    this.textviewIndividual = textviewIndividual;
    this.textviewIndividualBaht = textviewIndividualBaht;
    this.textviewIndividualNet = textviewIndividualNet;
    this.textviewInstitude = textviewInstitude;
    this.textviewInstitudeBaht = textviewInstitudeBaht;
    this.textviewInstitudeNet = textviewInstitudeNet;
    this.textviewInvestor = textviewInvestor;
    this.textviewInvestorBaht = textviewInvestorBaht;
    this.textviewInvestorNet = textviewInvestorNet;
    this.textviewProp = textviewProp;
    this.textviewPropBaht = textviewPropBaht;
    this.textviewPropNet = textviewPropNet;
    this.timestamp = timestamp;
    this.webViewFundFlow = webViewFundFlow;
  }

  /**
   * Implements ViewBinding and returns the same root on every call: the view that was handed to
   * bind.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated detached. LayoutInflater has no parent
   * from which to build LayoutParams, so the root element's layout_width and layout_height from
   * the XML are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentFundflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException after inflation. A non-null parent with false is
   * still used, so the root gets LayoutParams of the parent's type without being added.
   */
  @NonNull
  public static FragmentFundflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout root, and bind would then receive the parent, which getRoot would later
    // return.
    View root = inflater.inflate(R.layout.fragment_fundflow, parent, false);
    if (attachToParent) {
      // Adding the root by hand keeps it as the value passed to bind, and addView uses the
      // LayoutParams already set on the root during inflation.
      parent.addView(root);
    }
    // When attachToParent is true the root is already inside parent at this point. If bind throws
    // for a missing view, the parent keeps the inflated tree.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree that holds these ids, not only one built by inflate. It
   * does not inflate anything; it only looks views up and stores references.
   */
  @NonNull
  public static FragmentFundflowBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported below.
    // textView, textView10, textView4, textView5 and textView9 are optional.
    int id;
    // id records the last required id attempted, and each break leaves this labelled block,
    // skipping the return so control reaches the exception. For example, if ImageExpand is found
    // but ImageRefresh is not, the break happens with id equal to R.id.ImageRefresh and the
    // message names that view. The label and the later local variable share the name missingId,
    // which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.ImageExpand;
      // findChildViewById searches below rootView and does not match rootView itself, so the
      // root's own id cannot satisfy a lookup. Its result is generic and the assignment casts it
      // to ImageButton, so a view with this id of another class fails with ClassCastException
      // instead of taking the null path. Only a missing view leads to the break.
      ImageButton ImageExpand = ViewBindings.findChildViewById(rootView, id);
      if (ImageExpand == null) {
        break missingId;
      }

      id = R.id.ImageRefresh;
      ImageButton ImageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ImageRefresh == null) {
        break missingId;
      }

      id = R.id.LL_Foreign_Investors;
      LinearLayout LLForeignInvestors = ViewBindings.findChildViewById(rootView, id);
      if (LLForeignInvestors == null) {
        break missingId;
      }

      id = R.id.LL_Local_Individual;
      LinearLayout LLLocalIndividual = ViewBindings.findChildViewById(rootView, id);
      if (LLLocalIndividual == null) {
        break missingId;
      }

      id = R.id.LL_Local_Institutions;
      LinearLayout LLLocalInstitutions = ViewBindings.findChildViewById(rootView, id);
      if (LLLocalInstitutions == null) {
        break missingId;
      }

      id = R.id.LL_Proprietary_Trading;
      LinearLayout LLProprietaryTrading = ViewBindings.findChildViewById(rootView, id);
      if (LLProprietaryTrading == null) {
        break missingId;
      }

      id = R.id.My_btn_symbol;
      // Declared as Button, so any Button subclass with this id passes the cast.
      Button MyBtnSymbol = ViewBindings.findChildViewById(rootView, id);
      if (MyBtnSymbol == null) {
        break missingId;
      }

      id = R.id.backpage_btn;
      // Bound as ImageView, not ImageButton. Because ImageButton extends ImageView, a view of
      // either class with this id satisfies the lookup.
      ImageView backpageBtn = ViewBindings.findChildViewById(rootView, id);
      if (backpageBtn == null) {
        break missingId;
      }

      id = R.id.button_bottom;
      ImageButton buttonBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottom == null) {
        break missingId;
      }

      id = R.id.button_bottom1;
      ImageButton buttonBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottom1 == null) {
        break missingId;
      }

      id = R.id.button_bottom3;
      ImageButton buttonBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottom3 == null) {
        break missingId;
      }

      id = R.id.button_bottom4;
      ImageButton buttonBottom4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottom4 == null) {
        break missingId;
      }

      id = R.id.button_top_foreign;
      ImageButton buttonTopForeign = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopForeign == null) {
        break missingId;
      }

      id = R.id.button_top_individual;
      ImageButton buttonTopIndividual = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopIndividual == null) {
        break missingId;
      }

      id = R.id.button_top_Institutions;
      ImageButton buttonTopInstitutions = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopInstitutions == null) {
        break missingId;
      }

      id = R.id.button_top_Prop;
      ImageButton buttonTopProp = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopProp == null) {
        break missingId;
      }

      id = R.id.chartSpinner;
      Spinner chartSpinner = ViewBindings.findChildViewById(rootView, id);
      if (chartSpinner == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageViewForeign;
      ImageView imageViewForeign = ViewBindings.findChildViewById(rootView, id);
      if (imageViewForeign == null) {
        break missingId;
      }

      id = R.id.imageViewIndividual;
      ImageView imageViewIndividual = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIndividual == null) {
        break missingId;
      }

      id = R.id.imageViewInstitude;
      ImageView imageViewInstitude = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInstitude == null) {
        break missingId;
      }

      id = R.id.imageViewProp;
      ImageView imageViewProp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProp == null) {
        break missingId;
      }

      id = R.id.layout_fundflow;
      LinearLayout layoutFundflow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFundflow == null) {
        break missingId;
      }

      id = R.id.linearLayout_fund_flow;
      LinearLayout linearLayoutFundFlow = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFundFlow == null) {
        break missingId;
      }

      id = R.id.linearlayout_down;
      LinearLayout linearlayoutDown = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutDown == null) {
        break missingId;
      }

      id = R.id.linearlayout_expand;
      LinearLayout linearlayoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutExpand == null) {
        break missingId;
      }

      id = R.id.ll_individual;
      LinearLayout llIndividual = ViewBindings.findChildViewById(rootView, id);
      if (llIndividual == null) {
        break missingId;
      }

      id = R.id.ll_institude;
      LinearLayout llInstitude = ViewBindings.findChildViewById(rootView, id);
      if (llInstitude == null) {
        break missingId;
      }

      id = R.id.ll_investor;
      LinearLayout llInvestor = ViewBindings.findChildViewById(rootView, id);
      if (llInvestor == null) {
        break missingId;
      }

      id = R.id.ll_prop;
      LinearLayout llProp = ViewBindings.findChildViewById(rootView, id);
      if (llProp == null) {
        break missingId;
      }

      // Optional lookups pass the id directly and leave id untouched, so id still holds
      // R.id.ll_prop here. That is harmless because these statements never break, and the next
      // required lookup overwrites id before any check.
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);

      TextView textView10 = ViewBindings.findChildViewById(rootView, R.id.textView10);

      // First required lookup after the optional ones. It must set id again, otherwise a missing
      // textView3 would be reported under the name ll_prop.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // An absent view gives null, which is stored and passed on; no exception is raised for these
      // ids.
      TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.textView4);

      TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.textView5);

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.textView9);

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView_dateasof;
      // Every lookup from here down to webViewFundFlow is required. If any one of them is absent,
      // id is left on that entry when the block is exited.
      TextView textViewDateasof = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateasof == null) {
        break missingId;
      }

      id = R.id.textview_individual;
      TextView textviewIndividual = ViewBindings.findChildViewById(rootView, id);
      if (textviewIndividual == null) {
        break missingId;
      }

      id = R.id.textview_individual_baht;
      TextView textviewIndividualBaht = ViewBindings.findChildViewById(rootView, id);
      if (textviewIndividualBaht == null) {
        break missingId;
      }

      id = R.id.textview_individual_net;
      TextView textviewIndividualNet = ViewBindings.findChildViewById(rootView, id);
      if (textviewIndividualNet == null) {
        break missingId;
      }

      id = R.id.textview_institude;
      TextView textviewInstitude = ViewBindings.findChildViewById(rootView, id);
      if (textviewInstitude == null) {
        break missingId;
      }

      id = R.id.textview_institude_baht;
      TextView textviewInstitudeBaht = ViewBindings.findChildViewById(rootView, id);
      if (textviewInstitudeBaht == null) {
        break missingId;
      }

      id = R.id.textview_institude_net;
      TextView textviewInstitudeNet = ViewBindings.findChildViewById(rootView, id);
      if (textviewInstitudeNet == null) {
        break missingId;
      }

      id = R.id.textview_investor;
      TextView textviewInvestor = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvestor == null) {
        break missingId;
      }

      id = R.id.textview_investor_baht;
      TextView textviewInvestorBaht = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvestorBaht == null) {
        break missingId;
      }

      id = R.id.textview_investor_net;
      TextView textviewInvestorNet = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvestorNet == null) {
        break missingId;
      }

      id = R.id.textview_prop;
      TextView textviewProp = ViewBindings.findChildViewById(rootView, id);
      if (textviewProp == null) {
        break missingId;
      }

      id = R.id.textview_prop_baht;
      TextView textviewPropBaht = ViewBindings.findChildViewById(rootView, id);
      if (textviewPropBaht == null) {
        break missingId;
      }

      id = R.id.textview_prop_net;
      TextView textviewPropNet = ViewBindings.findChildViewById(rootView, id);
      if (textviewPropNet == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.webViewFundFlow;
      // Last lookup; all required views have been found only when this one also succeeds.
      WebView webViewFundFlow = ViewBindings.findChildViewById(rootView, id);
      if (webViewFundFlow == null) {
        break missingId;
      }

      // Reached only when no break ran, so every required argument is non-null, while the optional
      // ones may still be null. A new object is built on each call, so binding the same root twice
      // yields two bindings that point at the same views.
      return new FragmentFundflowBinding(rootView, ImageExpand, ImageRefresh, LLForeignInvestors,
          LLLocalIndividual, LLLocalInstitutions, LLProprietaryTrading, MyBtnSymbol, backpageBtn,
          buttonBottom, buttonBottom1, buttonBottom3, buttonBottom4, buttonTopForeign,
          buttonTopIndividual, buttonTopInstitutions, buttonTopProp, chartSpinner, imageView2,
          imageView4, imageViewForeign, imageViewIndividual, imageViewInstitude, imageViewProp,
          layoutFundflow, linearLayoutFundFlow, linearlayoutDown, linearlayoutExpand, llIndividual,
          llInstitude, llInvestor, llProp, textView, textView10, textView3, textView4, textView5,
          textView6, textView9, textView97, textViewDateasof, textviewIndividual,
          textviewIndividualBaht, textviewIndividualNet, textviewInstitude, textviewInstitudeBaht,
          textviewInstitudeNet, textviewInvestor, textviewInvestorBaht, textviewInvestorNet,
          textviewProp, textviewPropBaht, textviewPropNet, timestamp, webViewFundFlow);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.renbelio:id/ImageExpand" when the first lookup fails. It needs id to be a resource
    // that exists in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at the first absent required view, so bind never returns null and both inflate
    // overloads pass this exception on. Each attempt reports a single id even when several
    // required views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
