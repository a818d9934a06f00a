/*
 * Finds each annotated view of HousePublishSubmitActivity by id under a root view and stores it
 * straight into the activity's fields. unbind then clears every one of those fields again. The
 * one-argument constructor uses the window's decor view as the root, so the activity's layout must
 * already be set when it runs. Each field set in the constructor has a matching null assignment in
 * unbind, and the two lists must change together.
 */
package com.mimerel.dinggovern.ui.houserentorsell;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.FJEditTextCountPublish;

/**
 * Binds the views annotated in HousePublishSubmitActivity.
 */
public class HousePublishSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is the marker that bindings are already cleared.
   */
  private HousePublishSubmitActivity target;

  public HousePublishSubmitActivity_ViewBinding(HousePublishSubmitActivity target) {
    // The decor view contains the whole content of the window, so every id in the activity's
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public HousePublishSubmitActivity_ViewBinding(HousePublishSubmitActivity target, View source) {
    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // A layout change that drops or retypes one of these views therefore fails here, at binding
    // time, not later. The quoted text only names the field in that error.
    this.target = target;
    // Fields are assigned directly from this class, so in the activity they cannot be private.
    target.editViewTitle = Utils.findRequiredViewAsType(source, R.id.editviewtitle, "field 'editViewTitle'", ClearEditText.class);
    target.textViewEditViewCommunityName = Utils.findRequiredViewAsType(source, R.id.textvieweditviewcommunityname, "field 'textViewEditViewCommunityName'", TextView.class);
    // The id and the field name differ in wording. The binding goes by the id, and the view found
    // only needs to be a TextView or a subclass of it.
    target.textViewEditViewContactPerson = Utils.findRequiredViewAsType(source, R.id.editviewcontactperson, "field 'textViewEditViewContactPerson'", TextView.class);
    target.textViewEditViewContactPhone = Utils.findRequiredViewAsType(source, R.id.editviewcontactphone, "field 'textViewEditViewContactPhone'", TextView.class);
    target.editViewHouseArea = Utils.findRequiredViewAsType(source, R.id.editviewhousearea, "field 'editViewHouseArea'", ClearEditText.class);
    target.textViewHouseType = Utils.findRequiredViewAsType(source, R.id.textviewhousetype, "field 'textViewHouseType'", TextView.class);
    target.textViewHouseFace = Utils.findRequiredViewAsType(source, R.id.textviewhouseface, "field 'textViewHouseFace'", TextView.class);
    target.editViewHouseFloor = Utils.findRequiredViewAsType(source, R.id.editviewhousefloor, "field 'editViewHouseFloor'", ClearEditText.class);
    target.editViewHouseMonthlyRent = Utils.findRequiredViewAsType(source, R.id.editviewhousemonthlyrent, "field 'editViewHouseMonthlyRent'", ClearEditText.class);
    target.textViewHousePayType = Utils.findRequiredViewAsType(source, R.id.textviewhousepaytype, "field 'textViewHousePayType'", TextView.class);
    // Typed as the custom counting edit text, so the layout must use that class or a subclass of
    // it for this id.
    target.editViewContentPulishInRentAndSell = Utils.findRequiredViewAsType(source, R.id.editviewcontentpulishinrentandsell, "field 'editViewContentPulishInRentAndSell'", FJEditTextCountPublish.class);
    target.layContentAddHouseImages = Utils.findRequiredViewAsType(source, R.id.laycontentaddhouseimages, "field 'layContentAddHouseImages'", RelativeLayout.class);
    target.it_picker_view_rentandsell = Utils.findRequiredViewAsType(source, R.id.it_picker_view_rentandsell, "field 'it_picker_view_rentandsell'", ImageShowPickerView.class);
    target.layoutRentAndSellCommunityName = Utils.findRequiredViewAsType(source, R.id.layoutrentandsellcommunityname, "field 'layoutRentAndSellCommunityName'", LinearLayout.class);
    target.layoutRentAndSellHouseType = Utils.findRequiredViewAsType(source, R.id.layoutrentandsellhousetype, "field 'layoutRentAndSellHouseType'", LinearLayout.class);
    target.layoutRentAndSellHousePayType = Utils.findRequiredViewAsType(source, R.id.layoutrentandsellhousepaytype, "field 'layoutRentAndSellHousePayType'", LinearLayout.class);
    target.layoutRentAndSellHouseFace = Utils.findRequiredViewAsType(source, R.id.layoutrentandsellhouseface, "field 'layoutRentAndSellHouseFace'", LinearLayout.class);
    target.button_to_add_publish_houserent = Utils.findRequiredViewAsType(source, R.id.button_to_add_publish_houserent, "field 'button_to_add_publish_houserent'", RoundTextView.class);
    target.recyclerViewCategoryBottomInHousePublish = Utils.findRequiredViewAsType(source, R.id.recyclerviewcategorybottominhousepublish, "field 'recyclerViewCategoryBottomInHousePublish'", RecyclerView.class);
    target.textViewHelpBottomInRentAndSell = Utils.findRequiredViewAsType(source, R.id.textviewhelpbottominrentandsell, "field 'textViewHelpBottomInRentAndSell'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first, so the fields can still be cleared after this.target is reset.
    HousePublishSubmitActivity target = this.target;
    // A second call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from keeping its views reachable after
    // unbinding. Any use of these fields afterwards sees null.
    target.editViewTitle = null;
    target.textViewEditViewCommunityName = null;
    target.textViewEditViewContactPerson = null;
    target.textViewEditViewContactPhone = null;
    target.editViewHouseArea = null;
    target.textViewHouseType = null;
    target.textViewHouseFace = null;
    target.editViewHouseFloor = null;
    target.editViewHouseMonthlyRent = null;
    target.textViewHousePayType = null;
    target.editViewContentPulishInRentAndSell = null;
    target.layContentAddHouseImages = null;
    target.it_picker_view_rentandsell = null;
    target.layoutRentAndSellCommunityName = null;
    target.layoutRentAndSellHouseType = null;
    target.layoutRentAndSellHousePayType = null;
    target.layoutRentAndSellHouseFace = null;
    target.button_to_add_publish_houserent = null;
    target.recyclerViewCategoryBottomInHousePublish = null;
    target.textViewHelpBottomInRentAndSell = null;
  }
}
