package com.mimerel.dinggovern.ui.jdselect;

/**
 * One entry of the area picker. getArg 1 marks an entry with no level below it.
 */
public interface ISelectAble {
    String getAreaId();

    String getParentId();

    int getIsIncludeCommunity();

    String getName();

    int getArg();
}
