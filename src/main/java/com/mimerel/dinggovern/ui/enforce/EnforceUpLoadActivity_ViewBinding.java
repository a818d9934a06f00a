/*
 * Fills the form fields of EnforceUpLoadActivity from the given root view. The constructor must
 * run after the layout is in place, because each required lookup fails when its id is missing or
 * points to a view of the wrong type. unbind undoes the work: it nulls the activity's fields, then
 * detaches the button listener, and it can run only once.
 */
package com.mimerel.dinggovern.ui.enforce;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.FJEditTextCount;

/**
 * Binds the form views and wires the publish button to ClickPublishEnforce. The button is kept in a
 * private field so unbind can detach its listener.
 */
public class EnforceUpLoadActivity_ViewBinding implements Unbinder {
    private EnforceUpLoadActivity target;

    private View buttonPublishInEnforceView;

    public EnforceUpLoadActivity_ViewBinding(EnforceUpLoadActivity target) {
        // Same as the two-argument form, with the window's decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    public EnforceUpLoadActivity_ViewBinding(final EnforceUpLoadActivity target, View source) {
        this.target = target;

        target.relativeLayoutLocationInEnforce = Utils.findRequiredViewAsType(source, R.id.relativelayoutlocationinenforce, "field 'relativeLayoutLocationInEnforce'", RelativeLayout.class);
        target.editviewEnforecUploadLocation = Utils.findRequiredViewAsType(source, R.id.editviewenforecuploadlocation, "field 'editviewEnforecUploadLocation'", TextView.class);
        target.editViewEnforceName = Utils.findRequiredViewAsType(source, R.id.editviewenforcename, "field 'editViewEnforceName'", ClearEditText.class);
        target.editViewEnforcePhone = Utils.findRequiredViewAsType(source, R.id.editviewenforcephone, "field 'editViewEnforcePhone'", ClearEditText.class);
        target.editTextViewContentInEnforce = Utils.findRequiredViewAsType(source, R.id.edittextviewcontentinenforce, "field 'editTextViewContentInEnforce'", FJEditTextCount.class);
        target.imagePickerViewInEnforce = Utils.findRequiredViewAsType(source, R.id.it_picker_viewinenforece, "field 'imagePickerViewInEnforce'", ImageShowPickerView.class);
        target.textViewHelpBottomInEnforce = Utils.findRequiredViewAsType(source, R.id.textviewhelpbottominenforce, "field 'textViewHelpBottomInEnforce'", TextView.class);
        // The button is looked up as a plain View, with no cast and no field on the activity, so
        // only this binding holds a reference to it.
        View view = Utils.findRequiredView(source, R.id.buttontopulishinenforce, "method 'ClickPublishEnforce'");
        buttonPublishInEnforceView = view;
        // The debouncing listener drops further clicks until a post on the main thread re-enables
        // it. Rapid double taps reach ClickPublishEnforce once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the final constructor parameter rather than this.target, so the
                // call does not read the field that unbind clears.
                target.ClickPublishEnforce(v);
            }
        });
    }

    @Override
    public void unbind() {
        EnforceUpLoadActivity target = this.target;
        // Throws on a second call, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayoutLocationInEnforce = null;
        target.editviewEnforecUploadLocation = null;
        target.editViewEnforceName = null;
        target.editViewEnforcePhone = null;
        target.editTextViewContentInEnforce = null;
        target.imagePickerViewInEnforce = null;
        target.textViewHelpBottomInEnforce = null;

        // Relies on the constructor having set this field. Dropping the listener also lets the
        // button release the anonymous class, which holds the activity.
        buttonPublishInEnforceView.setOnClickListener(null);
        buttonPublishInEnforceView = null;
    }
}
