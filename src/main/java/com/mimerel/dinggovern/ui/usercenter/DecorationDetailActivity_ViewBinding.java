/*
 * Binds the activity's five annotated view fields by looking each id up in a source view and
 * casting it to the field's type. unbind clears the same fields and can run only once.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DecorationDetailActivity_ViewBinding implements Unbinder {
  private DecorationDetailActivity target;

  public DecorationDetailActivity_ViewBinding(DecorationDetailActivity target) {
    // Uses the window's decor view as the source, so the ids are looked up in the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DecorationDetailActivity_ViewBinding(DecorationDetailActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes the lookup fail, and the quoted field name is
    // used in that error.
    target.refreshLayoutInDecorationdetail = Utils.findRequiredViewAsType(source, R.id.refreshLayoutindecorationdetail, "field 'refreshLayoutInDecorationdetail'", SmartRefreshLayout.class);
    target.recyclerViewInDecorationDetail = Utils.findRequiredViewAsType(source, R.id.recyclerViewindecorationdetail, "field 'recyclerViewInDecorationDetail'", RecyclerView.class);
    target.textPriceTotalindecorTail = Utils.findRequiredViewAsType(source, R.id.textpricetotalindecortail, "field 'textPriceTotalindecorTail'", TextView.class);
    target.layoutoneButtoninDecoration = Utils.findRequiredViewAsType(source, R.id.layoutonebuttonindecoration, "field 'layoutoneButtoninDecoration'", RelativeLayout.class);
    target.buttonPay = Utils.findRequiredViewAsType(source, R.id.buttonlijipayindecor, "field 'buttonPay'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    DecorationDetailActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.refreshLayoutInDecorationdetail = null;
    target.recyclerViewInDecorationDetail = null;
    target.textPriceTotalindecorTail = null;
    target.layoutoneButtoninDecoration = null;
    target.buttonPay = null;
  }
}
