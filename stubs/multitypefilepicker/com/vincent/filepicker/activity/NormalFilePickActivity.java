/*
 * Stand-in for MultiTypeFilePicker's document picker (com.vincent.filepicker.activity.NormalFilePickActivity),
 * which no registry serves: lists the files under external storage whose suffix is one of the
 * "Suffix" extra, and returns the tapped one as a one-entry "ResultPickFILE" list of NormalFile.
 */
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NormalFilePickActivity extends Activity {
    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] suffix = getIntent().getStringArrayExtra("Suffix");
        collect(Environment.getExternalStorageDirectory(), suffix);
        List<String> names = new ArrayList<>();
        for (File f : files) names.add(f.getName());
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<NormalFile> picked = new ArrayList<>();
            picked.add(new NormalFile(files.get(position).getAbsolutePath()));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickFILE", picked));
            finish();
        });
        setContentView(listView);
    }

    private void collect(File dir, String[] suffix) {
        File[] list = dir == null ? null : dir.listFiles();
        if (list == null) return;
        for (File f : list) {
            if (f.isDirectory()) {
                collect(f, suffix);
            } else if (suffix == null || matches(f.getName(), suffix)) {
                files.add(f);
            }
        }
    }

    private static boolean matches(String name, String[] suffix) {
        for (String s : suffix) {
            if (name.toLowerCase().endsWith("." + s)) return true;
        }
        return false;
    }
}
