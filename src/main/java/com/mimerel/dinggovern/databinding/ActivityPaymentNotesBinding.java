/*
 * Wraps the activity_payment_notes layout so callers reach its root LinearLayout, RecyclerView and
 * SmartRefreshLayout through typed fields instead of repeated ID lookups. Both inflate overloads
 * end in bind, which looks up each child view by ID and only then calls the private constructor.
 * Because of that, every field of a finished instance holds a non-null view from the same tree.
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

public final class ActivityPaymentNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewinpaymentnotes;

  @NonNull
  public final SmartRefreshLayout refreshLayoutinpaynotes;

  /**
   * Private, so the only way in is through bind, which checks every view before construction.
   */
  private ActivityPaymentNotesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewinpaymentnotes,
      @NonNull SmartRefreshLayout refreshLayoutinpaynotes) {
    this.rootView = rootView;
    this.recyclerViewinpaymentnotes = recyclerViewinpaymentnotes;
    this.refreshLayoutinpaynotes = refreshLayoutinpaynotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent is still passed so it can supply layout
    // params for the root. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_payment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentNotesBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, the break jumps past the return with id still set to that view's
    // ID. For example, if both views are missing, the error names recyclerViewinpaymentnotes,
    // because it is checked first.
    missingId: {
      id = R.id.recyclerViewinpaymentnotes;
      RecyclerView recyclerViewinpaymentnotes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewinpaymentnotes == null) {
        break missingId;
      }

      id = R.id.refreshLayoutinpaynotes;
      SmartRefreshLayout refreshLayoutinpaynotes = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutinpaynotes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the passed view is not a LinearLayout.
      return new ActivityPaymentNotesBinding((LinearLayout) rootView, recyclerViewinpaymentnotes,
          refreshLayoutinpaynotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
