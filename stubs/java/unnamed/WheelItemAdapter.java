// Stand-in for WheelAdapter of the Android-PickerView wheel (com.contrarywind.adapter): the items
// a WheelView shows, by index.
package unnamed;

public interface WheelItemAdapter {

    Object getItem(int index);

    int getItemsCount();
}
