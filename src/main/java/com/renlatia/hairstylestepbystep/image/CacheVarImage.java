/*
 * Holds app-wide static lists of categories and content items; ClearContent empties only the
 * content list.
 */
package com.renlatia.hairstylestepbystep.image;

import java.util.ArrayList;
import java.util.List;

public class CacheVarImage {
    public static List<CategoryImage> categoryList = new ArrayList<>();
    public static List<ContentImage> contentList = new ArrayList<>();

    public static void ClearContent() {
        contentList.clear();
    }
}
