/*
 * Holds the app's custom permission names as string constants in a nested class, so other code can
 * name each permission without repeating its literal string.
 */
package com.bradedex.community;

public final class Manifest
{
    public static final class permission
    {
        public static final java.lang.String C2D_MESSAGE = "com.bradedex.community.permission.C2D_MESSAGE";
        public static final java.lang.String CALL = "com.bradedex.community.permission.CALL";
        public static final java.lang.String JPUSH_MESSAGE = "com.bradedex.community.permission.JPUSH_MESSAGE";
        /**
         * Unlike the permissions above, this name has a push segment before the permission part.
         */
        public static final java.lang.String MESSAGE = "com.bradedex.community.push.permission.MESSAGE";
        public static final java.lang.String MIPUSH_RECEIVE = "com.bradedex.community.permission.MIPUSH_RECEIVE";
        public static final java.lang.String TOPPUSH_RECEIVE = "com.bradedex.community.permission.TOPPUSH_RECEIVE";
        /**
         * This name uses a different prefix from the others and ends with the package name instead
         * of a permission name.
         */
        public static final java.lang.String community = "getui.permission.GetuiService.com.bradedex.community";
        
        public permission()
        {
        }
    }
    
    public Manifest()
    {
    }
}
