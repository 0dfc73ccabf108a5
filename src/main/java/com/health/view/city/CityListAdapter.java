package com.health.view.city;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.health.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * City list of CityPickerFragment. A HotCity entry in the data (CityFragment puts one first) is
 * shown as one row holding the grid of hot cities; every other entry is a city row. A tap on a
 * city reports it through InnerListener.dismiss.
 */
public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HOT = 10;
    private static final int VIEW_TYPE_DEFAULT = 11;
    private static final int HOT_SPAN_COUNT = 3;

    private final Context mContext;
    private List<City> mData;
    private final List<HotCity> mHotData;
    private int mLocateState;
    private boolean mAutoLocate;
    private InnerListener mInnerListener;
    private LinearLayoutManager mLayoutManager;

    public CityListAdapter(Context context, List<City> data, List<HotCity> hotData, @LocateState.State int locateState) {
        mContext = context;
        mData = data != null ? data : new ArrayList<>();
        mHotData = hotData != null ? hotData : new ArrayList<>();
        mLocateState = locateState;
    }

    /**
     * Kept with the locate state; this list has no location row, so neither starts a location.
     */
    public void autoLocate(boolean autoLocate) {
        mAutoLocate = autoLocate;
    }

    public void setInnerListener(InnerListener listener) {
        mInnerListener = listener;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public void updateData(List<City> data) {
        mData = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * The list shows no location row (the picker never locates), so there is nothing to refresh
     * when scrolling stops.
     */
    public void refreshLocationItem() {
    }

    /**
     * Scrolls the first city of the section (an index bar letter) to the top; nothing happens when
     * no city is in that section.
     */
    public void scrollToSection(String section) {
        if (TextUtils.isEmpty(section) || mLayoutManager == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (TextUtils.equals(section, mData.get(i).getSection())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position) instanceof HotCity ? VIEW_TYPE_HOT : VIEW_TYPE_DEFAULT;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == VIEW_TYPE_HOT) {
            return new HotViewHolder(inflater.inflate(R.layout.cp_list_item_hot_layout, parent, false));
        }
        return new DefaultViewHolder(inflater.inflate(R.layout.cp_list_item_default_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotViewHolder) {
            RecyclerView grid = ((HotViewHolder) holder).grid;
            if (grid.getAdapter() == null) {
                grid.setLayoutManager(new GridLayoutManager(mContext, HOT_SPAN_COUNT));
                grid.setAdapter(new HotGridAdapter());
            }
            return;
        }
        City city = mData.get(position);
        TextView name = ((DefaultViewHolder) holder).name;
        name.setText(city.getName());
        name.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (mInnerListener != null && pos != RecyclerView.NO_POSITION) {
                mInnerListener.dismiss(pos, mData.get(pos));
            }
        });
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        DefaultViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.cp_list_item_name);
        }
    }

    static class HotViewHolder extends RecyclerView.ViewHolder {
        final RecyclerView grid;

        HotViewHolder(View itemView) {
            super(itemView);
            grid = itemView.findViewById(R.id.cp_hot_list);
            grid.setNestedScrollingEnabled(false);
        }
    }

    /**
     * The hot cities inside the hot row; a tap reports the hot city and its place in the grid.
     */
    private class HotGridAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

        @NonNull
        @Override
        public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.cp_grid_item_layout, parent, false);
            return new DefaultViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
            HotCity city = mHotData.get(position);
            holder.name.setText(city.getName());
            holder.name.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (mInnerListener != null && pos != RecyclerView.NO_POSITION) {
                    mInnerListener.dismiss(pos, mHotData.get(pos));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mHotData.size();
        }
    }
}
