/*
 * Looks up the magic indicator and the pager by id in the given root view and assigns them to the
 * fields of EnforceHistoryTabActivity. unbind nulls them again.
 */
package com.mimerel.dinggovern.ui.enforce;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EnforceHistoryTabActivity_ViewBinding implements Unbinder {
    private EnforceHistoryTabActivity target;

    public EnforceHistoryTabActivity_ViewBinding(EnforceHistoryTabActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set, or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public EnforceHistoryTabActivity_ViewBinding(EnforceHistoryTabActivity target, View source) {
        this.target = target;

        target.magicIndicatorTabEnforce = Utils.findRequiredViewAsType(source, R.id.magicindicatortabenforce, "field 'magicIndicatorTabEnforce'", MagicIndicator.class);
        target.viewpagerTabEnforce = Utils.findRequiredViewAsType(source, R.id.idviewpagertabenforce, "field 'viewpagerTabEnforce'", ViewPager.class);
    }

    @Override
    public void unbind() {
        EnforceHistoryTabActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicatorTabEnforce = null;
        target.viewpagerTabEnforce = null;
    }
}
