/*
 * Binds R.layout.loading, whose FrameLayout root has two RelativeLayouts, an ImageView and two
 * TextViews among its descendants. inflate inflates the layout unattached, optionally adds it to
 * parent and calls bind, which looks up the five descendant IDs in field order and throws on the
 * first missing one. The root is bound twice, as rootView behind getRoot and as the public
 * loadingfragmentall field, so both name the same FrameLayout.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewErrorNull;

  @NonNull
  public final RelativeLayout layoutnodata;

  @NonNull
  public final RelativeLayout layoutnulldata;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final FrameLayout loadingfragmentall;

  @NonNull
  public final TextView noDataOne;

  @NonNull
  public final TextView textViewErrorNull;

  private LoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageViewErrorNull,
      @NonNull RelativeLayout layoutnodata, @NonNull RelativeLayout layoutnulldata,
      @NonNull FrameLayout loadingfragmentall, @NonNull TextView noDataOne,
      @NonNull TextView textViewErrorNull) {
    this.rootView = rootView;
    this.imageViewErrorNull = imageViewErrorNull;
    this.layoutnodata = layoutnodata;
    this.layoutnulldata = layoutnulldata;
    this.loadingfragmentall = loadingfragmentall;
    this.noDataOne = noDataOne;
    this.textViewErrorNull = textViewErrorNull;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout root rather than parent,
    // which bind's casts require.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageViewErrorNull;
      ImageView imageViewErrorNull = ViewBindings.findChildViewById(rootView, id);
      if (imageViewErrorNull == null) {
        break missingId;
      }

      id = R.id.layoutnodata;
      RelativeLayout layoutnodata = ViewBindings.findChildViewById(rootView, id);
      if (layoutnodata == null) {
        break missingId;
      }

      id = R.id.layoutnulldata;
      RelativeLayout layoutnulldata = ViewBindings.findChildViewById(rootView, id);
      if (layoutnulldata == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches only below rootView, so the root is taken by
      // cast, which throws ClassCastException if it is not a FrameLayout; no missing-ID check
      // covers it.
      FrameLayout loadingfragmentall = (FrameLayout) rootView;

      id = R.id.no_data_one;
      TextView noDataOne = ViewBindings.findChildViewById(rootView, id);
      if (noDataOne == null) {
        break missingId;
      }

      id = R.id.textViewErrorNull;
      TextView textViewErrorNull = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorNull == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as loadingfragmentall.
      return new LoadingBinding((FrameLayout) rootView, imageViewErrorNull, layoutnodata,
          layoutnulldata, loadingfragmentall, noDataOne, textViewErrorNull);
    }
    // id still holds the first ID not found, such as no_data_one if that and textViewErrorNull are
    // both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
