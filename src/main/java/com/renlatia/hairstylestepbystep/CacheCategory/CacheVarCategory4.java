/*
 * Holds two static lists, one of Category4 and one of ContentCategory4 items, shared across the
 * process; each Clear method empties only its own list.
 */
package com.renlatia.hairstylestepbystep.CacheCategory;

import java.util.ArrayList;
import java.util.List;

public class CacheVarCategory4 {
    public static List<Category4> categoryListmenu = new ArrayList<Category4>();
    public static List<ContentCategory4> contentListCategory = new ArrayList<ContentCategory4>();

    public static void ClearCategory(){
        categoryListmenu.clear();
    }
    public static void ClearContent(){ contentListCategory.clear(); }
}
