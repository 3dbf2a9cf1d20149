package com.ixlavia.vocational.mvp.ui.event;

/*课Product刷新*/
public class ProductRefreshEvent {
}
