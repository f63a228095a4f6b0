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
        File base = new File(new File(context.getFilesDir(), appKey), userName);
        for (String dir : new String[]{"image", "voice", "video", "file"}) {
            new File(base, dir).mkdirs();
        }
    }
}
