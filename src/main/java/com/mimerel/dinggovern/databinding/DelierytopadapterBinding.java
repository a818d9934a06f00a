/*
 * Wraps an inflated view tree whose root is a RelativeLayout and exposes its single RoundTextView
 * child as a field, so callers reach it without repeated lookups. Either inflate method builds the
 * tree from R.layout.delierytopadapter and hands it to bind, which finds the child by id and
 * throws at once if it is absent.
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

public final class DelierytopadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView textviewcatetopdeliery;

  private DelierytopadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView textviewcatetopdeliery) {
    this.rootView = rootView;
    this.textviewcatetopdeliery = textviewcatetopdeliery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelierytopadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelierytopadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root itself while
    // parent still supplies layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delierytopadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelierytopadapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.textviewcatetopdeliery;
      RoundTextView textviewcatetopdeliery = ViewBindings.findChildViewById(rootView, id);
      if (textviewcatetopdeliery == null) {
        break missingId;
      }

      return new DelierytopadapterBinding((RelativeLayout) rootView, textviewcatetopdeliery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
