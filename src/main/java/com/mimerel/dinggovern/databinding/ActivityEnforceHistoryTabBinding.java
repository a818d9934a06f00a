/*
 * Binds the activity_enforce_history_tab layout, whose required children are a ViewPager and a
 * MagicIndicator tab strip. bind looks up the pager, then the indicator, and builds the holder
 * only when both exist. The class only locates and holds the two views and does not connect them
 * to each other.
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

public final class ActivityEnforceHistoryTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the pager found in bind; no adapter or page listener is set here.
   */
  @NonNull
  public final ViewPager idviewpagertabenforce;

  /**
   * If the view at this id is of another class, the typed assignment in bind throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final MagicIndicator magicindicatortabenforce;

  private ActivityEnforceHistoryTabBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager idviewpagertabenforce,
      @NonNull MagicIndicator magicindicatortabenforce) {
    this.rootView = rootView;
    this.idviewpagertabenforce = idviewpagertabenforce;
    this.magicindicatortabenforce = magicindicatortabenforce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnforceHistoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnforceHistoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enforce_history_tab, parent, false);
    // parent must be non-null here; attaching after inflation rather than inside inflate keeps
    // root, not parent, as the view passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnforceHistoryTabBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.idviewpagertabenforce;
      ViewPager idviewpagertabenforce = ViewBindings.findChildViewById(rootView, id);
      if (idviewpagertabenforce == null) {
        break missingId;
      }

      id = R.id.magicindicatortabenforce;
      MagicIndicator magicindicatortabenforce = ViewBindings.findChildViewById(rootView, id);
      if (magicindicatortabenforce == null) {
        break missingId;
      }

      return new ActivityEnforceHistoryTabBinding((LinearLayout) rootView,
          idviewpagertabenforce, magicindicatortabenforce);
    }
    // Resolves the numeric id to its resource name so the message reads as the id in the layout
    // file rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
