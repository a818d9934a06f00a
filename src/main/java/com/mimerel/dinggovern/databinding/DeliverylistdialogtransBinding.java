/*
 * Binds R.layout.deliverylistdialogtrans, rooted at a LinearLayout, and keeps a FrameLayout, a
 * RelativeLayout and a RecyclerView from it in final fields. All construction goes through bind,
 * which both inflate methods call, so every instance holds non-null views found under the given
 * root.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class DeliverylistdialogtransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerdeliery;

  @NonNull
  public final RelativeLayout layoutclosepaydelivery;

  @NonNull
  public final RecyclerView recyclerviewdeliverytop;

  private DeliverylistdialogtransBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerdeliery, @NonNull RelativeLayout layoutclosepaydelivery,
      @NonNull RecyclerView recyclerviewdeliverytop) {
    this.rootView = rootView;
    this.containerdeliery = containerdeliery;
    this.layoutclosepaydelivery = layoutclosepaydelivery;
    this.recyclerviewdeliverytop = recyclerviewdeliverytop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliverylistdialogtransBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and the caller
    // adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliverylistdialogtransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deliverylistdialogtrans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliverylistdialogtransBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order containerdeliery, layoutclosepaydelivery, recyclerviewdeliverytop
    // and stop at the first miss; if only recyclerviewdeliverytop is absent, the first two are
    // found, id is left at R.id.recyclerviewdeliverytop, and the exception names it.
    missingId: {
      id = R.id.containerdeliery;
      FrameLayout containerdeliery = ViewBindings.findChildViewById(rootView, id);
      if (containerdeliery == null) {
        break missingId;
      }

      id = R.id.layoutclosepaydelivery;
      RelativeLayout layoutclosepaydelivery = ViewBindings.findChildViewById(rootView, id);
      if (layoutclosepaydelivery == null) {
        break missingId;
      }

      id = R.id.recyclerviewdeliverytop;
      RecyclerView recyclerviewdeliverytop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewdeliverytop == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout is where a tree with a different root type fails, with
      // ClassCastException rather than the missing-id exception.
      return new DeliverylistdialogtransBinding((LinearLayout) rootView, containerdeliery,
          layoutclosepaydelivery, recyclerviewdeliverytop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
