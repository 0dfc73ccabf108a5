/*
 * Interface for supplying cards by position, with their count and base elevation.
 */
package com.health.view.me;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    int getCount();
    float getBaseElevation();
    CardView getCardViewAt(int position);

}
