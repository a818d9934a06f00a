package com.mimerel.dinggovern.ui.jdselect;

import java.util.ArrayList;

/**
 * Receives the picked entries, top level first.
 */
public interface SelectedListener {
    void onAddressSelected(ArrayList<ISelectAble> selectAbles);
}
