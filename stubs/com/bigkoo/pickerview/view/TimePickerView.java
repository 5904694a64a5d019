// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Wheels for the parts of a time that the type array turns on (year, month, day, hours,
 * minutes, seconds), each item followed by its label. The chosen time is kept inside the range;
 * parts without a wheel keep the start value's (or, for day, the 1st).
 */
public class TimePickerView extends BasePickerView {

    private final NumberPicker wheelYear;
    private final NumberPicker wheelMonth;
    private final NumberPicker wheelDay;
    private final NumberPicker wheelHours;
    private final NumberPicker wheelMinutes;
    private final NumberPicker wheelSeconds;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = pickerOptions.startDate != null ? pickerOptions.startDate : yearStart(1900);
        end = pickerOptions.endDate != null ? pickerOptions.endDate : yearStart(2100);
        Calendar date = pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
        boolean[] type = pickerOptions.type;

        wheelYear = range(start.get(Calendar.YEAR), end.get(Calendar.YEAR), pickerOptions.labelYear, type[0]);
        wheelMonth = range(1, 12, pickerOptions.labelMonth, type[1]);
        wheelDay = range(1, 31, pickerOptions.labelDay, type[2]);
        wheelHours = range(0, 23, pickerOptions.labelHours, type[3]);
        wheelMinutes = range(0, 59, pickerOptions.labelMinutes, type[4]);
        wheelSeconds = range(0, 59, pickerOptions.labelSeconds, type[5]);

        wheelYear.setValue(date.get(Calendar.YEAR));
        wheelMonth.setValue(date.get(Calendar.MONTH) + 1);
        updateDays();
        wheelDay.setValue(Math.min(date.get(Calendar.DAY_OF_MONTH), wheelDay.getMaxValue()));
        wheelHours.setValue(date.get(Calendar.HOUR_OF_DAY));
        wheelMinutes.setValue(date.get(Calendar.MINUTE));
        wheelSeconds.setValue(date.get(Calendar.SECOND));

        NumberPicker.OnValueChangeListener dayUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        wheelYear.setOnValueChangedListener(dayUpdater);
        wheelMonth.setOnValueChangedListener(dayUpdater);
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        return calendar;
    }

    private NumberPicker range(int min, int max, String label, boolean shown) {
        NumberPicker wheel = addWheel();
        String[] texts = new String[max - min + 1];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (min + i) + (label == null ? "" : label);
        }
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        return wheel;
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheelYear.getValue(), wheelMonth.getValue() - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (wheelDay.getValue() > days) {
            wheelDay.setValue(days);
        }
        wheelDay.setMaxValue(days);
    }

    private Calendar selected() {
        boolean[] type = mPickerOptions.type;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(
                type[0] ? wheelYear.getValue() : start.get(Calendar.YEAR),
                type[1] ? wheelMonth.getValue() - 1 : start.get(Calendar.MONTH),
                type[2] ? wheelDay.getValue() : 1,
                type[3] ? wheelHours.getValue() : 0,
                type[4] ? wheelMinutes.getValue() : 0,
                type[5] ? wheelSeconds.getValue() : 0);
        // The library keeps out-of-range times off the wheels. This stub only pulls such a time
        // back on confirm. For example, with a start of 5 March 2020, picking 2 March 2020 returns
        // a copy of the start, including the start's own time of day.
        if (calendar.before(start)) {
            return (Calendar) start.clone();
        }
        if (calendar.after(end)) {
            return (Calendar) end.clone();
        }
        return calendar;
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected().getTime(), null);
        }
    }
}
