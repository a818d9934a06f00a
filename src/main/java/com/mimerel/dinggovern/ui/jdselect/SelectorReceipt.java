/*
 * Drives a cascading multi-level area picker shown in a bottom dialog, with one tab per level
 * above a single ListView whose adapter is swapped to show the level in focus. Picking a row names
 * its tab, clears every deeper level, posts an EventBus event and asks the DataProvider for the
 * next level, whose answer fills that level and moves focus on. A row whose getArg() is 1, an
 * empty answer or a pick in the deepest level ends the choice: the picked items go to the
 * SelectedListener and the dialog is asked to close. The shared tabIndex field ties clicks,
 * loading and tab state together. The second constructor restores a saved ReceiptAddressBean
 * selection instead of loading from the root.
 */
package com.mimerel.dinggovern.ui.jdselect;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.blankj.utilcode.util.Utils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.event.EventBusReceiptSelector;
import com.mimerel.dinggovern.response.NextAreaBean;
import com.mimerel.dinggovern.response.ReceiptAddressBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectorReceipt implements AdapterView.OnItemClickListener {


    /**
     * Marks a level with no chosen row, both in selectedIndexArray and in each adapter's selected
     * index.
     */
    public static final int INDEX_INVALID = -1;

    private LinearLayout ll_tabLayout;
    private View view;
    private ProgressBar progressBar;
    private ListView listView;
    private View indicator;
    private TextView[] tabsArray;
    private SelectAdapter[] adaptersArray;
    /**
     * Row chosen in each level's list, or INDEX_INVALID after a pick in a shallower level cleared
     * it; the first constructor leaves every slot at 0.
     */
    private int[] selectedIndexArray;
    /**
     * One list of items per level, handed to that level's adapter; levels are refilled in place
     * with clear and addAll rather than replaced.
     */
    private ArrayList<ArrayList<ISelectAble>> allDatasAllArrayList = new ArrayList<>();

    private int selectDeepMax;
    private final Context context;
    private SelectedListener listener;
    private BottomDialogCloseListener bottomDialogCloseListener;
    private DataProvider dataProvider;
    /**
     * True when the levels and the prior selection come from the second constructor, so
     * setDataProvider skips the root load and initViews preselects rows.
     */
    private boolean isUseConstructorMore;
    private ReceiptAddressBean receiptAddressBean;

    /**
     * Starts with selectDeepMax empty levels, and nothing shows until setDataProvider loads level
     * 0. isUseConstructorMore is still false when initViews runs here, so no rows are preselected.
     */
    public SelectorReceipt(Context context, int selectDeepMax) {
        this.context = context;
        allDatasAllArrayList = new ArrayList<>(selectDeepMax);
        selectedIndexArray = new int[selectDeepMax];
        this.selectDeepMax = selectDeepMax;
        for (int i = 0; i < selectDeepMax; i++) {
            allDatasAllArrayList.add(new ArrayList<ISelectAble>());
        }
        initAdapters(allDatasAllArrayList);
        initViews(allDatasAllArrayList);
    }

    /**
     * Stores the provider and, only when no levels were given up front, requests level 0 with a
     * root item whose area and parent ids are "0" and whose getArg() is 0, so the progress bar
     * shows during the load.
     */
    public void setDataProvider(boolean isUseConstructorMore, ISelectAble rootIdentity, DataProvider dataProvider) {//初始化。
        this.isUseConstructorMore=isUseConstructorMore;
        this.dataProvider = dataProvider;
        if (!isUseConstructorMore){
            getNextData(new ISelectAble() {

                @Override
                public String getAreaId() {
                    return "0";
                }

                @Override
                public String getParentId() {
                    return "0";
                }

                @Override
                public int getIsIncludeCommunity() {
                    return 0;
                }

                @Override
                public String getName() {
                    return "";
                }

                @Override
                public int getArg() {
                    return 0;
                }
            }, allDatasAllArrayList);
        }


    }


    /**
     * One past the level the ListView shows: a row click writes to level tabIndex - 1, and
     * getNextData fills level tabIndex. With three levels, after level 0 loads it is 1, so a click
     * picks in level 0 and requests level 1.
     */
    private int tabIndex = 0;
    /**
     * Restores a finished selection: list supplies the rows of each level and receiptAddressBean
     * the area picked per level. initAdapters reads one list per level up to selectDeepMax, so
     * list needs at least that many entries.
     */
    public SelectorReceipt(Context context, boolean isUseConstructorMore, int selectDeepMax, ArrayList<ArrayList<ISelectAble>> list,ReceiptAddressBean receiptAddressBean) {
        this.context = context;
        this.isUseConstructorMore=isUseConstructorMore;
        allDatasAllArrayList = new ArrayList<>(selectDeepMax);
        selectedIndexArray = new int[selectDeepMax];
        this.selectDeepMax = selectDeepMax;
        this.receiptAddressBean=receiptAddressBean;
        for (ArrayList<ISelectAble> infoBeans : list){
            allDatasAllArrayList.add(infoBeans);
        }
        initAdapters(allDatasAllArrayList);
        tabIndex  =(selectDeepMax-1);
        initViews(allDatasAllArrayList);
        updateTabsVisibility(list, tabIndex);
        updateProgressVisibility();
        updateIndicatorBottom(tabIndex);
        // From here on tabIndex is one past the level the list shows, so the next item click writes
        // to that level. With selectDeepMax 3, it is 2 for the setup calls above and then up to 3.
        tabIndex =selectDeepMax;
        // initViews leaves the ListView on the deepest level whose saved area matched a row. This
        // finds that adapter so tabIndex points one past it, and tabIndex stays selectDeepMax when
        // no adapter matches.
        for (int i = 0; i < selectDeepMax; i++) {
            if (listView.getAdapter() == adaptersArray[i]) {
                tabIndex = i + 1;
            }
        }

    }

    /**
     * Sizes the adapter array by the number of levels supplied and builds one SelectAdapter per
     * level from its list.
     */
    private void initAdapters(ArrayList<ArrayList<ISelectAble>> allDatasAllArrayList) {
        adaptersArray = new SelectAdapter[allDatasAllArrayList.size()];
        for (int i = 0; i < selectDeepMax; i++) {
            adaptersArray[i] = new SelectAdapter(allDatasAllArrayList.get(i));
        }
    }

    // Initializing the views
    private void initViews(ArrayList<ArrayList<ISelectAble>> allDatasAllArrayList) {
        // The root is inflated from the application context with no parent, while the tabs below
        // use the caller's context.
        view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.address_selector, null);
        FrameLayout framelayoutcha = view.findViewById(R.id.framelayoutcha);//筛选区域最外层
        progressBar = view.findViewById(R.id.progressBar);
        listView = view.findViewById(R.id.listView);
        indicator = view.findViewById(R.id.indicator);
        ll_tabLayout = view.findViewById(R.id.layout_tab);
        // 设置选项标签的数组长度
        tabsArray = new TextView[allDatasAllArrayList.size()];

        // Processing each option tags, add the click event
        for (int i = 0; i < allDatasAllArrayList.size(); i++) {//设置几个标签，每个标签对应一个地址列表
            // Inflated against ll_tabLayout only to get its layout params, with attachToRoot
            // false, then added by hand.
            final TextView tab = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_text_view, ll_tabLayout, false);
            ll_tabLayout.addView(tab);
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {//设置每个标签的点击事件
                @Override
                public void onClick(View v) {
                    // Focus moves back to this level, so a later row click writes to it and clears
                    // every level after it.
                    tabIndex = index + 1;//标签索引指向要设置的地址列表（角标加一）
                    listView.setAdapter(adaptersArray[index]);//adaptersArray是设置给地址列表的数据，为几个地址列表设置数据
                    //给地址列表设置选中位置
                    if (selectedIndexArray[index] != INDEX_INVALID) {
                        //如果是第一级，不论值为多少都不为-1
                        listView.setSelection(selectedIndexArray[index]);//设置选中项
                    }
                    // Passing index disables this tab and keeps every other tab that has rows
                    // clickable.
                    updateTabsVisibility(allDatasAllArrayList, tabIndex - 1);//刷新标签状态
                    updateIndicatorBottom(tabIndex - 1);
                }
            });

            //设置默认选中及名称。
            try {
                // Preselection runs only for the second constructor, and the areas list is indexed
                // by level. A shorter list, or an element that is not a NextAreaBean, throws into
                // the catch below and leaves that tab without text.
                if (isUseConstructorMore && receiptAddressBean!=null && receiptAddressBean.getAreas()!=null && !receiptAddressBean.getAreas().isEmpty() && allDatasAllArrayList!=null && !allDatasAllArrayList.isEmpty() && allDatasAllArrayList.get(i)!=null && !allDatasAllArrayList.get(i).isEmpty()){
                    for (int j = 0; j < allDatasAllArrayList.get(i).size(); j++) {
                        if (TextUtils.equals(((NextAreaBean) receiptAddressBean.getAreas().get(i)).getAreaId(),allDatasAllArrayList.get(i).get(j).getAreaId())){
                            //先如果有名字就用名字。没有名字，就需要根据接口返回的id去列表区找名字。
                            if (!TextUtils.isEmpty(allDatasAllArrayList.get(i).get(j).getName())){
                                tab.setText(allDatasAllArrayList.get(i).get(j).getName());//设置标签文本
                            } else {
                                tab.setText(((NextAreaBean) receiptAddressBean.getAreas().get(i)).getAreaName());//设置标签文本
                            }
                            // Each matching level sets the ListView to its own adapter, so after
                            // the loop the list shows the deepest matched level.
                            selectedIndexArray[i]=j;
                            adaptersArray[i].setSelectedIndex(j);
                            adaptersArray[i].notifyDataSetChanged();
                            listView.setAdapter(adaptersArray[i]);
                            listView.setSelection(j);
                            adaptersArray[i].notifyDataSetChanged();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }



            tabsArray[i] = tab;//将标签添加到数组中
        }

        //点击空白区域，关闭
        framelayoutcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialogCloseListener!=null){
                    bottomDialogCloseListener.bottomDialogCloseListener();
                }
            }
        });

        // Set the relevant data adapter to the ListView, and add item click event
        listView.setOnItemClickListener(this);

        // 更新选中位置的样式。
        updateIndicatorBottom(tabIndex);
    }

    /**
     * Records the row for level tabIndex - 1 and posts an EventBus event on every click, carrying
     * the item only when that level is the last one. The rest of the flow runs only when the level
     * has rows.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        if (allDatasAllArrayList == null)
            return;
        //赋值选中索引
        selectedIndexArray[tabIndex - 1] = position;
        if (tabIndex==allDatasAllArrayList.size()){//最后一级，携带选中项发送事件
            EventBus.getDefault().post(new EventBusReceiptSelector(2793,allDatasAllArrayList.get(tabIndex-1).get(position)));
        } else {
            EventBus.getDefault().post(new EventBusReceiptSelector(2792));
        }
        if (allDatasAllArrayList.get(tabIndex-1)==null || allDatasAllArrayList.get(tabIndex-1).isEmpty()){
            return;
        }

        final ISelectAble infoBean = allDatasAllArrayList.get(tabIndex-1).get(position);//根据之前点击的标签的索引，获取地址实体bean
        if (infoBean != null) {
            if (infoBean.getArg()==1){//如果发现某一项参数值1，说明再没有下级了。
                callbackInternal(allDatasAllArrayList);
                return;
            }

            // 如果是地址列表，点击地址更新相应的数据
            if (!TextUtils.isEmpty(infoBean.getName())) {
                tabsArray[tabIndex - 1].setText(infoBean.getName());//设置标签文本
            }

            // 清除已经选中的标签之后的标签内容，默认"请选择", 及清除数据列表，并更新相应的adapter
            for (int j = tabIndex; j < allDatasAllArrayList.size(); j++) {
                tabsArray[j].setText("请选择");
                allDatasAllArrayList.get(j).clear();
                adaptersArray[j].setSelectedIndex(INDEX_INVALID); // 重置已经选择的位置
                adaptersArray[j].notifyDataSetChanged();
                selectedIndexArray[j] = INDEX_INVALID; // 重置已经选择的位置
            }
            //选中的标签项
            adaptersArray[tabIndex - 1].setSelectedIndex(position);//设置地址列表中要选中的位置
            adaptersArray[tabIndex - 1].notifyDataSetChanged();
            //判断是否已完成所有的选择，如果完成，则按照已经选择的组合回调，关闭弹框。否则，更新 UI, 获取下级数据，并显示进度条
            if (tabIndex == selectDeepMax) {
                //最后一个数据。
                callbackInternal(allDatasAllArrayList);
                return;
            }

            //更新标签，并开动画
            updateTabsVisibility(allDatasAllArrayList, tabIndex - 1);//根据有数据的项，更新可点击状态
            updateIndicatorBottom(tabIndex);

            //获取下级数据
            getNextData(infoBean, allDatasAllArrayList);

        } else {
            // 没有选中项，直接回调。
            callbackInternal(allDatasAllArrayList);
        }
    }

    public View getView() {
        return view;
    }

    /**
     * Deferred with view.post so the tab's position and measured width are read after pending
     * layout work. Positions outside 0 to selectDeepMax - 1 are ignored, such as tabIndex once it
     * reaches selectDeepMax.
     */
    private void updateIndicatorBottom(final int position) {
        if (position >= 0 && position < selectDeepMax) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (tabsArray[position] != null) {
                        buildIndicatorAnimatorTowards(tabsArray[position]).start();
                    }
                }
            });
        }
    }

    /**
     * Slides the indicator's X and stretches its width to match the target tab at the same time,
     * writing the width into the indicator's layout params on each frame.
     */
    private AnimatorSet buildIndicatorAnimatorTowards(TextView view) {
        ObjectAnimator animatorPos = ObjectAnimator.ofFloat(indicator, "X", indicator.getX(), view.getX());
        final ViewGroup.LayoutParams params = indicator.getLayoutParams();
        ValueAnimator animatorWidth = ValueAnimator.ofInt(params.width, view.getMeasuredWidth());
        animatorWidth.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.width = (int) animation.getAnimatedValue();
                indicator.setLayoutParams(params);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(animatorPos, animatorWidth);
        return animatorSet;
    }

    /**
     * A tab shows only when its level has rows. The tab at selectPosition is disabled so the level
     * in focus cannot be reopened, while every other visible tab stays clickable.
     */
    private void updateTabsVisibility(ArrayList<ArrayList<ISelectAble>> allDatas, int selectPosition) {
        for (int j = 0; j < tabsArray.length; j++) {
            TextView tab = tabsArray[j];
            //allDatas.get(j) 是地址列表，每次变化，根据数据改变可点击状态
            if (allDatas.get(j) != null && !allDatas.get(j).isEmpty()) {
                tab.setVisibility(View.VISIBLE);
                if (selectPosition != j) { // Disable not current tab
                    tab.setEnabled(true);//如果不是刚刚选中的标签，那么都可以点
                } else {
                    tab.setEnabled(false);//如果是刚刚选中的标签，不能再点（不能反复请求进位）
                }
            } else {
                tab.setVisibility(View.GONE);
            }
        }
    }

    //注意这个更新数据列表是有的地址bean项没有下级，没有数据会返回空数组
    private void getNextData(ISelectAble rootIdentity, ArrayList<ArrayList<ISelectAble>> allDatas) {
        // Requests level tabIndex for rootIdentity. The receiver reads tabIndex when send runs,
        // not when the request is made. It then fills that level, refreshes the tabs, progress bar
        // and indicator, and advances tabIndex.
        if (dataProvider == null) {
            return;
        }
        //参数值为0时显示进度条
        if (rootIdentity.getArg()==0){
            progressBar.setVisibility(View.VISIBLE);
        }
            //如果拿到了下级数据，和没有下级数据，都执行统一操作。

        dataProvider.provideData(tabIndex, rootIdentity, new DataProvider.DataReceiver() {
            @Override
            public void send(List<ISelectAble> items) {
                // An empty answer means the picked item has no children, so the selection is
                // reported and the dialog is closed; the tabs, progress bar and tabIndex are still
                // updated afterwards.
                if (items.size() > 0) {
                    allDatas.get(tabIndex).clear();
                    allDatas.get(tabIndex).addAll(items);
                    adaptersArray[tabIndex].notifyDataSetChanged();//刷新适配器。
                    listView.setAdapter(adaptersArray[tabIndex]);//将该数据提供给地址列表。
                    adaptersArray[tabIndex].notifyDataSetChanged();//刷新适配器。
                } else {
                    // 没有数据就直接默认到 callback。
                    callbackInternal(allDatas);
                }
                updateTabsVisibility(allDatas, tabIndex);
                updateProgressVisibility();
                updateIndicatorBottom(tabIndex);
                // Capped at selectDeepMax. With three levels, after level 1 arrives tabIndex goes
                // from 1 to 2, and after level 2 it becomes 3 and stays there.
                tabIndex = (tabIndex + 1) >= selectDeepMax ? selectDeepMax : tabIndex + 1;
            }
        });
    }


    //收集各级选中项，回调给监听
    private void callbackInternalisEdit(ArrayList<ArrayList<ISelectAble>> allDatas) {
        // Walks the levels in order, skipping any level with no rows or no chosen row, and stops
        // after the first item whose getArg() is 1. For example, picks a, b with getArg() 1, then
        // c give [a, b]. Nothing is reported when no listener is set.
        if (listener != null) {
            ArrayList<ISelectAble> selectedEntityList = new ArrayList<>(allDatas.size());
            for (int i = 0; i < selectDeepMax; i++) {
                ISelectAble area = allDatas.get(i) == null || selectedIndexArray[i] == INDEX_INVALID || allDatas.get(i).isEmpty() ? null : allDatas.get(i).get(selectedIndexArray[i]);
                if (area != null) {
                    if (area.getArg()==1){
                        selectedEntityList.add(area);
                        break;//参数值为1说明没有下级了，到此为止。
                    } else {
                        selectedEntityList.add(area);
                    }
                }
            }
            listener.onAddressSelected(selectedEntityList);
        }
    }

    //回调选中结果，并关闭弹框
    private void callbackInternal(ArrayList<ArrayList<ISelectAble>> allDatas) {
        // Reports the selection first, then asks the dialog to close.
        callbackInternalisEdit(allDatas);
        if (bottomDialogCloseListener!=null){
            bottomDialogCloseListener.bottomDialogCloseListener();
        }
    }


    //更新进度条
    private void updateProgressVisibility() {
        // With an adapter, the progress bar shows only while that adapter has no rows; with no
        // adapter it is hidden.
        ListAdapter adapter = listView.getAdapter();
        if (adapter != null) {
            int count = adapter.getCount();
            if (progressBar != null) {
                progressBar.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
            }
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }


    //设置选中监听
    public void setSelectedListener(SelectedListener listener) {
        this.listener = listener;
    }

    public void setBottomDialogCloseListener(BottomDialogCloseListener bottomDialogCloseListener) {
        this.bottomDialogCloseListener = bottomDialogCloseListener;
    }
}
