/*
 * Holds app-wide settings as static fields: a mutable list of eight base host URLs, string values
 * that start empty, and several flags. instance and INSTANCE refer to the same object, but every
 * field is static, so that object carries no state of its own. Any code can read or reassign these
 * values, and no synchronization is used.
 */
package app.config;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class HostConfig {
    public static final HostConfig instance = new HostConfig();
    public static final HostConfig INSTANCE = instance;

    /**
     * The list is mutable, so entries can be added or removed at runtime; each starting entry ends
     * with a slash.
     */
    public static final ArrayList<String> hostUrls = (ArrayList<String>) CollectionsKt.mutableListOf(new String[]{
            "http://host-one.example/Nuc7RtVp/",
            "http://host-two.example/Nuc7RtVp/",
            "http://host-three.example/Nuc7RtVp/", "http://host-four.example/Nuc7RtVp/",
            "http://host-five.example/Nuc7RtVp/", "http://host-six.example/Nuc7RtVp/",
            "http://host-seven.example/Nuc7RtVp/",
            "http://host-eight.example/Nuc7RtVp/"});

    public static String currentHost = "";

    public static String deviceId = "";

    public static String userToken = "";

    public static String favoriteUrl = "";

    public static String sessionId = "";

    public static String activeCode = "";

    public static String startDate = "";

    public static String expireDate = "";

    public static String channelId = "";
    public static boolean isDebug = false;

    public static String campaignId = "";

    public static String accountMessage = "";

    public static String channelsUrl = "";

    public static String movieListUrl = "";
    public static boolean isNetworkAvailable = false;
    public static boolean showExtraCategory = false;
    /**
     * running starts true, while isDebug, isNetworkAvailable and showExtraCategory start false.
     */
    public static boolean running = true;
}
