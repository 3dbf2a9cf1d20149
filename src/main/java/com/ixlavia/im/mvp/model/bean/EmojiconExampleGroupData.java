/*
 * Builds a single big-expression emoji group once, when the class loads, from the paired icon
 * arrays, and getData hands out that same shared instance. With both arrays empty as shown, the
 * group's list is empty but still carries the tab icon and type.
 */
package com.ixlavia.im.mvp.model.bean;

import com.ixlavia.im.R;

import java.util.Arrays;

public class EmojiconExampleGroupData {
    private static int[] icons = {
    };

    private static int[] bigIcons = {
    };


    /**
     * Declared after icons and bigIcons, so those arrays are already assigned when createData runs
     * during static initialization; placed above them, it would read null.
     */
    private static final EmojiconGroupEntityBean DATA = createData();

    private static EmojiconGroupEntityBean createData() {
        EmojiconGroupEntityBean emojiconGroupEntity = new EmojiconGroupEntityBean();
        EmojiconBean[] bigdatas = new EmojiconBean[icons.length];
        for (int i = 0; i < icons.length; i++) {
            bigdatas[i] = new EmojiconBean(icons[i], null, EmojiconBean.Type.BIG_EXPRESSION);
            // bigIcons is read at each icons index, so it must be at least as long as icons.
            bigdatas[i].setBigIcon(bigIcons[i]);
            bigdatas[i].setName("示例"+(i+1));
            // Names and codes count from one: index 0 gives "示例1" and "em1001".
            bigdatas[i].setIdentityCode("em"+(i+1000+1));
        }

        emojiconGroupEntity.setEmojiconList(Arrays.asList(bigdatas));
        emojiconGroupEntity.setIcon(R.drawable.weixiao);
        emojiconGroupEntity.setType(EmojiconBean.Type.BIG_EXPRESSION);
        return emojiconGroupEntity;
    }

    public static EmojiconGroupEntityBean getData() {
        return DATA;
    }
}
