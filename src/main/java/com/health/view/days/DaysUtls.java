package com.health.view.days;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds the month picker's items from "yyyy-MM" strings.
 */
public class DaysUtls {

    /**
     * Groups the months by year, keeping the order in which years and months first appear;
     * duplicates and strings that are not "year-month" are skipped. With a null or empty list (or
     * nothing usable in it) the only item is the current month, the one the screens show first.
     */
    public static List<SecondDateItem> init(List<String> months) {
        List<SecondDateItem> items = new ArrayList<>();
        if (months != null) {
            for (String value : months) {
                int[] yearMonth = parse(value);
                if (yearMonth != null) {
                    add(items, yearMonth[0], yearMonth[1]);
                }
            }
        }
        if (items.isEmpty()) {
            Calendar calendar = Calendar.getInstance();
            add(items, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        }
        return items;
    }

    private static int[] parse(String value) {
        if (value == null) {
            return null;
        }
        String[] parts = value.trim().split("-");
        if (parts.length < 2) {
            return null;
        }
        try {
            int year = Integer.parseInt(parts[0].trim());
            int month = Integer.parseInt(parts[1].trim());
            if (month < 1 || month > 12) {
                return null;
            }
            return new int[]{year, month};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void add(List<SecondDateItem> items, int year, int month) {
        SecondDateItem item = null;
        for (SecondDateItem existing : items) {
            if (existing.getYear() == year) {
                item = existing;
                break;
            }
        }
        if (item == null) {
            item = new SecondDateItem(year);
            items.add(item);
        }
        if (!item.getMonths().contains(month)) {
            item.getMonths().add(month);
        }
    }
}
