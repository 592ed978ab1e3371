/*
 * Holds two static lists, one of Category5 and one of ContentCategory5 items, shared across the
 * process; each Clear method empties only its own list.
 */
package com.renlatia.hairstylestepbystep.CacheCategory;

import java.util.ArrayList;
import java.util.List;

public class CacheVarCategory5 {
    public static List<Category5> categoryListmenu = new ArrayList<Category5>();
    public static List<ContentCategory5> contentListCategory = new ArrayList<ContentCategory5>();

    public static void ClearCategory(){
        categoryListmenu.clear();
    }
    public static void ClearContent(){ contentListCategory.clear(); }
}
