package com.mimerel.dinggovern.imagespick;

/**
 * One picture shown by ImageShowPickerView: the picker needs only its path or URL.
 */
public abstract class ImageShowPickerBean {

    public abstract String getImageShowPickerUrl();
}
