/*
 * Gives typed access to the framliyadapter layout: a MaterialRippleLayout root containing a
 * RelativeLayout and two TextViews. The inflate overloads inflate the layout and delegate to bind,
 * which also accepts a view that was inflated elsewhere. bind looks up the three children in order
 * and returns an instance only when all are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mimerel.dinggovern.R;

public final class FramliyadapterBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final RelativeLayout layoutsetemotion;

  @NonNull
  public final TextView textviewframliyname;

  @NonNull
  public final TextView textviewframliynumber;

  /**
   * The constructor is private, so every instance comes from bind with all references checked.
   */
  private FramliyadapterBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull RelativeLayout layoutsetemotion, @NonNull TextView textviewframliyname,
      @NonNull TextView textviewframliynumber) {
    this.rootView = rootView;
    this.layoutsetemotion = layoutsetemotion;
    this.textviewframliyname = textviewframliyname;
    this.textviewframliynumber = textviewframliynumber;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramliyadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramliyadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the ripple layout root is returned to bind; a non-null parent
    // only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.framliyadapter, parent, false);
    // A true value requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramliyadapterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // For example, if the layout has layoutsetemotion and textviewframliyname but no
    // textviewframliynumber, the third lookup breaks out with id set to
    // R.id.textviewframliynumber, and that name appears in the exception.
    missingId: {
      id = R.id.layoutsetemotion;
      RelativeLayout layoutsetemotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutsetemotion == null) {
        break missingId;
      }

      id = R.id.textviewframliyname;
      TextView textviewframliyname = ViewBindings.findChildViewById(rootView, id);
      if (textviewframliyname == null) {
        break missingId;
      }

      id = R.id.textviewframliynumber;
      TextView textviewframliynumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewframliynumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialRippleLayout; any other type throws
      // ClassCastException.
      return new FramliyadapterBinding((MaterialRippleLayout) rootView, layoutsetemotion,
          textviewframliyname, textviewframliynumber);
    }
    // This line is reached only by a break, so id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
