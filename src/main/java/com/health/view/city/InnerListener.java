/*
 * Callbacks from the city list: a location request and a city pick.
 */
package com.health.view.city;

/**
 * @desc 内部点击接口监听
 */
public interface InnerListener {

    void locate();

    void dismiss(int position, City data);
}
