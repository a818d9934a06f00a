/*
 * Binds the categorytoptransadapter layout, a RelativeLayout whose one required child is a
 * RoundTextView. inflate builds the layout and hands its root to bind. bind throws rather than
 * return a binding with the view missing, so callers can use the field without null checks.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;

public final class CategorytoptransadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView textviewtagevabottom;

  private CategorytoptransadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView textviewtagevabottom) {
    this.rootView = rootView;
    this.textviewtagevabottom = textviewtagevabottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorytoptransadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorytoptransadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. Only when attachToParent is true is it added to parent by
    // addView, and parent must then not be null.
    View root = inflater.inflate(R.layout.categorytoptransadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorytoptransadapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textviewtagevabottom;
      // The result type comes from the assignment, so a view with this id that is not a
      // RoundTextView throws ClassCastException here instead of breaking out.
      RoundTextView textviewtagevabottom = ViewBindings.findChildViewById(rootView, id);
      if (textviewtagevabottom == null) {
        break missingId;
      }

      return new CategorytoptransadapterBinding((RelativeLayout) rootView, textviewtagevabottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
