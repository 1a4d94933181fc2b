/*
 * Builds a typed holder for the views of the fragment_buy layout so callers can reach each one
 * through a final field instead of searching by ID. Either inflate method inflates the layout and
 * passes its root to bind, which looks up every required child ID in a fixed order and stops at
 * the first lookup that returns null. Each of the ten bidoff_row views is wrapped in its own
 * BidOfferIncludedLayoutBinding rather than stored as a plain view. When every lookup succeeds,
 * the root is cast to ConstraintLayout and all references go through the private constructor into
 * the fields. A missing ID instead ends in a NullPointerException naming that ID's resource.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.MainStock.StockView.StockTradeView.View.Buysell.CustomNumpad;
import com.renbelio.R;

public final class FragmentBuyBinding implements ViewBinding {
  /**
   * Holds the same view object that bind received, narrowed to ConstraintLayout; it is reachable
   * only through getRoot, and like every field here it is final, so a binding always refers to the
   * single view tree it was built from.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field shares its name with its type; Java resolves the name to the field where an
   * expression is expected and to the class where a type is expected, so both uses coexist in this
   * class and in bind.
   */
  @NonNull
  public final CustomNumpad CustomNumpad;

  @NonNull
  public final TextView PpriceText;

  @NonNull
  public final TextView averageText;

  @NonNull
  public final LinearLayout bgBtnSuc;

  @NonNull
  public final TextView bidTxt;

  @NonNull
  public final TextView bidVolTxt;

  /**
   * Holds a nested binding instead of a View; the row's inner views are reached through that
   * binding's own fields, and its root is the view found under bidoff_row1.
   */
  @NonNull
  public final BidOfferIncludedLayoutBinding bidoffRow1;

  /**
   * Row 10 sits between rows 1 and 2 here, in the constructor parameters and in the lookups in
   * bind; the IDs follow a character-by-character sort, where "bidoff_row10" precedes
   * "bidoff_row2" because '1' sorts before '2'. Keep this order when editing, because the
   * constructor call matches arguments by position.
   */
  @NonNull
  public final BidOfferIncludedLayoutBinding bidoffRow10;

  @NonNull
  public final BidOfferIncludedLayoutBinding bidoffRow2;

  @NonNull
  public final BidOfferIncludedLayoutBinding bidoffRow3;

  @NonNull
  public final BidOfferIncludedLayoutBinding bidoffRow4;

  @NonNull
  public final BidOfferIncludedLayoutBinding bidoffRow5;

  @NonNull
  public final BidOfferIncludedLayoutBinding bidoffRow6;

  @NonNull
  public final BidOfferIncludedLayoutBinding bidoffRow7;

  @NonNull
  public final BidOfferIncludedLayoutBinding bidoffRow8;

  @NonNull
  public final BidOfferIncludedLayoutBinding bidoffRow9;

  @NonNull
  public final LinearLayout btnClear;

  @NonNull
  public final ImageButton btnClearPin;

  @NonNull
  public final ImageButton btnClearPrice;

  @NonNull
  public final ImageButton btnClearVolume;

  @NonNull
  public final Button btnSearchSymbolBuySell;

  @NonNull
  public final LinearLayout buySellInfo;

  @NonNull
  public final TextView ceilingText;

  @NonNull
  public final TextView chgText;

  @NonNull
  public final LinearLayout colorTabBuy;

  @NonNull
  public final LinearLayout colorTabSell;

  @NonNull
  public final LinearLayout dropdownCondition;

  @NonNull
  public final LinearLayout dropdownLimit;

  /**
   * The three EditText fields and the three clear ImageButtons are independent lookups; nothing in
   * this class pairs a clear button with its field, so any such link is made by the code that uses
   * the binding.
   */
  @NonNull
  public final EditText editPin;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final EditText editVolume;

  @NonNull
  public final TextView floorText;

  @NonNull
  public final TextView highText;

  @NonNull
  public final Button inPort;

  @NonNull
  public final TextView lastText;

  @NonNull
  public final LinearLayout liDetailInfo;

  @NonNull
  public final LinearLayout liInfo;

  @NonNull
  public final LinearLayout liTapBuySell;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final LinearLayout linearBidOffer;

  @NonNull
  public final TextView lowText;

  @NonNull
  public final TextView offTxt;

  @NonNull
  public final TextView offVolTxt;

  @NonNull
  public final TextView pchgText;

  @NonNull
  public final RelativeLayout relativePrice;

  @NonNull
  public final TextView selectCalendar;

  @NonNull
  public final TextView selectCondition;

  @NonNull
  public final LinearLayout selectTab;

  @NonNull
  public final TextView stockName;

  @NonNull
  public final TextView symbolText;

  @NonNull
  public final TextView textBtnSuc;

  @NonNull
  public final LinearLayout viewBg;

  /**
   * Private, so instances come only from bind, which passes references it has already checked for
   * null; each parameter is stored unchanged, and the parameter order must match the argument
   * order of the call in bind.
   */
  private FragmentBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNumpad CustomNumpad, @NonNull TextView PpriceText,
      @NonNull TextView averageText, @NonNull LinearLayout bgBtnSuc, @NonNull TextView bidTxt,
      @NonNull TextView bidVolTxt, @NonNull BidOfferIncludedLayoutBinding bidoffRow1,
      @NonNull BidOfferIncludedLayoutBinding bidoffRow10,
      @NonNull BidOfferIncludedLayoutBinding bidoffRow2,
      @NonNull BidOfferIncludedLayoutBinding bidoffRow3,
      @NonNull BidOfferIncludedLayoutBinding bidoffRow4,
      @NonNull BidOfferIncludedLayoutBinding bidoffRow5,
      @NonNull BidOfferIncludedLayoutBinding bidoffRow6,
      @NonNull BidOfferIncludedLayoutBinding bidoffRow7,
      @NonNull BidOfferIncludedLayoutBinding bidoffRow8,
      @NonNull BidOfferIncludedLayoutBinding bidoffRow9, @NonNull LinearLayout btnClear,
      @NonNull ImageButton btnClearPin, @NonNull ImageButton btnClearPrice,
      @NonNull ImageButton btnClearVolume, @NonNull Button btnSearchSymbolBuySell,
      @NonNull LinearLayout buySellInfo, @NonNull TextView ceilingText, @NonNull TextView chgText,
      @NonNull LinearLayout colorTabBuy, @NonNull LinearLayout colorTabSell,
      @NonNull LinearLayout dropdownCondition, @NonNull LinearLayout dropdownLimit,
      @NonNull EditText editPin, @NonNull EditText editPrice, @NonNull EditText editVolume,
      @NonNull TextView floorText, @NonNull TextView highText, @NonNull Button inPort,
      @NonNull TextView lastText, @NonNull LinearLayout liDetailInfo, @NonNull LinearLayout liInfo,
      @NonNull LinearLayout liTapBuySell, @NonNull TextView limitText,
      @NonNull LinearLayout linearBidOffer, @NonNull TextView lowText, @NonNull TextView offTxt,
      @NonNull TextView offVolTxt, @NonNull TextView pchgText, @NonNull RelativeLayout relativePrice,
      @NonNull TextView selectCalendar, @NonNull TextView selectCondition,
      @NonNull LinearLayout selectTab, @NonNull TextView stockName, @NonNull TextView symbolText,
      @NonNull TextView textBtnSuc, @NonNull LinearLayout viewBg) {
    this.rootView = rootView;
    this.CustomNumpad = CustomNumpad;
    this.PpriceText = PpriceText;
    this.averageText = averageText;
    this.bgBtnSuc = bgBtnSuc;
    this.bidTxt = bidTxt;
    this.bidVolTxt = bidVolTxt;
    this.bidoffRow1 = bidoffRow1;
    this.bidoffRow10 = bidoffRow10;
    this.bidoffRow2 = bidoffRow2;
    this.bidoffRow3 = bidoffRow3;
    this.bidoffRow4 = bidoffRow4;
    this.bidoffRow5 = bidoffRow5;
    this.bidoffRow6 = bidoffRow6;
    this.bidoffRow7 = bidoffRow7;
    this.bidoffRow8 = bidoffRow8;
    this.bidoffRow9 = bidoffRow9;
    this.btnClear = btnClear;
    this.btnClearPin = btnClearPin;
    this.btnClearPrice = btnClearPrice;
    this.btnClearVolume = btnClearVolume;
    this.btnSearchSymbolBuySell = btnSearchSymbolBuySell;
    this.buySellInfo = buySellInfo;
    this.ceilingText = ceilingText;
    this.chgText = chgText;
    this.colorTabBuy = colorTabBuy;
    this.colorTabSell = colorTabSell;
    this.dropdownCondition = dropdownCondition;
    this.dropdownLimit = dropdownLimit;
    this.editPin = editPin;
    this.editPrice = editPrice;
    this.editVolume = editVolume;
    this.floorText = floorText;
    this.highText = highText;
    this.inPort = inPort;
    this.lastText = lastText;
    this.liDetailInfo = liDetailInfo;
    this.liInfo = liInfo;
    this.liTapBuySell = liTapBuySell;
    this.limitText = limitText;
    this.linearBidOffer = linearBidOffer;
    this.lowText = lowText;
    this.offTxt = offTxt;
    this.offVolTxt = offVolTxt;
    this.pchgText = pchgText;
    this.relativePrice = relativePrice;
    this.selectCalendar = selectCalendar;
    this.selectCondition = selectCondition;
    this.selectTab = selectTab;
    this.stockName = stockName;
    this.symbolText = symbolText;
    this.textBtnSuc = textBtnSuc;
    this.viewBg = viewBg;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers need
   * no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment; without a parent the inflater creates no
   * LayoutParams from the root's layout attributes, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, otherwise the addView call
   * below throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching is requested, so the parent serves
    // only to build the root's LayoutParams; attachment is then done explicitly below, which keeps
    // root as the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if bind throws for a missing ID, the root has already
    // been added to the parent and stays there.
    return bind(root);
  }

  /**
   * Accepts any view; the result is returned only when every required child is found and the root
   * is a ConstraintLayout, otherwise an exception is thrown and no binding exists.
   */
  @NonNull
  public static FragmentBuyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just failed, which the error message below depends on.
    int id;
    // Each null check breaks out of this labeled block, skipping the return at its end; control
    // reaches the constructor call only when no lookup in the sequence returned null.
    missingId: {
      id = R.id.CustomNumpad;
      // The lookup is generic, so the cast to the target type happens at this assignment; if a
      // view under this ID exists but is of another class, a ClassCastException is thrown here
      // instead of the missing-ID path being taken.
      CustomNumpad CustomNumpad = ViewBindings.findChildViewById(rootView, id);
      if (CustomNumpad == null) {
        break missingId;
      }

      id = R.id.Pprice_text;
      TextView PpriceText = ViewBindings.findChildViewById(rootView, id);
      if (PpriceText == null) {
        break missingId;
      }

      id = R.id.average_text;
      TextView averageText = ViewBindings.findChildViewById(rootView, id);
      if (averageText == null) {
        break missingId;
      }

      id = R.id.bg_btn_suc;
      LinearLayout bgBtnSuc = ViewBindings.findChildViewById(rootView, id);
      if (bgBtnSuc == null) {
        break missingId;
      }

      id = R.id.bidTxt;
      TextView bidTxt = ViewBindings.findChildViewById(rootView, id);
      if (bidTxt == null) {
        break missingId;
      }

      id = R.id.bidVolTxt;
      TextView bidVolTxt = ViewBindings.findChildViewById(rootView, id);
      if (bidVolTxt == null) {
        break missingId;
      }

      id = R.id.bidoff_row1;
      // Row views are fetched as plain View because only presence is checked at this level; their
      // inner views are resolved by BidOfferIncludedLayoutBinding.bind, not by this method.
      View bidoffRow1 = ViewBindings.findChildViewById(rootView, id);
      if (bidoffRow1 == null) {
        break missingId;
      }
      // The nested binding is built as soon as its row passes the null check, so if a later lookup
      // fails, the nested bindings already built are simply discarded along with everything else.
      BidOfferIncludedLayoutBinding bindingBidoffRow1 = BidOfferIncludedLayoutBinding.bind(bidoffRow1);

      // Looked up second among the rows, matching the field and constructor order; in a layout
      // where row 10 is missing but row 2 is also missing, the error names bidoff_row10 because it
      // is checked first.
      id = R.id.bidoff_row10;
      View bidoffRow10 = ViewBindings.findChildViewById(rootView, id);
      if (bidoffRow10 == null) {
        break missingId;
      }
      BidOfferIncludedLayoutBinding bindingBidoffRow10 = BidOfferIncludedLayoutBinding.bind(bidoffRow10);

      id = R.id.bidoff_row2;
      View bidoffRow2 = ViewBindings.findChildViewById(rootView, id);
      if (bidoffRow2 == null) {
        break missingId;
      }
      BidOfferIncludedLayoutBinding bindingBidoffRow2 = BidOfferIncludedLayoutBinding.bind(bidoffRow2);

      id = R.id.bidoff_row3;
      View bidoffRow3 = ViewBindings.findChildViewById(rootView, id);
      if (bidoffRow3 == null) {
        break missingId;
      }
      BidOfferIncludedLayoutBinding bindingBidoffRow3 = BidOfferIncludedLayoutBinding.bind(bidoffRow3);

      id = R.id.bidoff_row4;
      View bidoffRow4 = ViewBindings.findChildViewById(rootView, id);
      if (bidoffRow4 == null) {
        break missingId;
      }
      BidOfferIncludedLayoutBinding bindingBidoffRow4 = BidOfferIncludedLayoutBinding.bind(bidoffRow4);

      id = R.id.bidoff_row5;
      View bidoffRow5 = ViewBindings.findChildViewById(rootView, id);
      if (bidoffRow5 == null) {
        break missingId;
      }
      BidOfferIncludedLayoutBinding bindingBidoffRow5 = BidOfferIncludedLayoutBinding.bind(bidoffRow5);

      id = R.id.bidoff_row6;
      View bidoffRow6 = ViewBindings.findChildViewById(rootView, id);
      if (bidoffRow6 == null) {
        break missingId;
      }
      BidOfferIncludedLayoutBinding bindingBidoffRow6 = BidOfferIncludedLayoutBinding.bind(bidoffRow6);

      id = R.id.bidoff_row7;
      View bidoffRow7 = ViewBindings.findChildViewById(rootView, id);
      if (bidoffRow7 == null) {
        break missingId;
      }
      BidOfferIncludedLayoutBinding bindingBidoffRow7 = BidOfferIncludedLayoutBinding.bind(bidoffRow7);

      id = R.id.bidoff_row8;
      View bidoffRow8 = ViewBindings.findChildViewById(rootView, id);
      if (bidoffRow8 == null) {
        break missingId;
      }
      BidOfferIncludedLayoutBinding bindingBidoffRow8 = BidOfferIncludedLayoutBinding.bind(bidoffRow8);

      id = R.id.bidoff_row9;
      View bidoffRow9 = ViewBindings.findChildViewById(rootView, id);
      if (bidoffRow9 == null) {
        break missingId;
      }
      BidOfferIncludedLayoutBinding bindingBidoffRow9 = BidOfferIncludedLayoutBinding.bind(bidoffRow9);

      // From here on the lookups follow the same sorted ID order, so the first missing ID in that
      // order is the one reported, even when several are absent.
      id = R.id.btn_Clear;
      LinearLayout btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_clear_pin;
      ImageButton btnClearPin = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPin == null) {
        break missingId;
      }

      id = R.id.btn_clear_price;
      ImageButton btnClearPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPrice == null) {
        break missingId;
      }

      id = R.id.btn_clear_volume;
      ImageButton btnClearVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnClearVolume == null) {
        break missingId;
      }

      id = R.id.btnSearchSymbolBuySell;
      Button btnSearchSymbolBuySell = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchSymbolBuySell == null) {
        break missingId;
      }

      id = R.id.buy_sell_Info;
      LinearLayout buySellInfo = ViewBindings.findChildViewById(rootView, id);
      if (buySellInfo == null) {
        break missingId;
      }

      id = R.id.ceiling_text;
      TextView ceilingText = ViewBindings.findChildViewById(rootView, id);
      if (ceilingText == null) {
        break missingId;
      }

      id = R.id.chg_text;
      TextView chgText = ViewBindings.findChildViewById(rootView, id);
      if (chgText == null) {
        break missingId;
      }

      id = R.id.color_tab_buy;
      LinearLayout colorTabBuy = ViewBindings.findChildViewById(rootView, id);
      if (colorTabBuy == null) {
        break missingId;
      }

      id = R.id.color_tab_sell;
      LinearLayout colorTabSell = ViewBindings.findChildViewById(rootView, id);
      if (colorTabSell == null) {
        break missingId;
      }

      id = R.id.dropdown_Condition;
      LinearLayout dropdownCondition = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCondition == null) {
        break missingId;
      }

      id = R.id.dropdown_Limit;
      LinearLayout dropdownLimit = ViewBindings.findChildViewById(rootView, id);
      if (dropdownLimit == null) {
        break missingId;
      }

      id = R.id.edit_pin;
      EditText editPin = ViewBindings.findChildViewById(rootView, id);
      if (editPin == null) {
        break missingId;
      }

      id = R.id.edit_price;
      EditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.edit_volume;
      EditText editVolume = ViewBindings.findChildViewById(rootView, id);
      if (editVolume == null) {
        break missingId;
      }

      id = R.id.floor_text;
      TextView floorText = ViewBindings.findChildViewById(rootView, id);
      if (floorText == null) {
        break missingId;
      }

      id = R.id.high_text;
      TextView highText = ViewBindings.findChildViewById(rootView, id);
      if (highText == null) {
        break missingId;
      }

      // Stored as a Button, so the view under inPort must be a Button or one of its subclasses for
      // the assignment to succeed.
      id = R.id.inPort;
      Button inPort = ViewBindings.findChildViewById(rootView, id);
      if (inPort == null) {
        break missingId;
      }

      id = R.id.last_text;
      TextView lastText = ViewBindings.findChildViewById(rootView, id);
      if (lastText == null) {
        break missingId;
      }

      id = R.id.li_detail_info;
      LinearLayout liDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (liDetailInfo == null) {
        break missingId;
      }

      id = R.id.li_info;
      LinearLayout liInfo = ViewBindings.findChildViewById(rootView, id);
      if (liInfo == null) {
        break missingId;
      }

      id = R.id.li_tap_buy_sell;
      LinearLayout liTapBuySell = ViewBindings.findChildViewById(rootView, id);
      if (liTapBuySell == null) {
        break missingId;
      }

      id = R.id.limit_Text;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.linear_bid_offer;
      LinearLayout linearBidOffer = ViewBindings.findChildViewById(rootView, id);
      if (linearBidOffer == null) {
        break missingId;
      }

      id = R.id.low_text;
      TextView lowText = ViewBindings.findChildViewById(rootView, id);
      if (lowText == null) {
        break missingId;
      }

      id = R.id.offTxt;
      TextView offTxt = ViewBindings.findChildViewById(rootView, id);
      if (offTxt == null) {
        break missingId;
      }

      id = R.id.offVolTxt;
      TextView offVolTxt = ViewBindings.findChildViewById(rootView, id);
      if (offVolTxt == null) {
        break missingId;
      }

      id = R.id.pchg_text;
      TextView pchgText = ViewBindings.findChildViewById(rootView, id);
      if (pchgText == null) {
        break missingId;
      }

      id = R.id.relative_Price;
      RelativeLayout relativePrice = ViewBindings.findChildViewById(rootView, id);
      if (relativePrice == null) {
        break missingId;
      }

      id = R.id.select_calendar;
      TextView selectCalendar = ViewBindings.findChildViewById(rootView, id);
      if (selectCalendar == null) {
        break missingId;
      }

      id = R.id.select_condition;
      TextView selectCondition = ViewBindings.findChildViewById(rootView, id);
      if (selectCondition == null) {
        break missingId;
      }

      id = R.id.selectTab;
      LinearLayout selectTab = ViewBindings.findChildViewById(rootView, id);
      if (selectTab == null) {
        break missingId;
      }

      id = R.id.stockName;
      TextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.symbol_text;
      TextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      id = R.id.text_btn_suc;
      TextView textBtnSuc = ViewBindings.findChildViewById(rootView, id);
      if (textBtnSuc == null) {
        break missingId;
      }

      // Last lookup in the sequence; passing this check means every required ID was found.
      id = R.id.view_bg;
      LinearLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all lookups, so a root
      // of another class whose children are all present fails with a ClassCastException rather
      // than the missing-ID message.
      return new FragmentBuyBinding((ConstraintLayout) rootView, CustomNumpad, PpriceText,
          averageText, bgBtnSuc, bidTxt, bidVolTxt, bindingBidoffRow1, bindingBidoffRow10,
          bindingBidoffRow2, bindingBidoffRow3, bindingBidoffRow4, bindingBidoffRow5,
          bindingBidoffRow6, bindingBidoffRow7, bindingBidoffRow8, bindingBidoffRow9, btnClear,
          btnClearPin, btnClearPrice, btnClearVolume, btnSearchSymbolBuySell, buySellInfo,
          ceilingText, chgText, colorTabBuy, colorTabSell, dropdownCondition, dropdownLimit,
          editPin, editPrice, editVolume, floorText, highText, inPort, lastText, liDetailInfo,
          liInfo, liTapBuySell, limitText, linearBidOffer, lowText, offTxt, offVolTxt, pchgText,
          relativePrice, selectCalendar, selectCondition, selectTab, stockName, symbolText,
          textBtnSuc, viewBg);
    }
    // Reached only through a break, and because the lookups stop at the first failure, id names
    // the earliest missing view. For example, if edit_price were absent, the lookups would pass
    // through edit_pin, set id to R.id.edit_price, get null and break, and this call would return
    // a name of the form package:id/edit_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with a message built by concat, so callers that catch it
    // can see exactly which layout ID the fragment_buy layout did not provide.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
