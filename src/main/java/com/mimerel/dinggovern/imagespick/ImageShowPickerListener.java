package com.mimerel.dinggovern.imagespick;

import java.util.List;

/**
 * The events of ImageShowPickerView. remainNum is how many more pictures may be added, less one
 * (callers ask the album for remainNum + 1).
 */
public interface ImageShowPickerListener {

    /** The add cell was tapped. */
    void addOnClickListener(int remainNum);

    /** A picture was tapped: every picture shown, and the tapped one's position. */
    void picOnClickListener(List<ImageShowPickerBean> list, int position, int remainNum);

    /** The picture at position was removed by its delete mark. */
    void delOnClickListener(int position, int remainNum);

    /** A picture was long-pressed. */
    void longClickListener(List<ImageShowPickerBean> list, int position, int remainNum);
}
