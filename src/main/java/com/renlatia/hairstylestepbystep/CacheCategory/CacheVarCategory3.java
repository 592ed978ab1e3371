/*
 * Holds two static lists, one of Category3 and one of ContentCategory3 items, shared across the
 * process; each Clear method empties only its own list.
 */
package com.renlatia.hairstylestepbystep.CacheCategory;

import java.util.ArrayList;
import java.util.List;

public class CacheVarCategory3 {
    public static List<Category3> categoryListmenu = new ArrayList<Category3>();
    public static List<ContentCategory3> contentListCategory = new ArrayList<ContentCategory3>();

    public static void ClearCategory(){
        categoryListmenu.clear();
    }
    public static void ClearContent(){ contentListCategory.clear(); }
}
