/*
 * Exposes twenty-one views from an inflated R.layout.fragment_new_mylist tree, whose root is a
 * FrameLayout, as typed non-null fields. The views span several widget classes, including
 * ImageView, ConstraintLayout, RelativeLayout, TableRow, ListView, TextView and Button, and each
 * field's declared class must match the view found under its id. Inflate creates the tree and
 * hands it to bind. Bind checks each id in declaration order, builds the instance only when all
 * twenty-one are present, and otherwise throws a NullPointerException that names the first absent
 * id.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentNewMylistBinding implements ViewBinding {
  /**
   * Root reference returned by getRoot; typed as FrameLayout because bind casts the supplied root
   * to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as an ImageView, not a Button, so only ImageView and View methods are available on
   * it.
   */
  @NonNull
  public final ImageView btnMylistRanking;

  @NonNull
  public final ImageView imgMylistFavHeader;

  @NonNull
  public final LinearLayout layoutFindSymbolFav;

  @NonNull
  public final LinearLayout layoutMylistContent;

  @NonNull
  public final LinearLayout layoutMylistMenu;

  @NonNull
  public final ConstraintLayout layoutMylistMenuFav;

  @NonNull
  public final ConstraintLayout layoutMylistMenuRanking;

  @NonNull
  public final LinearLayout layoutMylistRanking;

  @NonNull
  public final RelativeLayout lineHeaderTableFav;

  @NonNull
  public final ListView mylistListView;

  @NonNull
  public final RelativeLayout mylistTopbar;

  @NonNull
  public final RelativeLayout relate1;

  @NonNull
  public final TableRow tableRowWeightSum;

  @NonNull
  public final TextView txtMostActive;

  @NonNull
  public final TextView txtMylistFavMenu;

  @NonNull
  public final TextView txtMylistLastHeader;

  @NonNull
  public final TextView txtMylistMenuRanking;

  @NonNull
  public final TextView txtMylistRankingMostActive;

  @NonNull
  public final TextView txtMylistRankingSET;

  @NonNull
  public final TextView txtMylistRankingSeparate;

  /**
   * Typed as Button, which is what bind expects under R.id.txtMylistSearchSymbolfavorite; Button
   * is a TextView subclass, so text methods still apply.
   */
  @NonNull
  public final Button txtMylistSearchSymbolfavorite;

  /**
   * Private and without checks; bind is its only caller and passes the twenty-one views in the
   * order the fields are declared.
   */
  private FragmentNewMylistBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnMylistRanking, @NonNull ImageView imgMylistFavHeader,
      @NonNull LinearLayout layoutFindSymbolFav, @NonNull LinearLayout layoutMylistContent,
      @NonNull LinearLayout layoutMylistMenu, @NonNull ConstraintLayout layoutMylistMenuFav,
      @NonNull ConstraintLayout layoutMylistMenuRanking,
      @NonNull LinearLayout layoutMylistRanking, @NonNull RelativeLayout lineHeaderTableFav,
      @NonNull ListView mylistListView, @NonNull RelativeLayout mylistTopbar,
      @NonNull RelativeLayout relate1, @NonNull TableRow tableRowWeightSum,
      @NonNull TextView txtMostActive, @NonNull TextView txtMylistFavMenu,
      @NonNull TextView txtMylistLastHeader, @NonNull TextView txtMylistMenuRanking,
      @NonNull TextView txtMylistRankingMostActive, @NonNull TextView txtMylistRankingSET,
      @NonNull TextView txtMylistRankingSeparate,
      @NonNull Button txtMylistSearchSymbolfavorite) {
    this.rootView = rootView;
    this.btnMylistRanking = btnMylistRanking;
    this.imgMylistFavHeader = imgMylistFavHeader;
    this.layoutFindSymbolFav = layoutFindSymbolFav;
    this.layoutMylistContent = layoutMylistContent;
    this.layoutMylistMenu = layoutMylistMenu;
    this.layoutMylistMenuFav = layoutMylistMenuFav;
    this.layoutMylistMenuRanking = layoutMylistMenuRanking;
    this.layoutMylistRanking = layoutMylistRanking;
    this.lineHeaderTableFav = lineHeaderTableFav;
    this.mylistListView = mylistListView;
    this.mylistTopbar = mylistTopbar;
    this.relate1 = relate1;
    this.tableRowWeightSum = tableRowWeightSum;
    this.txtMostActive = txtMostActive;
    this.txtMylistFavMenu = txtMylistFavMenu;
    this.txtMylistLastHeader = txtMylistLastHeader;
    this.txtMylistMenuRanking = txtMylistMenuRanking;
    this.txtMylistRankingMostActive = txtMylistRankingMostActive;
    this.txtMylistRankingSET = txtMylistRankingSET;
    this.txtMylistRankingSeparate = txtMylistRankingSeparate;
    this.txtMylistSearchSymbolfavorite = txtMylistSearchSymbolfavorite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no LayoutParams from a container and nothing is
   * attached.
   */
  @NonNull
  public static FragmentNewMylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the new root instead of parent; attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_mylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attachment, so a tree missing a required id throws only after it has
    // been added to parent.
    return bind(root);
  }

  /**
   * Only finds and checks views; it sets no adapter, listener, text or visibility on any of them.
   */
  @NonNull
  public static FragmentNewMylistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this labeled block to the shared error path, with id left at
    // the failing lookup's id; reaching the end of the block means all twenty-one views exist.
    missingId: {
      id = R.id.btnMylistRanking;
      // findChildViewById is generic, so if the view under this id is not an ImageView, the
      // assignment throws ClassCastException instead of the missing-view NullPointerException.
      ImageView btnMylistRanking = ViewBindings.findChildViewById(rootView, id);
      if (btnMylistRanking == null) {
        break missingId;
      }

      id = R.id.imgMylistFavHeader;
      ImageView imgMylistFavHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgMylistFavHeader == null) {
        break missingId;
      }

      id = R.id.layoutFindSymbolFav;
      LinearLayout layoutFindSymbolFav = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindSymbolFav == null) {
        break missingId;
      }

      id = R.id.layoutMylistContent;
      LinearLayout layoutMylistContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMylistContent == null) {
        break missingId;
      }

      id = R.id.layoutMylistMenu;
      LinearLayout layoutMylistMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMylistMenu == null) {
        break missingId;
      }

      // This lookup and the next expect androidx ConstraintLayout; a layout with another ViewGroup
      // under these ids fails with ClassCastException at the assignment.
      id = R.id.layoutMylistMenuFav;
      ConstraintLayout layoutMylistMenuFav = ViewBindings.findChildViewById(rootView, id);
      if (layoutMylistMenuFav == null) {
        break missingId;
      }

      id = R.id.layoutMylistMenuRanking;
      ConstraintLayout layoutMylistMenuRanking = ViewBindings.findChildViewById(rootView, id);
      if (layoutMylistMenuRanking == null) {
        break missingId;
      }

      id = R.id.layoutMylistRanking;
      LinearLayout layoutMylistRanking = ViewBindings.findChildViewById(rootView, id);
      if (layoutMylistRanking == null) {
        break missingId;
      }

      id = R.id.line_header_table_fav;
      RelativeLayout lineHeaderTableFav = ViewBindings.findChildViewById(rootView, id);
      if (lineHeaderTableFav == null) {
        break missingId;
      }

      id = R.id.mylist_listView;
      ListView mylistListView = ViewBindings.findChildViewById(rootView, id);
      if (mylistListView == null) {
        break missingId;
      }

      id = R.id.mylist_topbar;
      RelativeLayout mylistTopbar = ViewBindings.findChildViewById(rootView, id);
      if (mylistTopbar == null) {
        break missingId;
      }

      id = R.id.relate1;
      RelativeLayout relate1 = ViewBindings.findChildViewById(rootView, id);
      if (relate1 == null) {
        break missingId;
      }

      id = R.id.tableRow_weightSum;
      TableRow tableRowWeightSum = ViewBindings.findChildViewById(rootView, id);
      if (tableRowWeightSum == null) {
        break missingId;
      }

      id = R.id.txtMostActive;
      TextView txtMostActive = ViewBindings.findChildViewById(rootView, id);
      if (txtMostActive == null) {
        break missingId;
      }

      id = R.id.txtMylistFavMenu;
      TextView txtMylistFavMenu = ViewBindings.findChildViewById(rootView, id);
      if (txtMylistFavMenu == null) {
        break missingId;
      }

      id = R.id.txtMylistLastHeader;
      TextView txtMylistLastHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtMylistLastHeader == null) {
        break missingId;
      }

      id = R.id.txtMylistMenuRanking;
      TextView txtMylistMenuRanking = ViewBindings.findChildViewById(rootView, id);
      if (txtMylistMenuRanking == null) {
        break missingId;
      }

      id = R.id.txtMylistRankingMostActive;
      TextView txtMylistRankingMostActive = ViewBindings.findChildViewById(rootView, id);
      if (txtMylistRankingMostActive == null) {
        break missingId;
      }

      id = R.id.txtMylistRankingSET;
      TextView txtMylistRankingSET = ViewBindings.findChildViewById(rootView, id);
      if (txtMylistRankingSET == null) {
        break missingId;
      }

      id = R.id.txtMylistRankingSeparate;
      TextView txtMylistRankingSeparate = ViewBindings.findChildViewById(rootView, id);
      if (txtMylistRankingSeparate == null) {
        break missingId;
      }

      // Last check; a tree that has every other id but lacks this one throws only after twenty
      // lookups have succeeded.
      id = R.id.txtMylistSearchSymbolfavorite;
      Button txtMylistSearchSymbolfavorite = ViewBindings.findChildViewById(rootView, id);
      if (txtMylistSearchSymbolfavorite == null) {
        break missingId;
      }

      // Casts rootView to FrameLayout, so a root of any other class throws ClassCastException even
      // though every child was found.
      return new FragmentNewMylistBinding((FrameLayout) rootView, btnMylistRanking,
          imgMylistFavHeader, layoutFindSymbolFav, layoutMylistContent, layoutMylistMenu,
          layoutMylistMenuFav, layoutMylistMenuRanking, layoutMylistRanking, lineHeaderTableFav,
          mylistListView, mylistTopbar, relate1, tableRowWeightSum, txtMostActive, txtMylistFavMenu,
          txtMylistLastHeader, txtMylistMenuRanking, txtMylistRankingMostActive,
          txtMylistRankingSET, txtMylistRankingSeparate, txtMylistSearchSymbolfavorite);
    }
    // Looks up the resource name of the id left by the failed step; a tree missing both relate1
    // and txtMostActive is reported as missing only relate1, because relate1 is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
