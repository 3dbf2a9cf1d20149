/*
 * Stand-in for FlycoDialog (com.flyco.dialog), which no registry serves: called with the position
 * of the tapped entry of a list dialog.
 */
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
