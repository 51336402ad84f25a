/*
 * Holds eight public static layout integers, and a static initializer that builds fourteen local
 * rows of four ints plus a 17-slot array of RGB values.
 */
package unnamed;

public final class SpriteLayout
{

    public static int layoutA = 17;

    public static int layoutB = 20;

    public static int layoutC = 24;

    public static int layoutD = 33;

    public static int layoutE = 36;

    public static int layoutF = 40;

    public static int layoutG = 3;

    public static int layoutH = 6;

    /**
     * Rows 0 and 2 stay all zero from new int[4]; in colors, slots 5, 10 and 13 are never assigned
     * and stay 0.
     */
    static
    {
        int[] row0 = new int[4];
        int[] row1 = {1, 1, 1, 1};
        int[] row2 = new int[4];
        int[] row3 = {2, 2, 2, 2};
        int[] row4 = {3, 3, 3, 3};
        int[] row5 = {4, -1, -1, 4};
        int[] row6 = {6, 6, 6, 5};
        int[] row7 = {7, 7, -1, -1};
        int[] row8 = {8, 8, 8, 7};
        int[] row9 = {9, -1, -1, 8};
        int[] row10 = {11, -1, -1, -1};
        int[] row11 = {13, 13, -1, -1};
        int[] row12 = {15, 15, -1, -1};
        int[] row13 = {16, 16, 16, -1};
        // RGB colour values
        int[] colors = new int[17];
        // Slots 3 and 4 share one value, as do slots 11 and 12.
        colors[0] = 5614318;
        colors[1] = 4751608;
        colors[2] = 1052688;
        colors[3] = 2081781;
        colors[4] = 2081781;
        colors[6] = 10541304;
        colors[7] = 2526662;
        colors[8] = 1513480;
        colors[9] = 16760764;
        colors[11] = 1285290;
        colors[12] = 1285290;
        colors[14] = 4882101;
        colors[15] = 3018762;
        colors[16] = 4352644;
    }
}
