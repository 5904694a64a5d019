// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Up to three linked wheels: the second shows options2Items.get(first), the third
 * options3Items.get(first).get(second). An item is shown by its getPickerViewText() when it has
 * one, else by toString(). A wheel with nothing to show is hidden and reports 0.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Both later wheels restart at their first item on every turn of the first wheel,
                // whatever was passed to isRestoreItem. By default the library keeps their
                // positions where the new lists are long enough.
                fillWheel2(0);
                fillWheel3(0);
                notifyChange();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Likewise, the third wheel restarts at its first item on each turn of the second,
                // unlike the library's default.
                fillWheel3(0);
                notifyChange();
            }
        });
        wheel3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                notifyChange();
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fillWheel(wheel1, options1Items, mPickerOptions.option1);
        fillWheel2(mPickerOptions.option2);
        fillWheel3(mPickerOptions.option3);
    }

    private void fillWheel2(int selected) {
        int first = value(wheel1);
        List<T> items = options2Items != null && first < options2Items.size() ? options2Items.get(first) : null;
        fillWheel(wheel2, items, selected);
    }

    private void fillWheel3(int selected) {
        int first = value(wheel1);
        int second = value(wheel2);
        List<T> items = null;
        if (options3Items != null && first < options3Items.size()) {
            List<List<T>> level = options3Items.get(first);
            if (level != null && second < level.size()) {
                items = level.get(second);
            }
        }
        fillWheel(wheel3, items, selected);
    }

    private void fillWheel(NumberPicker wheel, List<?> items, int selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = textOf(items.get(i));
        }
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        wheel.setVisibility(View.VISIBLE);
    }

    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    private static int value(NumberPicker wheel) {
        return wheel.getVisibility() == View.VISIBLE ? wheel.getValue() : 0;
    }

    private void notifyChange() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(value(wheel1), value(wheel2), value(wheel3));
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(value(wheel1), value(wheel2), value(wheel3), null);
        }
    }
}
