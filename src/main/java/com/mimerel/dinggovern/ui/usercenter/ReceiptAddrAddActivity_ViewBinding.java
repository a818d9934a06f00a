/*
 * Binds a ReceiptAddrAddActivity to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it in the activity. It also routes clicks on the
 * area-chooser row and on the save button to the activity's single OnclickInReceiptAddress
 * handler, through debouncing listeners. The two clickable views are kept in this object so that
 * unbind can detach their listeners later. unbind clears every bound field and both listeners, and
 * it may be called only once.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.ClearEditTextReceipt;
import com.flyco.roundview.RoundTextView;
import com.kyleduo.switchbutton.SwitchButton;

public class ReceiptAddrAddActivity_ViewBinding implements Unbinder {
  private ReceiptAddrAddActivity target;

  private View view7f0a037d;

  private View view7f0a00eb;

  public ReceiptAddrAddActivity_ViewBinding(ReceiptAddrAddActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptAddrAddActivity_ViewBinding(final ReceiptAddrAddActivity target, View source) {
    this.target = target;

    View view;
    target.textViewReceiverNameTop = Utils.findRequiredViewAsType(source, R.id.textviewreceivertop, "field 'textViewReceiverNameTop'", ClearEditTextReceipt.class);
    target.textViewRecePhone = Utils.findRequiredViewAsType(source, R.id.textviewrecephone, "field 'textViewRecePhone'", ClearEditTextReceipt.class);
    // findRequiredView throws if the id is absent from the source view, and the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.layoutchoosearea, "field 'layoutChooseArea' and method 'OnclickInReceiptAddress'");
    target.layoutChooseArea = Utils.castView(view, R.id.layoutchoosearea, "field 'layoutChooseArea'", RelativeLayout.class);
    // Kept so that unbind can remove this listener. The same is done for the save button below.
    view7f0a037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnclickInReceiptAddress(clicked);
      }
    });
    target.textviewArea = Utils.findRequiredViewAsType(source, R.id.textviewarea, "field 'textviewArea'", TextView.class);
    target.textViewAreaDetailMore = Utils.findRequiredViewAsType(source, R.id.textviewareadetailmore, "field 'textViewAreaDetailMore'", ClearEditTextReceipt.class);
    target.switchButtonReceipt = Utils.findRequiredViewAsType(source, R.id.switchbuttonreceipt, "field 'switchButtonReceipt'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.buttontreceiptbottomsave, "field 'buttontReceiptBottomSave' and method 'OnclickInReceiptAddress'");
    target.buttontReceiptBottomSave = Utils.castView(view, R.id.buttontreceiptbottomsave, "field 'buttontReceiptBottomSave'", RoundTextView.class);
    view7f0a00eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnclickInReceiptAddress(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptAddrAddActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here rather than
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewReceiverNameTop = null;
    target.textViewRecePhone = null;
    target.layoutChooseArea = null;
    target.textviewArea = null;
    target.textViewAreaDetailMore = null;
    target.switchButtonReceipt = null;
    target.buttontReceiptBottomSave = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    view7f0a037d.setOnClickListener(null);
    view7f0a037d = null;
    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
  }
}
