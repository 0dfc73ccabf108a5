package com.health.view.city;

/**
* @desc 选择回调接口
*/
public interface OnPickListener {

    /**
     * 选中城市后的监听回调
     *
     * @param position 所在城市列表中的位置
     * @param data     选择的城市的所有数据
     */
    void onPick(int position, City data);

    /**
     * 开始定位
     */
    void onLocate();

    /**
     * 取消时的回调
     */
    void onCancel();
}
