package unnamed;
import javax.microedition.lcdui.Image;
import main.ListOps;
import main.Graphics2;

public final class GameDisplay {
    private static int overrideMode;
    public static byte currentMapId;
    public static int sideMargin;
    public static SceneData currentScene;
    public static String currentLocationName;
    private static Image currentImage;
    public static byte currentLevelFlags;
    public static int totalEnemiesKilled;
    public static int playerGoalCount;

    public static void scrollToUnit(int index) {
        Rect itemAt = (Rect)GuardedAccess.getItem(ListOps.getItems(), index);
        int x = Graphics2.getRectRight(itemAt); int y = ArrayLengths.getRectCount(itemAt);
        // A unit near the left or right half is targeted 12 pixels inside its nearer edge at its
        // top. A rect with a zero count, or one within 24 pixels of the map bottom, is targeted by
        // vertical position instead. If no branch matches, the right edge and count from line 20
        // are used as-is.
        if (ArrayLengths.getRectCount(itemAt) != 0 && ArrayLengths.getRectTop(itemAt) < GuardedAccess.getMapHeight() - 24) {
            if (GuardedAccess.getRectLeft(itemAt) <= GuardedAccess.getMapWidth() / 2) {
                x = GuardedAccess.getRectLeft(itemAt) + 12; y = ArrayLengths.getRectTop(itemAt);
            }
            else if (Graphics2.getRectRight(itemAt) >= GuardedAccess.getMapWidth() / 2) {
                x = Graphics2.getRectRight(itemAt) - 12; y = ArrayLengths.getRectTop(itemAt);
            }
        }
        else if (ArrayLengths.getRectTop(itemAt) <= GuardedAccess.getMapHeight() / 2) {
            x = (GuardedAccess.getRectLeft(itemAt) + Graphics2.getRectRight(itemAt)) / 2; y = ArrayLengths.getRectTop(itemAt) + 24;
        }
        else if (ArrayLengths.getRectCount(itemAt) >= GuardedAccess.getMapHeight() / 2) {
            x = (GuardedAccess.getRectLeft(itemAt) + Graphics2.getRectRight(itemAt)) / 2 + 24; y = ArrayLengths.getRectTop(itemAt) - 48;
        }
        // Move modes 114-116 scroll the view; every other mode moves directly.
        if (GuardedAccess.getMoveMode() == 114 || GuardedAccess.getMoveMode() == 115 || GuardedAccess.getMoveMode() == 116) {
            ArrayLengths.scrollTo(x, y);
        }
        else {
            ListOps.moveTo(x, y);
        }
        // The wait time is stamped after the 10 ms pause, so the next wait is measured from the
        // moment the move finished.
        Graphics2.pause(10L);
        GuardedAccess.setWaitTime(Clock.getTime());
    }

    public static final void clearBlockedFlag(int x, int y) {
        // Clears only bit 9 (mask 0x200) of the block-flag word for the cell containing pixel (x,
        // y); every other flag bit in that word is kept. Pixels become cells by dividing by the
        // cell size, and the cell index is row * map stride + column.
        ArrayLengths.getBlockFlags()[(y / ArrayLengths.getCellSize()) * Graphics2.getMapStride() + x / ArrayLengths.getCellSize()] &= ~(1 << 9);
    }

    // Draws the framed overview map and its blinking markers, scaled down by 12
    public static final void paintScene(GraphicsHelper g) {
        if (SafeAccess.getDisplayHeight() > 176) {
            ArrayLengths.drawBackground(g);
            Graphics2.translate(g, ListOps.getBottomY() + 1, Clock.getOffsetY() + 2);
            Graphics2.setColor(g, 0);
            SafeAccess.fillRect(g, -2, -2, GuardedAccess.getScreenWidth() + 2, SafeAccess.getScreenHeight());
            ArrayLengths.fillRect(g, -2, -2, GuardedAccess.getScreenWidth() + 4, SafeAccess.getScreenHeight() + 4);
            for (int k = 0; k < 2; k++) {
                Graphics2.setColor(g, shadowColors()[k]);
                Graphics2.drawRoundRect(g, k - 2, k - 2, GuardedAccess.getScreenWidth() + 2 - (k << 1), SafeAccess.getScreenHeight() - (k << 1));
            }
            ArrayLengths.fillRect(g, 0, 0, GuardedAccess.getScreenWidth() - 2, SafeAccess.getScreenHeight() - 3);
            // When the cursor's cell lies outside the overview box, the drawing origin shifts by
            // the shadow offset so the cursor stays inside it.
            if (toCellX(Clock.getCursorPos()) > GuardedAccess.getScreenWidth() || toCellY(Clock.getCursorPos()) > SafeAccess.getScreenHeight()) {
                Graphics2.translate(g, -shadowOffsetX(), -shadowOffsetY());
            }
            drawIndicator(g, Clock.getCursorPos(), 0, 0, 0);

            for (int i = 0; i < SafeAccess.size(ArrayLengths.getSharedCells()); i++) {
                SharedCache cache = (SharedCache)GuardedAccess.getItem(ArrayLengths.getSharedCells(), i);
                int cellX = ArrayLengths.getDescCellX(cache) / 12;
                int cellY = Graphics2.getDescY(cache) / 12;
                // Each marker is clamped into the visible box, from minX/minY to minX/minY plus
                // the screen size, so off-view items are pinned to the border rather than dropped.
                if (cellX < minX()) {
                    cellX = minX();
                }
                if (cellY < minY()) {
                    cellY = minY();
                }
                if (cellX > minX() + GuardedAccess.getScreenWidth()) {
                    cellX = minX() + GuardedAccess.getScreenWidth();
                }
                if (cellY > minY() + SafeAccess.getScreenHeight()) {
                    cellY = minY() + SafeAccess.getScreenHeight();
                }
                // Blinks with 8 frames on and 2 frames off out of every 10. Each marker is a 5x5
                // white square behind a 3x3 colored one.
                if (Graphics2.getFrameCounter() % 10 < 8) {
                    Graphics2.setColor(g, 16777215);
                    SafeAccess.fillRect(g, cellX - 2, cellY - 2, 5, 5);
                    int color;
                    if (Graphics2.getDescType(cache) == 1) {
                        color = 255;
                    }
                    else if (Graphics2.getDescType(cache) == 2) {
                        color = 16711935;
                    }
                    else {
                        color = 65535;
                    }
                    Graphics2.setColor(g, color);
                    SafeAccess.fillRect(g, cellX - 1, cellY - 1, 3, 3);
                }
            }

            // The focus marker is drawn every frame without blinking and without clamping, unlike
            // the other markers.
            int focusX = Graphics2.getCellX(Graphics2.getEmptyTileId()) / 12;
            int focusY = SafeAccess.getCellY(Graphics2.getEmptyTileId()) / 12;
            Graphics2.setColor(g, 16777215);
            SafeAccess.fillRect(g, focusX - 2, focusY - 2, 5, 5);
            Graphics2.setColor(g, 16711680);
            SafeAccess.fillRect(g, focusX - 1, focusY - 1, 3, 3);

            if (Clock.isShowMarkers()) {
                for (int i = 0; i < SafeAccess.size(GuardedAccess.getMarkerXs()); i++) {
                    // Marker X values and tile ids come from two lists read at the same index. The
                    // tile-id list must hold at least as many entries as the X list.
                    int markerX = GuardedAccess.getCellCoord((Integer)GuardedAccess.getItem(GuardedAccess.getMarkerXs(), i)) / 12;
                    int markerY = GuardedAccess.getCellCoord((Integer)GuardedAccess.getItem(ListOps.getTileIds(), i)) / 12;
                    if (Graphics2.getSelectedId() == i) {
                        Graphics2.setColor(g, 16777215);
                        SafeAccess.fillRect(g, markerX - 2, markerY - 2, 5, 5);
                    }
                    Graphics2.setColor(g, 16777215);
                    SafeAccess.fillRect(g, markerX - 1, markerY - 1, 3, 3);
                }
            }

            for (int i = 0; i < SafeAccess.size(Graphics2.getBlockList()); i++) {
                Unit unit = (Unit) GuardedAccess.getItem(Graphics2.getBlockList(), i);
                // Units with no cell, or on the focus tile, are skipped so they don't cover the
                // focus marker.
                if (SafeAccess.getUnitCell(unit) == null || SafeAccess.getUnitCell(unit) == Graphics2.getEmptyTileId()) {
                    continue;
                }
                int cellX = Graphics2.getCellX(SafeAccess.getUnitCell(unit)) / 12;
                int cellY = SafeAccess.getCellY(SafeAccess.getUnitCell(unit)) / 12;
                if (cellX < minX()) {
                    cellX = minX();
                }
                if (cellY < minY()) {
                    cellY = minY();
                }
                if (cellX > minX() + GuardedAccess.getScreenWidth()) {
                    cellX = minX() + GuardedAccess.getScreenWidth();
                }
                if (cellY > minY() + SafeAccess.getScreenHeight()) {
                    cellY = minY() + SafeAccess.getScreenHeight();
                }
                if (Graphics2.getFrameCounter() % 10 < 8) {
                    Graphics2.setColor(g, 16777215);
                    SafeAccess.fillRect(g, cellX - 2, cellY - 2, 5, 5);
                    Graphics2.setColor(g, 65280);
                    SafeAccess.fillRect(g, cellX - 1, cellY - 1, 3, 3);
                }
            }
            // The background is drawn again after the markers, so anything drawn afterwards, such
            // as the cursor, goes on top of it.
            ArrayLengths.drawBackground(g);
            if (Clock.isShowCursor()) {
                drawIndicator(g, GuardedAccess.getCursorSprite(), ListOps.getBottomY() - 1, Clock.getOffsetY(), 0);
            }
        }
    }

    public static boolean isSpecialTile(int code) {
        // Codes 134 to 138 inclusive are special; every other value returns false.
        if (code >= 134 && code <= 138) {
            return true;
        }
        else {
            return false;
        }
    }

    // Next frame of an animated tile code, or -1 if the code does not animate
    public static int nextTileFrame(int code) {
        // Only codes accepted by isSpecialCode advance; an accepted code without a case below
        // still returns -1. The cycle 157, 158, 159 loops back to 157, while the other chains stop
        // at their last code.
        if (Clock.isSpecialCode(code)) { switch (code) {
            case 91: return 92;
            case 92: return 93;
            case 94: return 95;
            case 95: return 96;
            case 96: return 97;
            case 105: return 106;
            case 106: return 107;
            case 107: return 108;
            case 108: return 109;
            case 114: return 115;
            case 115: return 116;
            case 125: return 126;
            case 126: return 127;
            case 127: return 128;
            case 157: return 158;
            case 158: return 159;
            case 159: return 157;
            }
        }
        return -1;
    }

    // If the cell above startY is blocked, looks upwards and then downwards for a free row
    public static int findFreeTile(int cellFlags, int startY) {
        int dist;
        int offset, adjustedY, stuff, baseY;
        offset = cellFlags; adjustedY = startY; baseY = startY;

        // Mask 0x4002 tests bits 1 and 14 together; if either is set, the cell 16 pixels above
        // startY counts as blocked. Otherwise startY is returned unchanged.
        if ((Graphics2.getCellFlags(offset, adjustedY - 16) & 0x4002) != 0) {
            adjustedY = Clock.roundToRow(adjustedY);
            // Steps up one 24-pixel row at a time, up to 216 pixels, and returns the row just
            // below the first free one. A free row must also lie above y = 0; if none qualifies,
            // the downward search runs next.
            for (dist = 24; dist < 240; dist += 24) {
                if ((Graphics2.getCellFlags(offset, adjustedY - dist) & 0x4002) == 0 && adjustedY - dist > 0) {
                    return adjustedY - dist + 24;
                }
            }
            // Downward search is shorter, at most 96 pixels, and a free row must lie above the map
            // height. If both searches fail, the row-rounded Y is returned, not the original
            // startY.
            for (dist = 24; dist < 120; dist += 24) {
                stuff = Graphics2.getCellFlags(offset, adjustedY + dist);
                if ((stuff & 0x4002) == 0 && adjustedY + dist < GuardedAccess.getMapHeight()) {
                    return adjustedY + dist;
                }
            }
            return adjustedY;
        }
        return baseY;
    }

    public static void clearCache() {
        // The image reference is dropped before the shared resources are released.
        currentImage = null;
        SafeAccess.releaseResources();
    }

    public static void startLoading(int forceAnimation) {
        SafeAccess.prepareLoad();
        // Loading runs on a background thread, so its results may arrive after this method
        // returns.
        Graphics2.runInBackground(new Thread(new PageLoader(forceAnimation)));
    }

    public static final void paintTiles(GraphicsHelper g) {
        if (!ArrayLengths.isMapLoaded()) {
            for (int i = Clock.getMinRow(); i < ListOps.getTileCols(); i++) {
                for (int j = ArrayLengths.getFirstCol(); j < SafeAccess.getTileRows(); j++) {
                    Image image = Clock.getPhase() == 4 ? getUnitImageA() : getUnitImageB();
                    // Each flag bit is tested against its own value: bit 11 is 2048, bit 6 is 64,
                    // bit 8 is 256.
                    if ((getFlags(i, j) & (1 << 11)) == 2048) {
                        drawIndicator(g, getIndicatorId(), i, j, 0);
                    }
                    if ((getFlags(i, j) & (1 << 6)) == 64) {
                        // The animated sprite switches between its two 24-pixel frames every 4
                        // frames, because (counter % 8) >> 2 gives 0 or 1.
                        drawSpriteRegion(g, image, 0, (Graphics2.getFrameCounter() % 8 >> 2) * 24, 24, 24, 0, i * ArrayLengths.getCellSize(), j * ArrayLengths.getCellSize(), 0);
                    }
                    if ((getFlags(i, j) & (1 << 8)) == 256) {
                        // Tile chars are 1-based, so 1 is subtracted to get the strip row. A char
                        // of 0 would give a negative source offset.
                        drawSpriteRegion(g, getTileImage(), 0, (ArrayLengths.getTileChars()[(j * Graphics2.getMapStride()) + i] - 1) * ArrayLengths.getCellSize(), 24, 24, 0, i * ArrayLengths.getCellSize(), j * ArrayLengths.getCellSize(), 0);
                    }
                }
            }
            if (Clock.getPhase() != 4 && Clock.isShowCursor() && ListOps.isReady() && SafeAccess.getTileRows() >= Graphics2.getMapBottom() - 2) {
                for (int i = Clock.getMinRow(); i < ListOps.getTileCols(); i++) {
                    // Only the row two above the map bottom is read. Its tile is then repeated on
                    // the 4 rows beneath it.
                    int j = Graphics2.getMapBottom() - 2;
                    int frame = ArrayLengths.getTileChars()[(j * Graphics2.getMapStride()) + i];
                    if ((getFlags(i, j) & 0x20) == 32) {
                        for (int row = 1; row <= 4; row++) {
                            // Cells flagged 0x20 show a marker animation cycling through 4 frames,
                            // one frame per frame tick.
                            drawSpriteRegion(g, getMarkerImage(), 0, (Graphics2.getFrameCounter() % 4) * 24, 24, 24, 0, i * ArrayLengths.getCellSize(), (j + row) * ArrayLengths.getCellSize(), 0);
                        }
                    }
                    else {
                        if (GuardedAccess.getMoveMode() == 64) {
                            overrideMode = 115;
                        }
                        if ((getFlags(i, j) & (1 << 1)) == 2 || (getFlags(i, j) & (1 << 6)) == 64) {
                            // Cells with bit 1 or bit 6 set use the idle frame; other cells
                            // convert their 1-based char to a 0-based frame. A resulting negative
                            // frame draws nothing.
                            frame = getIdleFrame();
                        }
                        else {
                            frame--;
                        }
                        if (frame >= 0) {
                            for (int row = 1; row <= 4; row++) {
                                drawSpriteRegion(g, getTileImage(), 0, ArrayLengths.getCellSize() * frame, 24, 24, 0, i * ArrayLengths.getCellSize(), (j + row) * ArrayLengths.getCellSize(), 0);
                            }
                        }
                    }
                }
            }
        }
    }
}
