/*
 * Copies the list, index bar, overlay and empty-view views from a root view into
 * CityPickerFragment's fields, and clears them again on unbind. ButterKnife's
 * findRequiredViewAsType throws if an id is missing or the view has another type. After a
 * successful unbind, a second call to unbind throws.
 */
package com.health.view.city;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.manage.R;
import com.health.widget.SideIndexBar;

public class CityPickerFragment_ViewBinding implements Unbinder {
  private CityPickerFragment target;

  public CityPickerFragment_ViewBinding(CityPickerFragment target, View source) {
    this.target = target;

    // All four lookups are typed, so a layout whose view class differs fails here rather than
    // later on use.
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.sideLeft = Utils.findRequiredViewAsType(source, R.id.side_left, "field 'sideLeft'", SideIndexBar.class);
    target.cpOverlay = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'cpOverlay'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.cp_empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CityPickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.rvCity = null;
    target.sideLeft = null;
    target.cpOverlay = null;
    target.emptyView = null;
  }
}
