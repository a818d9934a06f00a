/*
 * Connects CommunityDynamicActivity to its layout. The constructor finds each required view by id
 * under the given root, the window's decor view by default, and stores it in the matching activity
 * field. It also attaches a debounced click listener on the back toolbar that calls onViewClicked.
 * unbind clears all of this and may run only once.
 */
package com.mimerel.dinggovern.comdynamic;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundLinearLayout;
import com.scalified.fab.ActionButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommunityDynamicActivity_ViewBinding implements Unbinder {
  private CommunityDynamicActivity target;

  /**
   * Kept separately because unbind must remove the click listener from the view after the activity
   * field has been cleared.
   */
  private View toolbarLayoutBackDynamicView;

  @UiThread
  public CommunityDynamicActivity_ViewBinding(CommunityDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDynamicActivity_ViewBinding(final CommunityDynamicActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the id is missing from the layout.
    // The same view is then cast for the field and used for the click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_layoutbackdynamic, "field 'toolbarLayoutBackDynamic' and method 'onViewClicked'");
    target.toolbarLayoutBackDynamic = Utils.castView(view, R.id.toolbar_layoutbackdynamic, "field 'toolbarLayoutBackDynamic'", RelativeLayout.class);
    toolbarLayoutBackDynamicView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so onViewClicked
    // does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutSearchDynamic = Utils.findRequiredViewAsType(source, R.id.layoutsearchdynamic, "field 'layoutSearchDynamic'", RoundLinearLayout.class);
    target.etSearchDynamic = Utils.findRequiredViewAsType(source, R.id.et_searchdynamic, "field 'etSearchDynamic'", TextView.class);
    target.viewpagerDynamic = Utils.findRequiredViewAsType(source, R.id.viewpagerdynamic, "field 'viewpagerDynamic'", ViewPager.class);
    target.magicIndicatorDynamic = Utils.findRequiredViewAsType(source, R.id.magicindicatordynamic, "field 'magicIndicatorDynamic'", MagicIndicator.class);
    target.fabActivityActionButton = Utils.findRequiredViewAsType(source, R.id.fab_activity_action_button, "field 'fabActivityActionButton'", ActionButton.class);
  }

  @Override
  public void unbind() {
    CommunityDynamicActivity target = this.target;
    // target becomes null after the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLayoutBackDynamic = null;
    target.layoutSearchDynamic = null;
    target.etSearchDynamic = null;
    target.viewpagerDynamic = null;
    target.magicIndicatorDynamic = null;
    target.fabActivityActionButton = null;

    // Removing the listener releases the click listener's reference to the activity.
    toolbarLayoutBackDynamicView.setOnClickListener(null);
    toolbarLayoutBackDynamicView = null;
  }
}
