/*
 * Binds the categorytopadapter layout, a RelativeLayout holding one RoundTextView, to a typed
 * field. inflate builds the tree and hands it to bind, which looks up that single child and throws
 * if it is missing.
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

public final class CategorytopadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView textviewtageva;

  private CategorytopadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView textviewtageva) {
    this.rootView = rootView;
    this.textviewtageva = textviewtageva;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorytopadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorytopadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return is the new root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.categorytopadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorytopadapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view with this id but of another class throws ClassCastException at the assignment, not
      // the missing-id error.
      id = R.id.textviewtageva;
      RoundTextView textviewtageva = ViewBindings.findChildViewById(rootView, id);
      if (textviewtageva == null) {
        break missingId;
      }

      return new CategorytopadapterBinding((RelativeLayout) rootView, textviewtageva);
    }
    // Only reached when textviewtageva was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
