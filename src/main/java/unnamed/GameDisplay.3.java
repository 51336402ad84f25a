package unnamed;

import java.io.InputStream;
import main.ListOps;
import main.Graphics2;

public final class GameDisplay {

    public static final void setCellFlag(int x, int y) {
        // Marks the cell holding pixel (x, y) with flag 512; with tile size 24, pixel (50, 30)
        // lands in column 2, row 1, index columnCount + 2. Out-of-range coordinates throw here,
        // unlike hasCellFlag.
        ArrayLengths.tileData()[(y / ArrayLengths.tileSize()) * Graphics2.columnCount() + x / ArrayLengths.tileSize()] |= 512;
    }

    /**
     * Arguments are ordered x, level, y, levelType, unlike the fields they set.
     */
    public static void setViewport(int x, int level, int y, int levelType) {
        offsetY = y;
        columns = levelType;
        originX = x;
        currentLevel = level;
    }

    public static SynchronizedTable renderer;
    public static SyncVector inputHandler;
    private static byte[][] byteBlobs;
    public static byte direction;
    public static int offsetY;
    public static int columns;
    public static int originX;
    public static int currentLevel;
    private static int cellWidth;
    private static int scrollDeltaY;
    private static int boundsX;
    private static int boundsY;
    private static int boundsWidth;
    private static int scrollTileY;
    private static int scrollPixelY;
    private static int pendingState;

    public static void loadChunk(int blobLength, InputStream stream) {
        try {
            // The table grows to index + 10 slots only when the index is past the end, so
            // sequential loads do not reallocate on every call.
            if (blobs().length <= blobLength) {
                byte[][] grownBlobs = new byte[blobLength + 10][];
                GuardedAccess.copy(blobs(), 0, grownBlobs, 0, blobs().length);
                byteBlobs = grownBlobs;
            }

            // Reads a length prefix and then fills exactly that many bytes. Any failure is
            // swallowed, which can leave a slot holding a partially filled array.
            blobs()[blobLength] = new byte[Clock.readLength(stream)];
            GuardedAccess.readFully(stream, blobs()[blobLength]);
        } catch (Exception exception) {
        }
    }

    public static final void drawMap(GraphicsHelper graphics) {
        int tileId;

        for (int column = Clock.startColumn(); column < main.ListOps.columnLimit(); column++) {
            for (int row = ArrayLengths.firstRow(); row < SafeAccess.rowLimit(); row++) {
                tileId = ArrayLengths.mapData()[Graphics2.columnCount() * row + column];

                // Cells carrying flag 256 are never drawn, whatever the level type.
                if ((cellFlags(column, row) & 256) == 256) {
                    continue;
                }
                if ((Clock.levelType() == 4) && ((cellFlags(column, row) & 64) == 64)) {
                    // The stored map value is one past the sprite index, so the upper tile's id is
                    // taken and reduced by one; this reads row - 1 and assumes the flagged cell is
                    // never in the top row.
                    tileId = ArrayLengths.mapData()[Graphics2.columnCount() * (row - 1) + column] - 1;//tileid for upper tile

                    if ((tileId == 15)) {
                        int bladeFrameX = 0;
                        int bladeFrameY = 17 * ArrayLengths.tileSize();
                        drawSprite(graphics, tilesImage(), bladeFrameX, bladeFrameY, 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        continue;
                    } else if (tileId == 5) {
                        int bladeFrameX = 0;
                        int bladeFrameY = 7 * ArrayLengths.tileSize();
                        drawSprite(graphics, tilesImage(), bladeFrameX, bladeFrameY, 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        continue;
                    } else if ((tileId == 18) || (tileId == 22) || (tileId == 15)) {
                        int magicSpriteX = 0;
                        int magicSpriteY = 17 * ArrayLengths.tileSize();
                        drawSprite(graphics, tilesImage(), magicSpriteX, magicSpriteY, 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        continue;

                    } else if ((tileId == 44) || (tileId == 52) || (tileId == 51)) {
			int cornerBlockX = 0;
                        int cornerBlockY = 56 * ArrayLengths.tileSize();
                        drawSprite(graphics, tilesImage(), cornerBlockX, cornerBlockY, 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        continue;

                    } else if ((tileId == 24) || (tileId == 23) || (tileId == 20) || (tileId == 21) || (tileId == 19) || (tileId == 12) || (tileId == 13)) {
                        continue;
                    } else if (tileId != -1) {
                        drawSprite(graphics, tilesImage(), 0, tileId * ArrayLengths.tileSize(), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                    } else if (tileId == -1) {
                        continue;

                    }

                } else {
                    // Map values are stored one higher than the sprite row they select, so a
                    // stored 0 becomes -1, which the draw steps below treat as empty and skip.
                    tileId--;
                }
		
                // animated objects per level type
                if (Clock.levelType() == 1) {
                    if ((cellFlags(column, row) & 32) == 32) {
                        // A four-frame cycle: frame 6, for example, gives 6 % 4 = 2, so the sprite
                        // at y = 48 is used.
                        drawSprite(graphics, overlayImage(), 0, ((Graphics2.frameIndex() % 4) * 24), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        continue;
                    } else if (((cellFlags(column, row) & 64) == 64) || ((cellFlags(column, row) & 2048) == 2048)) {
                        if ((cellFlags(column, row - 1) & 32) == 32) {
                            drawSprite(graphics, overlayImage(), 0, ((Graphics2.frameIndex() % 4) * 24), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                            continue;
                         } else if ((cellFlags(column, row - 1) & 4096) == 4096)
                         {
                            drawSprite(graphics, tilesImage(), 0, 504, 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                            continue;
                         }
                    }
                    
                }
                if (Clock.levelType() == 2) {
                    if ((cellFlags(column, row) & 32) == 32) {

                        // Frame index modulo 8, halved, gives four sprite rows each held for two
                        // frames, a slower cycle than the plain modulo 4 used for overlay cells
                        // below.
                        drawSprite(graphics, overlayImage(), 0, (((Graphics2.frameIndex() % 8) >> 1) * 24), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        continue;
                    } else if (tileId == 17) {
                        drawSprite(graphics, itemsImage(), 0, (((Graphics2.frameIndex() % 8) >> 1) * 24), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
			continue;
                    } else if (tileId == 133) {
                        drawSprite(graphics, tilesImage(), 0, 132 * ArrayLengths.tileSize(), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        continue;
                    } else if (((cellFlags(column, row) & 64) == 64) || ((cellFlags(column, row) & 2048) == 2048)) {
                        if ((cellFlags(column, row - 1) & 32) == 32) {
                            drawSprite(graphics, overlayImage(), 0, ((Graphics2.frameIndex() % 4) * 24), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                            
                            continue;
                        } else if ((cellFlags(column, row - 1) & 4096) == 4096)
                        {
                            // pick the sprite from the tile above, or the one above that
                            int tileIdTopBlock = tileAt(column, row - 1);
                            int stoneX = 0;
                            // Id 55 maps to sprite column 54; ids 19 and 35 defer to the tile two
                            // rows up, other ids below 40 use sprite 21 and the rest use 110.
                            if (tileIdTopBlock == 55) {
                                stoneX = 54 * 24;
                            } else if ((tileIdTopBlock == 19) || (tileIdTopBlock == 35)) {
                                tileIdTopBlock = tileAt(column, row - 2);
                                if (tileIdTopBlock == 55) {
                                    stoneX = 54 * 24;
                                } else if (tileIdTopBlock < 40) {
                                    stoneX = 21 * 24;
                                } else {
                                    stoneX = tileIdTopBlock * 24;
                                }
                            } else if (tileIdTopBlock < 40) {
                                stoneX = 21 * 24;
                            } else {
                                stoneX = 110 * 24;
                            }
                            drawSprite(graphics, tilesImage(), 0, stoneX, 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                            continue;
                        }
                    }
                }
                if (Clock.levelType() == 3) {
                    if ((cellFlags(column, row) & 32) == 32) {
                        drawSprite(graphics, overlayImage(), 0, (((Graphics2.frameIndex() % 8) >> 1) * 24), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        continue;
                    } else if (tileId == 23) {
                        drawSprite(graphics, itemsImage(), 0, (((Graphics2.frameIndex() % 8) >> 1) * 24), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        continue;
                     } else if (((cellFlags(column, row) & 64) == 64) || ((cellFlags(column, row) & 2048) == 2048)) {
                        if ((cellFlags(column, row - 1) & 32) == 32) {
                            drawSprite(graphics, overlayImage(), 0, ((Graphics2.frameIndex() % 4) * 24), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                            continue;
                        } else if ((cellFlags(column, row - 1) & 4096) == 4096)
                        {
                            int tileIdTopBlock = tileAt(column, row - 1);
                            int stoneX = 0;
                            // Id 25 passes through to the tile two rows up, so that tile picks the
                            // sprite; this reads row - 2.
                            if (tileIdTopBlock == 25) {
                                tileIdTopBlock = tileAt(column, row - 2);
                                stoneX = tileIdTopBlock * 24;
                            } else {
                                stoneX = tileIdTopBlock * 24;
                            }
                            if (stoneX == 45 * 24) {
                                stoneX = 44 * 24;
                            }
                            // The sprite row is one less than the tile id, matching the
                            // stored-plus-one encoding; an id of 45 is drawn as if it were 44.
                            drawSprite(graphics, tilesImage(), 0, (stoneX - 24), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                            continue;
                        }
                    }
                }

                // Order matters: the animated and flagged branches above end with continue, so
                // only cells they left alone reach these three final draw cases.
                if ((cellFlags(column, row) & 16) == 16) {
                    pendingState = ArrayLengths.tileSize() * column - ArrayLengths.scrollOffsetX() - ArrayLengths.scrollOffsetY();

                    cellWidth = ((ArrayLengths.tileSize() - 2) * tileStride()) / ArrayLengths.tileSize() + ArrayLengths.scrollOffsetY();

                    drawSprite(graphics, tilesImage(), 0, tileId * ArrayLengths.tileSize(), 24, 24, 0, phaseOffset() + ArrayLengths.scrollOffsetX(), row * ArrayLengths.tileSize(), 0);

                } else if ((cellFlags(column, row) & 512) == 512) {
                    // one-pixel top line, then the tile shifted down by one pixel
                    if (tileId != -1) {
                        // Flag 512 draws the tile's first pixel row in place and then the whole
                        // tile one pixel lower, so the top line is doubled.
                        drawSprite(graphics, tilesImage(), 0, tileId * ArrayLengths.tileSize(), 24, 1, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        drawSprite(graphics, tilesImage(), 0, tileId * ArrayLengths.tileSize(), 24, 24, 0, column * ArrayLengths.tileSize(), (row * ArrayLengths.tileSize()) + 1, 0);
                    }
                } else {
                    if (tileId != -1) {
                        drawSprite(graphics, tilesImage(), 0, tileId * ArrayLengths.tileSize(), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                    }
                }
                
            }
        }
    }

    public static boolean isBlockedTile(int tileId) {
        return (tileId == 10) || (tileId == 17) || (tileId == 22) || (tileId == 32) || (tileId == 38) || (tileId == 43) || (tileId == 48) || (tileId == 138);
    }

    /**
     * Every bit of flag must be set. Any exception from the lookup, such as an index outside the
     * map, is swallowed and reported as false.
     */
    public static final boolean hasCellFlag(int xCoord, int yCoord, int flag) {
        boolean result;
        int value;
        result = false;
        try {
            value = ArrayLengths.tileData()[(yCoord / ArrayLengths.tileSize()) * Graphics2.columnCount() + xCoord / ArrayLengths.tileSize()];
            result = (value & flag) == flag;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns true with outTile set to the first walkable spot, first at the aligned position,
     * otherwise row by row through the 5x5 block. outTile must hold at least two entries and is
     * left untouched on false.
     */
    public static boolean findFreeCell(int referenceX, int yCoord, int[] outTile) {
        yCoord = Clock.alignY(yCoord);

        if (Clock.isWalkable(referenceX, yCoord, 2)) {
            outTile[0] = referenceX;
            outTile[1] = yCoord;
            return true;
        }

        // search a 5x5 block of tiles around the position
        for (int row = 0; row < 5; row++) {
            int columnOffset = yCoord + row * 24;
            for (int column = 0; column < 5; column++) {

                // Columns run from two tiles left to two tiles right: referenceX 100 gives
                // candidates 52, 76, 100, 124, 148.
                int xOffset = referenceX - (2 * 24) + column * 24;

                // Candidates must be inside the view height and more than one tile away from
                // either horizontal edge; rows never extend upward.
                if (columnOffset < GuardedAccess.viewHeight() && xOffset > 1 * 24 && xOffset < (GuardedAccess.viewWidth() - (1 * 24))) {
                    if (Clock.isWalkable(xOffset, columnOffset, 2)) {
                        outTile[0] = xOffset;
                        outTile[1] = columnOffset;
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static final int snapToTile(int coordinate) {
        return (coordinate / ArrayLengths.tileSize()) * ArrayLengths.tileSize();
    }

    /**
     * Falls back to the aligned y when nothing in the seven rows is walkable, so the result is not
     * always a walkable spot.
     */
    public static int findGroundY(int referenceX, int yCoord) {

        int groundY = Clock.alignY(yCoord);

        if (Clock.isWalkable(referenceX, groundY, 2)) {
            return groundY;
        }

        // try the rows from two tiles above to four tiles below
        for (int row = 0; row < 7; row++) {
            // groundY 96 gives candidates 48, 72, … 192; the first walkable one from the top is
            // taken, and zero or negative candidates are skipped.
            int yOffset = groundY - (2 * 24) + row * 24;
            if (yOffset > 0 && yOffset < GuardedAccess.viewHeight() && Clock.isWalkable(referenceX, yOffset, 2)) {
                groundY = yOffset;
                break;
            }
        }

        return groundY;
    }

    public static void updateScroll() {

        // Scrolling is computed only when the map is at least as wide or as tall as the screen.
        if ((Graphics2.columnCount() * Graphics2.tileScale() >= GuardedAccess.screenWidth()) || (Graphics2.rowCount() * Graphics2.tileScale() >= SafeAccess.screenHeight())) {
            if (readScrollTileX() != readTargetTileX()) {
                // The distance in tiles is multiplied by four through the shift, so a gap of 3
                // tiles gives 12.
                boundsWidth = (readTargetTileX() - readScrollTileX()) << 2;

                boundsY = readScrollPixelX() + readScrollStepX();
                // Pixel scroll is split into whole steps of 16 (the shift by 4) and a remainder
                // taken with the mask 15; 37 pixels gives 2 carried and 5 kept.
                boundsX = readScrollTileX() + (readScrollPixelX() >> 4);
                boundsY = readScrollPixelX() & 15;
            }

            if (readScrollTileY() != readTargetTileY()) {
                scrollDeltaY = (readTargetTileY() - readScrollTileY()) << 2;

                scrollPixelY = readScrollPixelY() + readScrollStepY();
                scrollTileY = readScrollTileY() + (readScrollPixelY() >> 4);
                scrollPixelY = readScrollPixelY() & 15;
            }
        }

    }

}
