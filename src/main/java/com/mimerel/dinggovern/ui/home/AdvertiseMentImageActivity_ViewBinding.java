/*
 * Binds AdvertiseMentImageActivity's banner, countdown text and skip layout from a root view into
 * the activity's fields. Debounced clicks on the skip layout are sent to ClickInAdvertise. unbind
 * clears the fields and that listener, and it throws if called twice.
 */
package com.mimerel.dinggovern.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.youth.banner.Banner;

public class AdvertiseMentImageActivity_ViewBinding implements Unbinder {
  private AdvertiseMentImageActivity target;

  private View view7f0904f9;

  public AdvertiseMentImageActivity_ViewBinding(AdvertiseMentImageActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set first; any
    // required view that is missing throws.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertiseMentImageActivity_ViewBinding(final AdvertiseMentImageActivity target,
      View source) {
    this.target = target;

    View view;
    target.bannerimageadvertise = Utils.findRequiredViewAsType(source, R.id.bannerimageadvertise, "field 'bannerimageadvertise'", Banner.class);
    // The skip layout is found once as a plain View because it is both a field, after a cast to
    // RelativeLayout, and the click source kept in view7f0904f9 for later detaching.
    view = Utils.findRequiredView(source, R.id.layoutseconds, "field 'layoutSeconds' and method 'ClickInAdvertise'");
    target.layoutSeconds = Utils.castView(view, R.id.layoutseconds, "field 'layoutSeconds'", RelativeLayout.class);
    view7f0904f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickInAdvertise(p0);
      }
    });
    target.textviewSecondes = Utils.findRequiredViewAsType(source, R.id.textviewsecondes, "field 'textviewSecondes'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvertiseMentImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerimageadvertise = null;
    target.layoutSeconds = null;
    target.textviewSecondes = null;

    // Detaching the listener removes its reference to the activity.
    view7f0904f9.setOnClickListener(null);
    view7f0904f9 = null;
  }
}
