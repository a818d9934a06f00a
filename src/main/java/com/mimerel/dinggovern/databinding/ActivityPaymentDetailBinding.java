/*
 * Binds the activity_payment_detail layout, a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree and passes its root to bind. bind looks up the list
 * and then the refresh layout by id, and constructs the binding only when both were found.
 * Otherwise it throws a NullPointerException with the resource name of the first missing id.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPaymentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewinpaymentdetail;

  /**
   * The field name matches its resource id exactly, mixed case included, so error messages show
   * this same name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutinproperptymentdetail;

  /**
   * Private, so that bind is the only path to an instance and every stored view has passed its
   * null check.
   */
  private ActivityPaymentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewinpaymentdetail,
      @NonNull SmartRefreshLayout refreshLayoutinproperptymentdetail) {
    this.rootView = rootView;
    this.recyclerviewinpaymentdetail = recyclerviewinpaymentdetail;
    this.refreshLayoutinproperptymentdetail = refreshLayoutinproperptymentdetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no parent is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root, which bind needs.
    // Attaching to a non-null parent is done by addView next.
    View root = inflater.inflate(R.layout.activity_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentDetailBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first. If the list and the refresh layout are both missing, the message names
      // recyclerviewinpaymentdetail.
      id = R.id.recyclerviewinpaymentdetail;
      RecyclerView recyclerviewinpaymentdetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinpaymentdetail == null) {
        break missingId;
      }

      id = R.id.refreshLayoutinproperptymentdetail;
      SmartRefreshLayout refreshLayoutinproperptymentdetail = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutinproperptymentdetail == null) {
        break missingId;
      }

      // Reached only with both views found. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new ActivityPaymentDetailBinding((LinearLayout) rootView, recyclerviewinpaymentdetail,
          refreshLayoutinproperptymentdetail);
    }
    // getResourceName gives the package:id/name form of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
