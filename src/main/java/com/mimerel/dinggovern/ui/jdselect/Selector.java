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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.mimerel.dinggovern.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker of up to selectDeepMax levels (province, city, district, ...). Each level has a tab
 * and a list; picking an entry asks the DataProvider for the level below it. The selection ends
 * when an entry has getArg 1, when the provider answers with no entries, or at the last level;
 * the listener then gets the picked entries and the close listener is asked to close the dialog.
 * It uses the same layouts as SelectorReceipt: address_selector and simple_text_view.
 */
public class Selector implements AdapterView.OnItemClickListener {

    private final Context context;
    private final int selectDeepMax;
    private final ArrayList<ArrayList<ISelectAble>> levels = new ArrayList<>();
    private final SelectAdapter[] adapters;
    private final int[] selectedIndexes;
    private TextView[] tabs;
    private View view;
    private ProgressBar progressBar;
    private ListView listView;
    private View indicator;
    /** Level whose entries the list shows (zero-based). */
    private int shownLevel = 0;
    private DataProvider dataProvider;
    private SelectedListener listener;
    private BottomDialogCloseListener bottomDialogCloseListener;

    public Selector(Context context, int selectDeepMax) {
        this.context = context;
        this.selectDeepMax = selectDeepMax;
        adapters = new SelectAdapter[selectDeepMax];
        selectedIndexes = new int[selectDeepMax];
        for (int i = 0; i < selectDeepMax; i++) {
            ArrayList<ISelectAble> level = new ArrayList<>();
            levels.add(level);
            adapters[i] = new SelectAdapter(level);
            selectedIndexes[i] = SelectorReceipt.INDEX_INVALID;
        }
        initViews();
    }

    private void initViews() {
        view = LayoutInflater.from(context).inflate(R.layout.address_selector, null);
        FrameLayout outside = (FrameLayout) view.findViewById(R.id.framelayoutcha);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        listView = (ListView) view.findViewById(R.id.listView);
        indicator = view.findViewById(R.id.indicator);
        LinearLayout tabLayout = (LinearLayout) view.findViewById(R.id.layout_tab);
        tabs = new TextView[selectDeepMax];
        for (int i = 0; i < selectDeepMax; i++) {
            final TextView tab = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_text_view, tabLayout, false);
            tab.setText("请选择");
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Going back to a level shows its list again with its pick scrolled into view.
                    showLevel(index);
                    if (selectedIndexes[index] != SelectorReceipt.INDEX_INVALID) {
                        listView.setSelection(selectedIndexes[index]);
                    }
                }
            });
            tabLayout.addView(tab);
            tabs[i] = tab;
        }
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap outside the picking area only closes the dialog.
                if (bottomDialogCloseListener != null) {
                    bottomDialogCloseListener.bottomDialogCloseListener();
                }
            }
        });
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapters[0]);
        updateTabs();
    }

    /**
     * Starts the picker: level 0 is asked for under a root entry with area id "0".
     */
    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
        requestLevel(0, new ISelectAble() {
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
        });
    }

    public void setSelectedListener(SelectedListener listener) {
        this.listener = listener;
    }

    public void setBottomDialogCloseListener(BottomDialogCloseListener bottomDialogCloseListener) {
        this.bottomDialogCloseListener = bottomDialogCloseListener;
    }

    public View getView() {
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        int level = shownLevel;
        ISelectAble picked = levels.get(level).get(position);
        selectedIndexes[level] = position;
        adapters[level].setSelectedIndex(position);
        adapters[level].notifyDataSetChanged();
        if (!TextUtils.isEmpty(picked.getName())) {
            tabs[level].setText(picked.getName());
        }
        // Everything below a new pick is stale.
        for (int j = level + 1; j < selectDeepMax; j++) {
            tabs[j].setText("请选择");
            levels.get(j).clear();
            selectedIndexes[j] = SelectorReceipt.INDEX_INVALID;
            adapters[j].setSelectedIndex(SelectorReceipt.INDEX_INVALID);
            adapters[j].notifyDataSetChanged();
        }
        if (picked.getArg() == 1 || level == selectDeepMax - 1) {
            finishSelection();
            return;
        }
        requestLevel(level + 1, picked);
    }

    private void requestLevel(final int level, ISelectAble parent) {
        if (dataProvider == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        dataProvider.provideData(level, parent, new DataProvider.DataReceiver() {
            @Override
            public void send(List<ISelectAble> data) {
                progressBar.setVisibility(View.GONE);
                if (data == null || data.isEmpty()) {
                    // No level below: the picks so far are the answer.
                    finishSelection();
                    return;
                }
                levels.get(level).clear();
                levels.get(level).addAll(data);
                adapters[level].notifyDataSetChanged();
                showLevel(level);
            }
        });
    }

    private void showLevel(int level) {
        shownLevel = level;
        listView.setAdapter(adapters[level]);
        updateTabs();
    }

    /**
     * A tab shows once its level has entries; the tab of the shown level cannot be tapped again.
     */
    private void updateTabs() {
        for (int j = 0; j < selectDeepMax; j++) {
            if (!levels.get(j).isEmpty()) {
                tabs[j].setVisibility(View.VISIBLE);
                tabs[j].setEnabled(j != shownLevel);
            } else {
                tabs[j].setVisibility(View.GONE);
            }
        }
        moveIndicatorTo(shownLevel);
    }

    private void moveIndicatorTo(final int level) {
        // Posted so the tab has been laid out and its position and width are known.
        view.post(new Runnable() {
            @Override
            public void run() {
                TextView tab = tabs[level];
                ObjectAnimator moveX = ObjectAnimator.ofFloat(indicator, "X", indicator.getX(), tab.getX());
                final ViewGroup.LayoutParams params = indicator.getLayoutParams();
                ValueAnimator width = ValueAnimator.ofInt(params.width, tab.getMeasuredWidth());
                width.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        params.width = (int) animation.getAnimatedValue();
                        indicator.setLayoutParams(params);
                    }
                });
                AnimatorSet set = new AnimatorSet();
                set.setInterpolator(new FastOutSlowInInterpolator());
                set.playTogether(moveX, width);
                set.start();
            }
        });
    }

    /**
     * Reports the picked entries down to the first one without a level below, then asks for the
     * dialog to close.
     */
    private void finishSelection() {
        if (listener != null) {
            ArrayList<ISelectAble> picked = new ArrayList<>();
            for (int i = 0; i < selectDeepMax; i++) {
                if (selectedIndexes[i] == SelectorReceipt.INDEX_INVALID || levels.get(i).isEmpty()) {
                    break;
                }
                ISelectAble entry = levels.get(i).get(selectedIndexes[i]);
                picked.add(entry);
                if (entry.getArg() == 1) {
                    break;
                }
            }
            listener.onAddressSelected(picked);
        }
        if (bottomDialogCloseListener != null) {
            bottomDialogCloseListener.bottomDialogCloseListener();
        }
    }
}
