/*
 * Binds seven FarmProduceActivity fields to views found by id under the source view, and routes
 * clicks on the publish button through a debouncing listener to ClickPublishFarm. unbind reverses
 * this: it nulls the fields, detaches the listener and drops the held button, and it throws if
 * called twice.
 */
package com.mimerel.dinggovern.ui.farmproduce;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.FJEditTextCount;

public class FarmProduceActivity_ViewBinding implements Unbinder {
  private FarmProduceActivity target;

  /**
   * Keeps the publish button so that unbind can remove its click listener.
   */
  private View view7f0a00e3;

  public FarmProduceActivity_ViewBinding(FarmProduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FarmProduceActivity_ViewBinding(final FarmProduceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if its id is absent or the view has another type, so the layout
    // must contain all of these views.
    target.editViewFarmName = Utils.findRequiredViewAsType(source, R.id.editviewfarmname, "field 'editViewFarmName'", ClearEditText.class);
    target.editViewFarmAddress = Utils.findRequiredViewAsType(source, R.id.editviewfarmaddress, "field 'editViewFarmAddress'", ClearEditText.class);
    target.editViewFarmNumber = Utils.findRequiredViewAsType(source, R.id.editviewfarmnumber, "field 'editViewFarmNumber'", ClearEditText.class);
    target.editViewFarmHighestPrice = Utils.findRequiredViewAsType(source, R.id.editviewfarmhighestprice, "field 'editViewFarmHighestPrice'", ClearEditText.class);
    target.editViewFarmLowestPrice = Utils.findRequiredViewAsType(source, R.id.editviewfarmlowestprice, "field 'editViewFarmLowestPrice'", ClearEditText.class);
    target.editTextViewFarmInfo = Utils.findRequiredViewAsType(source, R.id.edittextviewfarminfo, "field 'editTextViewFarmInfo'", FJEditTextCount.class);
    target.imagePickerView = Utils.findRequiredViewAsType(source, R.id.it_picker_view, "field 'imagePickerView'", ImageShowPickerView.class);
    view = Utils.findRequiredView(source, R.id.buttontopulishfarm, "method 'ClickPublishFarm'");
    view7f0a00e3 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap does not run ClickPublishFarm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ClickPublishFarm(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FarmProduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editViewFarmName = null;
    target.editViewFarmAddress = null;
    target.editViewFarmNumber = null;
    target.editViewFarmHighestPrice = null;
    target.editViewFarmLowestPrice = null;
    target.editTextViewFarmInfo = null;
    target.imagePickerView = null;

    // Clearing the listener releases the anonymous listener, which captures target.
    view7f0a00e3.setOnClickListener(null);
    view7f0a00e3 = null;
  }
}
