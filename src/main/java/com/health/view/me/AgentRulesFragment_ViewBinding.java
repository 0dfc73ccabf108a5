/*
 * Binds AgentRulesFragment's table field to the required table view in the layout, and releases it
 * on unbind. A second unbind throws IllegalStateException.
 */
package com.health.view.me;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.manage.R;

public class AgentRulesFragment_ViewBinding implements Unbinder {
  private AgentRulesFragment target;

  public AgentRulesFragment_ViewBinding(AgentRulesFragment target, View source) {
    this.target = target;

    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgentRulesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.table = null;
  }
}
