/*
 * Binds R.layout.deliverylistdialog, a tree rooted at a LinearLayout, exposing one RelativeLayout
 * and two RecyclerView children as final fields. inflate builds the tree without attaching it,
 * optionally adds it to the given parent, then passes it to bind. bind resolves the three ids one
 * after another and constructs the object only when all are present.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class DeliverylistdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutclosepaydelivery;

  @NonNull
  public final RecyclerView recyclerviewdeliverytop;

  @NonNull
  public final RecyclerView recyclerviewindeliverydialog;

  private DeliverylistdialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutclosepaydelivery,
      @NonNull RecyclerView recyclerviewdeliverytop,
      @NonNull RecyclerView recyclerviewindeliverydialog) {
    this.rootView = rootView;
    this.layoutclosepaydelivery = layoutclosepaydelivery;
    this.recyclerviewdeliverytop = recyclerviewdeliverytop;
    this.recyclerviewindeliverydialog = recyclerviewindeliverydialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliverylistdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliverylistdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // layout's root attributes without adding the view; addView below then attaches it only on
    // request, and a true flag with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.deliverylistdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliverylistdialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      id = R.id.recyclerviewindeliverydialog;
      RecyclerView recyclerviewindeliverydialog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewindeliverydialog == null) {
        break missingId;
      }

      return new DeliverylistdialogBinding((LinearLayout) rootView, layoutclosepaydelivery,
          recyclerviewdeliverytop, recyclerviewindeliverydialog);
    }
    // getResourceName turns the integer id left by the failed lookup into its resource name for
    // the message, so the exception reports which of the three required ids the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
