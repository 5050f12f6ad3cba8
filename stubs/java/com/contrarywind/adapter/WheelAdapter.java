// Stand-in for WheelAdapter of the Android-PickerView wheel (com.contrarywind.adapter): the items
// a WheelView shows, by index.
package com.contrarywind.adapter;

public interface WheelAdapter {

    Object getItem(int index);

    int getItemsCount();
}
