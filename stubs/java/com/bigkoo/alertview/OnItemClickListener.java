// Stand-in for OnItemClickListener of Android-AlertView (com.bigkoo.alertview): told which button
// of an AlertView was pressed; the cancel button is position -1.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
