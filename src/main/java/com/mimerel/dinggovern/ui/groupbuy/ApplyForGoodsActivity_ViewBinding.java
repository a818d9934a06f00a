/*
 * Connects ApplyForGoodsActivity's six view fields to views under a root and clears them again,
 * following the ButterKnife Unbinder contract. Each Utils.findRequiredViewAsType call throws if
 * the id is absent or the view has another type, so the layout must hold all six ids.
 */
package com.mimerel.dinggovern.ui.groupbuy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.views.FJEditTextCountApply;
import com.flyco.roundview.RoundTextView;

public class ApplyForGoodsActivity_ViewBinding implements Unbinder {
  private ApplyForGoodsActivity target;

  public ApplyForGoodsActivity_ViewBinding(ApplyForGoodsActivity target) {
    // The decor view covers the whole window, so the content view must be set before this
    // constructor runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForGoodsActivity_ViewBinding(ApplyForGoodsActivity target, View source) {
    this.target = target;

    target.recyclerviewInApplyFor = Utils.findRequiredViewAsType(source, R.id.recyclerviewinapplyfor, "field 'recyclerviewInApplyFor'", RecyclerView.class);
    target.textViewIntroApply = Utils.findRequiredViewAsType(source, R.id.textviewintroapply, "field 'textViewIntroApply'", FJEditTextCountApply.class);
    target.itPickerViewApply = Utils.findRequiredViewAsType(source, R.id.it_picker_viewapply, "field 'itPickerViewApply'", ImageShowPickerView.class);
    target.textviewbootomapply = Utils.findRequiredViewAsType(source, R.id.textviewbootomapply, "field 'textviewbootomapply'", TextView.class);
    target.buttonApplySumbit = Utils.findRequiredViewAsType(source, R.id.buttonapplysumbit, "field 'buttonApplySumbit'", RoundTextView.class);
    target.textViewTopTips = Utils.findRequiredViewAsType(source, R.id.textviewtoptips, "field 'textViewTopTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyForGoodsActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields, so the binding no longer holds the
    // activity and any later call hits the guard above.
    this.target = null;

    target.recyclerviewInApplyFor = null;
    target.textViewIntroApply = null;
    target.itPickerViewApply = null;
    target.textviewbootomapply = null;
    target.buttonApplySumbit = null;
    target.textViewTopTips = null;
  }
}
