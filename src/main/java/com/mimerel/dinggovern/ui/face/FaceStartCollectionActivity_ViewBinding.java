/*
 * Binds the activity's single button field to its view by id and clears it on unbind. The
 * one-argument constructor searches from the window's decor view.
 */
package com.mimerel.dinggovern.ui.face;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;

public class FaceStartCollectionActivity_ViewBinding implements Unbinder {
    private FaceStartCollectionActivity target;

    public FaceStartCollectionActivity_ViewBinding(FaceStartCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FaceStartCollectionActivity_ViewBinding(FaceStartCollectionActivity target, View source) {
        this.target = target;

        // The lookup fails if the id is absent or the view is not a RoundTextView.
        target.buttonToAddInFaceStart = Utils.findRequiredViewAsType(source, R.id.buttontoaddinfacestart, "field 'buttonToAddInFaceStart'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        FaceStartCollectionActivity target = this.target;
        // unbind works once; target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonToAddInFaceStart = null;
    }
}
