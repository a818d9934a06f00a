/*
 * Gives typed access to the activity_push_um_setting layout: two RelativeLayout rows, five
 * SwitchButton toggles and a TextView, all held under a LinearLayout root. inflate produces the
 * hierarchy and calls bind. bind resolves the eight ids one after another and builds the instance
 * only when all are present. The first absent id ends the method with a NullPointerException
 * carrying its resource name, and the final fields keep the views found at bind time.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.suke.widget.SwitchButton;

public final class ActivityPushUmSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout relativecleanmessage;

    @NonNull
    public final RelativeLayout relativemessagesystemset;

    /**
     * These SwitchButton fields are the com.suke.widget class, not the com.kyleduo one used by the
     * receipt address form, so code driving them must use this library's API.
     */
    @NonNull
    public final SwitchButton switchbuttonappbanners;

    @NonNull
    public final SwitchButton switchbuttonappmiddayrest;

    @NonNull
    public final SwitchButton switchbuttonapppersonalized;

    @NonNull
    public final SwitchButton switchbuttonappshock;

    @NonNull
    public final SwitchButton switchbuttonappsound;

    @NonNull
    public final TextView textviewmessagestate;

    /**
     * Reached only from bind, once all eight lookups have returned non-null views.
     */
    private ActivityPushUmSettingBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout relativecleanmessage,
            @NonNull RelativeLayout relativemessagesystemset,
            @NonNull SwitchButton switchbuttonappbanners,
            @NonNull SwitchButton switchbuttonappmiddayrest,
            @NonNull SwitchButton switchbuttonapppersonalized,
            @NonNull SwitchButton switchbuttonappshock, @NonNull SwitchButton switchbuttonappsound,
            @NonNull TextView textviewmessagestate) {
        this.rootView = rootView;
        this.relativecleanmessage = relativecleanmessage;
        this.relativemessagesystemset = relativemessagesystemset;
        this.switchbuttonappbanners = switchbuttonappbanners;
        this.switchbuttonappmiddayrest = switchbuttonappmiddayrest;
        this.switchbuttonapppersonalized = switchbuttonapppersonalized;
        this.switchbuttonappshock = switchbuttonappshock;
        this.switchbuttonappsound = switchbuttonappsound;
        this.textviewmessagestate = textviewmessagestate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPushUmSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout attributes are not applied until the
        // caller adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPushUmSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the returned View is the layout root that bind needs. When
        // attachToParent is true, the root is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_push_um_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPushUmSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups follow field order and stop at the first miss. If switchbuttonappshock and
        // textviewmessagestate are both missing, the chain stops at switchbuttonappshock, the
        // message names it, and the TextView is never checked.
        missingId: {
            id = R.id.relativecleanmessage;
            RelativeLayout relativecleanmessage = ViewBindings.findChildViewById(rootView, id);
            if (relativecleanmessage == null) {
                break missingId;
            }

            id = R.id.relativemessagesystemset;
            RelativeLayout relativemessagesystemset = ViewBindings.findChildViewById(rootView, id);
            if (relativemessagesystemset == null) {
                break missingId;
            }

            id = R.id.switchbuttonappbanners;
            SwitchButton switchbuttonappbanners = ViewBindings.findChildViewById(rootView, id);
            if (switchbuttonappbanners == null) {
                break missingId;
            }

            id = R.id.switchbuttonappmiddayrest;
            SwitchButton switchbuttonappmiddayrest = ViewBindings.findChildViewById(rootView, id);
            if (switchbuttonappmiddayrest == null) {
                break missingId;
            }

            id = R.id.switchbuttonapppersonalized;
            SwitchButton switchbuttonapppersonalized = ViewBindings.findChildViewById(rootView, id);
            if (switchbuttonapppersonalized == null) {
                break missingId;
            }

            id = R.id.switchbuttonappshock;
            SwitchButton switchbuttonappshock = ViewBindings.findChildViewById(rootView, id);
            if (switchbuttonappshock == null) {
                break missingId;
            }

            id = R.id.switchbuttonappsound;
            SwitchButton switchbuttonappsound = ViewBindings.findChildViewById(rootView, id);
            if (switchbuttonappsound == null) {
                break missingId;
            }

            id = R.id.textviewmessagestate;
            TextView textviewmessagestate = ViewBindings.findChildViewById(rootView, id);
            if (textviewmessagestate == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise a
            // ClassCastException is thrown rather than the missing-view error.
            return new ActivityPushUmSettingBinding((LinearLayout) rootView, relativecleanmessage,
                    relativemessagesystemset, switchbuttonappbanners, switchbuttonappmiddayrest,
                    switchbuttonapppersonalized, switchbuttonappshock, switchbuttonappsound,
                    textviewmessagestate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException, so callers can tell it apart from
        // other null failures only by the message prefix, not by type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
