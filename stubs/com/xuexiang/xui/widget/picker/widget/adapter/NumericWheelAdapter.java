package com.xuexiang.xui.widget.picker.widget.adapter;

/**
 * Stand-in for XUI's NumericWheelAdapter (not served by the registry): the whole numbers from
 * minValue to maxValue, item i being minValue + i.
 */
public class NumericWheelAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    public Object getItem(int index) {
        return minValue + index;
    }
}
