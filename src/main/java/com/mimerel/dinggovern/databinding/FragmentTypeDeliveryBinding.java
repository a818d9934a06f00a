/*
 * Gives typed access to the fragment_type_delivery layout: a LinearLayout root holding four
 * TextViews. The inflate overloads inflate the layout and delegate to bind, and bind also works on
 * an existing view. bind looks the TextViews up in a fixed order and builds an instance only when
 * all four are present; otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class FragmentTypeDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewselfmentionkey;

  @NonNull
  public final TextView textviewselfmentionvalue;

  @NonNull
  public final TextView textviewtimekey;

  @NonNull
  public final TextView textviewtimevalue;

  /**
   * The constructor is private; bind is the only caller, and it passes non-null views only.
   */
  private FragmentTypeDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewselfmentionkey, @NonNull TextView textviewselfmentionvalue,
      @NonNull TextView textviewtimekey, @NonNull TextView textviewtimevalue) {
    this.rootView = rootView;
    this.textviewselfmentionkey = textviewselfmentionkey;
    this.textviewselfmentionvalue = textviewselfmentionvalue;
    this.textviewtimekey = textviewtimekey;
    this.textviewtimevalue = textviewtimevalue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypeDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and nothing is attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTypeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root, which is the view bind
    // expects; a given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_type_delivery, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypeDeliveryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookup order fixes which id is reported. If both time views are missing, the error names
    // textviewtimekey because it is checked before textviewtimevalue.
    missingId: {
      id = R.id.textviewselfmentionkey;
      TextView textviewselfmentionkey = ViewBindings.findChildViewById(rootView, id);
      if (textviewselfmentionkey == null) {
        break missingId;
      }

      id = R.id.textviewselfmentionvalue;
      TextView textviewselfmentionvalue = ViewBindings.findChildViewById(rootView, id);
      if (textviewselfmentionvalue == null) {
        break missingId;
      }

      id = R.id.textviewtimekey;
      TextView textviewtimekey = ViewBindings.findChildViewById(rootView, id);
      if (textviewtimekey == null) {
        break missingId;
      }

      id = R.id.textviewtimevalue;
      TextView textviewtimevalue = ViewBindings.findChildViewById(rootView, id);
      if (textviewtimevalue == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all lookups have passed.
      return new FragmentTypeDeliveryBinding((LinearLayout) rootView, textviewselfmentionkey,
          textviewselfmentionvalue, textviewtimekey, textviewtimevalue);
    }
    // The id is turned into its full resource name so the exception states which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
