/*
 * Looks up the four tab radio buttons, their radio group and two overlay buttons of
 * HomeMainActivity and assigns them to its fields; unbind sets all seven back to null.
 */
package com.mimerel.dinggovern.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;

public class HomeMainActivity_ViewBinding implements Unbinder {
  private HomeMainActivity target;

  @UiThread
  public HomeMainActivity_ViewBinding(HomeMainActivity target) {
    // The decor view is the search root when no other view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMainActivity_ViewBinding(HomeMainActivity target, View source) {
    this.target = target;

    // Each lookup must find its id with the named type, or binding fails with the field name in
    // its message.
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbGongxiao = Utils.findRequiredViewAsType(source, R.id.rb_gongxiao, "field 'rbGongxiao'", RadioButton.class);
    target.rbShopcart = Utils.findRequiredViewAsType(source, R.id.rb_shopcart, "field 'rbShopcart'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.mRg_main = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mRg_main'", RadioGroup.class);
    target.buttonOverlayShopcart = Utils.findRequiredViewAsType(source, R.id.overlaybuttonshopcart, "field 'buttonOverlayShopcart'", Button.class);
    target.buttonOverlayMine = Utils.findRequiredViewAsType(source, R.id.overlaybuttonmine, "field 'buttonOverlayMine'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMainActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbHome = null;
    target.rbGongxiao = null;
    target.rbShopcart = null;
    target.rbMine = null;
    target.mRg_main = null;
    target.buttonOverlayShopcart = null;
    target.buttonOverlayMine = null;
  }
}
