/*
 * Builds a bottom dialog with two lists from a list of SecondDateItem: the left ListView holds
 * every year and the right one holds the months of the year at selectedYearIndex. Both lists use
 * the inner ItemAdapter, which reads items and selectedYearIndex directly. A year tap therefore
 * only changes the index and has both adapters redraw. A month tap reads the year and month at the
 * same index, dismisses the dialog, then calls the listener. A null list becomes an empty one: the
 * empty hint shows and both lists have no rows.
 */
package com.health.view.days;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.health.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog for picking a month: the years on the left, the months of the chosen year on the
 * right. Tapping a month reports its year and month (1–12) and closes the dialog.
 */
public class SelectMonthDialog extends Dialog {

    /**
     * Both adapters read this list. It is never null after construction, and the caller's list is
     * stored as given, not copied.
     */
    private final List<SecondDateItem> items;
    private final OnSelectListener listener;
    /**
     * Index into items of the highlighted year. It starts at 0, so the first year is selected when
     * the dialog opens.
     */
    private int selectedYearIndex;

    public SelectMonthDialog(Context context, List<SecondDateItem> items, OnSelectListener listener) {
        super(context, R.style.MyDialog);
        // A null list is swapped for an empty one, so the isEmpty and size calls in onCreate and
        // getCount need no null checks.
        this.items = items != null ? items : new ArrayList<>();
        this.listener = listener;
        // An outside tap closes the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_month);
        ListView lvYear = findViewById(R.id.lv_select_month_year);
        ListView lvMonth = findViewById(R.id.lv_select_month_month);
        findViewById(R.id.tv_select_month_cancel).setOnClickListener(v -> dismiss());
        // The empty hint is shown only when there are no years to list.
        findViewById(R.id.tv_select_month_empty).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);

        // Both lists use the same adapter class; the flag picks which rows it serves.
        ItemAdapter monthAdapter = new ItemAdapter(false);
        ItemAdapter yearAdapter = new ItemAdapter(true);
        lvYear.setAdapter(yearAdapter);
        lvMonth.setAdapter(monthAdapter);
        // Both adapters must be notified: the year list repaints its highlight, and the month list
        // takes its row count and rows from the new index.
        lvYear.setOnItemClickListener((parent, view, position, id) -> {
            selectedYearIndex = position;
            yearAdapter.notifyDataSetChanged();
            monthAdapter.notifyDataSetChanged();
        });
        lvMonth.setOnItemClickListener((parent, view, position, id) -> {
            // The year is read before dismiss. The tapped position indexes that year's months
            // list, so months [3, 7] with position 1 reports month 7.
            SecondDateItem item = items.get(selectedYearIndex);
            // The dialog is dismissed before the listener runs, so the callback finds it already
            // closed.
            dismiss();
            if (listener != null) {
                listener.onSelect(item.getYear(), item.getMonths().get(position));
            }
        });

        // Stretches the window to full width, pins it to the bottom edge and applies the push
        // animation style.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogPushAnimStyle);
        }
    }

    /**
     * Rows of the year list (all years) or of the month list (the months of the chosen year).
     */
    private class ItemAdapter extends BaseAdapter {

        private final boolean years;

        ItemAdapter(boolean years) {
            this.years = years;
        }

        @Override
        public int getCount() {
            if (years) {
                return items.size();
            }
            // With no years the month list has 0 rows, which avoids get(0) on an empty list. With
            // two years, index 1 and months [1, 2, 3], it has 3 rows.
            return items.isEmpty() ? 0 : items.get(selectedYearIndex).getMonths().size();
        }

        @Override
        public Object getItem(int position) {
            return years ? items.get(position) : items.get(selectedYearIndex).getMonths().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when there is one. The row layout's root must be a TextView,
            // because it is cast directly.
            TextView textView = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_month, parent, false));
            if (years) {
                textView.setText(String.valueOf(items.get(position).getYear()));
                // The selected year gets a white background and green text; the other years get a
                // transparent background and dark grey text.
                boolean selected = position == selectedYearIndex;
                textView.setBackgroundColor(selected ? Color.WHITE : Color.TRANSPARENT);
                textView.setTextColor(selected ? ContextCompat.getColor(getContext(), R.color.main_green)
                        : Color.parseColor("#222222"));
            } else {
                SecondDateItem item = items.get(selectedYearIndex);
                // The year_month string is formatted with the year first and the month second.
                textView.setText(getContext().getString(R.string.year_month, item.getYear(),
                        item.getMonths().get(position)));
            }
            return textView;
        }
    }

    /**
     * Called once per month tap, after the dialog has been dismissed.
     */
    public interface OnSelectListener {

        /**
         * @param year  the picked year
         * @param month the picked month, 1–12
         */
        void onSelect(int year, int month);
    }
}
