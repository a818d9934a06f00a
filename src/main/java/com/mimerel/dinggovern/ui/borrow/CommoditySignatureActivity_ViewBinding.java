/*
 * Wires the signature activity's three view fields by id, taking them from the window's decor view
 * or from a given root. Each lookup fails if the id is missing or the view has the wrong type.
 * unbind nulls the fields and works only once.
 */
package com.mimerel.dinggovern.ui.borrow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.PaletteView;
import com.flyco.roundview.RoundTextView;

public class CommoditySignatureActivity_ViewBinding implements Unbinder {
  private CommoditySignatureActivity target;

  public CommoditySignatureActivity_ViewBinding(CommoditySignatureActivity target) {
    // The one-argument form uses the activity's decor view as the search root, so it must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CommoditySignatureActivity_ViewBinding(CommoditySignatureActivity target, View source) {
    this.target = target;

    target.paletteInModityBorrow = Utils.findRequiredViewAsType(source, R.id.paletteinmodityborrow, "field 'paletteInModityBorrow'", PaletteView.class);
    target.buttonSignatureSure = Utils.findRequiredViewAsType(source, R.id.buttonsignaturesure, "field 'buttonSignatureSure'", RoundTextView.class);
    target.buttonSignatureClear = Utils.findRequiredViewAsType(source, R.id.buttonsignatureclear, "field 'buttonSignatureClear'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    CommoditySignatureActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paletteInModityBorrow = null;
    target.buttonSignatureSure = null;
    target.buttonSignatureClear = null;
  }
}
