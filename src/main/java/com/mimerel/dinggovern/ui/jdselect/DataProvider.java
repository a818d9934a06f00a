package com.mimerel.dinggovern.ui.jdselect;

import java.util.List;

/**
 * Supplies the entries below a picked one. The picker passes the level being filled and the
 * entry above it; the answer goes back through receiver.send, at once or later.
 */
public interface DataProvider {
    void provideData(int currentDeep, ISelectAble parent, DataReceiver receiver);

    interface DataReceiver {
        /**
         * An empty list means the parent has no level below it, which ends the selection.
         */
        void send(List<ISelectAble> data);
    }
}
