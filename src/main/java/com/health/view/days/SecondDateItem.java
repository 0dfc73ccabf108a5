package com.health.view.days;

import java.util.ArrayList;
import java.util.List;

/**
 * One year of the month picker and its months (1–12), in the order they were given.
 */
public class SecondDateItem {

    private final int year;
    private final List<Integer> months = new ArrayList<>();

    public SecondDateItem(int year) {
        this.year = year;
    }

    public int getYear() {
        return year;
    }

    public List<Integer> getMonths() {
        return months;
    }
}
