/*
 * Wraps the categorytopbottom layout, a LinearLayout holding two RecyclerViews, so callers reach
 * both lists through fields instead of repeated lookups. Callers either inflate, which builds the
 * layout and hands its root to bind, or call bind on a view they already have. bind finds both
 * lists before the constructor runs, so a returned binding always holds every view.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class CategorytopbottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclercategorybottomintrans;

  @NonNull
  public final RecyclerView recyclercategorytopintrans;

  private CategorytopbottomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclercategorybottomintrans,
      @NonNull RecyclerView recyclercategorytopintrans) {
    this.rootView = rootView;
    this.recyclercategorybottomintrans = recyclercategorybottomintrans;
    this.recyclercategorytopintrans = recyclercategorytopintrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorytopbottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorytopbottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind always
    // gets that root; attaching is done by hand below, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.categorytopbottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorytopbottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before testing it. With recyclercategorybottomintrans present and
    // recyclercategorytopintrans absent, the break leaves id at R.id.recyclercategorytopintrans,
    // and the message names that view.
    missingId: {
      id = R.id.recyclercategorybottomintrans;
      RecyclerView recyclercategorybottomintrans = ViewBindings.findChildViewById(rootView, id);
      if (recyclercategorybottomintrans == null) {
        break missingId;
      }

      id = R.id.recyclercategorytopintrans;
      RecyclerView recyclercategorytopintrans = ViewBindings.findChildViewById(rootView, id);
      if (recyclercategorytopintrans == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new CategorytopbottomBinding((LinearLayout) rootView,
          recyclercategorybottomintrans, recyclercategorytopintrans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
