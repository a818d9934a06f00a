/*
 * Looks up the two views of GovernmentAdvisoryActivity by id under a root view and assigns them to
 * the activity's fields; unbind sets those fields back to null.
 */
package com.mimerel.dinggovern.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GovernmentAdvisoryActivity_ViewBinding implements Unbinder{
	private GovernmentAdvisoryActivity target;

	public GovernmentAdvisoryActivity_ViewBinding(GovernmentAdvisoryActivity target){
		// Without an explicit root, the activity window's decor view is searched.
		this(target, target.getWindow().getDecorView());
	}

	public GovernmentAdvisoryActivity_ViewBinding(GovernmentAdvisoryActivity target, View source){
		this.target = target;

		// ButterKnife's required lookup throws if the id is missing or the view has a different
		// type.
		target.recyclerViewInGovernment = Utils.findRequiredViewAsType(source, R.id.recyclerviewingovernment, "field 'recyclerViewInGovernment'", RecyclerView.class);
		target.refreshLayoutInGovernment = Utils.findRequiredViewAsType(source, R.id.refreshLayoutingovernment, "field 'refreshLayoutInGovernment'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind(){
		GovernmentAdvisoryActivity target = this.target;
		// A second unbind call throws because target has already been cleared.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerViewInGovernment = null;
		target.refreshLayoutInGovernment = null;
	}
}
