/*
 * Gives typed access to the furnituredetailadapter layout: a LinearLayout root with a RecyclerView
 * and six TextViews. The inflate overloads inflate the layout and delegate to bind, which also
 * works on a view inflated elsewhere. bind looks up all seven children in declaration order. If
 * any is missing it throws a NullPointerException naming the first missing id; otherwise it
 * returns an instance with every field set. Several field names repeat those in
 * FurnitureadapterBinding, but the ids are resolved against this layout's root only.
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

public final class FurnituredetailadapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewinorderfurniture;

  @NonNull
  public final TextView textNubmerTotalfurniture;

  @NonNull
  public final TextView textPriceTotalfurniture;

  @NonNull
  public final TextView textViewStatefurniture;

  @NonNull
  public final TextView textViewTimefurniture;

  @NonNull
  public final TextView textpricecouponfurniture;

  @NonNull
  public final TextView textpricefinalfurniture;

  /**
   * The constructor is private; bind is its only caller and passes only non-null, found views.
   */
  private FurnituredetailadapterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewinorderfurniture,
      @NonNull TextView textNubmerTotalfurniture, @NonNull TextView textPriceTotalfurniture,
      @NonNull TextView textViewStatefurniture, @NonNull TextView textViewTimefurniture,
      @NonNull TextView textpricecouponfurniture, @NonNull TextView textpricefinalfurniture) {
    this.rootView = rootView;
    this.recyclerViewinorderfurniture = recyclerViewinorderfurniture;
    this.textNubmerTotalfurniture = textNubmerTotalfurniture;
    this.textPriceTotalfurniture = textPriceTotalfurniture;
    this.textViewStatefurniture = textViewStatefurniture;
    this.textViewTimefurniture = textViewTimefurniture;
    this.textpricecouponfurniture = textpricecouponfurniture;
    this.textpricefinalfurniture = textpricefinalfurniture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FurnituredetailadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FurnituredetailadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the LinearLayout root itself is returned; a supplied parent
    // contributes layout params before the explicit addView.
    View root = inflater.inflate(R.layout.furnituredetailadapter, parent, false);
    // When true, parent must be non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FurnituredetailadapterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Because id is reassigned before each lookup, a break leaves it pointing at the failed one.
    // For example, if textpricecouponfurniture is absent, the first five lookups succeed, id
    // becomes R.id.textpricecouponfurniture, and textpricefinalfurniture is never checked.
    missingId: {
      id = R.id.recyclerViewinorderfurniture;
      // The lookup uses R.id.recyclerViewinorderfurniture with a capital V; a layout that declares
      // the lowercase id from FurnitureadapterBinding would not match here.
      RecyclerView recyclerViewinorderfurniture = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewinorderfurniture == null) {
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

      id = R.id.textpricecouponfurniture;
      TextView textpricecouponfurniture = ViewBindings.findChildViewById(rootView, id);
      if (textpricecouponfurniture == null) {
        break missingId;
      }

      id = R.id.textpricefinalfurniture;
      TextView textpricefinalfurniture = ViewBindings.findChildViewById(rootView, id);
      if (textpricefinalfurniture == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException after all seven lookups succeed.
      return new FurnituredetailadapterBinding((LinearLayout) rootView,
          recyclerViewinorderfurniture, textNubmerTotalfurniture, textPriceTotalfurniture,
          textViewStatefurniture, textViewTimefurniture, textpricecouponfurniture,
          textpricefinalfurniture);
    }
    // The numeric id is converted to its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
