/*
 * Binds the activity_about_me layout, rooted in a LinearLayout, to one ImageView and eight
 * TextView fields. Callers either inflate the layout here or pass an inflated tree to bind. bind
 * resolves all nine ids in a fixed order before any object exists, so a returned binding always
 * has every field set. The first id that cannot be found ends the lookup and becomes the subject
 * of the thrown NullPointerException.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

@SuppressWarnings("unused")
public final class ActivityAboutMeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView layoutbackdoorclose;

    @NonNull
    public final TextView layoutbackdooropen;

    @NonNull
    public final TextView textagreementurlincenter;

    @NonNull
    public final TextView textsecrecyturldesmiddleincenter;

    @NonNull
    public final TextView textsecrecyturlincenter;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvVersionname;

    /**
     * Reached only from bind, with every argument already checked for null. Eight of the
     * parameters are TextViews, so their order here and in bind's call must stay aligned or the
     * fields would point at the wrong views.
     */
    private ActivityAboutMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
            @NonNull TextView layoutbackdoorclose, @NonNull TextView layoutbackdooropen,
            @NonNull TextView textagreementurlincenter, @NonNull TextView textsecrecyturldesmiddleincenter,
            @NonNull TextView textsecrecyturlincenter, @NonNull TextView tvName, @NonNull TextView tvVersion,
            @NonNull TextView tvVersionname) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.layoutbackdoorclose = layoutbackdoorclose;
        this.layoutbackdooropen = layoutbackdooropen;
        this.textagreementurlincenter = textagreementurlincenter;
        this.textsecrecyturldesmiddleincenter = textsecrecyturldesmiddleincenter;
        this.textsecrecyturlincenter = textsecrecyturlincenter;
        this.tvName = tvName;
        this.tvVersion = tvVersion;
        this.tvVersionname = tvVersionname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout attributes are not applied against a
        // container until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given to the inflater only for layout parameters; attachToRoot stays false so
        // the returned view is the layout root rather than parent.
        View root = inflater.inflate(R.layout.activity_about_me, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutMeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The resource entry is iv_logo but the field is ivLogo, so an error for this view
            // names iv_logo.
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // Declared as TextView, so the view under this id must be a TextView or a subclass;
            // another class throws ClassCastException on this line.
            id = R.id.layoutbackdoorclose;
            TextView layoutbackdoorclose = ViewBindings.findChildViewById(rootView, id);
            if (layoutbackdoorclose == null) {
                break missingId;
            }

            id = R.id.layoutbackdooropen;
            TextView layoutbackdooropen = ViewBindings.findChildViewById(rootView, id);
            if (layoutbackdooropen == null) {
                break missingId;
            }

            id = R.id.textagreementurlincenter;
            TextView textagreementurlincenter = ViewBindings.findChildViewById(rootView, id);
            if (textagreementurlincenter == null) {
                break missingId;
            }

            id = R.id.textsecrecyturldesmiddleincenter;
            TextView textsecrecyturldesmiddleincenter = ViewBindings.findChildViewById(rootView, id);
            if (textsecrecyturldesmiddleincenter == null) {
                break missingId;
            }

            id = R.id.textsecrecyturlincenter;
            TextView textsecrecyturlincenter = ViewBindings.findChildViewById(rootView, id);
            if (textsecrecyturlincenter == null) {
                break missingId;
            }

            // tv_name, tv_version and tv_versionname are separate ids checked one after another.
            // If tv_version is missing, tv_versionname is never looked up.
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tv_versionname;
            TextView tvVersionname = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionname == null) {
                break missingId;
            }

            // A root that is not a LinearLayout is caught only by this cast, after all nine
            // lookups have succeeded.
            return new ActivityAboutMeBinding((LinearLayout) rootView, ivLogo, layoutbackdoorclose, layoutbackdooropen,
                    textagreementurlincenter, textsecrecyturldesmiddleincenter, textsecrecyturlincenter, tvName,
                    tvVersion, tvVersionname);
        }
        // The resource name is looked up only on the failure path, so a successful bind never
        // reads resource names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
