// Stand-in for TimePickerView of Android-PickerView (com.bigkoo.pickerview.view): a date and time
// picker laid over the bottom of the activity. It shows the wheels that config.typeFlags turns on
// (year, month, day, hour, minute, second), limited to startDate..endDate and first set to
// selectedDate. Confirm hands the picked date and the view given to show() to
// config.timeSelectListener and closes it; cancel closes it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

import unnamed.PickerConfig;
import unnamed.RangeWheelAdapter;

/**
 * This stub has no lunar calendar mode, unlike the library's picker, which offers one.
 */
public class TimePickerView implements View.OnClickListener {

    private final PickerConfig config;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final WheelView wvYear, wvMonth, wvDay, wvHours, wvMinutes, wvSeconds;
    private final int startYear, startMonth, startDay, endYear, endMonth, endDay;
    private View clickView;

    public TimePickerView(PickerConfig config) {
        this.config = config;
        decorView = config.decorView != null ? config.decorView
                : (ViewGroup) ((Activity) config.context).getWindow().getDecorView().findViewById(android.R.id.content);

        rootView = new FrameLayout(config.context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(this);
        View picker = LayoutInflater.from(config.context).inflate(config.layoutRes, rootView, false);
        picker.setClickable(true);
        rootView.addView(picker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        picker.findViewById(R.id.rv_topbar).setBackgroundColor(config.bgColor);
        picker.findViewById(R.id.timepicker).setBackgroundColor(config.bgColorText);
        Button btnSubmit = (Button) picker.findViewById(R.id.btnSubmit);
        Button btnCancel = (Button) picker.findViewById(R.id.btnCancel);
        TextView tvTitle = (TextView) picker.findViewById(R.id.tvTitle);
        for (Button button : new Button[]{btnSubmit, btnCancel}) {
            button.setOnClickListener(this);
            button.setTextColor(config.subTextColor);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.subContentSize);
        }
        if (config.confirmText != null) {
            btnSubmit.setText(config.confirmText);
        }
        if (config.cancelText != null) {
            btnCancel.setText(config.cancelText);
        }
        tvTitle.setText(config.titleText);
        tvTitle.setTextColor(config.textColorTitle);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.titleSize);

        wvYear = wheel(picker, R.id.year, 0, config.labelYear);
        wvMonth = wheel(picker, R.id.month, 1, config.labelMonth);
        wvDay = wheel(picker, R.id.day, 2, config.labelDay);
        wvHours = wheel(picker, R.id.hour, 3, config.labelHours);
        wvMinutes = wheel(picker, R.id.min, 4, config.labelMins);
        wvSeconds = wheel(picker, R.id.second, 5, config.labelSeconds);

        // Without a range the years 1900 to 2100 are offered.
        Calendar start = config.startDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, 0, 1);
        }
        Calendar end = config.endDate;
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, 11, 31);
        }
        startYear = start.get(Calendar.YEAR);
        startMonth = start.get(Calendar.MONTH) + 1;
        startDay = start.get(Calendar.DAY_OF_MONTH);
        endYear = end.get(Calendar.YEAR);
        endMonth = end.get(Calendar.MONTH) + 1;
        endDay = end.get(Calendar.DAY_OF_MONTH);

        Calendar selected = config.selectedDate != null ? config.selectedDate : Calendar.getInstance();
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH) + 1;
        int day = selected.get(Calendar.DAY_OF_MONTH);
        // A date outside the range starts at the nearer end of it.
        if (dayKey(year, month, day) < dayKey(startYear, startMonth, startDay)) {
            year = startYear;
            month = startMonth;
            day = startDay;
        } else if (dayKey(year, month, day) > dayKey(endYear, endMonth, endDay)) {
            year = endYear;
            month = endMonth;
            day = endDay;
        }

        wvYear.setAdapter(new RangeWheelAdapter(startYear, endYear));
        wvYear.setCurrentItem(year - startYear);
        setMonths(month);
        setDays(day);
        wvHours.setAdapter(new RangeWheelAdapter(0, 23));
        wvHours.setCurrentItem(selected.get(Calendar.HOUR_OF_DAY));
        wvMinutes.setAdapter(new RangeWheelAdapter(0, 59));
        wvMinutes.setCurrentItem(selected.get(Calendar.MINUTE));
        wvSeconds.setAdapter(new RangeWheelAdapter(0, 59));
        wvSeconds.setCurrentItem(selected.get(Calendar.SECOND));

        // The months and days on offer follow the year and month turned to.
        wvYear.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int day = value(wvDay);
                setMonths(value(wvMonth));
                setDays(day);
            }
        });
        wvMonth.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                setDays(value(wvDay));
            }
        });
    }

    private WheelView wheel(View picker, int id, int typeIndex, String label) {
        WheelView wheel = (WheelView) picker.findViewById(id);
        wheel.setVisibility(config.typeFlags[typeIndex] ? View.VISIBLE : View.GONE);
        wheel.setTextSize(config.contentSize);
        wheel.setTextColorOut(config.textColorOut);
        wheel.setTextColorCenter(config.textColorCenter);
        wheel.setDividerColor(config.dividerColor);
        wheel.setDividerType(config.dividerType);
        wheel.setLineSpacingMultiplier(config.lineSpacingMultiplier);
        wheel.setTypeface(config.typeface);
        wheel.setCyclic(config.isCyclic);
        wheel.setLabel(label);
        return wheel;
    }

    private static int dayKey(int year, int month, int day) {
        return (year * 100 + month) * 100 + day;
    }

    private static int value(WheelView wheel) {
        return (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
    }

    /**
     * Offers the months of the chosen year that lie in the range, keeping month if it is one.
     */
    private void setMonths(int month) {
        int year = value(wvYear);
        int min = year == startYear ? startMonth : 1;
        int max = year == endYear ? endMonth : 12;
        wvMonth.setAdapter(new RangeWheelAdapter(min, max));
        wvMonth.setCurrentItem(Math.max(min, Math.min(max, month)) - min);
    }

    /**
     * Offers the days of the chosen month that lie in the range, keeping day if it is one.
     */
    private void setDays(int day) {
        int year = value(wvYear);
        int month = value(wvMonth);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) {
            max = Math.min(max, endDay);
        }
        int min = year == startYear && month == startMonth ? startDay : 1;
        wvDay.setAdapter(new RangeWheelAdapter(min, max));
        wvDay.setCurrentItem(Math.max(min, Math.min(max, day)) - min);
    }

    /**
     * Shows the picker; the picked date goes to the listener together with v.
     */
    public void show(View v) {
        // The picker is attached at once, without the slide-in animation the library's picker
        // plays.
        clickView = v;
        if (rootView.getParent() == null) {
            decorView.addView(rootView);
        }
    }

    /**
     * The picker is taken off at once and the dismissal is reported right away, while the
     * library's picker first plays its exit animation.
     */
    private void dismiss() {
        decorView.removeView(rootView);
        if (config.dialogListener != null) {
            config.dialogListener.onDismiss(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(value(wvYear), value(wvMonth) - 1, value(wvDay),
                    value(wvHours), value(wvMinutes), value(wvSeconds));
            if (config.timeSelectListener != null) {
                config.timeSelectListener.onTimeSelect(calendar.getTime(), clickView);
            }
            dismiss();
        } else if (v.getId() == R.id.btnCancel) {
            if (config.viewClickListener != null) {
                config.viewClickListener.onViewClick(v);
            }
            dismiss();
        } else if (v == rootView && config.cancelable) {
            // A tap on the dimmed area outside closes the picker only when it is cancelable.
            dismiss();
        }
    }
}
