/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.health.model;

import java.io.Serializable;

public class IntegralType implements Serializable {
}
