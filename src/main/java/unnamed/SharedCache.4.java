package unnamed;

import main.ListOps;
import main.Graphics2;

public final class SharedCache extends EntityLayer
{
    private static long lastTick;

    private byte animFrame;
    public int facing = 1;

    public int hits;
    public int groupIndex;

    public int cursorX2;

    /**
     * Draws the body first, then the health bar, icons and badge, then the highlight, shield,
     * status and special effects. Each later layer paints over the earlier ones. As side effects
     * this updates animFrame, hits and groupIndex.
     */
    public final void render(final GraphicsHelper gh)
    {
        if (Graphics2.isVisible(this))
        {
            // sx starts at the base Y. It collects every vertical adjustment, and all later
            // drawing in this method is positioned from it.
            int sx = Graphics2.getBaseY(this);
            // These sprite ids cycle through a table of vertical frame offsets
            if (Clock.getSpriteId(this) == 205 || Clock.getSpriteId(this) == 206 || Clock.getSpriteId(this) == 207 || Clock.getSpriteId(this) == 208)
            {
                // The frame index steps once per render call and wraps to 0 once it passes the
                // last entry of the offset table.
                this.animFrame = (byte)(getFrameIndex(this) + 1);
                if (getFrameIndex(this) > SafeAccess.getFrameOffsets().length - 1)
                {
                    this.animFrame = 0;
                }
            }

            // A negative frame index leaves sx unshifted.
            if (getFrameIndex(this) >= 0)
            {
                sx += SafeAccess.getFrameOffsets()[getFrameIndex(this)];
            }
            // The sprite id must be a valid index into the resource table.
            final Resources r = Clock.getResourceTable()[Clock.getSpriteId(this)];
            if (!GuardedAccess.isLarge(this))
            {
                // The first sprite's width and height are cached in hits and groupIndex only while
                // the size or Y offset is still 0. Large units always get 40.
                if (GuardedAccess.getSpriteSize(this) == 0)
                {
                    this.hits = spriteWidth(ListOps.getSpriteIds(r)[0]);
                }
                if (ListOps.getOffsetY(this) == 0)
                {
                    this.groupIndex = spriteHeight(ListOps.getSpriteIds(r)[0]);
                }
            }
            else
            {
                this.groupIndex = (this.hits = 40);
            }
            Graphics2.drawUnit(this, gh, ArrayLengths.getScreenX(this), sx);
            // A failure while drawing the body is logged rather than rethrown, so the health bar,
            // icons and effects below still draw for this unit.
            try
            {
                int flip;
                // A positive flip value draws unmirrored (0). Otherwise the sprite is mirrored
                // (2). Sprite 219 is never mirrored.
                if (SafeAccess.getFlip(this) > 0)
                {
                    flip = 0;
                }
                else
                {
                    flip = 2;
                }
                if (Clock.getSpriteId(this) == 219)
                {
                    flip = 0;
                }
                if ((Clock.getSpriteId(this) == 98 || Clock.getSpriteId(this) == 99) && Clock.getActionState(this) == 1)
                {
                    // The sprite shrinks in steps as time passes, with a flickering overlay
                    final long ams = Clock.now();
                    // Since the last hit, the body is drawn at full height under 400 ms, at 3/5
                    // height under 800 ms, at 1/3 height under 1200 ms, and not at all after that.
                    // For a 50 px sprite that is 50, then 30, then 16.
                    if (ams - getLastHit(this) < 400L)
                    {
                        drawLayerSprite(gh, ListOps.getSpriteIds(r)[getSubIndex(this)], 0, 0, spriteWidth(ListOps.getSpriteIds(r)[getSubIndex(this)]), spriteHeight(ListOps.getSpriteIds(r)[getSubIndex(this)]), flip, ArrayLengths.getScreenX(this), sx, ListOps.getDrawFlags());
                    }
                    else if (ams - getLastHit(this) < 800L)
                    {
                        drawLayerSprite(gh, ListOps.getSpriteIds(r)[getSubIndex(this)], 0, 0, spriteWidth(ListOps.getSpriteIds(r)[getSubIndex(this)]), spriteHeight(ListOps.getSpriteIds(r)[getSubIndex(this)]) * 3 / 5, flip, ArrayLengths.getScreenX(this), sx, ListOps.getDrawFlags());
                    }
                    else if (ams - getLastHit(this) < 1200L)
                    {
                        drawLayerSprite(gh, ListOps.getSpriteIds(r)[getSubIndex(this)], 0, 0, spriteWidth(ListOps.getSpriteIds(r)[getSubIndex(this)]), spriteHeight(ListOps.getSpriteIds(r)[getSubIndex(this)]) / 3, flip, ArrayLengths.getScreenX(this), sx, ListOps.getDrawFlags());
                    }
                    // Each test draws a fresh random value, so the three overlay sprites are not
                    // equally likely, and some frames draw no overlay.
                    if (Graphics2.nextRandom() % 8 < 2)
                    {
                        ListOps.drawSprite(gh, 457, ArrayLengths.getScreenX(this), sx, 0, ListOps.getDrawFlags());
                    }
                    else if (Graphics2.nextRandom() % 8 < 4)
                    {
                        ListOps.drawSprite(gh, 458, ArrayLengths.getScreenX(this), sx, 0, ListOps.getDrawFlags());
                    }
                    else if (Graphics2.nextRandom() % 8 < 6)
                    {
                        ListOps.drawSprite(gh, 459, ArrayLengths.getScreenX(this), sx, 0, ListOps.getDrawFlags());
                    }
                }
                else if (GuardedAccess.isLarge(this))
                {
                    // Large units are assembled from cells of a shared sprite sheet
                    if (ListOps.getLayers(GuardedAccess.getResources(this)) != null)
                    {
                        final Layer p = ListOps.getLayers(GuardedAccess.getResources(this))[getSubIndex(this)];
                        // getLayerBytes(p) and getOffsetsY(p) must be at least as long as
                        // getOffsetsX(p), because the loop reads all three at the same index.
                        for (int i = 0; i < SafeAccess.getOffsetsX(p).length; ++i)
                        {
                            final Resources lr = GuardedAccess.getResources(this);
                            // c is a signed byte, so a cell index above 127 comes out negative.
                            final byte c = Graphics2.getLayerBytes(p)[i];
                            final Cell cell = SafeAccess.getCells(lr)[c];
                            // When mirrored, each cell's X offset is subtracted instead of added,
                            // and anchor 24 is used instead of 20. This reflects the layout about
                            // screenX. Both branches draw one pixel above the offset Y.
                            if (SafeAccess.getFlip(this) > 0)
                            {
                                drawLayerSprite(gh, ListOps.getSpriteIds(GuardedAccess.getResources(this))[0], Graphics2.getCellLeft(cell), SafeAccess.getCellTop(cell), Clock.getCellTile(cell), ArrayLengths.getCellWidth(cell), 0, ArrayLengths.getScreenX(this) + SafeAccess.getOffsetsX(p)[i], SafeAccess.getOffsetsY(p)[i] + sx - 1, 20);
                            }
                            else
                            {
                                drawLayerSprite(gh, ListOps.getSpriteIds(GuardedAccess.getResources(this))[0], Graphics2.getCellLeft(cell), SafeAccess.getCellTop(cell), Clock.getCellTile(cell), ArrayLengths.getCellWidth(cell), 2, ArrayLengths.getScreenX(this) - SafeAccess.getOffsetsX(p)[i], SafeAccess.getOffsetsY(p)[i] + sx - 1, 24);
                            }
                        }
                    }
                }
                else
                {
                    if (Clock.getSpriteId(this) == 168)
                    {
                        Clock.getActionState(this);
                    }
                    drawLayerSprite(gh, ListOps.getSpriteIds(r)[getSubIndex(this)], 0, 0, spriteWidth(ListOps.getSpriteIds(r)[getSubIndex(this)]), spriteHeight(ListOps.getSpriteIds(r)[getSubIndex(this)]), flip, ArrayLengths.getScreenX(this), sx, ListOps.getDrawFlags());
                }
                ListOps.renderLayers(this, gh, ArrayLengths.getScreenX(this), sx);
            }
            catch (Exception ex)
            {
                ArrayLengths.logError(ex);
            }
            // The health bar is drawn only for the local player's current target, and never while
            // action state is 1.
            if (ListOps.getTarget(Graphics2.getLocalPlayer()) != null && Graphics2.isTargetOf(ListOps.getTarget(Graphics2.getLocalPlayer()), this) && Clock.getActionState(this) != 1)
            {
                // Health bar above the targeted unit
                int sy;
                if (GuardedAccess.isLarge(this))
                {
                    int ellipseColor = Graphics2.getHealth(this);
                    if (Graphics2.getHealth(this) < Graphics2.getMaxHealth(this))
                    {
                        ellipseColor = Graphics2.getMaxHealth(this);
                    }
                    // r2 is the max health as a percentage of the larger of health and max health,
                    // so it never exceeds 100. With health 150 and max 100 it is 66. The long
                    // multiply keeps max*100 from overflowing int.
                    final int r2 = (int)(Graphics2.getMaxHealth(this) * 100L / ellipseColor);
                    int hg = GuardedAccess.getSpriteSize(this);
                    int ww = 4;
                    if (Graphics2.getTextColor(this) == 1 || Graphics2.getTextColor(this) == 2 || Graphics2.getTextColor(this) == 3)
                    {
                        ww = 6;
                        hg += hg / 2;
                    }
                    else if (GuardedAccess.isLarge(this))
                    {
                        ww = 6;
                        hg += hg / 2;
                    }
                    hg += 2;
                    // hw is the filled part of the bar and is never under 2 px. For a sprite size
                    // of 20 with a 1.5x widening, hg is 32, and with r2 of 66 hw is 21.
                    int hw = hg * r2 / 100;
                    if (hw < 2)
                    {
                        hw = 2;
                    }
                    sy = sx;
                    // Sprites 140 and 160 raise the bar by 20 px.
                    if (Clock.getSpriteId(this) == 140 || Clock.getSpriteId(this) == 160)
                    {
                        sy = sx - 20;
                    }
                    // Sprites 142 and 143 show sprite 988 in place of the bar.
                    if (Clock.getSpriteId(this) == 142 || Clock.getSpriteId(this) == 143)
                    {
                        ListOps.drawSprite(gh, 988, ArrayLengths.getScreenX(this), sy - ListOps.getOffsetY(this), 0, 33);
                    }
                    else
                    {
                        // The order matters: the white background spans the full width, the
                        // coloured fill covers only hw, and the black outline goes last so it
                        // stays on top.
                        Graphics2.setColor(gh, 16777215);
                        // The bar is centred on screenX and sits 12 px above the unit's top, which
                        // is the base minus the Y offset.
                        SafeAccess.fillRect(gh, ArrayLengths.getScreenX(this) - hg / 2 - 1, sy - ListOps.getOffsetY(this) - 12, hg, ww);
                        Graphics2.setColor(gh, Graphics2.getTextColorValue(this));
                        SafeAccess.fillRect(gh, ArrayLengths.getScreenX(this) - hg / 2 - 1, sy - ListOps.getOffsetY(this) - 12, hw, ww);
                        Graphics2.setColor(gh, 0);
                        Graphics2.drawRect(gh, ArrayLengths.getScreenX(this) - hg / 2 - 1, sy - ListOps.getOffsetY(this) - 12, hg, ww);
                    }
                }
                else
                {
                    int ellipseColor = Graphics2.getHealth(this);
                    if (Graphics2.getHealth(this) < Graphics2.getMaxHealth(this))
                    {
                        ellipseColor = Graphics2.getMaxHealth(this);
                    }
                    final int r2 = (int)(Graphics2.getMaxHealth(this) * 100L / ellipseColor);
                    int hg = GuardedAccess.getSpriteSize(this);
                    // Sprite ids above 167 start from half the sprite size before any widening.
                    if (Clock.getSpriteId(this) > 167)
                    {
                        hg = GuardedAccess.getSpriteSize(this) / 2;
                    }
                    int ww = 4;
                    if (Graphics2.getTextColor(this) == 1 || Graphics2.getTextColor(this) == 2 || Graphics2.getTextColor(this) == 3)
                    {
                        ww = 6;
                        hg += hg / 2;
                    }
                    else if (GuardedAccess.isLarge(this))
                    {
                        ww = 6;
                        hg += hg / 2;
                    }
                    hg += 2;
                    int hw = hg * r2 / 100;
                    if (hw < 2)
                    {
                        hw = 2;
                    }
                    sy = sx;
                    if (Clock.getSpriteId(this) == 140 || Clock.getSpriteId(this) == 160)
                    {
                        sy = sx - 20;
                    }
                    if (Clock.getSpriteId(this) == 142 || Clock.getSpriteId(this) == 143)
                    {
                        ListOps.drawSprite(gh, 988, ArrayLengths.getScreenX(this), sy - ListOps.getOffsetY(this), 0, 33);
                    }
                    else
                    {
                        Graphics2.setColor(gh, 16777215);
                        SafeAccess.fillRect(gh, ArrayLengths.getScreenX(this) - hg / 2 - 1, sy - ListOps.getOffsetY(this) - 12, hg, ww);
                        Graphics2.setColor(gh, Graphics2.getTextColorValue(this));
                        SafeAccess.fillRect(gh, ArrayLengths.getScreenX(this) - hg / 2 - 1, sy - ListOps.getOffsetY(this) - 12, hw, ww);
                        Graphics2.setColor(gh, 0);
                        Graphics2.drawRect(gh, ArrayLengths.getScreenX(this) - hg / 2 - 1, sy - ListOps.getOffsetY(this) - 12, hg, ww);
                    }
                }
                // getTextColor selects the icon by indexing getIconIds(), so values 1 to 3 must be
                // valid indices there. Value 3 draws from the item icon image instead of the
                // regular one.
                if (Graphics2.getTextColor(this) > 0)
                {
                    if (Graphics2.getTextColor(this) == 1)
                    {
                        // When a bar is shown, the icon sits 26 px above the top and the badge 28
                        // px above. Without an icon, the badge sits at 15 px.
                        Clock.drawImage(ArrayLengths.getIconImage(), gh, SafeAccess.getIconIds()[Graphics2.getTextColor(this)], ArrayLengths.getScreenX(this), sy - ListOps.getOffsetY(this) - 26, 2, Clock.getIconFlags());
                    }
                    else if (Graphics2.getTextColor(this) == 2)
                    {
                        Clock.drawImage(ArrayLengths.getIconImage(), gh, SafeAccess.getIconIds()[Graphics2.getTextColor(this)], ArrayLengths.getScreenX(this), sy - ListOps.getOffsetY(this) - 26, 2, Clock.getIconFlags());
                    }
                    else if (Graphics2.getTextColor(this) == 3)
                    {
                        Clock.drawImage(ListOps.getItemIconImage(), gh, SafeAccess.getIconIds()[Graphics2.getTextColor(this)], ArrayLengths.getScreenX(this), sy - ListOps.getOffsetY(this) - 26, 2, Clock.getIconFlags());
                    }
                    if (ArrayLengths.hasBadge(this))
                    {
                        ListOps.drawSprite(gh, 494, ArrayLengths.getScreenX(this), sy - ListOps.getOffsetY(this) - 28, 0, 33);
                    }
                }
                else if (ArrayLengths.hasBadge(this))
                {
                    ListOps.drawSprite(gh, 494, ArrayLengths.getScreenX(this), sy - ListOps.getOffsetY(this) - 15, 0, 33);
                }
            }
            else if (Graphics2.getTextColor(this) > 0)
            {
                // With no bar, the icon sits 20 px above the top and the badge 22 px above. With
                // neither icon nor bar, the badge sits at 5 px.
                if (Graphics2.getTextColor(this) == 1)
                {
                    Clock.drawImage(ArrayLengths.getIconImage(), gh, SafeAccess.getIconIds()[Graphics2.getTextColor(this)], ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) - 20, 2, Clock.getIconFlags());
                }
                else if (Graphics2.getTextColor(this) == 2)
                {
                    Clock.drawImage(ArrayLengths.getIconImage(), gh, SafeAccess.getIconIds()[Graphics2.getTextColor(this)], ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) - 20, 2, Clock.getIconFlags());
                }
                else if (Graphics2.getTextColor(this) == 3)
                {
                    Clock.drawImage(ListOps.getItemIconImage(), gh, SafeAccess.getIconIds()[Graphics2.getTextColor(this)], ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) - 20, 2, Clock.getIconFlags());
                }
                if (ArrayLengths.hasBadge(this))
                {
                    ListOps.drawSprite(gh, 494, ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) - 22, 0, 33);
                }
            }
            else if (ArrayLengths.hasBadge(this))
            {
                ListOps.drawSprite(gh, 494, ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) - 5, 0, 33);
            }
            if (GuardedAccess.isHighlighted(this))
            {
                // A coin flip each render alternates the two highlight sprites, placed halfway up
                // the unit.
                if (Graphics2.nextRandom() % 2 == 0)
                {
                    ListOps.drawSprite(gh, 1082, ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) / 2, 0, 3);
                }
                else
                {
                    ListOps.drawSprite(gh, 1084, ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) / 2, 0, 3);
                }
            }
            if (ListOps.showShield(this))
            {
                ListOps.drawSprite(gh, 290, ArrayLengths.getScreenX(this), sx, 0, 33);
            }
            if (Clock.hasStatusEffect(this))
            {
                // Each pair of remainders picks one of three status sprites with equal share. A
                // remainder outside 0..5 matches no case and nothing is drawn.
                switch (Graphics2.nextRandom() % 6)
                {
                    case 0:
                    case 1:
                    {
                        ListOps.drawSprite(gh, 998, ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) - 5, 0, 3);
                        break;
                    }
                    case 2:
                    case 3:
                    {
                        ListOps.drawSprite(gh, 999, ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) - 5, 0, 3);
                        break;
                    }
                    case 4:
                    case 5:
                    {
                        ListOps.drawSprite(gh, 1000, ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) - 5, 0, 3);
                        break;
                    }
                }
            }
            if (SafeAccess.hasSpecialEffect(this))
            {
                // One of four sprites at one of four positions around the unit, picked at random
                switch (Graphics2.nextRandom() % 16)
                {
                    case 0:
                    {
                        ListOps.drawSprite(gh, 1013, ArrayLengths.getScreenX(this) - GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this) + ListOps.getOffsetY(this) / 4, 0, 3);
                        break;
                    }
                    case 1:
                    {
                        ListOps.drawSprite(gh, 1014, ArrayLengths.getScreenX(this) - GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this) + ListOps.getOffsetY(this) / 4, 0, 3);
                        break;
                    }
                    case 2:
                    {
                        ListOps.drawSprite(gh, 1015, ArrayLengths.getScreenX(this) - GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this) + ListOps.getOffsetY(this) / 4, 0, 3);
                        break;
                    }
                    case 3:
                    {
                        ListOps.drawSprite(gh, 1016, ArrayLengths.getScreenX(this) - GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this) + ListOps.getOffsetY(this) / 4, 0, 3);
                        break;
                    }
                    case 4:
                    {
                        ListOps.drawSprite(gh, 1013, ArrayLengths.getScreenX(this) + GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this), 0, 3);
                        break;
                    }
                    case 5:
                    {
                        ListOps.drawSprite(gh, 1014, ArrayLengths.getScreenX(this) + GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this), 0, 3);
                        break;
                    }
                    case 6:
                    {
                        ListOps.drawSprite(gh, 1015, ArrayLengths.getScreenX(this) + GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this), 0, 3);
                        break;
                    }
                    case 7:
                    {
                        ListOps.drawSprite(gh, 1016, ArrayLengths.getScreenX(this) + GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this), 0, 3);
                        break;
                    }
                    case 8:
                    {
                        ListOps.drawSprite(gh, 1013, ArrayLengths.getScreenX(this) - GuardedAccess.getSpriteSize(this) / 2, sx, 0, 3);
                        break;
                    }
                    case 9:
                    {
                        ListOps.drawSprite(gh, 1014, ArrayLengths.getScreenX(this) - GuardedAccess.getSpriteSize(this) / 2, sx, 0, 3);
                        break;
                    }
                    case 10:
                    {
                        ListOps.drawSprite(gh, 1015, ArrayLengths.getScreenX(this) - GuardedAccess.getSpriteSize(this) / 2, sx, 0, 3);
                        break;
                    }
                    case 11:
                    {
                        ListOps.drawSprite(gh, 1016, ArrayLengths.getScreenX(this) - GuardedAccess.getSpriteSize(this) / 2, sx, 0, 3);
                        break;
                    }
                    case 12:
                    {
                        ListOps.drawSprite(gh, 1013, ArrayLengths.getScreenX(this) + GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this) / 4, 0, 3);
                        break;
                    }
                    case 13:
                    {
                        ListOps.drawSprite(gh, 1014, ArrayLengths.getScreenX(this) + GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this) / 4, 0, 3);
                        break;
                    }
                    case 14:
                    {
                        ListOps.drawSprite(gh, 1015, ArrayLengths.getScreenX(this) + GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this) / 4, 0, 3);
                        break;
                    }
                    case 15:
                    {
                        ListOps.drawSprite(gh, 1016, ArrayLengths.getScreenX(this) + GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this) / 4, 0, 3);
                        break;
                    }
                }
            }
        }
    }
}
