/*
 * Binds the activity_my_family_member layout: a LinearLayout root with a title area made of back
 * and right toolbar layouts and their arrow views, a TextView, two RoundTextView views and a
 * FrameLayout container. inflate creates the tree and delegates to bind, which looks up all nine
 * children by id once and keeps them in final fields. This class only exposes the container;
 * anything placed in it is added by the caller through llContainer. Any absent child stops binding
 * with a NullPointerException that names the first id not found.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;

public final class ActivityMyFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout detailTitleLayout;

  /**
   * Despite its ll prefix this is a FrameLayout. If the layout declares a different type under
   * this id, the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final RoundTextView textmemberleft;

  @NonNull
  public final TextView textmiddletop;

  @NonNull
  public final RoundTextView texttenantright;

  @NonNull
  public final RelativeLayout toolbarLayoutback;

  @NonNull
  public final RelativeLayout toolbarLayoutright;

  @NonNull
  public final ImageView topArrowBack;

  @NonNull
  public final TextView topArrowRight;

  private ActivityMyFamilyMemberBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout detailTitleLayout, @NonNull FrameLayout llContainer,
      @NonNull RoundTextView textmemberleft, @NonNull TextView textmiddletop,
      @NonNull RoundTextView texttenantright, @NonNull RelativeLayout toolbarLayoutback,
      @NonNull RelativeLayout toolbarLayoutright, @NonNull ImageView topArrowBack,
      @NonNull TextView topArrowRight) {
    this.rootView = rootView;
    this.detailTitleLayout = detailTitleLayout;
    this.llContainer = llContainer;
    this.textmemberleft = textmemberleft;
    this.textmiddletop = textmiddletop;
    this.texttenantright = texttenantright;
    this.toolbarLayoutback = toolbarLayoutback;
    this.toolbarLayoutright = toolbarLayoutright;
    this.topArrowBack = topArrowBack;
    this.topArrowRight = topArrowRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree, so the caller must place the root into a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only for layout params. Attachment is done by addView
    // below, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_my_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFamilyMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is written before every lookup so that breaking out of the block leaves the failing
      // view's id for the message below. With both detail_title_layout and top_arrow_back missing,
      // detail_title_layout is reported because it is checked first.
      id = R.id.detail_title_layout;
      RelativeLayout detailTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_container;
      FrameLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.textmemberleft;
      RoundTextView textmemberleft = ViewBindings.findChildViewById(rootView, id);
      if (textmemberleft == null) {
        break missingId;
      }

      id = R.id.textmiddletop;
      TextView textmiddletop = ViewBindings.findChildViewById(rootView, id);
      if (textmiddletop == null) {
        break missingId;
      }

      id = R.id.texttenantright;
      RoundTextView texttenantright = ViewBindings.findChildViewById(rootView, id);
      if (texttenantright == null) {
        break missingId;
      }

      id = R.id.toolbar_layoutback;
      RelativeLayout toolbarLayoutback = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutback == null) {
        break missingId;
      }

      id = R.id.toolbar_layoutright;
      RelativeLayout toolbarLayoutright = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutright == null) {
        break missingId;
      }

      id = R.id.top_arrow_back;
      ImageView topArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (topArrowBack == null) {
        break missingId;
      }

      id = R.id.top_arrow_right;
      TextView topArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (topArrowRight == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new ActivityMyFamilyMemberBinding((LinearLayout) rootView, detailTitleLayout,
          llContainer, textmemberleft, textmiddletop, texttenantright, toolbarLayoutback,
          toolbarLayoutright, topArrowBack, topArrowRight);
    }
    // Only reached by break; getResourceName turns the int id into a readable name, e.g.
    // com.mimerel.dinggovern:id/ll_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
