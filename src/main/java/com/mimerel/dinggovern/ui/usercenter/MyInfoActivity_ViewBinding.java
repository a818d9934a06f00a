/*
 * Wires MyInfoActivity's views to its fields and click handlers by looking up each id under a root
 * view, and undoes that wiring in unbind. The constructor stores the activity and fills its
 * RelativeLayout row fields and its TextView and CircleImageView display fields. It also keeps a
 * private reference to every clickable row, so unbind can detach that row's listener later. The
 * avatar row forwards clicks to ClickEventInMyInfo, and the other seven clickable rows all forward
 * to ClickinMyinfo, which must tell them apart by the view it receives. unbind may run only once.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null also serves as the
   * flag that rejects a second unbind.
   */
  private MyInfoActivity target;

  /**
   * Clickable rows are kept apart from the activity's fields so unbind can still clear their
   * listeners after those fields are nulled. The true-name row has no activity field, so this set
   * holds its only reference.
   */
  private View viewTouXiangInfo;
  private View viewSetNick;
  private View viewSetGender;
  private View viewSetJob;
  private View viewSetXingZuo;
  private View viewSetEmotion;
  private View viewSetHobby;
  private View viewInfoTrueName;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // both the field and the handler so that failure points at this binding.
    view = Utils.findRequiredView(source, R.id.layouttouxianginfo, "field 'layouttouxianginfo' and method 'ClickEventInMyInfo'");
    // castView checks that the row really is a RelativeLayout, so a layout change to another view
    // type fails here at bind time rather than at first use.
    target.layouttouxianginfo = Utils.castView(view, R.id.layouttouxianginfo, "field 'layouttouxianginfo'", RelativeLayout.class);
    viewTouXiangInfo = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap on a row
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickEventInMyInfo(v);
      }
    });
    // Display-only views are looked up and type-checked in one call and get no listener.
    target.imageviewheadinfo = Utils.findRequiredViewAsType(source, R.id.imageviewheadinfo, "field 'imageviewheadinfo'", CircleImageView.class);
    // Each remaining row follows one pattern: bind the field, remember the view, and route clicks
    // to the shared ClickinMyinfo with the clicked view as argument.
    view = Utils.findRequiredView(source, R.id.layoutsetnick, "field 'layoutsetnick' and method 'ClickinMyinfo'");
    target.layoutsetnick = Utils.castView(view, R.id.layoutsetnick, "field 'layoutsetnick'", RelativeLayout.class);
    viewSetNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickinMyinfo(v);
      }
    });
    target.textviewnickname = Utils.findRequiredViewAsType(source, R.id.textviewnickname, "field 'textviewnickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutsetgender, "field 'layoutsetgender' and method 'ClickinMyinfo'");
    target.layoutsetgender = Utils.castView(view, R.id.layoutsetgender, "field 'layoutsetgender'", RelativeLayout.class);
    viewSetGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickinMyinfo(v);
      }
    });
    target.textviewnickgender = Utils.findRequiredViewAsType(source, R.id.textviewnickgender, "field 'textviewnickgender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutsetjob, "field 'layoutsetjob' and method 'ClickinMyinfo'");
    target.layoutsetjob = Utils.castView(view, R.id.layoutsetjob, "field 'layoutsetjob'", RelativeLayout.class);
    viewSetJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickinMyinfo(v);
      }
    });
    target.textviewjob = Utils.findRequiredViewAsType(source, R.id.textviewjob, "field 'textviewjob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutsetxingzuo, "field 'layoutsetxingzuo' and method 'ClickinMyinfo'");
    target.layoutsetxingzuo = Utils.castView(view, R.id.layoutsetxingzuo, "field 'layoutsetxingzuo'", RelativeLayout.class);
    viewSetXingZuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickinMyinfo(v);
      }
    });
    target.textviewconstion = Utils.findRequiredViewAsType(source, R.id.textviewconstion, "field 'textviewconstion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutsetemotion, "field 'layoutsetemotion' and method 'ClickinMyinfo'");
    target.layoutsetemotion = Utils.castView(view, R.id.layoutsetemotion, "field 'layoutsetemotion'", RelativeLayout.class);
    viewSetEmotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickinMyinfo(v);
      }
    });
    target.textviewemotion = Utils.findRequiredViewAsType(source, R.id.textviewemotion, "field 'textviewemotion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutsethobby, "field 'layoutsethobby' and method 'ClickinMyinfo'");
    target.layoutsethobby = Utils.castView(view, R.id.layoutsethobby, "field 'layoutsethobby'", RelativeLayout.class);
    viewSetHobby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickinMyinfo(v);
      }
    });
    target.textviewhobby = Utils.findRequiredViewAsType(source, R.id.textviewhobby, "field 'textviewhobby'", TextView.class);
    // The true-name row that follows is bound only for its click, so unlike the other rows the
    // activity has no field for it.
    target.textviewInfoTrueName = Utils.findRequiredViewAsType(source, R.id.textviewinfotruename, "field 'textviewInfoTrueName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutinfotruename, "method 'ClickinMyinfo'");
    viewInfoTrueName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickinMyinfo(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // Reading target and then nulling it first makes a second call throw instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree.
    target.layouttouxianginfo = null;
    target.imageviewheadinfo = null;
    target.layoutsetnick = null;
    target.textviewnickname = null;
    target.layoutsetgender = null;
    target.textviewnickgender = null;
    target.layoutsetjob = null;
    target.textviewjob = null;
    target.layoutsetxingzuo = null;
    target.textviewconstion = null;
    target.layoutsetemotion = null;
    target.textviewemotion = null;
    target.layoutsethobby = null;
    target.textviewhobby = null;
    target.textviewInfoTrueName = null;

    // Each listener reaches the activity through the target captured in the constructor, so
    // clearing it on the stored view breaks that reference. The stored views are non-null here
    // because a constructed binding has set every one of them.
    viewTouXiangInfo.setOnClickListener(null);
    viewTouXiangInfo = null;
    viewSetNick.setOnClickListener(null);
    viewSetNick = null;
    viewSetGender.setOnClickListener(null);
    viewSetGender = null;
    viewSetJob.setOnClickListener(null);
    viewSetJob = null;
    viewSetXingZuo.setOnClickListener(null);
    viewSetXingZuo = null;
    viewSetEmotion.setOnClickListener(null);
    viewSetEmotion = null;
    viewSetHobby.setOnClickListener(null);
    viewSetHobby = null;
    viewInfoTrueName.setOnClickListener(null);
    viewInfoTrueName = null;
  }
}
