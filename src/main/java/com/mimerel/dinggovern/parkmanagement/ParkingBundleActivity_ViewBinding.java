/*
 * Binds the four views of ParkingBundleActivity from a root view and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as that root. Each lookup requires the
 * view to exist with the expected type, and the quoted field name appears in the error if it does
 * not.
 */
package com.mimerel.dinggovern.parkmanagement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;

public class ParkingBundleActivity_ViewBinding implements Unbinder {
  private ParkingBundleActivity target;

  public ParkingBundleActivity_ViewBinding(ParkingBundleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParkingBundleActivity_ViewBinding(ParkingBundleActivity target, View source) {
    this.target = target;

    target.rlPlateNumber = Utils.findRequiredViewAsType(source, R.id.rlplatenumber, "field 'rlPlateNumber'", RelativeLayout.class);
    target.etPlateNumber = Utils.findRequiredViewAsType(source, R.id.etplatenumber, "field 'etPlateNumber'", EditText.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgicon, "field 'imgIcon'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnsubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ParkingBundleActivity target = this.target;
    // unbind can run only once: the first call sets target to null, so a second call throws
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPlateNumber = null;
    target.etPlateNumber = null;
    target.imgIcon = null;
    target.btnSubmit = null;
  }
}
