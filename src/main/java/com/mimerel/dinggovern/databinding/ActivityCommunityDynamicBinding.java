/*
 * Binds the activity_community_dynamic layout: a search row, a back toolbar, a MagicIndicator over
 * a ViewPager and an ActionButton, each held in a public final field. inflate builds the tree and
 * passes its root to bind, which looks up the ids one after another and throws at the first one
 * that is absent. bind never looks up layoutcomallcon, because it is the root itself, so that
 * field and getRoot return the same LinearLayout. The private constructor only stores what bind
 * found, so instances come only from inflate or bind.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundLinearLayout;
import com.scalified.fab.ActionButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCommunityDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etSearchdynamic;

  @NonNull
  public final ActionButton fabActivityActionButton;

  @NonNull
  public final ImageView ivSearchCleardynamic;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching the children.
   */
  @NonNull
  public final LinearLayout layoutcomallcon;

  @NonNull
  public final RoundLinearLayout layoutsearchdynamic;

  @NonNull
  public final RelativeLayout layouttopsearall;

  @NonNull
  public final MagicIndicator magicindicatordynamic;

  @NonNull
  public final RelativeLayout toolbarLayoutbackdynamic;

  @NonNull
  public final ImageView topArrowBackdynamic;

  @NonNull
  public final ViewPager viewpagerdynamic;

  /**
   * The two ImageView and the two RelativeLayout parameters share a type, so swapping them in the
   * call from bind would still compile; the argument order there must follow this list.
   */
  private ActivityCommunityDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etSearchdynamic, @NonNull ActionButton fabActivityActionButton,
      @NonNull ImageView ivSearchCleardynamic, @NonNull LinearLayout layoutcomallcon,
      @NonNull RoundLinearLayout layoutsearchdynamic, @NonNull RelativeLayout layouttopsearall,
      @NonNull MagicIndicator magicindicatordynamic,
      @NonNull RelativeLayout toolbarLayoutbackdynamic, @NonNull ImageView topArrowBackdynamic,
      @NonNull ViewPager viewpagerdynamic) {
    this.rootView = rootView;
    this.etSearchdynamic = etSearchdynamic;
    this.fabActivityActionButton = fabActivityActionButton;
    this.ivSearchCleardynamic = ivSearchCleardynamic;
    this.layoutcomallcon = layoutcomallcon;
    this.layoutsearchdynamic = layoutsearchdynamic;
    this.layouttopsearall = layouttopsearall;
    this.magicindicatordynamic = magicindicatordynamic;
    this.toolbarLayoutbackdynamic = toolbarLayoutbackdynamic;
    this.topArrowBackdynamic = topArrowBackdynamic;
    this.viewpagerdynamic = viewpagerdynamic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root returned is the layout itself; when
    // attachToParent is true it is added to parent below, which then must not be null.
    View root = inflater.inflate(R.layout.activity_community_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityDynamicBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in field order, and the labelled block is left at the first null, so
    // only one missing view is ever reported even if several are absent.
    missingId: {
      id = R.id.et_searchdynamic;
      TextView etSearchdynamic = ViewBindings.findChildViewById(rootView, id);
      if (etSearchdynamic == null) {
        break missingId;
      }

      id = R.id.fab_activity_action_button;
      ActionButton fabActivityActionButton = ViewBindings.findChildViewById(rootView, id);
      if (fabActivityActionButton == null) {
        break missingId;
      }

      id = R.id.iv_search_cleardynamic;
      ImageView ivSearchCleardynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCleardynamic == null) {
        break missingId;
      }

      // The root is used directly here with no lookup and no null check, so this field can never
      // be the one named in the missing-view error.
      LinearLayout layoutcomallcon = (LinearLayout) rootView;

      id = R.id.layoutsearchdynamic;
      RoundLinearLayout layoutsearchdynamic = ViewBindings.findChildViewById(rootView, id);
      if (layoutsearchdynamic == null) {
        break missingId;
      }

      id = R.id.layouttopsearall;
      RelativeLayout layouttopsearall = ViewBindings.findChildViewById(rootView, id);
      if (layouttopsearall == null) {
        break missingId;
      }

      id = R.id.magicindicatordynamic;
      MagicIndicator magicindicatordynamic = ViewBindings.findChildViewById(rootView, id);
      if (magicindicatordynamic == null) {
        break missingId;
      }

      id = R.id.toolbar_layoutbackdynamic;
      RelativeLayout toolbarLayoutbackdynamic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutbackdynamic == null) {
        break missingId;
      }

      id = R.id.top_arrow_backdynamic;
      ImageView topArrowBackdynamic = ViewBindings.findChildViewById(rootView, id);
      if (topArrowBackdynamic == null) {
        break missingId;
      }

      id = R.id.viewpagerdynamic;
      ViewPager viewpagerdynamic = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerdynamic == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the layout's root to be a LinearLayout;
      // otherwise this throws ClassCastException.
      return new ActivityCommunityDynamicBinding((LinearLayout) rootView, etSearchdynamic,
          fabActivityActionButton, ivSearchCleardynamic, layoutcomallcon, layoutsearchdynamic,
          layouttopsearall, magicindicatordynamic, toolbarLayoutbackdynamic, topArrowBackdynamic,
          viewpagerdynamic);
    }
    // id still holds the value from the last assignment before the break. For example, if the
    // MagicIndicator is absent, the search field through layouttopsearall were found and id is
    // R.id.magicindicatordynamic, so that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
