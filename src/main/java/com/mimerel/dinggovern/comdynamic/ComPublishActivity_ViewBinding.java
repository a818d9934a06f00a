/*
 * Binds the view fields of ComPublishActivity with ButterKnife: the constructor looks up each view
 * by id under a root view and casts it to the field's type, and unbind clears the fields again.
 * Each lookup is required, so a missing view or one of another type fails with an exception naming
 * the field.
 */
package com.mimerel.dinggovern.comdynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.FJEditTextCountPublish;

public class ComPublishActivity_ViewBinding implements Unbinder {
  private ComPublishActivity target;

  public ComPublishActivity_ViewBinding(ComPublishActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ComPublishActivity_ViewBinding(ComPublishActivity target, View source) {
    this.target = target;

    target.layContentAddCover = Utils.findRequiredViewAsType(source, R.id.laycontentaddcover, "field 'layContentAddCover'", RelativeLayout.class);
    target.linarIncenterChoose = Utils.findRequiredViewAsType(source, R.id.linarincenterchoose, "field 'linarIncenterChoose'", LinearLayout.class);
    target.imageViewCoverBig = Utils.findRequiredViewAsType(source, R.id.imageviewcoverbig, "field 'imageViewCoverBig'", ImageView.class);
    target.imagePickerViewPublish = Utils.findRequiredViewAsType(source, R.id.it_picker_viewpublish, "field 'imagePickerViewPublish'", ImageShowPickerView.class);
    target.textViewTitlePulish = Utils.findRequiredViewAsType(source, R.id.textviewtitlepulish, "field 'textViewTitlePulish'", ClearEditText.class);
    target.textViewIntroPulish = Utils.findRequiredViewAsType(source, R.id.textviewintropulish, "field 'textViewIntroPulish'", FJEditTextCountPublish.class);
    target.textViewBootomHeight = Utils.findRequiredViewAsType(source, R.id.textviewbootomheight, "field 'textViewBootomHeight'", TextView.class);
  }

  @Override
  public void unbind() {
    ComPublishActivity target = this.target;
    // Unbinding can happen only once; a second call throws because the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.layContentAddCover = null;
    target.linarIncenterChoose = null;
    target.imageViewCoverBig = null;
    target.imagePickerViewPublish = null;
    target.textViewTitlePulish = null;
    target.textViewIntroPulish = null;
    target.textViewBootomHeight = null;
  }
}
