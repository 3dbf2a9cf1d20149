package com.ixlavia.vocational.mvp.ui.event;

/**
 * 目录刷新
 */

public class CourseDetailCatalogRefreshEvent {
}
