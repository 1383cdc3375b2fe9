package com.belvilio.waibao;

/**
 * 定位得到的点（LocationHandler 的参数）
 */
public class LocationPoint {
}
