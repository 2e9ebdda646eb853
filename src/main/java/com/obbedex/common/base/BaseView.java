/*
 * UI contract for showing messages, errors and a load-more view.
 */
package com.obbedex.common.base;

/**
 * Describe:公共UI配置接口
 */
public interface BaseView {
    String placeholder = "AAAAAAA";

    void showMessage(String message);

    void showError(String message);

    void initLoadMoreView();
}
