// Stand-in for the datepicker library's DatePicker (com.ycuwq.datepicker.date, not served): three wheels,
// year, month (1-12) and day, the days following the month's length; each change is reported to the
// listener (a) as year, month, day.
package com.ycuwq.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePicker extends LinearLayout {

    /** Hears the date change. */
    public interface a {
        void a(int year, int month, int day);
    }

    private final com.ycuwq.datepicker.a<Integer> yearPicker;
    private final com.ycuwq.datepicker.a<Integer> monthPicker;
    private final com.ycuwq.datepicker.a<Integer> dayPicker;
    private int firstYear;
    private a listener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearPicker = new com.ycuwq.datepicker.a<>(context);
        monthPicker = new com.ycuwq.datepicker.a<>(context);
        dayPicker = new com.ycuwq.datepicker.a<>(context);
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(yearPicker, lp);
        addView(monthPicker, new LayoutParams(lp));
        addView(dayPicker, new LayoutParams(lp));
        monthPicker.setDataList(range(1, 12));
        Calendar today = Calendar.getInstance();
        a(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        com.ycuwq.datepicker.a.b_2<Integer> changed = (item, position) -> {
            updateDays();
            notifyDate();
        };
        yearPicker.setOnWheelChangeListener(changed);
        monthPicker.setOnWheelChangeListener(changed);
        dayPicker.setOnWheelChangeListener((item, position) -> notifyDate());
    }

    /** Shows this date (month 1-12). */
    public void a(int year, int month, int day) {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        firstYear = Math.min(1900, year);
        yearPicker.setDataList(range(firstYear, Math.max(thisYear, year)));
        yearPicker.setCurrentPosition(year - firstYear);
        monthPicker.setCurrentPosition(month - 1);
        updateDays();
        dayPicker.setCurrentPosition(day - 1);
    }

    public void setOnDateSelectedListener(a listener) {
        this.listener = listener;
    }

    public void setTextColor(int color) {
        yearPicker.setTextColor(color);
        monthPicker.setTextColor(color);
        dayPicker.setTextColor(color);
    }

    public void setSelectedItemTextColor(int color) {
        yearPicker.setSelectedItemTextColor(color);
        monthPicker.setSelectedItemTextColor(color);
        dayPicker.setSelectedItemTextColor(color);
    }

    private void updateDays() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(firstYear + yearPicker.getCurrentPosition(), monthPicker.getCurrentPosition(), 1);
        dayPicker.setDataList(range(1, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void notifyDate() {
        if (listener != null) {
            listener.a(firstYear + yearPicker.getCurrentPosition(), monthPicker.getCurrentPosition() + 1,
                    dayPicker.getCurrentPosition() + 1);
        }
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i);
        return list;
    }
}
