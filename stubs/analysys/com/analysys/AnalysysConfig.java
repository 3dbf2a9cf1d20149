/*
 * Stand-in for the Analysys analytics SDK's AnalysysConfig (com.analysys), which no registry
 * serves: it only holds the settings that AnalysysAgent.init reads.
 */
package com.analysys;

public class AnalysysConfig {
    private String mAppKey;
    private String mChannel;
    private boolean mAutoTrackClick;
    private boolean mAutoTrackFragmentPageView;
    private boolean mAutoTrackPageView;

    public void setAppKey(String appKey) {
        mAppKey = appKey;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public void setChannel(String channel) {
        mChannel = channel;
    }

    public String getChannel() {
        return mChannel;
    }

    public void setAutoTrackClick(boolean autoTrackClick) {
        mAutoTrackClick = autoTrackClick;
    }

    public void setAutoTrackFragmentPageView(boolean autoTrackFragmentPageView) {
        mAutoTrackFragmentPageView = autoTrackFragmentPageView;
    }

    public void setAutoTrackPageView(boolean autoTrackPageView) {
        mAutoTrackPageView = autoTrackPageView;
    }
}
