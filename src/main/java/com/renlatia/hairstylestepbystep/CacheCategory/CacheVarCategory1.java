/*
 * Holds two static lists, one of Category1 and one of ContentCategory1 items, shared across the
 * process; each Clear method empties only its own list.
 */
package com.renlatia.hairstylestepbystep.CacheCategory;

import java.util.ArrayList;
import java.util.List;

public class CacheVarCategory1 {
    public static List<Category1> categoryListmenu = new ArrayList<Category1>();
    public static List<ContentCategory1> contentListCategory = new ArrayList<ContentCategory1>();

    public static void ClearCategory(){
        categoryListmenu.clear();
    }
    public static void ClearContent(){ contentListCategory.clear(); }
}
