/*
 * Fluent builder for a pickerview TimePickerView. Each setter writes one or more fields of a
 * shared PickerConfig and returns the builder, and build passes that config to the view. The
 * config is created with type 2, which selects the time-picker layout, and it holds the context
 * and selection listener from the start.
 */
package unnamed;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class DatePickerBuilder {

    // 存放选择器配置的各种属性
    private PickerConfig config;

    public DatePickerBuilder(Context context, OnTimeSelectListener listener) {
        // Any type other than 1 picks the time layout, and the config starts with year, month and
        // day shown.
        config = new PickerConfig(2);
        config.context = context;
        config.timeSelectListener = listener;
    }

    ///////////////////////////////////////////////////////////////////////////
    // creator
    ///////////////////////////////////////////////////////////////////////////

    // 年月日时分秒 的显示与否，不设置则默认只显示年月日
    public DatePickerBuilder setType(boolean[] type) {
        // The array is stored as given, not copied. Its flag order is year, month, day, hours,
        // minutes, seconds.
        config.typeFlags = type;
        return this;
    }

    // 设置选中日期,传入一个日历类型
    public DatePickerBuilder setDate(Calendar date) {
        config.selectedDate = date;
        return this;
    }

    // 设置起始终止日期
    public DatePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        config.startDate = startDate;
        config.endDate = endDate;
        return this;
    }

    // 设置选择器上各个单位的间隔颜色
    public DatePickerBuilder setDividerColor(int dividerColor) {
        config.dividerColor = dividerColor;
        return this;
    }

    // 设置选择器上各个单位的标签文字
    public DatePickerBuilder setLabels(String label_year, String label_month, String label_day
            , String label_hours, String label_mins, String label_seconds) {
        config.labelYear = label_year;
        config.labelMonth = label_month;
        config.labelDay = label_day;
        config.labelHours = label_hours;
        config.labelMins = label_mins;
        config.labelSeconds = label_seconds;
        return this;
    }

    // 构建 PickerView
    public TimePickerView build() {
        // Each call builds a new view from the same config object, so setters called after one
        // build also change what a later build gets.
        return new TimePickerView(config);
    }
}
