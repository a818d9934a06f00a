/*
 * Single-method callback that hands an OperationBean to whoever implements it.
 */
package com.mimerel.dinggovern.listener;

import com.mimerel.dinggovern.response.OperationBean;

public interface OnDialogItemClickListener {

    void onItemClick(OperationBean item);

}
