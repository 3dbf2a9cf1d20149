/*
 * Stand-in for AndroidPicker FilePicker (com.github.gzuliyujiang.filepicker), which no registry serves: the file the user picked.
 */
package com.github.gzuliyujiang.filepicker.contract;

import java.io.File;

public interface OnFilePickedListener {
    void onFilePicked(File file);
}
