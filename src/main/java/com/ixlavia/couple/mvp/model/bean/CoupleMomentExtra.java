/*
 * Serializable extra data attached to a moment: a map location, a name and a device string.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;

public class CoupleMomentExtra implements Serializable {
    public CoupleMapAddress location;
    public String name;
    public String device;
}
