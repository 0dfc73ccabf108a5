package com.health.event;

import java.io.Serializable;

/**
 * Posted sticky once the banner lists in WorkApp have been replaced.
 */
public class BannerEvent implements Serializable {
}
