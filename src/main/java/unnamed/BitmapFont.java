/*
 * Builds a fixed set of bitmap fonts once, when the class loads, and uses each one to measure,
 * wrap and draw text from an atlas image. The static block decodes three strings per font from one
 * shared code table: its glyph characters, its atlas path and its glyph-table resource name. The
 * private constructor then reads that resource into one row per glyph holding source x, source y,
 * width and height. A character is drawn by finding its position in glyphChars, taking that row
 * and copying the rectangle from the atlas, then advancing by the width plus spacing. The atlas is
 * held only between loadImage and unloadImage. Most field reads go through static helpers that
 * return the field only when a guard value from another class passes, and null or 0 otherwise.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

/**
 * Text drawn from one atlas image and a table of glyph rectangles. Characters map to glyph slots
 * by their position in the font's glyph characters.
 */
public final class BitmapFont {

    /**
     * Every public font below is assigned exactly once in the static block and is never reassigned
     * in this class, so each one exists as soon as the class has loaded.
     */
    public static BitmapFont FONT_DEFAULT;
    public static BitmapFont FONT_BOLD;
    /**
     * Glyph characters shared by the first fifteen fonts built in the static block, from
     * FONT_DEFAULT through FONT_NOTE. It is read back through getDefaultGlyphChars rather than
     * directly.
     */
    private static String DEFAULT_GLYPH_CHARS;
    public static BitmapFont FONT_ITALIC;
    public static BitmapFont FONT_SMALL;
    public static BitmapFont FONT_LARGE;
    public static BitmapFont FONT_TITLE;
    public static BitmapFont FONT_MONO;
    public static BitmapFont FONT_HEADER;
    public static BitmapFont FONT_BUTTON;
    public static BitmapFont FONT_LABEL;
    public static BitmapFont FONT_MENU;
    public static BitmapFont FONT_HINT;
    public static BitmapFont FONT_ALERT;
    public static BitmapFont FONT_CAPTION;
    public static BitmapFont FONT_NOTE;
    public static BitmapFont FONT_ERROR;
    public static BitmapFont FONT_TEXT;
    public static BitmapFont FONT_CODE;
    public static BitmapFont FONT_SYMBOL;
    /**
     * Single code table that every decode call in the static block reads through getCharCodes.
     * Each call picks out its string using its own three integer arguments, so editing any entry
     * can change several decoded strings at once.
     */
    private static final short[] CHAR_CODES = {521, 537, 536, 539, 538, 541, 540, 543, 542, 529, 528, 514, 516, 515, 532,
            526, 630, 534, 519, 517, 533, 535, 518, 626, 628, 594, 596, 520, 617, 522, 525, 524, 631, 527, 515, 513,
            512, 531, 584, 712, 713, 7306, 714, 7304, 715, 7308, 7310, 7296, 7298, 7300, 810, 7302, 7320, 7322, 7324,
            7326, 587, 586, 589, 824, 588, 704, 705, 7314, 7316, 7312, 707, 7318, 7400, 7402, 7404, 7406, 591, 590, 577,
            576, 708, 709, 7392, 768, 7394, 579, 578, 581, 580, 583, 582, 730, 731, 7398, 732, 7396, 733, 7416, 7418,
            7420, 7422, 7408, 904, 7410, 7412, 7414, 7368, 7370, 601, 600, 603, 602, 605, 604, 723, 720, 7374, 832,
            7372, 921, 7360, 7362, 7364, 7366, 7384, 607, 593, 592, 724, 7386, 7390, 7376, 7388, 595, 606, 616, 744,
            745, 7307, 746, 7305, 811, 7321, 7303, 7323, 7325, 7327, 747, 7309, 7311, 7297, 7299, 7301, 619, 618, 621,
            825, 620, 736, 737, 7315, 7317, 7313, 739, 7319, 7401, 7403, 7405, 7407, 623, 622, 609, 608, 740, 741, 7393,
            769, 7395, 611, 610, 613, 612, 615, 614, 762, 763, 7399, 764, 7397, 765, 7417, 7419, 7421, 7423, 7409, 905,
            7411, 7413, 7415, 7369, 7371, 633, 632, 635, 634, 637, 636, 755, 752, 7375, 833, 7373, 902, 7361, 7363,
            7365, 7367, 7385, 639, 625, 624, 756, 7387, 7391, 7377, 7389, 627, 638, 957, 1012, 1021, 1020, 998, 957,
            998, 1011, 1018, 1021, 1023, 1011, 973, 933, 1008, 973, 992, 1015, 1014, 956, 994, 1020, 1013, 2184, 2241,
            2248, 2249, 2259, 2184, 2259, 2246, 2255, 2248, 2250, 2246, 2296, 2192, 2245, 2572, 2629, 2636, 2637, 2647,
            2572, 2647, 2626, 2635, 2636, 2638, 2626, 2684, 2580, 2625, 2684, 2625, 2639, 2646, 2630, 2573, 2643, 2637,
            2628, 2170, 2099, 2106, 2107, 2081, 2170, 2081, 2100, 2109, 2106, 2104, 2100, 2058, 2146, 2103, 2388, 2333,
            2324, 2325, 2319, 2388, 2319, 2330, 2323, 2324, 2326, 2330, 2340, 2380, 2329, 2340, 2315, 2318, 2313, 2315,
            2327, 2334, 2389, 2315, 2325, 2332, 510, 439, 446, 447, 421, 510, 421, 432, 441, 446, 444, 432, 398, 486,
            435, 2334, 2391, 2398, 2399, 2373, 2334, 2373, 2384, 2393, 2398, 2396, 2384, 2414, 2310, 2387, 2414, 2376,
            2388, 2397, 2397, 2398, 2374, 2335, 2369, 2399, 2390, 2449, 2520, 2513, 2512, 2506, 2449, 2506, 2527, 2518,
            2513, 2515, 2527, 2529, 2441, 2524, 806, 879, 870, 871, 893, 806, 893, 872, 865, 870, 868, 872, 854, 830,
            875, 854, 894, 865, 864, 893, 876, 807, 889, 871, 878, 1365, 1308, 1301, 1300, 1294, 1365, 1294, 1307, 1298,
            1301, 1303, 1307, 1317, 1357, 1304, 2277, 2220, 2213, 2212, 2238, 2277, 2238, 2219, 2210, 2213, 2215, 2219,
            2197, 2301, 2216, 2197, 2221, 2232, 2223, 2223, 2212, 2276, 2234, 2212, 2221, 1414, 1487, 1478, 1479, 1501,
            1414, 1501, 1480, 1473, 1478, 1476, 1480, 1526, 1438, 1483, 759, 702, 695, 694, 684, 759, 684, 697, 688,
            695, 693, 697, 647, 751, 758, 680, 694, 703, 734, 663, 670, 671, 645, 734, 645, 656, 665, 670, 668, 656,
            686, 710, 1997, 1924, 1933, 1932, 1942, 1997, 1942, 1923, 1930, 1933, 1935, 1923, 1981, 2005, 1981, 1920,
            1934, 1943, 1927, 2003, 1996, 1938, 1932, 1925, 835, 778, 771, 770, 792, 835, 792, 781, 772, 771, 769, 781,
            819, 859, 2805, 2748, 2741, 2740, 2734, 2805, 2734, 2747, 2738, 2741, 2743, 2747, 2693, 2797, 2693, 2733,
            2738, 2739, 2734, 2751, 2804, 2730, 2740, 2749, 2723, 2794, 2787, 2786, 2808, 2723, 2808, 2797, 2788, 2787,
            2785, 2797, 2771, 2747, 1090, 1035, 1026, 1027, 1049, 1090, 1049, 1036, 1029, 1026, 1024, 1036, 1074, 1114,
            1074, 1044, 1032, 1025, 1025, 1026, 1050, 1091, 1053, 1027, 1034, 1687, 1758, 1751, 1750, 1740, 1687, 1740,
            1753, 1744, 1751, 1749, 1753, 1767, 1679, 3249, 3320, 3313, 3312, 3306, 3249, 3306, 3327, 3318, 3313, 3315,
            3327, 3265, 3241, 3265, 3321, 3308, 3323, 3303, 3248, 3310, 3312, 3321, 751, 678, 687, 686, 692, 751, 692,
            673, 680, 687, 685, 673, 671, 759, 2880, 2825, 2816, 2817, 2843, 2880, 2843, 2830, 2823, 2816, 2818, 2830,
            2864, 2904, 2864, 2845, 2826, 2827, 2881, 2847, 2817, 2824, 3207, 3278, 3271, 3270, 3292, 3207, 3292, 3273,
            3264, 3271, 3269, 3273, 3319, 3231, 2335, 2390, 2399, 2398, 2372, 2335, 2372, 2385, 2392, 2399, 2397, 2385,
            2415, 2311, 2415, 2386, 2396, 2373, 2389, 2334, 2368, 2398, 2391, 2387, 2330, 2323, 2322, 2312, 2387, 2312,
            2333, 2324, 2323, 2321, 2333, 2339, 2379, 1524, 1469, 1460, 1461, 1455, 1524, 1455, 1466, 1459, 1460, 1462,
            1466, 1412, 1516, 1412, 1468, 1449, 1470, 1470, 1461, 1525, 1451, 1461, 1468, 2810, 2739, 2746, 2747, 2721,
            2810, 2721, 2740, 2749, 2746, 2744, 2740, 2698, 2786, 2563, 2634, 2627, 2626, 2648, 2563, 2648, 2637, 2628,
            2627, 2625, 2637, 2675, 2580, 2638, 2562, 2652, 2626, 2635, 2943, 2870, 2879, 2878, 2852, 2943, 2852, 2865,
            2872, 2879, 2877, 2865, 2831, 2920, 2866, 2635, 2651, 2650, 2649, 2648, 2655, 2654, 2653, 2652, 2643, 2642,
            2624, 2630, 812, 869, 876, 877, 887, 812, 877, 886, 878, 865, 870, 881, 860, 890, 870, 879, 879, 876, 884,
            813, 883, 877, 868, 320, 265, 256, 257, 283, 320, 257, 282, 258, 269, 266, 285, 2162, 2146, 2147, 2144,
            2145, 2150, 2151, 2148, 2149, 2154, 2155, 2169, 2175, 1207, 1278, 1271, 1270, 1260, 1207, 1270, 1261, 1269,
            1274, 1277, 1258, 1223, 1258, 1277, 1276, 1206, 1256, 1270, 1279, 1606, 1551, 1542, 1543, 1565, 1606, 1543,
            1564, 1540, 1547, 1548, 1563, 2027, 2043, 2042, 2041, 2040, 2047, 2046, 2045, 2044, 2035, 2034, 2016, 2022,
            990, 919, 926, 927, 901, 990, 927, 900, 924, 915, 916, 899, 942, 918, 899, 916, 916, 927, 991, 897, 927,
            918, 1894, 1839, 1830, 1831, 1853, 1894, 1831, 1852, 1828, 1835, 1836, 1851, 2728, 2744, 2745, 2746, 2747,
            2748, 2749, 2750, 2751, 2736, 2737, 2723, 2725, 2901, 2844, 2837, 2836, 2830, 2901, 2836, 2831, 2839, 2840,
            2847, 2824, 2853, 2829, 2834, 2835, 2830, 2847, 2900, 2826, 2836, 2845, 2694, 2767, 2758, 2759, 2781, 2694,
            2759, 2780, 2756, 2763, 2764, 2779, 658, 642, 643, 640, 641, 646, 647, 644, 645, 650, 651, 665, 671, 2875,
            2930, 2939, 2938, 2912, 2875, 2938, 2913, 2937, 2934, 2929, 2918, 2891, 2939, 2918, 2933, 2938, 2931, 2929,
            2874, 2916, 2938, 2931, 1620, 1565, 1556, 1557, 1551, 1620, 1557, 1550, 1558, 1561, 1566, 1545};
    /**
     * Built last in the static block, with glyph characters decoded for it alone rather than the
     * shared default set.
     */
    public static BitmapFont FONT_SYSTEM;
    /**
     * Pixels added after every glyph's width when measuring and drawing. It can be negative:
     * FONT_NOTE is built with -1, which pulls each glyph one pixel closer to the last.
     */
    private int spacing;
    /**
     * Set to the height of each glyph as it is read, so it ends as the height of the last row in
     * the table, not the tallest. It stays 0 when the table is empty or fails to load.
     */
    private int baseHeight;
    /**
     * A character's index in this string selects its row in glyphs. A character not found here is
     * drawn and measured with row 0.
     */
    private String glyphChars;
    private Image image;
    /**
     * Each row holds four ints taken from the resource in this order: source x and source y in the
     * atlas, then width and height. drawGlyph reads them in the same order.
     */
    private int[][] glyphs;   /* getter: getGlyphData */
    /**
     * Path given to loadImage. Nothing is read from it when the font is constructed.
     */
    private String imagePath;   /* getter: imagePathOf */

    static {
        // The default characters must be decoded first, because each font below reads them
        // through getDefaultGlyphChars().
        short[] prefixCodes = getCharCodes();
        // Every decode below follows one pattern: a constant XORed with intOf of a seed method on
        // another class, passed once for each of the three integer arguments. Changing a seed
        // method shifts every string that uses it.
        int prefixKey = intOf(ArrayLengths.prefixKeySeed());
        DEFAULT_GLYPH_CHARS = decodeText(prefixCodes, 0x1abe60 ^ intOf(Graphics2.prefixOffsetSeed()),
                0x1ac904 ^ intOf(ListOps.prefixLengthSeed()), 0x1aaccf ^ prefixKey);

        // Read before any font is built. Fonts created while it was still null would hold null
        // glyph characters.
        String defaultGlyphChars = getDefaultGlyphChars();
        // A font's atlas path and its glyph-table resource name are decoded separately. Both come
        // from the same code table but use different arguments.
        short[] defaultImageCodes = getCharCodes();
        int defaultImageKey = intOf(Clock.defaultImageKeySeed());
        String defaultImage = decodeTextAlt(defaultImageCodes, 0x1aa7a1 ^ intOf(ArrayLengths.defaultImageOffsetSeed()),
                0x1ac1be ^ intOf(GuardedAccess.defaultImageLengthSeed()), 0x1abd91 ^ defaultImageKey);
        short[] defaultDataCodes = getCharCodes();
        int defaultDataKey = intOf(ListOps.defaultDataKeySeed());
        // The constructor arguments are, in order: glyph characters, atlas path, resource name and
        // spacing. Every font except FONT_NOTE uses spacing 0.
        FONT_DEFAULT = new BitmapFont(defaultGlyphChars, defaultImage,
                decodeTextAlt(defaultDataCodes, 0x1abe68 ^ intOf(GuardedAccess.defaultDataOffsetSeed()),
                0x1abd88 ^ intOf(SafeAccess.defaultDataLengthSeed()), 0x1aa7a3 ^ defaultDataKey), 0);

        String boldGlyphChars = getDefaultGlyphChars();
        short[] boldImageCodes = getCharCodes();
        int boldImageKey = intOf(ArrayLengths.boldImageKeySeed());
        String boldImage = decodeTextGuard(boldImageCodes, 0x1aaa47 ^ intOf(ArrayLengths.boldImageOffsetSeed()),
                0x1abe39 ^ intOf(ListOps.boldImageLengthSeed()), 0x1acb87 ^ boldImageKey);
        short[] boldDataCodes = getCharCodes();
        int boldDataKey = intOf(Clock.boldDataKeySeed());
        FONT_BOLD = new BitmapFont(boldGlyphChars, boldImage,
                decodeTextSafe(boldDataCodes, 0x1ab3bf ^ intOf(ListOps.boldDataOffsetSeed()),
                0xdc8b ^ intOf(ListOps.boldDataLengthSeed()), 0x1acd94 ^ boldDataKey), 0);

        String italicGlyphChars = getDefaultGlyphChars();
        short[] italicImageCodes = getCharCodes();
        int italicImageKey = intOf(Clock.italicImageKeySeed());
        String italicImage = decodeText(italicImageCodes, 0x1ac88c ^ intOf(Graphics2.italicImageOffsetSeed()),
                0x1ab6a5 ^ intOf(SafeAccess.italicImageLengthSeed()), 0x1acb1e ^ italicImageKey);
        short[] italicDataCodes = getCharCodes();
        int italicDataKey = intOf(ListOps.italicDataKeySeed());
        // The first argument reuses ArrayLengths.boldImageKeySeed, which also supplies the bold
        // image key, so changing that seed affects both fonts.
        FONT_ITALIC = new BitmapFont(italicGlyphChars, italicImage,
                decodeTextChecked(italicDataCodes, 0x1ac0e3 ^ intOf(ArrayLengths.boldImageKeySeed()),
                0x1ab2d0 ^ intOf(Clock.italicDataLengthSeed()), 0x1aaa48 ^ italicDataKey), 0);

        String smallGlyphChars = getDefaultGlyphChars();
        short[] smallImageCodes = getCharCodes();
        int smallImageKey = intOf(Graphics2.smallImageKeySeed());
        String smallImage = decodeTextArray(smallImageCodes, 0x1ab64d ^ intOf(SafeAccess.smallImageOffsetSeed()),
                0x1aafba ^ intOf(ArrayLengths.smallImageLengthSeed()), 0x1ab376 ^ smallImageKey);
        short[] smallDataCodes = getCharCodes();
        int smallDataKey = intOf(ArrayLengths.smallDataKeySeed());
        FONT_SMALL = new BitmapFont(smallGlyphChars, smallImage,
                decodeTextSafe(smallDataCodes, 0x1aa62c ^ intOf(ListOps.smallDataOffsetSeed()),
                0x1aab91 ^ intOf(GuardedAccess.smallDataLengthSeed()), 0x1ac8db ^ smallDataKey), 0);

        String largeGlyphChars = getDefaultGlyphChars();
        short[] largeImageCodes = getCharCodes();
        int largeImageKey = intOf(GuardedAccess.largeImageKeySeed());
        String largeImage = decodeTextChecked(largeImageCodes, 0x1abffb ^ intOf(Clock.largeImageOffsetSeed()),
                0x1aab84 ^ intOf(ArrayLengths.largeImageLengthSeed()), 0xdff7 ^ largeImageKey);
        short[] largeDataCodes = getCharCodes();
        int largeDataKey = intOf(ArrayLengths.largeDataKeySeed());
        FONT_LARGE = new BitmapFont(largeGlyphChars, largeImage,
                decodeTextArray(largeDataCodes, 0x1aa69f ^ intOf(SafeAccess.largeDataOffsetSeed()),
                0x1ab287 ^ intOf(SafeAccess.largeDataLengthSeed()), 0x1ac076 ^ largeDataKey), 0);

        String titleGlyphChars = getDefaultGlyphChars();
        short[] titleImageCodes = getCharCodes();
        int titleImageKey = intOf(ArrayLengths.titleImageKeySeed());
        String titleImage = decodeTextChecked(titleImageCodes, 0x1ab780 ^ intOf(Clock.titleImageOffsetSeed()),
                0x1ac951 ^ intOf(GuardedAccess.titleImageLengthSeed()), 0xe29 ^ titleImageKey);
        short[] titleDataCodes = getCharCodes();
        int titleDataKey = intOf(Graphics2.titleDataKeySeed());
        FONT_TITLE = new BitmapFont(titleGlyphChars, titleImage,
                decodeTextAlt(titleDataCodes, 0x1abbe2 ^ intOf(GuardedAccess.titleDataOffsetSeed()),
                0x1ab604 ^ intOf(Graphics2.titleDataLengthSeed()), 0x1ab2ab ^ titleDataKey), 0);

        String monoGlyphChars = getDefaultGlyphChars();
        short[] monoImageCodes = getCharCodes();
        int monoImageKey = intOf(SafeAccess.monoImageKeySeed());
        String monoImage = decodeTextChecked(monoImageCodes, 0x1aae91 ^ intOf(GuardedAccess.monoImageOffsetSeed()),
                0x1aa805 ^ intOf(GuardedAccess.monoImageLengthSeed()), 0xd93d ^ monoImageKey);
        short[] monoDataCodes = getCharCodes();
        int monoDataKey = intOf(ListOps.monoDataKeySeed());
        FONT_MONO = new BitmapFont(monoGlyphChars, monoImage,
                decodeTextAlt(monoDataCodes, 0x1ab743 ^ intOf(Graphics2.monoDataOffsetSeed()),
                0x1ab604 ^ intOf(Clock.monoDataLengthSeed()), 0x1ab1ae ^ monoDataKey), 0);

        String headerGlyphChars = getDefaultGlyphChars();
        short[] headerImageCodes = getCharCodes();
        // The key here comes from Graphics2.prefixOffsetSeed, the same seed that the default glyph
        // characters use for their first argument.
        int headerImageKey = intOf(Graphics2.prefixOffsetSeed());
        String headerImage = decodeText(headerImageCodes, 0x1abb51 ^ intOf(ArrayLengths.headerImageOffsetSeed()),
                0x1ab2fa ^ intOf(ListOps.headerImageLengthSeed()), 0x1ab982 ^ headerImageKey);
        short[] headerDataCodes = getCharCodes();
        int headerDataKey = intOf(Graphics2.headerDataKeySeed());
        FONT_HEADER = new BitmapFont(headerGlyphChars, headerImage,
                decodeText(headerDataCodes, 0xde9a ^ intOf(SafeAccess.headerDataOffsetSeed()),
                0x1abd84 ^ intOf(Graphics2.headerDataLengthSeed()), 0x1ac6ab ^ headerDataKey), 0);

        String buttonGlyphChars = getDefaultGlyphChars();
        short[] buttonImageCodes = getCharCodes();
        int buttonImageKey = intOf(Clock.buttonImageKeySeed());
        // The second argument reads SafeAccess.monoImageKeySeed, the seed also used for the mono
        // image key.
        String buttonImage = decodeTextGuard(buttonImageCodes, 0x1ac41d ^ intOf(ArrayLengths.buttonImageOffsetSeed()),
                0xdbfd ^ intOf(SafeAccess.monoImageKeySeed()), 0x1aad45 ^ buttonImageKey);
        short[] buttonDataCodes = getCharCodes();
        int buttonDataKey = intOf(SafeAccess.buttonDataKeySeed());
        FONT_BUTTON = new BitmapFont(buttonGlyphChars, buttonImage,
                decodeTextArray(buttonDataCodes, 0x1ab424 ^ intOf(Graphics2.buttonDataOffsetSeed()),
                0x1abde6 ^ intOf(ListOps.buttonDataLengthSeed()), 0x1aa512 ^ buttonDataKey), 0);

        String labelGlyphChars = getDefaultGlyphChars();
        short[] labelImageCodes = getCharCodes();
        int labelImageKey = intOf(SafeAccess.labelImageKeySeed());
        String labelImage = decodeTextGuard(labelImageCodes, 0x1aa9db ^ intOf(Graphics2.labelImageOffsetSeed()),
                0xdce1 ^ intOf(Graphics2.labelImageLengthSeed()), 0xd80d ^ labelImageKey);
        short[] labelDataCodes = getCharCodes();
        int labelDataKey = intOf(Clock.labelDataKeySeed());
        FONT_LABEL = new BitmapFont(labelGlyphChars, labelImage,
                decodeTextAlt(labelDataCodes, 0x1aa9f6 ^ intOf(ListOps.labelDataOffsetSeed()),
                0x1ab334 ^ intOf(ArrayLengths.labelDataLengthSeed()), 0x1ac75b ^ labelDataKey), 0);

        String menuGlyphChars = getDefaultGlyphChars();
        short[] menuImageCodes = getCharCodes();
        // The key is taken from ListOps.defaultDataKeySeed, which is shared with the default
        // font's data resource.
        int menuImageKey = intOf(ListOps.defaultDataKeySeed());
        String menuImage = decodeTextArray(menuImageCodes, 0x1ac461 ^ intOf(Graphics2.menuImageOffsetSeed()),
                0x1ac636 ^ intOf(ListOps.menuImageLengthSeed()), 0x1aa39a ^ menuImageKey);
        short[] menuDataCodes = getCharCodes();
        int menuDataKey = intOf(ArrayLengths.menuDataKeySeed());
        FONT_MENU = new BitmapFont(menuGlyphChars, menuImage,
                decodeTextArray(menuDataCodes, 0x1aa578 ^ intOf(Graphics2.menuDataOffsetSeed()),
                0x1aa770 ^ intOf(Clock.menuDataLengthSeed()), 0xd922 ^ menuDataKey), 0);

        String hintGlyphChars = getDefaultGlyphChars();
        short[] hintImageCodes = getCharCodes();
        int hintImageKey = intOf(Graphics2.hintImageKeySeed());
        String hintImage = decodeTextChecked(hintImageCodes, 0x1aa86f ^ intOf(Graphics2.hintImageOffsetSeed()),
                0x1ab9db ^ intOf(Clock.hintImageLengthSeed()), 0x1aac98 ^ hintImageKey);
        short[] hintDataCodes = getCharCodes();
        int hintDataKey = intOf(GuardedAccess.hintDataKeySeed());
        FONT_HINT = new BitmapFont(hintGlyphChars, hintImage,
                decodeTextArray(hintDataCodes, 0x1ac0dc ^ intOf(ArrayLengths.hintDataOffsetSeed()),
                0x1ac925 ^ intOf(SafeAccess.hintDataLengthSeed()), 0x1ab60b ^ hintDataKey), 0);

        String alertGlyphChars = getDefaultGlyphChars();
        short[] alertImageCodes = getCharCodes();
        int alertImageKey = intOf(Clock.alertImageKeySeed());
        // Both the first and second arguments reuse seeds from other fonts:
        // Graphics2.hintImageKeySeed and GuardedAccess.smallDataLengthSeed.
        String alertImage = decodeText(alertImageCodes, 0x1aa55c ^ intOf(Graphics2.hintImageKeySeed()),
                0x1aab89 ^ intOf(GuardedAccess.smallDataLengthSeed()), 0x1accfa ^ alertImageKey);
        short[] alertDataCodes = getCharCodes();
        int alertDataKey = intOf(GuardedAccess.alertDataKeySeed());
        FONT_ALERT = new BitmapFont(alertGlyphChars, alertImage,
                decodeTextGuard(alertDataCodes, 0x1ac4dd ^ intOf(ListOps.alertDataOffsetSeed()),
                0x1ab24b ^ intOf(Clock.alertDataLengthSeed()), 0x1abfa3 ^ alertDataKey), 0);

        String captionGlyphChars = getDefaultGlyphChars();
        short[] captionImageCodes = getCharCodes();
        int captionImageKey = intOf(ListOps.captionImageKeySeed());
        String captionImage = decodeTextGuard(captionImageCodes, 0x1acb52 ^ intOf(ListOps.captionImageOffsetSeed()),
                0x1abac4 ^ intOf(Clock.captionImageLengthSeed()), 0x1ab2da ^ captionImageKey);
        short[] captionDataCodes = getCharCodes();
        int captionDataKey = intOf(SafeAccess.captionDataKeySeed());
        FONT_CAPTION = new BitmapFont(captionGlyphChars, captionImage,
                decodeTextAlt(captionDataCodes, 0x1aa535 ^ intOf(ListOps.captionDataOffsetSeed()),
                0x1abd86 ^ intOf(SafeAccess.captionDataLengthSeed()), 0x1ac39c ^ captionDataKey), 0);

        String noteGlyphChars = getDefaultGlyphChars();
        short[] noteImageCodes = getCharCodes();
        int noteImageKey = intOf(Clock.noteImageKeySeed());
        String noteImage = decodeTextAlt(noteImageCodes, 0xde6c ^ intOf(GuardedAccess.noteImageOffsetSeed()),
                0x1aba93 ^ intOf(ArrayLengths.noteImageLengthSeed()), 0xd1c4 ^ noteImageKey);
        short[] noteDataCodes = getCharCodes();
        int noteDataKey = intOf(ArrayLengths.noteDataKeySeed());
        // The final -1 is FONT_NOTE's spacing. It is the only font in this block that is built
        // with nonzero spacing.
        FONT_NOTE = new BitmapFont(noteGlyphChars, noteImage,
                decodeTextArray(noteDataCodes, 0x1aac4d ^ intOf(GuardedAccess.noteDataOffsetSeed()),
                0x1aa70b ^ intOf(ArrayLengths.noteDataLengthSeed()), 0xd78a ^ noteDataKey), -1);

        // From here on, fonts take decoded characters of their own instead of the shared ones, so
        // their character sets differ.
        short[] errorNameCodes = getCharCodes();
        // For this font and the four after it, three strings are decoded: glyph characters, image
        // path and data resource.
        int errorNameKey = intOf(Graphics2.errorNameKeySeed());
        String errorGlyphChars = decodeTextSafe(errorNameCodes, 0x1ac656 ^ intOf(ListOps.errorNameOffsetSeed()),
                0x1ac5cf ^ intOf(ListOps.errorNameLengthSeed()), 0x1acb2c ^ errorNameKey);
        short[] errorImageCodes = getCharCodes();
        int errorImageKey = intOf(Graphics2.errorImageKeySeed());
        String errorImage = decodeTextGuard(errorImageCodes, 0x1ac26f ^ intOf(GuardedAccess.errorImageOffsetSeed()),
                0x1ab254 ^ intOf(GuardedAccess.errorImageLengthSeed()), 0x1ab16a ^ errorImageKey);
        short[] errorDataCodes = getCharCodes();
        int errorDataKey = intOf(GuardedAccess.errorDataKeySeed());
        FONT_ERROR = new BitmapFont(errorGlyphChars, errorImage,
                decodeTextGuard(errorDataCodes, 0xdf34 ^ intOf(SafeAccess.errorDataOffsetSeed()),
                0x1ac96f ^ intOf(ArrayLengths.errorDataLengthSeed()), 0x1ab38c ^ errorDataKey), 0);

        short[] textNameCodes = getCharCodes();
        int textNameKey = intOf(ArrayLengths.textNameKeySeed());
        String textGlyphChars = decodeTextGuard(textNameCodes, 0x1ac6cf ^ intOf(GuardedAccess.textNameOffsetSeed()),
                0x1ac9ce ^ intOf(GuardedAccess.textNameLengthSeed()), 0x1ab2f7 ^ textNameKey);
        short[] textImageCodes = getCharCodes();
        int textImageKey = intOf(Graphics2.textImageKeySeed());
        String textImage = decodeTextArray(textImageCodes, 0x1ab5f0 ^ intOf(ListOps.textImageOffsetSeed()),
                0x1abaa8 ^ intOf(SafeAccess.textImageLengthSeed()), 0x1ab95c ^ textImageKey);
        short[] textDataCodes = getCharCodes();
        int textDataKey = intOf(GuardedAccess.textDataKeySeed());
        FONT_TEXT = new BitmapFont(textGlyphChars, textImage,
                decodeTextArray(textDataCodes, 0xdfb1 ^ intOf(GuardedAccess.textDataOffsetSeed()),
                0x1aab70 ^ intOf(GuardedAccess.textDataLengthSeed()), 0x1ac325 ^ textDataKey), 0);

        short[] codeNameCodes = getCharCodes();
        int codeNameKey = intOf(ArrayLengths.codeNameKeySeed());
        // The first argument reuses ListOps.captionImageKeySeed from the caption font.
        String codeGlyphChars = decodeTextChecked(codeNameCodes, 0x1ab474 ^ intOf(ListOps.captionImageKeySeed()),
                0x1aaf11 ^ intOf(ArrayLengths.codeNameLengthSeed()), 0x1ab956 ^ codeNameKey);
        short[] codeImageCodes = getCharCodes();
        int codeImageKey = intOf(SafeAccess.codeImageKeySeed());
        String codeImage = decodeTextAlt(codeImageCodes, 0x1ab924 ^ intOf(ListOps.codeImageOffsetSeed()),
                0x1ab9f2 ^ intOf(SafeAccess.codeImageLengthSeed()), 0xdfd0 ^ codeImageKey);
        short[] codeDataCodes = getCharCodes();
        int codeDataKey = intOf(Graphics2.codeDataKeySeed());
        FONT_CODE = new BitmapFont(codeGlyphChars, codeImage,
                decodeTextArray(codeDataCodes, 0x1ab1df ^ intOf(ListOps.codeDataOffsetSeed()),
                0x1ab24a ^ intOf(ArrayLengths.codeDataLengthSeed()), 0x1ac6a1 ^ codeDataKey), 0);

        short[] symbolNameCodes = getCharCodes();
        int symbolNameKey = intOf(Clock.symbolNameKeySeed());
        String symbolGlyphChars = decodeText(symbolNameCodes, 0xdf5e ^ intOf(Graphics2.symbolNameOffsetSeed()),
                0x1abe2d ^ intOf(Graphics2.symbolNameLengthSeed()), 0xd633 ^ symbolNameKey);
        short[] symbolImageCodes = getCharCodes();
        int symbolImageKey = intOf(Clock.symbolImageKeySeed());
        String symbolImage = decodeTextArray(symbolImageCodes, 0x1aa42a ^ intOf(Clock.symbolImageOffsetSeed()),
                0x1aba52 ^ intOf(Graphics2.symbolImageLengthSeed()), 0x1ab83a ^ symbolImageKey);
        short[] symbolDataCodes = getCharCodes();
        int symbolDataKey = intOf(ListOps.symbolDataKeySeed());
        FONT_SYMBOL = new BitmapFont(symbolGlyphChars, symbolImage,
                decodeTextChecked(symbolDataCodes, 0x1ab1a1 ^ intOf(Clock.symbolDataOffsetSeed()),
                0x1aab96 ^ intOf(ListOps.symbolDataLengthSeed()), 0x1ab0af ^ symbolDataKey), 0);

        short[] systemNameCodes = getCharCodes();
        int systemNameKey = intOf(Graphics2.systemNameKeySeed());
        String systemGlyphChars = decodeTextSafe(systemNameCodes, 0xdfed ^ intOf(Graphics2.systemNameOffsetSeed()),
                0x1aab4f ^ intOf(SafeAccess.systemNameLengthSeed()), 0x1ab82c ^ systemNameKey);
        short[] systemImageCodes = getCharCodes();
        int systemImageKey = intOf(GuardedAccess.systemImageKeySeed());
        String systemImage = decodeTextSafe(systemImageCodes, 0x1ab505 ^ intOf(GuardedAccess.systemImageOffsetSeed()),
                0x1abe97 ^ intOf(Clock.systemImageLengthSeed()), 0x1ab829 ^ systemImageKey);
        short[] systemDataCodes = getCharCodes();
        int systemDataKey = intOf(SafeAccess.systemDataKeySeed());
        FONT_SYSTEM = new BitmapFont(systemGlyphChars, systemImage,
                decodeText(systemDataCodes, 0x1ac272 ^ intOf(ListOps.systemDataOffsetSeed()),
                0xdc8c ^ intOf(ArrayLengths.systemDataLengthSeed()), 0x1aa8f8 ^ systemDataKey), 0);
    }


    /**
     * Loads only the glyph table. The atlas image is not read until loadImage() is called. Any
     * exception is reported and swallowed, and a failed load leaves glyphs null, so the font measures
     * 0 and draws nothing.
     */
    private BitmapFont(String glyphChars, String imagePath, String resourceName, int spacing) {
        // The outer try around the whole body means no exception escapes. The font object is still
        // created, though it may hold no glyphs.
        super();
        try {

            this.glyphChars = glyphChars;
            this.spacing = spacing;
            this.imagePath = imagePath;

            // Runs after glyphChars, spacing and imagePath are set, so it can already read them.
            Graphics2.prepare(this);

            // Starts as null, so the finally block still runs its close call when opening the
            // stream throws.
            DataInputStream stream = null;
            try {
                // The resource is opened relative to the class of this object, using the decoded
                // resource name.
                stream = new DataInputStream(SafeAccess.openStream(ListOps.classOf(this), resourceName));
                // The first value in the resource is the glyph count, and the rows that follow are
                // read in the same order. A count of 0 leaves an empty table, which hasNoGlyphs
                // treats the same as a failed load.
                glyphs = new int[ListOps.readUnsigned(stream)][];
                for (int i = 0; i < getGlyphData(this).length; i++) {
                    getGlyphData(this)[i] = new int[4];
                    // The four values read here must appear in the order x, y, width, height,
                    // since drawing and measuring depend on those positions.
                    getGlyphData(this)[i][0] = ListOps.readUnsigned(stream);
                    getGlyphData(this)[i][1] = ListOps.readUnsigned(stream);
                    getGlyphData(this)[i][2] = ListOps.readUnsigned(stream);
                    getGlyphData(this)[i][3] = ListOps.readUnsigned(stream);
                    baseHeight = getGlyphData(this)[i][3];
                }
            } catch (Exception e) {
                ArrayLengths.reportError(e);
                // a table cut short would leave empty slots, so none is kept
                glyphs = null;
            } finally {
                try {
                    // Closing runs on both success and failure. An error while closing is only
                    // reported, so glyphs already read are kept.
                    SafeAccess.closeStream(stream);
                } catch (IOException ex) {
                    ArrayLengths.reportError(ex);
                }
            }
        } catch (Exception exx) {
            // Catches anything thrown before the stream is opened, including from
            // Graphics2.prepare, and only reports it.
            ArrayLengths.reportError(exx);
        }

    }

    /**
     * Returns baseHeight, the last glyph's height, or 0 when the Decryptor guard is not positive
     * or no glyphs loaded.
     */
    public final int getHeight() {
        return baseHeightOf(this);
    }


    /**
     * Adds width plus spacing for every character, so the spacing after the last glyph is counted
     * too. For example, glyphs 5 and 6 wide with spacing 1 measure "ab" as 13; with FONT_NOTE's -1
     * the same glyphs would measure 9.
     */
    public final int getStringWidth(String str) {
        int width = 0;
        if (hasNoGlyphs())
            return 0;
        // The text length is read again on every pass through Graphics2.lengthOf.
        for (int i = 0; i < Graphics2.lengthOf(str); i++) {
            int index = GuardedAccess.indexInName(glyphCharsOf(this), SafeAccess.charAt(str, i));
            // A character missing from glyphChars falls back to glyph slot 0 instead of
            // failing.
            if (index == -1) {
                index = 0;
            }
            width += getGlyphData(this)[index][2] + spacingOf(this);
        }
        return width;
    }


    /**
     * Splits text into lines no wider than w, using the widths that ListOps.measureWidth gives for
     * this font, with a newline forcing a break. Characters are appended one at a time. When a
     * trial line overflows, it is cut at its last space, or just before the new character if it
     * has no space. The index i is then moved back so that the text after the cut is read again.
     * Empty text yields an empty vector.
     */
    public final SyncVector wrapText(String text, int w) {
        SyncVector lines = new SyncVector();
        String current = Clock.emptyString();
        int i = 0;
        while (i < Graphics2.lengthOf(text)) {
            // The current line is added even when empty, so two newlines in a row produce an empty
            // line between them.
            if (SafeAccess.charAt(text, i) == '\n') {
                ListOps.addItem(lines, current);
                current = Clock.emptyString();
                i++;
            } else {
                // The trial line is the current line plus the next character. Only when this is
                // too wide does any cutting take place.
                StringBuffer sb = GuardedAccess.appendChar(new StringBuffer(GuardedAccess.copyString(current)), SafeAccess.charAt(text, i));
                String test = ArrayLengths.bufferToString(sb);
                if (ListOps.measureWidth(this, test) > w) {
                    int lastSpace = -1;
                    // Searches from the end so the break falls at the last space in the trial
                    // line, keeping as much text on this line as possible.
                    for (int j = Graphics2.lengthOf(test) - 1; j >= 0; j--) {
                        if (SafeAccess.charAt(test, j) == ' ') {
                            lastSpace = j;
                            break;
                        }
                    }
                    // With no space to break at, the cut falls just before the character that
                    // overflowed, and i moves back so that character starts the next line; a
                    // character alone on the line never fits, so it is dropped.
                    if (lastSpace < 0) {
                        lastSpace = Graphics2.lengthOf(test) - 1;
                        if (lastSpace > 0) i--;
                    }
                    // The space itself is not included in either line. For example, in "ab cd"
                    // with i on 'd', lastSpace is 2 and "ab" is added. Then i drops by 5-2-1 = 2
                    // and is raised by 1, so reading resumes at 'c'.
                    ListOps.addItem(lines, GuardedAccess.substring(test, 0, lastSpace));
                    // With no space, as in "abcd", lastSpace is 3 and the extra i-- means that
                    // after this step and the i++ below, reading resumes at 'd'. A single
                    // character that is too wide gives lastSpace 0, so an empty line is added and
                    // i is not moved back.
                    i -= Graphics2.lengthOf(test) - lastSpace - 1;
                    test = Clock.emptyString();
                }
                current = test;
                // The last line is added only when the final character has been read and the line
                // is not blank. Trailing text that is only spaces is dropped, and text ending in a
                // newline adds nothing more.
                if (i == Graphics2.lengthOf(text) - 1 && !Clock.stringEquals(GuardedAccess.trim(current), Clock.emptyString())) {
                    ListOps.addItem(lines, current);
                }
                i++;
            }
        }
        return lines;
    }

    public final void loadImage() {
        // The image is read only here, from imagePath, and stays held until unloadImage. Drawing
        // uses whatever imageOf returns at the time.
        image = loadImageFrom(imagePathOf(this));
    }

    /**
     * An align of 0 places the left edge at x, an align of 1 places the right edge at x, and any
     * other value centres the text on x. For example, text 40 wide with x 100 and align 2 starts
     * at 80. When no glyphs are loaded len is 0, so nothing is drawn.
     */
    public final void drawString(GraphicsHelper g, String text, int x, int y, int align) {
        int len = hasNoGlyphs() ? 0 : Graphics2.lengthOf(text);
        if (align != 0) {
            if (align == 1) {
                x -= ListOps.measureWidth(this, text);
            } else {
                x -= ListOps.measureWidth(this, text) >> 1;
            }
        }
        int cx = x;
        for (int i = 0; i < len; i++) {
            // Looks up each character's glyph row by its position in glyphChars. A value of -1 is
            // remapped to row 0, as in getStringWidth.
            int index = GuardedAccess.indexInName(glyphCharsOf(this), SafeAccess.charAt(text, i));
            if (index == -1) {
                index = 0;
            }
            if (index >= 0) {
                // 20: top-left anchor
                drawGlyph(g, imageOf(this), getGlyphData(this)[index][0], getGlyphData(this)[index][1], getGlyphData(this)[index][2], getGlyphData(this)[index][3], 0, cx, y, 20);
            }
            // Moves the pen by the same width-plus-spacing sum that getStringWidth adds for each
            // character.
            cx += getGlyphData(this)[index][2] + spacingOf(this);
        }
    }

    /**
     * Draws each glyph three times. The first two copies are taken from shadowFont's atlas, one
     * shifted right by 1 and one shifted down by 1. The last copy is taken from this font's atlas
     * at the exact position, so it lands on top. All three use this font's glyph rectangles, so
     * shadowFont's image is read at this font's coordinates. Alignment and advance are measured
     * with this font only.
     */
    public final void drawStringWithShadow(GraphicsHelper g, String text, int x, int y, int align, BitmapFont shadowFont) {
        int len = hasNoGlyphs() ? 0 : Graphics2.lengthOf(text);
        if (align != 0) {
            if (align == 1) {
                x -= ListOps.measureWidth(this, text);
            } else {
                x -= ListOps.measureWidth(this, text) >> 1;
            }
        }
        int cx = x;
        for (int i = 0; i < len; i++) {
            int index = GuardedAccess.indexInName(glyphCharsOf(this), SafeAccess.charAt(text, i));
            if (index == -1) {
                index = 0;
            }
            if (index >= 0) {
                drawGlyph(g, imageOf(shadowFont), getGlyphData(this)[index][0], getGlyphData(this)[index][1], getGlyphData(this)[index][2], getGlyphData(this)[index][3], 0, cx + 1, y, 20);
                drawGlyph(g, imageOf(shadowFont), getGlyphData(this)[index][0], getGlyphData(this)[index][1], getGlyphData(this)[index][2], getGlyphData(this)[index][3], 0, cx, y + 1, 20);
                drawGlyph(g, imageOf(this), getGlyphData(this)[index][0], getGlyphData(this)[index][1], getGlyphData(this)[index][2], getGlyphData(this)[index][3], 0, cx, y, 20);
            }
            cx += getGlyphData(this)[index][2] + spacingOf(this);
        }
    }

    public final String[] splitLines(String text, int width) {
        // The wrapping itself is done by ArrayLengths.splitWrapped. This method only copies the
        // resulting vector into an array of the same size, in order.
        SyncVector lines = ArrayLengths.splitWrapped(this, text, width);
        String[] arr = new String[SafeAccess.sizeOf(lines)];
        for (int i = 0; i < SafeAccess.sizeOf(lines); i++) {
            arr[i] = ListOps.asString(GuardedAccess.itemAt(lines, i));
        }
        return arr;
    }

    /** A font whose glyph table did not load draws nothing and measures 0. */
    private boolean hasNoGlyphs() {
        return glyphs == null || glyphs.length == 0;
    }

    public final void unloadImage() {
        // After this, imageOf returns null for this font until loadImage runs again. Glyph data
        // and measuring are not affected.
        image = null;
    }

    /**
     * Returns the path only while Clock.guardValue() is at most 0, and null otherwise. The Object
     * argument is cast to BitmapFont.
     */
    public static String imagePathOf(Object o) {
        if (Clock.guardValue() <= 0) return ((BitmapFont) o).imagePath;
        return null;
    }
    /**
     * Passes the codes and the three ints to Graphics2.decodeString when the ListOps guard is at
     * least 0. Otherwise it returns null, which would leave that font's string null.
     */
    public static String decodeTextSafe(Object runs, int a, int b, int c) {
        if (ListOps.guardValue() >= 0) return Graphics2.decodeString((short[]) runs, a, b, c);
        return null;
    }
    /**
     * Routes decoding to ListOps.decodeString when the Decryptor guard is at least 0, and returns
     * null otherwise.
     */
    public static String decodeTextArray(Object p, int q, int r, int s) {
        if (Decryptor.guardValue() >= 0) return ListOps.decodeString((short[]) p, q, r, s);
        return null;
    }
    /**
     * Returns the font's atlas only for a positive GuardedAccess guard value, so at 0 or below
     * drawGlyph receives null.
     */
    public static Image imageOf(Object o) {
        if (GuardedAccess.guardValue() > 0) return ((BitmapFont) o).image;
        return null;
    }
    /**
     * Returns glyph characters only for a positive GuardedAccess guard value. Both measuring and
     * drawing look characters up in this result.
     */
    public static String glyphCharsOf(Object o) {
        if (GuardedAccess.guardValue() > 0) return ((BitmapFont) o).glyphChars;
        return null;
    }
    /**
     * Every decode in the static block reads the table through this method. It returns the shared
     * array itself while the SafeAccess guard is at least 0.
     */
    public static short[] getCharCodes() {
        if (SafeAccess.guardValue() >= 0) return CHAR_CODES;
        return null;
    }
    /**
     * Converts the seed through GuardedAccess.intFromObj. When the ListOps guard is negative it
     * returns 0 instead, which leaves the XOR constant it is combined with unchanged.
     */
    public static int intOf(Object x) {
        if (ListOps.guardValue() >= 0) return GuardedAccess.intFromObj(x);
        return 0;
    }
    /**
     * Decodes through SafeAccess.decodeString while the SafeAccess guard is at least 0, and
     * returns null otherwise.
     */
    public static String decodeTextAlt(Object a, int b, int c, int d) {
        if (SafeAccess.guardValue() >= 0) return SafeAccess.decodeString((short[]) a, b, c, d);
        return null;
    }
    /**
     * Returns the spacing while the ArrayLengths guard is at least 0. Otherwise it returns 0, and
     * glyphs are then measured and placed with no gap.
     */
    public static int spacingOf(Object o) {
        if (ArrayLengths.guardValue() >= 0) return ((BitmapFont) o).spacing;
        return 0;
    }
    /**
     * Needs a strictly positive ListOps guard value. The constructor and every drawing and
     * measuring path index the result directly, so they depend on that guard.
     */
    public static int[][] getGlyphData(Object o) {
        if (ListOps.guardValue() > 0) return ((BitmapFont) o).glyphs;
        return null;
    }
    /**
     * Decodes through Decryptor.decodeString, and only when the ArrayLengths guard is strictly
     * positive.
     */
    public static String decodeTextChecked(Object a, int b, int c, int d) {
        if (ArrayLengths.guardValue() > 0) return Decryptor.decodeString((short[]) a, b, c, d);
        return null;
    }
    /**
     * Copies a width by height region starting at srcX, srcY in the atlas to dx, dy, passing the
     * transform and anchor through to drawRegion. It draws only while Clock.guardValue() is at
     * most 0.
     */
    public static void drawGlyph(Object ctx, Object fontImage, int srcX, int srcY, int width, int height, int transform, int dx, int dy, int anchor) {
        if (Clock.guardValue() <= 0) ((GraphicsHelper) ctx).drawRegion((Image) fontImage, srcX, srcY, width, height, transform, dx, dy, anchor);
    }
    /**
     * Gives back the shared default characters decoded at the start of the static block, or null
     * when the Decryptor guard is negative.
     */
    public static String getDefaultGlyphChars() {
        if (Decryptor.guardValue() >= 0) return DEFAULT_GLYPH_CHARS;
        return null;
    }
    /**
     * Decodes through Clock.decodeString, and only for a strictly positive Decryptor guard value.
     */
    public static String decodeText(Object p, int q, int r, int s) {
        if (Decryptor.guardValue() > 0) return Clock.decodeString((short[]) p, q, r, s);
        return null;
    }
    /**
     * Loads the atlas through GameCanvas.loadImage, and only for a strictly positive Decryptor
     * guard value. Otherwise the font's image becomes null.
     */
    public static Image loadImageFrom(Object path) {
        if (Decryptor.guardValue() > 0) return main.GameCanvas.loadImage((String) path);
        return null;
    }
    /**
     * Decodes through GuardedAccess.decodeString while Clock.guardValue() is at most 0, and
     * returns null otherwise.
     */
    public static String decodeTextGuard(Object a, int b, int c, int d) {
        if (Clock.guardValue() <= 0) return GuardedAccess.decodeString((short[]) a, b, c, d);
        return null;
    }
    /**
     * getHeight relies on this accessor. It returns 0 unless the Decryptor guard is strictly
     * positive.
     */
    public static int baseHeightOf(Object o) {
        if (Decryptor.guardValue() > 0) return ((BitmapFont) o).baseHeight;
        return 0;
    }
}
