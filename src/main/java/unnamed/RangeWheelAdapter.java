/*
 * Feeds a wheel picker the consecutive integers from minValue to maxValue inclusive, computing
 * each item rather than storing a list.
 */
package unnamed;

import com.contrarywind.adapter.WheelAdapter;

public class RangeWheelAdapter implements WheelAdapter {

    private int minValue;
    private int maxValue;

    public RangeWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {

        int value;
        // An index outside the range yields 0. For example, min 1 and max 12 give 12 items, where
        // index 0 is 1, index 11 is 12, and index 12 is 0.
        if (index < 0 || index >= getItemsCount()) {
            value = 0;
        } else {
            value = minValue + index;
        }
        return value;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }
}
