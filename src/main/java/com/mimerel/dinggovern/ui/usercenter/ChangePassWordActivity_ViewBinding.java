/*
 * Looks up the image button and the submit button in the activity's layout, assigns them to its
 * fields, and clears them again on unbind. The single-argument constructor uses the window's decor
 * view as the search root. A missing or wrongly typed view makes the lookup fail, and unbind
 * throws if called twice.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
    private ChangePassWordActivity target;

    public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target, View source) {
        this.target = target;

        target.imageButtonInChaPassword = Utils.findRequiredViewAsType(source, R.id.imagebuttoninchapassword, "field 'imageButtonInChaPassword'", ImageButton.class);
        target.btnSubmitInChaPassword = Utils.findRequiredViewAsType(source, R.id.btn_submit_inchapassword, "field 'btnSubmitInChaPassword'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        ChangePassWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any later unbind call throw.
        this.target = null;

        target.imageButtonInChaPassword = null;
        target.btnSubmitInChaPassword = null;
    }
}
