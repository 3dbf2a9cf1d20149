/*
 * Holds, in one shared instance, the emoji list that getFileText reads. Callers read the public
 * emojis field, which stays empty until getFileText has run once. Each successful read builds a
 * fresh list that ends with a delete entry and swaps it in at the end, while a failed read leaves
 * the previous list in place.
 */
package com.ixlavia.customer.utils;

import android.content.Context;

import com.ixlavia.customer.R;
import com.moor.imkf.model.entity.ChatEmoji;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The emoji table of the chat's face panel, read from the asset "emoji": one emoji a line,
 * "drawable_name,[text]". Without the asset the table stays empty.
 */
public class KfFaceConversionUtil {
    private static final KfFaceConversionUtil INSTANCE = new KfFaceConversionUtil();
    public List<ChatEmoji> emojis = new ArrayList<>();

    public static KfFaceConversionUtil getInstace() {
        return INSTANCE;
    }

    public void getFileText(Context context) {
        List<ChatEmoji> list = new ArrayList<>();
        // The try-with-resources block closes the reader, and the asset stream through it, even
        // when an error occurs.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("emoji"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(",");
                // A line with fewer than two fields, or whose name matches no drawable, gives id 0
                // and is skipped; for example, a line "smile" with no comma is dropped.
                int id = parts.length < 2 ? 0 : context.getResources().getIdentifier(parts[0], "drawable", context.getPackageName());
                if (id == 0) continue;
                ChatEmoji emoji = new ChatEmoji();
                emoji.setId(id);
                // Only the second field is kept, so anything after a further comma is lost.
                emoji.setCharacter(parts[1]);
                list.add(emoji);
            }
        } catch (Exception e) {
            // Any read error discards the partial list and keeps the current table.
            return;
        }
        // The delete key goes last, with an id and no text.
        ChatEmoji delete = new ChatEmoji();
        delete.setId(R.drawable.kf_face_del_icon);
        list.add(delete);
        // The list is swapped in only after the whole file has been read, so readers never see a
        // half-built list.
        emojis = list;
    }
}
