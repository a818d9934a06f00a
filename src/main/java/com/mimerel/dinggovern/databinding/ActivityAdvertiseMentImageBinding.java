/*
 * Wraps the activity_advertise_ment_image layout, whose root is a RelativeLayout, exposing a
 * Banner, a FrameLayout, a nested RelativeLayout and a TextView. The flow is the same inflate,
 * bind, constructor chain: bind fetches the four views by id in order and fails with a
 * NullPointerException naming the first absent id. Unlike the other holders here, getRoot returns
 * a RelativeLayout.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.youth.banner.Banner;

public final class ActivityAdvertiseMentImageBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; the layout must therefore have a
   * RelativeLayout at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bannerimageadvertise;

  @NonNull
  public final FrameLayout framelayouttop;

  /**
   * A second RelativeLayout, distinct from rootView, taken from R.id.layoutseconds inside the
   * tree.
   */
  @NonNull
  public final RelativeLayout layoutseconds;

  @NonNull
  public final TextView textviewsecondes;

  private ActivityAdvertiseMentImageBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner bannerimageadvertise, @NonNull FrameLayout framelayouttop,
      @NonNull RelativeLayout layoutseconds, @NonNull TextView textviewsecondes) {
    this.rootView = rootView;
    this.bannerimageadvertise = bannerimageadvertise;
    this.framelayouttop = framelayouttop;
    this.layoutseconds = layoutseconds;
    this.textviewsecondes = textviewsecondes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertiseMentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertiseMentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_advertise_ment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertiseMentImageBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bannerimageadvertise;
      // The Banner type comes from com.youth.banner; any view under this id of another class makes
      // the assignment throw ClassCastException.
      Banner bannerimageadvertise = ViewBindings.findChildViewById(rootView, id);
      if (bannerimageadvertise == null) {
        break missingId;
      }

      id = R.id.framelayouttop;
      FrameLayout framelayouttop = ViewBindings.findChildViewById(rootView, id);
      if (framelayouttop == null) {
        break missingId;
      }

      id = R.id.layoutseconds;
      RelativeLayout layoutseconds = ViewBindings.findChildViewById(rootView, id);
      if (layoutseconds == null) {
        break missingId;
      }

      id = R.id.textviewsecondes;
      TextView textviewsecondes = ViewBindings.findChildViewById(rootView, id);
      if (textviewsecondes == null) {
        break missingId;
      }

      // Both casts hold only for the expected layout: binding a view from another layout either
      // breaks out at a missing id or fails this RelativeLayout cast.
      return new ActivityAdvertiseMentImageBinding((RelativeLayout) rootView, bannerimageadvertise,
          framelayouttop, layoutseconds, textviewsecondes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
