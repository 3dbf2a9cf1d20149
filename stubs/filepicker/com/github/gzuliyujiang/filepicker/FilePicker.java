/*
 * Stand-in for AndroidPicker FilePicker (com.github.gzuliyujiang.filepicker), which no registry serves: a dialog that browses the folders from the config's root ("..": up a folder) and hands the
 * file the user taps to the config's listener.
 */
package com.github.gzuliyujiang.filepicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilePicker extends Dialog {
    private final TextView cancelView;
    private final TextView pathView;
    private final ListView listView;
    private final List<File> files = new ArrayList<>();
    private ExplorerConfig explorerConfig;

    public FilePicker(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        cancelView = new TextView(activity);
        cancelView.setText("取消");
        cancelView.setOnClickListener(v -> dismiss());
        pathView = new TextView(activity);
        listView = new ListView(activity);
        listView.setOnItemClickListener((parent, view, position, id) -> open(files.get(position)));
        content.addView(cancelView);
        content.addView(pathView);
        content.addView(listView);
        setContentView(content);
    }

    public ExplorerConfig getExplorerConfig() {
        return explorerConfig;
    }

    public void setExplorerConfig(ExplorerConfig explorerConfig) {
        this.explorerConfig = explorerConfig;
    }

    public View getCancelView() {
        return cancelView;
    }

    @Override
    public void show() {
        File root = explorerConfig == null ? null : explorerConfig.getRootDir();
        list(root == null ? new File("/") : root);
        super.show();
    }

    private void open(File file) {
        if (file.isDirectory()) {
            list(file);
        } else {
            dismiss();
            if (explorerConfig != null && explorerConfig.getOnFilePickedListener() != null) {
                explorerConfig.getOnFilePickedListener().onFilePicked(file);
            }
        }
    }

    private void list(File dir) {
        files.clear();
        List<String> names = new ArrayList<>();
        if (explorerConfig == null || explorerConfig.isShowUpDir()) {
            File up = dir.getParentFile();
            if (up != null) {
                files.add(up);
                names.add("..");
            }
        }
        File[] children = dir.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                if (child.isHidden() && explorerConfig != null && !explorerConfig.isShowHideDir()) {
                    continue;
                }
                files.add(child);
                names.add(child.isDirectory() ? child.getName() + "/" : child.getName());
            }
        }
        pathView.setText(dir.getAbsolutePath());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }
}
