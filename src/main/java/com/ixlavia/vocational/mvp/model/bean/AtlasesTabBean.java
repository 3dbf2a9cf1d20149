package com.ixlavia.vocational.mvp.model.bean;

/**
 * One category tab of the atlas list. Tabs sort and collapse by category id.
 */
public class AtlasesTabBean implements Comparable<AtlasesTabBean> {
    private String id;
    private String name;

    public AtlasesTabBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(AtlasesTabBean o) {
        return String.valueOf(id).compareTo(String.valueOf(o.id));
    }
}
