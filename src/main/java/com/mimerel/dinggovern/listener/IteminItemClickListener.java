/*
 * Callback that ItemAdapter invokes with the OperationBean whose name was tapped.
 */
package com.mimerel.dinggovern.listener;

import com.mimerel.dinggovern.response.OperationBean;

public interface IteminItemClickListener {
    void onNameClickListener(OperationBean operationBean);
}
