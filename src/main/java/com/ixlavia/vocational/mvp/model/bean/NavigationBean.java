package com.ixlavia.vocational.mvp.model.bean;

/**
 * Answer of getNavigation.
 */
public class NavigationBean {
}
