/*
 * Binds the accountpayfooteradapter layout, whose root is a RelativeLayout, to three typed
 * TextView fields. inflate builds the tree and hands it to bind. bind looks up the three ids in
 * order and either calls the private constructor or throws, naming the first id it could not find.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

@SuppressWarnings("unused")
public final class AccountpayfooteradapterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textindicatorleft;

    @NonNull
    public final TextView textindicatorright;

    @NonNull
    public final TextView texviewline;

    private AccountpayfooteradapterBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView textindicatorleft, @NonNull TextView textindicatorright,
            @NonNull TextView texviewline) {
        this.rootView = rootView;
        this.textindicatorleft = textindicatorleft;
        this.textindicatorright = textindicatorright;
        this.texviewline = texviewline;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountpayfooteradapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree that the caller must add to a container through getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountpayfooteradapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout parameters; any attaching is done
        // by the addView below.
        View root = inflater.inflate(R.layout.accountpayfooteradapter, parent, false);
        if (attachToParent) {
            // Needs a non-null parent. A null parent with attachToParent true fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountpayfooteradapterBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run left indicator, right indicator, then texviewline. If textindicatorleft
            // is missing, bind stops there and never checks the other two.
            id = R.id.textindicatorleft;
            TextView textindicatorleft = ViewBindings.findChildViewById(rootView, id);
            if (textindicatorleft == null) {
                break missingId;
            }

            id = R.id.textindicatorright;
            TextView textindicatorright = ViewBindings.findChildViewById(rootView, id);
            if (textindicatorright == null) {
                break missingId;
            }

            id = R.id.texviewline;
            TextView texviewline = ViewBindings.findChildViewById(rootView, id);
            if (texviewline == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only once all three TextViews were found; a root of
            // another class throws ClassCastException here.
            return new AccountpayfooteradapterBinding((RelativeLayout) rootView, textindicatorleft,
                    textindicatorright, texviewline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the missing id, not the field name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
