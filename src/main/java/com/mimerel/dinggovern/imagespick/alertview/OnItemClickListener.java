/*
 * Callback that receives an untyped object and an integer position on click.
 */
package com.mimerel.dinggovern.imagespick.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o,int position);
}
