package com.health.event;

import java.io.Serializable;

/**
 * Posted sticky by WorkApp to make MainActivity load banner settings and banners.
 */
public class GetOneNotiEvent implements Serializable {
}
