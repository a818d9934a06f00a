package com.mimerel.dinggovern.listener;

/**
 * 描述：底部展示取消的Dialog监听
 */

public interface OnDialogCancelClickListener
{

    /**
     * 设置取消按钮的执行操作
     */
    void onCancelClick(int itemPosition);

}
