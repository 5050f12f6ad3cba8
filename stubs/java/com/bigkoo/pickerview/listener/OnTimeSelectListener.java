// Stand-in for OnTimeSelectListener of Android-PickerView (com.bigkoo.pickerview.listener): told
// the date picked in a TimePickerView and the view that the picker was shown for.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
