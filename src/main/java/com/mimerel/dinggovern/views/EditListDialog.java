/*
 * Builds a bottom list dialog entirely in code. newInstance stores the title in the arguments and
 * the options in a field. onCreateView stacks the title, a RecyclerView backed by OptionAdapter, a
 * grey gap and the cancel row, and onStart stretches the window along the bottom of the screen.
 * The adapter and the height calculation both read the same mDatas list. A tap with no listener
 * set does nothing.
 */
package com.mimerel.dinggovern.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimerel.dinggovern.listener.OnDialogCancelClickListener;
import com.mimerel.dinggovern.listener.OnDialogItemClickListener;
import com.mimerel.dinggovern.response.OperationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog listing options: a title, one row per OperationBean showing its name, and a
 * cancel row. A tapped row is handed to the item listener and the cancel row calls the cancel
 * listener with -1; the listeners decide whether the dialog closes.
 */
public class EditListDialog extends DialogFragment {

    /**
     * Bundle key under which newInstance stores the title and onCreateView reads it back.
     */
    private static final String KEY_TITLE = "title";

    /**
     * Starts as an empty list, so a null list passed to newInstance yields zero rows rather than a
     * null list in the adapter and height calculation.
     */
    private List<OperationBean> mDatas = new ArrayList<>();
    private OnDialogCancelClickListener onCancelClickListener;
    private OnDialogItemClickListener onDialogItemClickListener;

    public static EditListDialog newInstance(String title, List<OperationBean> datas) {
        EditListDialog dialog = new EditListDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        dialog.setArguments(args);
        // The caller's list object itself is kept, so rows are bound from whatever that list holds
        // when the adapter reads it.
        if (datas != null) {
            dialog.mDatas = datas;
        }
        return dialog;
    }

    public void setonCancelListener(OnDialogCancelClickListener listener) {
        this.onCancelClickListener = listener;
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.onDialogItemClickListener = listener;
    }

    /**
     * Converts dp to pixels, rounding to the nearest: 14 dp at density 2.75 is 38.5 + 0.5, which
     * gives 39.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the platform dialog title bar, so the only title is the TextView built in
        // onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(inflater.getContext());
        // Without arguments the title is empty.
        title.setText(getArguments() != null ? getArguments().getString(KEY_TITLE) : "");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(0xFF333333);
        title.setPadding(0, dp(14), 0, dp(14));
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new OptionAdapter());
        // The option list is capped at half the screen height. Each row is 48 dp, so at density 3
        // on a 2400 px screen, 9 rows need 1296 px and are held to 1200 and scroll. 8 rows need
        // 1152 px and simply wrap their content.
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        int rowsHeight = dp(48) * mDatas.size();
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                rowsHeight > maxHeight ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT));

        // An 8 dp grey band separates the options from the cancel row.
        View gap = new View(inflater.getContext());
        gap.setBackgroundColor(0xFFF5F5F5);
        root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(8)));

        // The cancel row comes from the same row builder as the options, so it has the same 48 dp
        // height and text style.
        TextView cancel = row(inflater);
        cancel.setText("\u53d6\u6d88");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick(-1);
                }
            }
        });
        root.addView(cancel);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // A transparent window background removes the default dialog frame, so the white root
            // shows edge to edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width, content height, anchored to the bottom. These are applied in onStart,
            // once the dialog and its window exist.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    /**
     * Builds one centred TextView 48 dp tall, used both for the option rows and for the cancel
     * row.
     */
    private TextView row(LayoutInflater inflater) {
        TextView tv = new TextView(inflater.getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(0xFF333333);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        return tv;
    }

    /**
     * Turns mDatas into rows. getItemCount reads the same list that sized the RecyclerView in
     * onCreateView.
     */
    private class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the bare
            // TextView row.
            return new RecyclerView.ViewHolder(row(LayoutInflater.from(parent.getContext()))) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each bind sets a fresh listener that captures this position's bean. A recycled row
            // therefore always reports the bean it currently shows.
            final OperationBean bean = mDatas.get(position);
            TextView tv = (TextView) holder.itemView;
            tv.setText(bean.getName());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDialogItemClickListener != null) {
                        onDialogItemClickListener.onItemClick(bean);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }
    }
}
