/*
 * Toggles a red-dot badge on a menu item's icon by wrapping the icon in a BadgeDrawable once and
 * then setting its red-point flag. The wrapper stays installed as the item's icon, so later calls
 * find it and reuse it.
 */
package com.health.widget.badge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * <p/>
 * 功能：角标工具
 */
public class BadgeUtil {
    /**
     * 显示/隐藏红点
     */
    public static BadgeDrawable setBadgeVisibility(Context contextReport, MenuItem menuItem, boolean visible) {
        BadgeDrawable badgeDrawable;
        // 获取原始 Drawable
        Drawable originalDrawable = menuItem.getIcon();
        // 检查是否是 BadgeDrawable
        if (originalDrawable instanceof BadgeDrawable) {
            badgeDrawable = (BadgeDrawable) originalDrawable;
        } else {
            badgeDrawable = new BadgeDrawable(contextReport, originalDrawable);
            menuItem.setIcon(badgeDrawable);
        }
        badgeDrawable.setShowRedPoint(visible);
        return badgeDrawable;
    }

    public static void demo(Context contextReport){
        setBadgeVisibility(contextReport,null,true);
        Badge badgeView = new QBadgeView(contextReport).bindTarget(null);
        badgeView.setBadgeNumber(-1);
        badgeView.setBadgeNumber(0);
    }
}
