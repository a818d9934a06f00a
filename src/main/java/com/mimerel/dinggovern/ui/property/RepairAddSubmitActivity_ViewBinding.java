/*
 * Fills the view fields of RepairAddSubmitActivity from a root view and wires two of those views,
 * the room-choice layout and the add button, to the activity's ClickInAdd handler. The constructor
 * looks up each id and checks its type. It keeps the two clickable views in their own fields so
 * unbind can later detach their listeners. unbind then sets every field to null and throws if
 * called a second time.
 */
package com.mimerel.dinggovern.ui.property;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.views.FJEditTextCount;
import com.flyco.roundview.RoundTextView;

public class RepairAddSubmitActivity_ViewBinding implements Unbinder {
  private RepairAddSubmitActivity target;

  private View view7f0a038c;

  private View view7f0a00dd;

  public RepairAddSubmitActivity_ViewBinding(RepairAddSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairAddSubmitActivity_ViewBinding(final RepairAddSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerCategoryTopintrans = Utils.findRequiredViewAsType(source, R.id.recyclercategorytopintrans, "field 'recyclerCategoryTopintrans'", RecyclerView.class);
    target.recyclerCategoryBottomintrans = Utils.findRequiredViewAsType(source, R.id.recyclercategorybottomintrans, "field 'recyclerCategoryBottomintrans'", RecyclerView.class);
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // untyped view must also be kept and given a click listener.
    view = Utils.findRequiredView(source, R.id.layoutchooseroom, "field 'layoutchooseroom' and method 'ClickInAdd'");
    target.layoutchooseroom = Utils.castView(view, R.id.layoutchooseroom, "field 'layoutchooseroom'", RelativeLayout.class);
    view7f0a038c = view;
    // Clicks pass through DebouncingOnClickListener, which drops a click that arrives before the
    // previous one has finished being posted. Both views call the same ClickInAdd, which receives
    // the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ClickInAdd(clicked);
      }
    });
    target.textviewroom = Utils.findRequiredViewAsType(source, R.id.textviewroom, "field 'textviewroom'", TextView.class);
    target.editviewName = Utils.findRequiredViewAsType(source, R.id.editviewname, "field 'editviewName'", EditText.class);
    // The phone-number EditText is looked up under the textviewphonenumber id, so the field name
    // and the id name differ.
    target.editphonenumber = Utils.findRequiredViewAsType(source, R.id.textviewphonenumber, "field 'editphonenumber'", EditText.class);
    target.imagevieweditbutton = Utils.findRequiredViewAsType(source, R.id.imagevieweditbutton, "field 'imagevieweditbutton'", ImageView.class);
    target.edittextviewbaoxiu = Utils.findRequiredViewAsType(source, R.id.edittextviewbaoxiu, "field 'edittextviewbaoxiu'", FJEditTextCount.class);
    target.radioGroupHomeTimeInRepair = Utils.findRequiredViewAsType(source, R.id.radiogrouphometimeinrepair, "field 'radioGroupHomeTimeInRepair'", RadioGroup.class);
    target.radiaoButtonYesChooseInRepair = Utils.findRequiredViewAsType(source, R.id.radiaobuttonyeschooseinrepair, "field 'radiaoButtonYesChooseInRepair'", RadioButton.class);
    target.radiaoButtonNoChooseInRepair = Utils.findRequiredViewAsType(source, R.id.radiaobuttonnochooseinrepair, "field 'radiaoButtonNoChooseInRepair'", RadioButton.class);
    target.layContentHomeTimeAll = Utils.findRequiredViewAsType(source, R.id.laycontenthometimeall, "field 'layContentHomeTimeAll'", RelativeLayout.class);
    target.textViewHomeTimeInfo = Utils.findRequiredViewAsType(source, R.id.textviewhometimeinfo, "field 'textViewHomeTimeInfo'", TextView.class);
    target.it_picker_view = Utils.findRequiredViewAsType(source, R.id.it_picker_view, "field 'it_picker_view'", ImageShowPickerView.class);
    view = Utils.findRequiredView(source, R.id.buttontoadd, "field 'buttontoadd' and method 'ClickInAdd'");
    target.buttontoadd = Utils.castView(view, R.id.buttontoadd, "field 'buttontoadd'", RoundTextView.class);
    view7f0a00dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ClickInAdd(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RepairAddSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCategoryTopintrans = null;
    target.recyclerCategoryBottomintrans = null;
    target.layoutchooseroom = null;
    target.textviewroom = null;
    target.editviewName = null;
    target.editphonenumber = null;
    target.imagevieweditbutton = null;
    target.edittextviewbaoxiu = null;
    target.radioGroupHomeTimeInRepair = null;
    target.radiaoButtonYesChooseInRepair = null;
    target.radiaoButtonNoChooseInRepair = null;
    target.layContentHomeTimeAll = null;
    target.textViewHomeTimeInfo = null;
    target.it_picker_view = null;
    target.buttontoadd = null;

    // The listeners are removed through the saved view references rather than the target fields,
    // which were set to null just above. The references are then dropped as well.
    view7f0a038c.setOnClickListener(null);
    view7f0a038c = null;
    view7f0a00dd.setOnClickListener(null);
    view7f0a00dd = null;
  }
}
