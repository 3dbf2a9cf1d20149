/*
 * Stand-in for AndroidPicker FilePicker (com.github.gzuliyujiang.filepicker), which no registry serves: where the file browser starts and what it shows.
 */
package com.github.gzuliyujiang.filepicker;

import android.content.Context;

import com.github.gzuliyujiang.filepicker.contract.OnFilePickedListener;

import java.io.File;

public class ExplorerConfig {
    private File rootDir;
    private boolean loadAsync;
    private int explorerMode;
    private boolean showHomeDir;
    private boolean showUpDir;
    private boolean showHideDir;
    private OnFilePickedListener onFilePickedListener;

    public ExplorerConfig(Context context) {
    }

    public File getRootDir() {
        return rootDir;
    }

    public void setRootDir(File rootDir) {
        this.rootDir = rootDir;
    }

    public boolean isLoadAsync() {
        return loadAsync;
    }

    public void setLoadAsync(boolean loadAsync) {
        this.loadAsync = loadAsync;
    }

    public int getExplorerMode() {
        return explorerMode;
    }

    /**
     * FilePicker in this stub never reads the mode, loadAsync or showHomeDir, so only a file can
     * be picked, while the library's directory mode picks a folder.
     */
    public void setExplorerMode(int explorerMode) {
        this.explorerMode = explorerMode;
    }

    public boolean isShowHomeDir() {
        return showHomeDir;
    }

    public void setShowHomeDir(boolean showHomeDir) {
        this.showHomeDir = showHomeDir;
    }

    public boolean isShowUpDir() {
        return showUpDir;
    }

    public void setShowUpDir(boolean showUpDir) {
        this.showUpDir = showUpDir;
    }

    public boolean isShowHideDir() {
        return showHideDir;
    }

    public void setShowHideDir(boolean showHideDir) {
        this.showHideDir = showHideDir;
    }

    public OnFilePickedListener getOnFilePickedListener() {
        return onFilePickedListener;
    }

    public void setOnFilePickedListener(OnFilePickedListener onFilePickedListener) {
        this.onFilePickedListener = onFilePickedListener;
    }
}
