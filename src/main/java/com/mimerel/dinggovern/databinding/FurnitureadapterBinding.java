/*
 * Gives typed access to the furnitureadapter layout: a LinearLayout root holding a RecyclerView
 * and four TextViews. The inflate overloads inflate the layout and pass the root to bind, which
 * can also bind an existing view. bind checks the five children in a fixed order, stops at the
 * first one that is absent, and throws a NullPointerException naming it. Otherwise it returns an
 * instance whose public fields are all non-null.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class FurnitureadapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewinorderfurniture;

  @NonNull
  public final TextView textNubmerTotalfurniture;

  @NonNull
  public final TextView textPriceTotalfurniture;

  @NonNull
  public final TextView textViewStatefurniture;

  @NonNull
  public final TextView textViewTimefurniture;

  /**
   * The constructor is private, so only bind creates instances, and only after every lookup has
   * succeeded.
   */
  private FurnitureadapterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewinorderfurniture,
      @NonNull TextView textNubmerTotalfurniture, @NonNull TextView textPriceTotalfurniture,
      @NonNull TextView textViewStatefurniture, @NonNull TextView textViewTimefurniture) {
    this.rootView = rootView;
    this.recyclerviewinorderfurniture = recyclerviewinorderfurniture;
    this.textNubmerTotalfurniture = textNubmerTotalfurniture;
    this.textPriceTotalfurniture = textPriceTotalfurniture;
    this.textViewStatefurniture = textViewStatefurniture;
    this.textViewTimefurniture = textViewTimefurniture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FurnitureadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller is responsible for adding getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FurnitureadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because the inflater would otherwise return the parent, not the
    // LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.furnitureadapter, parent, false);
    // A true value needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FurnitureadapterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order of the lookups decides the reported id. If only the RecyclerView and
    // textViewTimefurniture are missing, the error names recyclerviewinorderfurniture because it
    // is checked first.
    missingId: {
      id = R.id.recyclerviewinorderfurniture;
      RecyclerView recyclerviewinorderfurniture = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinorderfurniture == null) {
        break missingId;
      }

      id = R.id.textNubmerTotalfurniture;
      TextView textNubmerTotalfurniture = ViewBindings.findChildViewById(rootView, id);
      if (textNubmerTotalfurniture == null) {
        break missingId;
      }

      id = R.id.textPriceTotalfurniture;
      TextView textPriceTotalfurniture = ViewBindings.findChildViewById(rootView, id);
      if (textPriceTotalfurniture == null) {
        break missingId;
      }

      id = R.id.textViewStatefurniture;
      TextView textViewStatefurniture = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatefurniture == null) {
        break missingId;
      }

      id = R.id.textViewTimefurniture;
      TextView textViewTimefurniture = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimefurniture == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // even when all five children exist.
      return new FurnitureadapterBinding((LinearLayout) rootView, recyclerviewinorderfurniture,
          textNubmerTotalfurniture, textPriceTotalfurniture, textViewStatefurniture,
          textViewTimefurniture);
    }
    // Reached only through a break, so id holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
