/*
 * Binds the activity_coupon_trans layout, which holds a ViewPager and a MagicIndicator under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which finds both children by
 * id and throws a NullPointerException naming the first one that is missing, so a returned binding
 * never holds a null view.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mimerel.dinggovern.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCouponTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager idviewpagertabcoupon;

  @NonNull
  public final MagicIndicator magicindicatortabcoupon;

  private ActivityCouponTransBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager idviewpagertabcoupon,
      @NonNull MagicIndicator magicindicatortabcoupon) {
    this.rootView = rootView;
    this.idviewpagertabcoupon = idviewpagertabcoupon;
    this.magicindicatortabcoupon = magicindicatortabcoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and, only when attachToParent is true, added to parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.activity_coupon_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponTransBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so leaving this block at a null result carries the id of
    // the missing view to the error message.
    missingId: {
      id = R.id.idviewpagertabcoupon;
      ViewPager idviewpagertabcoupon = ViewBindings.findChildViewById(rootView, id);
      if (idviewpagertabcoupon == null) {
        break missingId;
      }

      id = R.id.magicindicatortabcoupon;
      MagicIndicator magicindicatortabcoupon = ViewBindings.findChildViewById(rootView, id);
      if (magicindicatortabcoupon == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityCouponTransBinding((LinearLayout) rootView, idviewpagertabcoupon,
          magicindicatortabcoupon);
    }
    // The message uses the resource name rather than the numeric id, e.g. the name of
    // R.id.magicindicatortabcoupon when only the indicator is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
