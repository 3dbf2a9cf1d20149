package com.ixlavia.study.widget;

import com.ixlavia.commonres.DividerLine;

/**
 * The study lists' divider: commonres' DividerLine (orientation, setSize, setColor).
 */
public class StudyDividerLine extends DividerLine {

    public StudyDividerLine(int orientation) {
        super(orientation);
    }
}
