package com.mimerel.dinggovern.ui.jdselect;

/**
 * Asked by the picker to close the dialog that hosts it.
 */
public interface BottomDialogCloseListener {
    void bottomDialogCloseListener();
}
