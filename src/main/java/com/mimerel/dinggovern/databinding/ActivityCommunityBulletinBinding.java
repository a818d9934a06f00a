/*
 * Binds the activity_community_bulletin layout to typed fields: inflate builds the view tree and
 * passes its root to bind, which finds the RecyclerView and the SmartRefreshLayout by id and hands
 * them to the private constructor. A returned binding always holds non-null views, because bind
 * throws as soon as either lookup comes back empty.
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

public final class ActivityCommunityBulletinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewincommunty;

  @NonNull
  public final SmartRefreshLayout refreshLayoutinbullet;

  private ActivityCommunityBulletinBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewincommunty,
      @NonNull SmartRefreshLayout refreshLayoutinbullet) {
    this.rootView = rootView;
    this.recyclerviewincommunty = recyclerviewincommunty;
    this.refreshLayoutinbullet = refreshLayoutinbullet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens at most once, in the lines
    // below, and root stays the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_community_bulletin, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityBulletinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view not
    // found, and the message below names that view.
    missingId: {
      id = R.id.recyclerviewincommunty;
      RecyclerView recyclerviewincommunty = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewincommunty == null) {
        break missingId;
      }

      id = R.id.refreshLayoutinbullet;
      SmartRefreshLayout refreshLayoutinbullet = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutinbullet == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityCommunityBulletinBinding((LinearLayout) rootView, recyclerviewincommunty,
          refreshLayoutinbullet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
