/*
 * Binds the footerviewinapplyfor layout, a LinearLayout root holding two RelativeLayouts and four
 * TextViews, into one immutable holder. Six children are looked up by id in bind. The field
 * linarlayoutbottomaolaigone is not looked up: it is the root itself, so it and getRoot return the
 * same object. Every inflate call passes through bind, so any holder that is returned has all
 * seven fields filled.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class FooterviewinapplyforBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layountcontentreturntypeview;

  @NonNull
  public final RelativeLayout layoutcontentfreight;

  /**
   * Refers to the same object as rootView, not to a child of it, so changing its visibility or
   * children affects the whole footer.
   */
  @NonNull
  public final LinearLayout linarlayoutbottomaolaigone;

  @NonNull
  public final TextView textpricecouponapply;

  @NonNull
  public final TextView textpricereturnapply;

  @NonNull
  public final TextView textpricetotalapply;

  @NonNull
  public final TextView textreturntypeapply;

  private FooterviewinapplyforBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layountcontentreturntypeview,
      @NonNull RelativeLayout layoutcontentfreight,
      @NonNull LinearLayout linarlayoutbottomaolaigone, @NonNull TextView textpricecouponapply,
      @NonNull TextView textpricereturnapply, @NonNull TextView textpricetotalapply,
      @NonNull TextView textreturntypeapply) {
    this.rootView = rootView;
    this.layountcontentreturntypeview = layountcontentreturntypeview;
    this.layoutcontentfreight = layoutcontentfreight;
    this.linarlayoutbottomaolaigone = linarlayoutbottomaolaigone;
    this.textpricecouponapply = textpricecouponapply;
    this.textpricereturnapply = textpricereturnapply;
    this.textpricetotalapply = textpricetotalapply;
    this.textreturntypeapply = textreturntypeapply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterviewinapplyforBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no layout params come from a container, and the caller must add the root
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterviewinapplyforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footerviewinapplyfor, parent, false);
    // attachToParent only takes effect here, after inflation with attaching off; it needs a
    // non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterviewinapplyforBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The six lookups run in field order and stop at the first absent view. For example, if both
    // RelativeLayouts are found but textpricecouponapply is absent, the block exits with that id,
    // and the later TextViews are never searched.
    missingId: {
      id = R.id.layountcontentreturntypeview;
      RelativeLayout layountcontentreturntypeview = ViewBindings.findChildViewById(rootView, id);
      if (layountcontentreturntypeview == null) {
        break missingId;
      }

      id = R.id.layoutcontentfreight;
      RelativeLayout layoutcontentfreight = ViewBindings.findChildViewById(rootView, id);
      if (layoutcontentfreight == null) {
        break missingId;
      }

      // This view is the root cast to LinearLayout rather than a searched child, so it cannot be
      // missing and does not change id.
      LinearLayout linarlayoutbottomaolaigone = (LinearLayout) rootView;

      id = R.id.textpricecouponapply;
      TextView textpricecouponapply = ViewBindings.findChildViewById(rootView, id);
      if (textpricecouponapply == null) {
        break missingId;
      }

      id = R.id.textpricereturnapply;
      TextView textpricereturnapply = ViewBindings.findChildViewById(rootView, id);
      if (textpricereturnapply == null) {
        break missingId;
      }

      id = R.id.textpricetotalapply;
      TextView textpricetotalapply = ViewBindings.findChildViewById(rootView, id);
      if (textpricetotalapply == null) {
        break missingId;
      }

      id = R.id.textreturntypeapply;
      TextView textreturntypeapply = ViewBindings.findChildViewById(rootView, id);
      if (textreturntypeapply == null) {
        break missingId;
      }

      return new FooterviewinapplyforBinding((LinearLayout) rootView,
          layountcontentreturntypeview, layoutcontentfreight, linarlayoutbottomaolaigone,
          textpricecouponapply, textpricereturnapply, textpricetotalapply, textreturntypeapply);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, which is appended
    // to the fixed prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
