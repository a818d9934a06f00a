/*
 * Binds the comdynamicadapterout layout, whose root is a CardView with no child views exposed, so
 * bind only checks the root for null and casts it.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.mimerel.dinggovern.R;

public final class ComdynamicadapteroutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ComdynamicadapteroutBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComdynamicadapteroutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComdynamicadapteroutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comdynamicadapterout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComdynamicadapteroutBinding bind(@NonNull View rootView) {
    // bind looks up no ids, so this check is what turns a null root into a NullPointerException
    // naming rootView. Without it, the cast would pass null through, and getRoot would later
    // return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException here.
    return new ComdynamicadapteroutBinding((CardView) rootView);
  }
}
