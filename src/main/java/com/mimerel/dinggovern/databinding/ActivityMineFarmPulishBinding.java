/*
 * Wraps the activity_mine_farm_pulish layout: a LinearLayout root holding a ViewPager and a
 * MagicIndicator, both exposed as final fields. inflate builds the tree and delegates to bind,
 * which looks up both children once. Nothing here connects the pager to the indicator; the binding
 * only hands both over.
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

public final class ActivityMineFarmPulishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager idViewpagerinfarm;

  @NonNull
  public final MagicIndicator magicIndicatorinfarm;

  private ActivityMineFarmPulishBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager idViewpagerinfarm, @NonNull MagicIndicator magicIndicatorinfarm) {
    this.rootView = rootView;
    this.idViewpagerinfarm = idViewpagerinfarm;
    this.magicIndicatorinfarm = magicIndicatorinfarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineFarmPulishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineFarmPulishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the root is added at most
    // once, by the addView call below. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_mine_farm_pulish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineFarmPulishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.id_viewpagerinfarm;
      ViewPager idViewpagerinfarm = ViewBindings.findChildViewById(rootView, id);
      if (idViewpagerinfarm == null) {
        break missingId;
      }

      id = R.id.magic_indicatorinfarm;
      // Lookups run in field order, so if both views are absent the exception names
      // id_viewpagerinfarm, the first one checked.
      MagicIndicator magicIndicatorinfarm = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorinfarm == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // a ClassCastException rather than with the missing-id message.
      return new ActivityMineFarmPulishBinding((LinearLayout) rootView, idViewpagerinfarm,
          magicIndicatorinfarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
