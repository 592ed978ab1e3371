/*
 * Static lookup helpers for a gallery feature, plus two cache probes. The gallery methods take a
 * group number (position 1 to 5) and an index, and read one of several parallel fixed integer
 * lists; any other position falls through to 1. The name builders append a number and a dash to a
 * base string. The two cache methods read bytes through CacheManager.retrieveData under the given
 * key and try to decode them with BitmapFactory. One of them answers whether a usable image is
 * cached, and the other returns that image.
 */
package com.renlatia.hairstylestepbystep.features;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renlatia.hairstylestepbystep.image.CacheManager;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Utils extends Activity {

    public static final String galerryname1="gallerys";
    public static final String galerryname2="ssgallerys";
    public static final String gallerymenu="gallerys";
    public static final String downloadimage="samplestudiohairstyle-";
    public static final String downloadimage2="samplestudiohairstyle2-";
    public static final String PACKAGE_NAME= "com.samplestudio.hairstylestepbystep";
    public static final String alubuskimakeuptump = "tyhghgfhgjhg";
    public static final String alubuskimakeup2 = "ssdefecdfdfdr";
    public static final String alubuskimakeup = "samplestudiohairstyle";

    public static final int appIdotherapp = 3;

    /**
     * Appends the number directly to the menu base name, so 7 gives "gallerys7".
     */
    public static String gallerymenuname(int categoryId) {
        return gallerymenu + categoryId;
    }

    /**
     * Values returned by gallerycontrol, one list per position 1 to 5, with lengths 12, 8, 12, 10
     * and 9.
     */
    static List<Integer> arrayIntegers1 = new ArrayList<>(Arrays.asList(9, 12, 12, 10, 6, 8, 10, 8, 6, 6, 9, 7));
    static List<Integer> arrayIntegers2 = new ArrayList<>(Arrays.asList(10, 6, 6, 10, 7, 7, 6, 9));
    static List<Integer> arrayIntegers3 = new ArrayList<>(Arrays.asList(9, 7, 8, 5, 5, 8, 9, 7, 6, 8, 7, 7));
    static List<Integer> arrayIntegers4 = new ArrayList<>(Arrays.asList(9, 12, 4, 12, 17, 10, 9, 11, 8, 7));
    static List<Integer> arrayIntegers5 = new ArrayList<>(Arrays.asList(9, 8, 11, 7, 7, 7, 9, 12, 12));


    /**
     * Picks the list for position 1 to 5 and reads it with a 1-based index, so gallerycontrol(3,
     * 1) returns arrayIntegers1.get(2) = 12. An index of 0 or one past the list length throws
     * IndexOutOfBoundsException. Any other position returns 1 without using index.
     */
    public static int gallerycontrol(int index, int position) {
        if (position == 1) {
            return arrayIntegers1.get(index - 1);
        } else if (position == 2) {
            return arrayIntegers2.get(index - 1);
        } else if (position == 3) {
            return arrayIntegers3.get(index - 1);
        } else if (position == 4) {
            return arrayIntegers4.get(index - 1);
        } else if (position == 5) {
            return arrayIntegers5.get(index - 1);
        }
        return 1;
    }


    /**
     * Five lists with the same lengths as the gallerycontrol lists above, read by
     * gallerymenucategoryId.
     */
    static List<Integer> arrayIntegersmenuGrup1 = new ArrayList<>(Arrays.asList(61, 45,44,8,9,14,15,17,32,33,34,35));
    static List<Integer> arrayIntegersmenuGrup2 = new ArrayList<>(Arrays.asList(43,10,25,26,27,29,31,39));
    static List<Integer> arrayIntegersmenuGrup3 = new ArrayList<>(Arrays.asList(60,59,58,57,56,18,19,20,24,30,37,38));
    static List<Integer> arrayIntegersmenuGrup4 = new ArrayList<>(Arrays.asList(55,54,53,42,41,40,11,12,13,16));
    static List<Integer> arrayIntegersmenuGrup5 = new ArrayList<>(Arrays.asList(52,51,50,49,48,47,46,28,36));


    /**
     * Unlike gallerycontrol, this index is 0-based: gallerymenucategoryId(0, 1) returns 61 and
     * gallerymenucategoryId(0, 3) returns 60. Positions other than 1 to 5 return 1.
     */
    public static int gallerymenucategoryId(int index, int position) {
        if (position == 1) {
           return arrayIntegersmenuGrup1.get(index);
        } else if (position == 2) {
            return arrayIntegersmenuGrup2.get(index);
        } else if (position == 3) {
            return arrayIntegersmenuGrup3.get(index);
        } else if (position == 4) {
            return arrayIntegersmenuGrup4.get(index);
        } else if (position == 5) {
            return arrayIntegersmenuGrup5.get(index);
        }
        return 1;
    }


    /**
     * Parallel to the menuGrup lists with matching lengths, but entries at the same index can
     * differ.
     */
    static List<Integer> arrayIntegersmenuNameId1 = new ArrayList<>(Arrays.asList(61, 45, 44, 32, 31, 4, 5, 10, 22, 23, 24, 25));
    static List<Integer> arrayIntegersmenuNameId2 = new ArrayList<>(Arrays.asList(43, 30, 15, 16, 17, 19, 21, 29));
    static List<Integer> arrayIntegersmenuNameId3 = new ArrayList<>(Arrays.asList(60, 59, 58, 57, 56, 11, 12, 13, 14, 20, 27, 28));
    static List<Integer> arrayIntegersmenuNameId4 = new ArrayList<>(Arrays.asList(55, 54, 53, 42, 41, 40, 1, 2, 3, 6));
    static List<Integer> arrayIntegersmenuNameId5 = new ArrayList<>(Arrays.asList(52, 51, 50, 49, 48, 47, 46, 18, 26));


    /**
     * Uses the same 0-based index as gallerymenucategoryId. For example, index 3 in group 1 gives
     * 32 here, while gallerymenucategoryId gives 8.
     */
    public static int gallerymenugalerynameId(int index, int position) {
        if (position == 1) {
           return arrayIntegersmenuNameId1.get(index);
        } else if (position == 2) {
            return arrayIntegersmenuNameId2.get(index);
        } else if (position == 3) {
            return arrayIntegersmenuNameId3.get(index);
        } else if (position == 4) {
            return arrayIntegersmenuNameId4.get(index);
        } else if (position == 5) {
            return arrayIntegersmenuNameId5.get(index);
        }
        return 1;
    }

    /**
     * Builds a prefix ending in a dash. Ids 8, 9 and 10 map to 32, 31 and 30, ids of 40 and above
     * keep their own number, and every other id is shifted down by 10. So 15 gives "gallerys5-"
     * and 45 gives "gallerys45-". Ids below 10 other than 8 and 9 produce zero or negative
     * numbers, e.g. 3 gives "gallerys-7-".
     */
    public static String galleryname(int categoryId) {
        if(categoryId==8){
            return  galerryname1 + 32 + "-";
        }else if(categoryId==9){
            return  galerryname1 + 31 + "-";
        }else if(categoryId==10){
            return  galerryname1 + 30 + "-";
        }else
        if(categoryId>=40){
            return  galerryname1 + categoryId + "-";
        }else
            return galerryname1+(categoryId-10)+"-";
    }


    /**
     * Returns true only when a file exists under key and BitmapFactory decodes its bytes into a
     * bitmap. A missing file, undecodable bytes or an IOException all give false. The decoded
     * bitmap is discarded, and picturetump decodes the same bytes again to return them.
     */
    public static Boolean UrlControltump(String key,Context context) {
        try {
            byte[] data = CacheManager.retrieveData(context, key);
            Bitmap pictureData = null;
            if (data != null) {
                pictureData = BitmapFactory.decodeStream(new ByteArrayInputStream(data));
            }
            if (pictureData != null) {
                return true;
            } else
                return false;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same lookup as UrlControltump, but returns the decoded bitmap. It returns null when the file
     * is missing, the bytes don't decode or reading fails.
     */
    public static Bitmap picturetump(String id,Context context) {
        try {

            byte[] data = CacheManager.retrieveData(context, id);
            Bitmap pictureData = null;
            if (data != null) {
                pictureData = BitmapFactory.decodeStream(new ByteArrayInputStream(data));
            }
            return pictureData;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Read by gallerycontrol2 with an offset of 11, so its 12 entries cover indexes 11 through 22.
     */
    static List<Integer> arrayIntegers22 = new ArrayList<>(Arrays.asList(20,17,17,17,17,17,17,17,17,17,1,1));

    /**
     * gallerycontrol2(11) returns the first entry, 20, and gallerycontrol2(21) returns 1. Indexes
     * below 11 or above 22 throw IndexOutOfBoundsException.
     */
    public static int gallerycontrol2(int index) {

            return arrayIntegers22.get(index -11);
    }

    /**
     * Always subtracts 10 with no special cases, so 15 gives "ssgallerys5-".
     */
    public static String galleryname2(int categoryId) {
        return galerryname2 + (categoryId - 10) + "-";
    }
}
