/*
 * Connects the layout's three views to the activity's fields and disconnects them again. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType fails if a
 * view is missing or has the wrong type. unbind may run only once; a second call throws because
 * target is already null.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;

public class AccountsAndSecurityActivity_ViewBinding implements Unbinder {
    private AccountsAndSecurityActivity target;

    public AccountsAndSecurityActivity_ViewBinding(AccountsAndSecurityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountsAndSecurityActivity_ViewBinding(AccountsAndSecurityActivity target, View source) {
        this.target = target;

        // The string names the field for the error message if the view is not found.
        target.rl_change_phone = Utils.findRequiredViewAsType(source, R.id.rl_change_phone, "field 'rl_change_phone'", RelativeLayout.class);
        target.textViewCurrentPhone = Utils.findRequiredViewAsType(source, R.id.textviewcurrentphone, "field 'textViewCurrentPhone'", TextView.class);
        target.layoutLogoutContentInChaphone = Utils.findRequiredViewAsType(source, R.id.layoutlogoutcontentinchaphone, "field 'layoutLogoutContentInChaphone'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AccountsAndSecurityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used, so a repeat call hits the exception
        // above.
        this.target = null;

        target.rl_change_phone = null;
        target.textViewCurrentPhone = null;
        target.layoutLogoutContentInChaphone = null;
    }
}
