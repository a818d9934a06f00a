/*
 * Binds the guest-invitation screen's view fields to the views in its layout, and clears them
 * again later. The one-argument constructor hands the window's decor view to the two-argument one.
 * That constructor looks up each view by id under that root and casts it to its field's type.
 * unbind then drops the target and nulls the same fields. Binding has to run after the activity's
 * layout is in the window, and unbind may run only once per binding.
 */
package com.mimerel.dinggovern.ui.door;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;

public class DoorAddGuestActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared.
   */
  private DoorAddGuestActivity target;

  /**
   * Uses the decor view as the search root, so views anywhere in the window can be found, but only
   * once the content view has been set.
   */
  public DoorAddGuestActivity_ViewBinding(DoorAddGuestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted string in each lookup names the target field, so a missing or mistyped view can be
   * reported by field name.
   */
  public DoorAddGuestActivity_ViewBinding(DoorAddGuestActivity target, View source) {
    this.target = target;

    target.textViewVisitingCommunity = Utils.findRequiredViewAsType(source, R.id.textviewvisitingcommunity, "field 'textViewVisitingCommunity'", TextView.class);
    target.button_nowadays = Utils.findRequiredViewAsType(source, R.id.button_nowadays, "field 'button_nowadays'", RoundTextView.class);
    target.button_tomorrow = Utils.findRequiredViewAsType(source, R.id.button_tomorrow, "field 'button_tomorrow'", RoundTextView.class);
    target.button_the_day_after_tomorrow = Utils.findRequiredViewAsType(source, R.id.button_the_day_after_tomorrow, "field 'button_the_day_after_tomorrow'", RoundTextView.class);
    target.textViewEndDate = Utils.findRequiredViewAsType(source, R.id.textviewenddate, "field 'textViewEndDate'", TextView.class);
    target.linearLayoutAboveImageQrcode = Utils.findRequiredViewAsType(source, R.id.linearlayoutaboveimageqrcode, "field 'linearLayoutAboveImageQrcode'", LinearLayout.class);
    target.imageViewQrCodeInfo = Utils.findRequiredViewAsType(source, R.id.imageviewqrcodeinfo, "field 'imageViewQrCodeInfo'", ImageView.class);
    target.linearLayoutTwoText = Utils.findRequiredViewAsType(source, R.id.linearlayouttwotext, "field 'linearLayoutTwoText'", LinearLayout.class);
    target.button_generate_qrcode = Utils.findRequiredViewAsType(source, R.id.button_generate_qrcode, "field 'button_generate_qrcode'", RoundTextView.class);
    target.linearLayoutTwobuttonforshare = Utils.findRequiredViewAsType(source, R.id.linearlayouttwobuttonforshare, "field 'linearLayoutTwobuttonforshare'", LinearLayout.class);
    target.button_cancel_the_invitation = Utils.findRequiredViewAsType(source, R.id.button_cancel_the_invitation, "field 'button_cancel_the_invitation'", RoundTextView.class);
    target.button_wechat_forwarding = Utils.findRequiredViewAsType(source, R.id.button_wechat_forwarding, "field 'button_wechat_forwarding'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target and clears it before nulling the fields, so a second unbind hits the null
    // check and throws instead of running again.
    DoorAddGuestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding on to views after unbinding.
    target.textViewVisitingCommunity = null;
    target.button_nowadays = null;
    target.button_tomorrow = null;
    target.button_the_day_after_tomorrow = null;
    target.textViewEndDate = null;
    target.linearLayoutAboveImageQrcode = null;
    target.imageViewQrCodeInfo = null;
    target.linearLayoutTwoText = null;
    target.button_generate_qrcode = null;
    target.linearLayoutTwobuttonforshare = null;
    target.button_cancel_the_invitation = null;
    target.button_wechat_forwarding = null;
  }
}
