/*
 * Declares an empty public class holding no fields or methods.
 */
package com.health.base.model.imagecode;

public class CloseImageCode {

}
