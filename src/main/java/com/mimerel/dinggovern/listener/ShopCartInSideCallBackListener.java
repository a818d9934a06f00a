package com.mimerel.dinggovern.listener;

import com.mimerel.dinggovern.adapter.ShopCartInSideAdapter;
import com.mimerel.dinggovern.response.ShopCartInSideBean;
import com.mimerel.dinggovern.response.ShopCartOutSideBean;

import java.util.ArrayList;

/**
 * Callbacks from the right-hand cart list back to its host.
 */
public interface ShopCartInSideCallBackListener {

    /**
     * 点击右侧 加号数量+1
     * @param parentPosition 父项position
     * @param subPosition 子项position
     * @param number      操作数量
     * @param parentBean  父项数据
     * @param subBean     子项select数据
     * @param parentAdapter 右侧Adapter
     */
    void clickUpdateNumberInSide(int parentPosition, int subPosition, int number, ShopCartOutSideBean parentBean, ShopCartInSideBean subBean, ShopCartInSideAdapter parentAdapter);

    /**
     * 右侧列表点击删除按钮
     */
	void methodDeleteInSideListener(ArrayList<Integer> subPosition);
    /**
     * 右侧列表点击全选或全部不选
	 * @param checkStatus       (true全选，false全部不选)
     */
    void methodOutSideItemHandlerChooseAll(boolean checkStatus);

}
