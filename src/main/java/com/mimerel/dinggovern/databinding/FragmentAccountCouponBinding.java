/*
 * Binds the fragment_account_coupon layout, whose root is a FrameLayout, to a RoundTextView, a
 * LinearLayout and a RecyclerView found inside it. Both inflate methods call bind, which checks
 * the three ids in turn and constructs the holder only if all are present. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;

public final class FragmentAccountCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView buttontcouponfooterin;

  @NonNull
  public final LinearLayout layoutbuttoncouponbott;

  @NonNull
  public final RecyclerView recyclerviewaccountcoupon;

  private FragmentAccountCouponBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView buttontcouponfooterin, @NonNull LinearLayout layoutbuttoncouponbott,
      @NonNull RecyclerView recyclerviewaccountcoupon) {
    this.rootView = rootView;
    this.buttontcouponfooterin = buttontcouponfooterin;
    this.layoutbuttoncouponbott = layoutbuttoncouponbott;
    this.recyclerviewaccountcoupon = recyclerviewaccountcoupon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that bind always receives the layout's own root, not the
    // parent. Only then is it added; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_account_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCouponBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Order is button, bottom layout, list: if only the list is missing, id ends as
    // R.id.recyclerviewaccountcoupon, and that name goes into the message.
    missingId: {
      id = R.id.buttontcouponfooterin;
      RoundTextView buttontcouponfooterin = ViewBindings.findChildViewById(rootView, id);
      if (buttontcouponfooterin == null) {
        break missingId;
      }

      id = R.id.layoutbuttoncouponbott;
      LinearLayout layoutbuttoncouponbott = ViewBindings.findChildViewById(rootView, id);
      if (layoutbuttoncouponbott == null) {
        break missingId;
      }

      id = R.id.recyclerviewaccountcoupon;
      RecyclerView recyclerviewaccountcoupon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewaccountcoupon == null) {
        break missingId;
      }

      // The root must be a FrameLayout here, or the cast throws ClassCastException.
      return new FragmentAccountCouponBinding((FrameLayout) rootView, buttontcouponfooterin,
          layoutbuttoncouponbott, recyclerviewaccountcoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
