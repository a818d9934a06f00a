/*
 * Shows a list of OperationBean items in a RecyclerView, one TextView per row holding the item's
 * name. Rows are inflated from item_operation, and each bind sets a click handler on the name that
 * passes that row's bean to the IteminItemClickListener given at construction. The adapter keeps a
 * reference to the caller's list rather than a copy, so changes to that list appear only after the
 * adapter is notified.
 */
package com.mimerel.dinggovern.imagespick.alertview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.listener.IteminItemClickListener;
import com.mimerel.dinggovern.response.OperationBean;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    Context mContext;

    List<OperationBean> list;

    IteminItemClickListener iteminItemClickListener;

    public ItemAdapter(Context mContext,List<OperationBean> list,IteminItemClickListener iteminItemClickListener) {
        this.mContext = mContext;
        this.list = list;
        this.iteminItemClickListener=iteminItemClickListener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params for the row's root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_operation, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int i) {
        final OperationBean  operationBean=list.get(i);
        holder.itemName.setText(operationBean.getName());
        // A fresh listener is set on every bind, so a recycled row reports the bean at its current
        // position, not one it showed earlier.
        holder.itemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iteminItemClickListener != null) {
                    iteminItemClickListener.onNameClickListener(operationBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        return list == null ? 0 : list.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView itemName;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.textviewitem);
        }
    }
}
