/*
 * Holds three strings, model, platform and version, with direct getters and setters; version is
 * kept as text, so comparing versions is left to whoever reads it.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * App version part of a duration report.
 */
public class ReportAppVersionBody {
    private String model;
    private String platform;
    private String version;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
