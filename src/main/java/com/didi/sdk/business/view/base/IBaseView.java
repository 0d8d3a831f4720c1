package com.didi.sdk.business.view.base;

/** The view side of a component whose presenter drives it. */
public interface IBaseView {
}
