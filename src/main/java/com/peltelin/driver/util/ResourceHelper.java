/*
 * Thin static wrappers that read values from a Context's Resources. Each method does one lookup
 * through c.getResources() and returns its result as is, with no caching and no shared state.
 */
package com.peltelin.driver.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

public class ResourceHelper {

    public static int getColorValue(Context c, int id) {
        // The one-argument Resources.getColor applies no theme and returns the color as a packed
        // ARGB int.
        return c.getResources().getColor(id);
    }

    public static ColorStateList getColorStateList2(Context c,int id) {

        return c.getResources().getColorStateList(id);
    }

    public static DisplayMetrics getDisplayMetrics2(Context c) {

        return c.getResources().getDisplayMetrics();
    }

    public static String getString3(Context c,int id) {

        return c.getResources().getString(id);
    }
    public static Configuration getConfiguration2(Context c){

        return c.getResources().getConfiguration();
    }
    public static XmlResourceParser getXml2(Context c,int id){

        return c.getResources().getXml(id);
    }

    public static int getPixelSize2(Context c,int resourceId){
        // Rounds to whole pixels, and a nonzero dimension never rounds down to 0. getPixelSize
        // does the same lookup.
        return c.getResources().getDimensionPixelSize(resourceId);
    }
    public static int[] getIntArray(Context c,int resourceId){
        return c.getResources().getIntArray(resourceId);
    }
    public static String getFormattedString(Context c,int id,String id2){
        // id2 fills the first format argument of the string resource, for example a %1$s
        // placeholder.
        return c.getResources().getString(id,id2);
    }

    public static String getFormattedIntPair(Context c,int resourceId,int first,int second){
       // The two ints are boxed as the first and second format arguments, for example for %1$d and
       // %2$d.
       return c.getResources().getString(resourceId,new Object[]{first,second});
    }
    public static Drawable getDrawable3(Context c,int id){
        return c.getResources().getDrawable(id);
    }

    public static String[] getStringArray(Context c,int id){
        return c.getResources().getStringArray(id);
    }
    public static int getPixelSize(Context c,int id){
        return c.getResources().getDimensionPixelSize(id);
    }
    public static float getDimension2(Context c,int id){
        // Returns the unrounded px value, unlike getPixelSize.
        return c.getResources().getDimension(id);
    }

    public static int getInteger2(Context c,int id){
        return c.getResources().getInteger(id);
    }
}
