/*
 * Backs a ListView of CommunityBean entries and shows each entry's name under an optional letter
 * header. Each entry is keyed by the uppercased pinyin initial of its shop-or-community name,
 * falling back to its community name when that is empty. The constructor walks the list once and
 * records where each run of equal initials begins, so getLetterPosition can answer a side-index
 * lookup. getView recomputes the same key for its row and the row before it to decide whether the
 * header shows. Name taps reach the listener given to setOnCityClickListener.
 */
package com.mimerel.dinggovern.pickcity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.CommunityBean;
import com.mimerel.dinggovern.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter
{

    private Context                mContext;
    /**
     * The caller's list is kept by reference, so the letter indexes built in the constructor
     * reflect the list only as it was at construction.
     */
    private List<CommunityBean>    mCities;
    private LayoutInflater         inflater;
    /**
     * Maps an initial to the index of the first entry of a run with that initial; only neighbours
     * are compared, so a letter that starts a second run later overwrites the earlier index.
     */
    private HashMap<String, Integer> letterIndexes;
    /**
     * Same length as the list; holds the initial only at indexes where a new run starts and null
     * elsewhere.
     */
    private String[]               sections;

    private OnCityClickListener onCityClickListener;


    public CityListAdapter(Context mContext, List<CommunityBean> mCities)
    {
        super();
        this.mContext = mContext;
        this.mCities = mCities;
        this.inflater = LayoutInflater.from(mContext);
        // A null list becomes an empty list, so size() and the later lookups have a list to work
        // on.
        if (mCities == null)
        {
            mCities = new ArrayList<>();
            this.mCities = mCities;
        }
        int size = mCities.size();

        letterIndexes = new HashMap<>();
        sections = new String[size];

        for (int index = 0; index < size; index++)
        {
            // Example: initials A, A, B give letterIndexes {A=0, B=2} and sections [A, null, B].
            String currentStr = "";
            if (!TextUtils.isEmpty(mCities.get(index).getShopInfoOrCommunityName()))
            {
                currentStr = StringUtils.upperFirstLetter(PinyinUtils.getPinyinFirstLetter(mCities.get(index)
                        .getShopInfoOrCommunityName()));
            }
            else
            {
                currentStr = StringUtils.upperFirstLetter(PinyinUtils.getPinyinFirstLetter(mCities.get(index)
                        .getCommunityName()));
            }
            // previewStr stays empty for index 0, so the first entry starts a run whenever its
            // initial is non-empty.
            String previewStr = "";
            if (index >= 1)
            {
                if (!TextUtils.isEmpty(mCities.get(index - 1).getShopInfoOrCommunityName()))
                {
                    previewStr = StringUtils.upperFirstLetter(PinyinUtils.getPinyinFirstLetter(mCities.get(index - 1)
                            .getShopInfoOrCommunityName()));
                }
                else
                {
                    previewStr = StringUtils.upperFirstLetter(PinyinUtils.getPinyinFirstLetter(mCities.get(index - 1)
                            .getCommunityName()));
                }
            }
            if (!TextUtils.equals(currentStr, previewStr))
            {
                letterIndexes.put(currentStr, index);
                sections[index] = currentStr;
            }
        }
    }

    /**
     * The letter must match the uppercased initial as stored; any letter that starts no run
     * returns -1.
     */
    public int getLetterPosition(String letter)
    {
        Integer integer = letterIndexes.get(letter);
        return integer == null ? -1 : integer;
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

    /**
     * The id is the position itself, so ids change whenever entries move.
     */
    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        CityViewHolder holder;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.cp_item_city_listview, parent, false);
            holder = new CityViewHolder();
            holder.letter = convertView.findViewById(R.id.tv_item_city_listview_letter);
            holder.name = convertView.findViewById(R.id.tv_item_city_listview_name);
            convertView.setTag(holder);
        }
        else
        {
            holder = (CityViewHolder) convertView.getTag();
        }
        // Captured as final so the click listener created below reports this row's bean.
        final CommunityBean communityBean = mCities.get(position);
        // The name shows only the shop-or-community name, without the community-name fallback the
        // header key uses.
        final String cityName = communityBean.getShopInfoOrCommunityName();
        holder.name.setText(cityName);

        // This key computation must stay identical to the constructor's, or headers and
        // getLetterPosition targets will disagree.
        String currentStr = StringUtils.upperFirstLetter(PinyinUtils.getPinyinFirstLetter(
                !TextUtils.isEmpty(mCities.get(position).getShopInfoOrCommunityName())
                        ? mCities.get(position).getShopInfoOrCommunityName()
                        : mCities.get(position).getCommunityName()));
        String previewStr = (position - 1) >= 0 ? StringUtils.upperFirstLetter(PinyinUtils.getPinyinFirstLetter(
                !TextUtils.isEmpty(mCities.get(position - 1).getShopInfoOrCommunityName())
                        ? mCities.get(position - 1).getShopInfoOrCommunityName()
                        : mCities.get(position - 1).getCommunityName())) : "";
        // The header shows on the first row of each run; setting GONE otherwise clears a header
        // left on a recycled view.
        if (!TextUtils.equals(currentStr, previewStr))
        {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(currentStr);
        }
        else
        {
            holder.letter.setVisibility(View.GONE);
        }

        // A fresh listener is set on every bind, so a recycled view never reports the bean of a
        // row it showed earlier.
        holder.name.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (onCityClickListener != null)
                {
                    onCityClickListener.onCityClick(communityBean);
                }
            }
        });

        return convertView;
    }

    /**
     * Stored in the row view's tag so that recycled rows skip findViewById.
     */
    public static class CityViewHolder
    {

        TextView letter;
        TextView name;
    }


    public void setOnCityClickListener(OnCityClickListener onCityClickListener)
    {
        this.onCityClickListener = onCityClickListener;
    }

    public interface OnCityClickListener
    {
        void onCityClick(CommunityBean communityBean);
        void onLocateClick();
    }
}
