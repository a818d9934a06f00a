/*
 * Keeps the picked pictures in one list that the grid's adapter reads directly, so each change to
 * that list is followed by a notify call on the adapter. The adapter shows one cell per picture,
 * plus a trailing add cell while the list is below MAX_NUM. Binding tells the two kinds apart by
 * comparing the position with the list size. Tap handlers read the holder's current adapter
 * position when they fire, so they stay right after removals. The setters only store values and
 * show() attaches the adapter, so the loader, add label and listener should be set before show().
 */
package com.mimerel.dinggovern.imagespick;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of picked pictures, four a row, followed by an add cell while fewer than the maximum
 * (nine) are shown. Each picture has a delete mark in its corner. Taps on the add cell, a
 * picture, its delete mark, and long presses are reported to the picker listener; the delete
 * mark removes the picture from the grid first.
 */
public class ImageShowPickerView extends FrameLayout {

    /**
     * Caps the list: addData and setNewData drop pictures beyond it, and once it is reached the
     * add cell disappears.
     */
    private static final int MAX_NUM = 9;
    /**
     * Number of grid columns.
     */
    private static final int SPAN_COUNT = 4;

    private final RecyclerView recyclerView;
    /**
     * The only source of the grid's cells. It is shared with the adapter and handed out, not
     * copied, through getDataList and the listener callbacks.
     */
    private final List<ImageShowPickerBean> list = new ArrayList<>();
    private final PickerAdapter adapter = new PickerAdapter();
    private Loader imageLoaderInterface;
    private ImageShowPickerListener pickerListener;
    private int mAddLabel;
    private boolean isShowAnim;

    public ImageShowPickerView(Context context) {
        this(context, null);
    }

    public ImageShowPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        recyclerView.setNestedScrollingEnabled(false);
        // Animations start off; show() turns them on only if setShowAnim(true) was called before
        // it.
        recyclerView.setItemAnimator(null);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImageLoaderInterface(Loader imageLoaderInterface) {
        this.imageLoaderInterface = imageLoaderInterface;
    }

    public void setShowAnim(boolean showAnim) {
        this.isShowAnim = showAnim;
    }

    /** The drawable resource of the add cell. */
    public void setmAddLabel(int addLabel) {
        this.mAddLabel = addLabel;
    }

    public void setPickerListener(ImageShowPickerListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    /** Puts the grid on screen; call after the setters. */
    public void show() {
        recyclerView.setItemAnimator(isShowAnim ? new DefaultItemAnimator() : null);
        recyclerView.setAdapter(adapter);
    }

    public <T extends ImageShowPickerBean> void addData(T bean) {
        // Null beans and beans past the maximum are dropped without notice.
        if (bean == null || list.size() >= MAX_NUM) {
            return;
        }
        list.add(bean);
        // Reaching the maximum also removes the add cell, so an insert notice would not match the
        // item count. For example, 8 pictures plus the add cell make 9 cells, and 9 pictures with
        // no add cell are still 9 cells. A full refresh avoids the mismatch.
        if (list.size() == MAX_NUM) {
            adapter.notifyDataSetChanged();
        } else {
            // Below the maximum the add cell only moves down, so an insert at the new picture's
            // index is enough. For example, going from 3 to 4 pictures inserts at index 3.
            adapter.notifyItemInserted(list.size() - 1);
        }
    }

    /** Adds the given pictures in order, as far as the maximum allows. */
    public <T extends ImageShowPickerBean> void addData(List<T> beans) {
        if (beans == null) {
            return;
        }
        for (T bean : beans) {
            // Beans beyond the cap are skipped, not kept for later.
            if (list.size() < MAX_NUM) {
                list.add(bean);
            }
        }
        // Several inserts, and possibly the loss of the add cell, happen at once, so the whole
        // grid is refreshed.
        adapter.notifyDataSetChanged();
    }

    /** Replaces every picture shown with the given ones. */
    public <T extends ImageShowPickerBean> void setNewData(List<T> beans) {
        // The old pictures are dropped even when beans is null, which leaves only the add cell.
        list.clear();
        if (beans != null) {
            for (T bean : beans) {
                if (list.size() < MAX_NUM) {
                    list.add(bean);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** The pictures shown; changes to it show after getAdapter().notifyDataSetChanged(). */
    public List<ImageShowPickerBean> getDataList() {
        // Returns the live list, so edits made through it change the grid's data directly.
        return list;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    private int remainNum() {
        // One less than the free slots. For example, 3 pictures give 9 - 3 - 1 = 5, and a full
        // grid gives -1.
        return MAX_NUM - list.size() - 1;
    }

    private int dp(float value) {
        // Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncating.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A cell as high as it is wide. */
    private static class SquareLayout extends FrameLayout {
        SquareLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width spec is also passed as the height spec, so each cell is measured square at
            // its column's width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private class PickerHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView delView;

        PickerHolder(SquareLayout cell, ImageView imageView, TextView delView) {
            super(cell);
            this.imageView = imageView;
            this.delView = delView;
        }
    }

    private class PickerAdapter extends RecyclerView.Adapter<PickerHolder> {

        @NonNull
        @Override
        public PickerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            SquareLayout cell = new SquareLayout(context);
            // 4dp of padding on every side spaces neighbouring cells apart.
            int pad = dp(4);
            cell.setPadding(pad, pad, pad, pad);
            // The WRAP_CONTENT height is overridden by SquareLayout, which makes the height equal
            // the width.
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView delView = new TextView(context);
            delView.setText("\u00d7");
            delView.setTextColor(0xFFFFFFFF);
            delView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            delView.setGravity(Gravity.CENTER);
            // Delete mark: a translucent dark oval, 18dp square, pinned to the cell's top end
            // corner.
            GradientDrawable disc = new GradientDrawable();
            disc.setShape(GradientDrawable.OVAL);
            disc.setColor(0x99000000);
            delView.setBackground(disc);
            cell.addView(delView, new LayoutParams(dp(18), dp(18), Gravity.TOP | Gravity.END));
            return new PickerHolder(cell, imageView, delView);
        }

        @Override
        public void onBindViewHolder(@NonNull final PickerHolder holder, int position) {
            Context context = holder.itemView.getContext();
            // A position at or past the list size can only be the trailing add cell, because
            // getItemCount adds one cell beyond the list only while it is below the maximum.
            if (position >= list.size()) {
                // Holders are recycled between picture cells and the add cell, so the delete mark,
                // scale type and listeners are reset on every bind.
                holder.delView.setVisibility(View.GONE);
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A value of 0 means no add label was given, and no image is set then.
                if (mAddLabel != 0) {
                    if (imageLoaderInterface != null) {
                        imageLoaderInterface.displayImage(context, mAddLabel, holder.imageView);
                    } else {
                        holder.imageView.setImageResource(mAddLabel);
                    }
                }
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pickerListener != null) {
                            // remainNum is read at tap time, not at bind time, so it counts
                            // pictures added since the bind.
                            pickerListener.addOnClickListener(remainNum());
                        }
                    }
                });
                // Clears the long-press listener this holder may still have from showing a
                // picture.
                holder.itemView.setOnLongClickListener(null);
                return;
            }
            holder.delView.setVisibility(View.VISIBLE);
            // Restores the crop that the add-cell branch changed to FIT_CENTER.
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = list.get(position).getImageShowPickerUrl();
            // Without a loader, a picture cell gets no image; only the add cell falls back to
            // setImageResource.
            if (imageLoaderInterface != null) {
                imageLoaderInterface.displayImage(context, url, holder.imageView);
            }
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the position after any removals, where the bound
                    // position could be stale. It is -1 while the holder is being removed, and the
                    // range check rejects that.
                    int pos = holder.getAdapterPosition();
                    if (pickerListener != null && pos >= 0 && pos < list.size()) {
                        pickerListener.picOnClickListener(list, pos, remainNum());
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pickerListener != null && pos >= 0 && pos < list.size()) {
                        pickerListener.longClickListener(list, pos, remainNum());
                    }
                    // Returning true consumes the long press, so no click is also delivered.
                    return true;
                }
            });
            holder.delView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos < 0 || pos >= list.size()) {
                        return;
                    }
                    // A full grid has no add cell, and removing a picture brings the add cell
                    // back. The cell count stays at 9, so a removal notice would not match and a
                    // full refresh is used instead.
                    boolean wasFull = list.size() == MAX_NUM;
                    list.remove(pos);
                    if (wasFull) {
                        notifyDataSetChanged();
                    } else {
                        // Below the maximum, the add cell already exists and just moves up with
                        // the other cells.
                        notifyItemRemoved(pos);
                    }
                    // The listener runs after the list has shrunk, so remainNum already counts the
                    // freed slot. For example, going from 9 to 8 pictures reports 0.
                    if (pickerListener != null) {
                        pickerListener.delOnClickListener(pos, remainNum());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // For example, 5 pictures give 6 cells, and 9 pictures give 9 cells because there is
            // no add cell.
            return list.size() < MAX_NUM ? list.size() + 1 : list.size();
        }
    }
}
