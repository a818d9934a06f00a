/*
 * Binds the activity_web_view_wallet layout, whose LinearLayout root must contain a FrameLayout
 * with the id framelayoutwebviewwallet. Both inflate overloads end in bind, which returns an
 * instance only when that child is found.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class ActivityWebViewWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayoutwebviewwallet;

  private ActivityWebViewWalletBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayoutwebviewwallet) {
    this.rootView = rootView;
    this.framelayoutwebviewwallet = framelayoutwebviewwallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but never attaches the view; the
    // conditional addView attaches it instead and fails unless parent is non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout framelayoutwebviewwallet = ViewBindings.findChildViewById(rootView, R.id.framelayoutwebviewwallet);
      if (framelayoutwebviewwallet == null) {
        id = R.id.framelayoutwebviewwallet;
        break missingId;
      }

      // Reached only when the lookup succeeded. The root is cast to LinearLayout, so a root of a
      // different class throws ClassCastException.
      return new ActivityWebViewWalletBinding((LinearLayout) rootView, framelayoutwebviewwallet);
    }
    // The exception is a NullPointerException carrying the resource name, e.g.
    // "com.mimerel.dinggovern:id/framelayoutwebviewwallet".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
