package com.hyphenate.easeui.utils;

import android.content.Context;

import java.io.File;

/** The older IM screens' folders for received images, voice, video and files. */
public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    /** Makes image/, voice/, video/ and file/ under the app's files folder, inside appKey/userName where given. */
    public void initDirs(String appKey, String userName, Context context) {
        File base = context.getFilesDir();
        if (appKey != null) base = new File(base, appKey);
        if (userName != null) base = new File(base, userName);
        for (String dir : new String[]{"image", "voice", "video", "file"}) {
            new File(base, dir).mkdirs();
        }
    }
}
