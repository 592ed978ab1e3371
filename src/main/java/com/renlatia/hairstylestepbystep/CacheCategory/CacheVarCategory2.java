/*
 * Holds two static lists, one of Category2 and one of ContentCategory2 items, shared across the
 * process; each Clear method empties only its own list.
 */
package com.renlatia.hairstylestepbystep.CacheCategory;

import java.util.ArrayList;
import java.util.List;

public class CacheVarCategory2 {
    public static List<Category2> categoryListmenu = new ArrayList<Category2>();
    public static List<ContentCategory2> contentListCategory = new ArrayList<ContentCategory2>();

    public static void ClearCategory(){
        categoryListmenu.clear();
    }
    public static void ClearContent(){ contentListCategory.clear(); }
}
