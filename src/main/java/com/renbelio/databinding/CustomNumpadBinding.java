/*
 * Binds the custom_numpad layout, whose views are placed straight into a caller-supplied parent
 * instead of under a root of their own. The single inflate method requires that parent, inflates
 * the layout into it and then binds against the parent, so getRoot returns the parent rather than
 * a view from the layout. bind looks up fourteen required children by id and throws a
 * NullPointerException naming the first one not found; the references are stored once in final
 * fields.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class CustomNumpadBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind was given; when created through inflate,
   * this is the parent itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button dot;

  @NonNull
  public final Button numpad0;

  @NonNull
  public final Button numpad1;

  @NonNull
  public final Button numpad2;

  @NonNull
  public final Button numpad3;

  @NonNull
  public final Button numpad4;

  @NonNull
  public final Button numpad5;

  @NonNull
  public final Button numpad6;

  @NonNull
  public final Button numpad7;

  @NonNull
  public final Button numpad8;

  @NonNull
  public final Button numpad9;

  @NonNull
  public final LinearLayout numpadDelete;

  @NonNull
  public final Button numpadNext;

  @NonNull
  public final TextView testFunction;

  private CustomNumpadBinding(@NonNull View rootView, @NonNull Button dot, @NonNull Button numpad0,
      @NonNull Button numpad1, @NonNull Button numpad2, @NonNull Button numpad3,
      @NonNull Button numpad4, @NonNull Button numpad5, @NonNull Button numpad6,
      @NonNull Button numpad7, @NonNull Button numpad8, @NonNull Button numpad9,
      @NonNull LinearLayout numpadDelete, @NonNull Button numpadNext,
      @NonNull TextView testFunction) {
    this.rootView = rootView;
    this.dot = dot;
    this.numpad0 = numpad0;
    this.numpad1 = numpad1;
    this.numpad2 = numpad2;
    this.numpad3 = numpad3;
    this.numpad4 = numpad4;
    this.numpad5 = numpad5;
    this.numpad6 = numpad6;
    this.numpad7 = numpad7;
    this.numpad8 = numpad8;
    this.numpad9 = numpad9;
    this.numpadDelete = numpadDelete;
    this.numpadNext = numpadNext;
    this.testFunction = testFunction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNumpadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent directly, so there is no
    // separate root to add by hand.
    inflater.inflate(R.layout.custom_numpad, parent);
    // Binding the parent means the lookups search everything under it, not only the views this
    // layout just added.
    return bind(parent);
  }

  @NonNull
  public static CustomNumpadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves id naming the view that was not found;
    // for example, if only numpad_5 is absent, the first six lookups pass and the message names
    // numpad_5.
    missingId: {
      id = R.id.dot;
      Button dot = ViewBindings.findChildViewById(rootView, R.id.dot);
      if (dot == null) {
        break missingId;
      }

      id = R.id.numpad_0;
      Button numpad0 = ViewBindings.findChildViewById(rootView, R.id.numpad_0);
      if (numpad0 == null) {
        break missingId;
      }

      id = R.id.numpad_1;
      Button numpad1 = ViewBindings.findChildViewById(rootView, R.id.numpad_1);
      if (numpad1 == null) {
        break missingId;
      }

      id = R.id.numpad_2;
      Button numpad2 = ViewBindings.findChildViewById(rootView, R.id.numpad_2);
      if (numpad2 == null) {
        break missingId;
      }

      id = R.id.numpad_3;
      Button numpad3 = ViewBindings.findChildViewById(rootView, R.id.numpad_3);
      if (numpad3 == null) {
        break missingId;
      }

      id = R.id.numpad_4;
      Button numpad4 = ViewBindings.findChildViewById(rootView, R.id.numpad_4);
      if (numpad4 == null) {
        break missingId;
      }

      id = R.id.numpad_5;
      Button numpad5 = ViewBindings.findChildViewById(rootView, R.id.numpad_5);
      if (numpad5 == null) {
        break missingId;
      }

      id = R.id.numpad_6;
      Button numpad6 = ViewBindings.findChildViewById(rootView, R.id.numpad_6);
      if (numpad6 == null) {
        break missingId;
      }

      id = R.id.numpad_7;
      Button numpad7 = ViewBindings.findChildViewById(rootView, R.id.numpad_7);
      if (numpad7 == null) {
        break missingId;
      }

      id = R.id.numpad_8;
      Button numpad8 = ViewBindings.findChildViewById(rootView, R.id.numpad_8);
      if (numpad8 == null) {
        break missingId;
      }

      id = R.id.numpad_9;
      Button numpad9 = ViewBindings.findChildViewById(rootView, R.id.numpad_9);
      if (numpad9 == null) {
        break missingId;
      }

      id = R.id.numpad_delete;
      // Unlike its neighbours this entry is a LinearLayout, so a Button with this id would fail
      // the assignment with ClassCastException.
      LinearLayout numpadDelete = ViewBindings.findChildViewById(rootView, R.id.numpad_delete);
      if (numpadDelete == null) {
        break missingId;
      }

      id = R.id.numpad_next;
      Button numpadNext = ViewBindings.findChildViewById(rootView, R.id.numpad_next);
      if (numpadNext == null) {
        break missingId;
      }

      id = R.id.testFunction;
      TextView testFunction = ViewBindings.findChildViewById(rootView, R.id.testFunction);
      if (testFunction == null) {
        break missingId;
      }

      // No cast is applied because the field is a View, so any view type is accepted as the root
      // here.
      return new CustomNumpadBinding(rootView, dot, numpad0, numpad1, numpad2, numpad3, numpad4,
          numpad5, numpad6, numpad7, numpad8, numpad9, numpadDelete, numpadNext, testFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
