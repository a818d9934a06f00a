/*
 * Backs a plain list of CommunityBean search results with one name per row. It reuses row views
 * through a ResultViewHolder kept in each view's tag. It reads the caller's list by reference, so
 * count and items follow that list, and a null list yields zero rows.
 */
package com.mimerel.dinggovern.pickcity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.CommunityBean;

import java.util.ArrayList;
import java.util.List;

public class ResultListAdapter extends BaseAdapter
{

    /**
     * The empty initial list is replaced in the constructor by the argument, which may be null.
     */
    private List<CommunityBean>	mCities	= new ArrayList<>();
    private Context				mContext;

    public ResultListAdapter(Context context, List<CommunityBean> list)
    {
        this.mCities = list;
        this.mContext = context;
    }

    public int getCount()
    {
        if (mCities == null)
        {
            return 0;
        }
        return mCities.size();
    }

    public CommunityBean getItem(int position)
    {
        if (mCities == null)
        {
            return null;
        }
        return mCities.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    /**
     * With a null list getCount returns 0, so the ListView asks for no rows and mCities.get is
     * never reached.
     */
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ResultViewHolder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cp_item_search_result_listview, parent, false);
            holder = new ResultViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_result_listview_name);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ResultViewHolder) convertView.getTag();
        }
        // Shows the shop-or-community name only, with no fallback to the community name.
        holder.name.setText(mCities.get(position).getShopInfoOrCommunityName());
        return convertView;
    }

    public static class ResultViewHolder
    {

        TextView name;
    }
}
