/*
 * EntityLayer keeps a shared list of SpriteAnimator objects. handleKeyEvent steps each one, drops
 * any that Graphics2.needsRemoval reports, and then empties the whole list for two particular
 * action and key pairs. The two paint methods walk the same list with camera offsets: one paints
 * the sprites and the other their effects.
 */
package unnamed;

import main.ListOps;
import main.Graphics2;

public class EntityLayer
{
    public SyncVector entities = new SyncVector();
    
    public final void handleKeyEvent(final byte action, final int keyCode) {
        // The size is read again on each pass, so removing an entry inside the loop shortens the
        // walk. Null slots are skipped.
        for (int i = 0; i < SafeAccess.sizeOf(SafeAccess.entitiesOf(this)); ++i) {
            final SpriteAnimator sprite = (SpriteAnimator)GuardedAccess.elementAt(SafeAccess.entitiesOf(this), i);
            if (sprite != null) {
                Clock.advanceSprite(sprite);
                if (Graphics2.needsRemoval(sprite)) {
                    Clock.removeFrom(SafeAccess.entitiesOf(this), sprite);
                }
            }
        }
        // The list is cleared only after every sprite has been stepped, so sprites still advance
        // on the event that clears them.
        if (action == 0 && keyCode == 14) {
            SafeAccess.clearAll(SafeAccess.entitiesOf(this));
        }
        if (action == 1 && keyCode == 0) {
            SafeAccess.clearAll(SafeAccess.entitiesOf(this));
        }
    }
    
    public final void paintEntities(final GraphicsHelper g, final int camX, final int camY) {
        for (int i = 0; i < SafeAccess.sizeOf(SafeAccess.entitiesOf(this)); ++i) {
            final SpriteAnimator sprite = (SpriteAnimator)GuardedAccess.elementAt(SafeAccess.entitiesOf(this), i);
            if (sprite != null) {
                ListOps.paintSprite(sprite, g, camX, camY);
            }
        }
    }
    
    /**
     * Uses the same walk as paintEntities but calls Graphics2.paintEffect for each sprite.
     */
    public final void paintEffects(final GraphicsHelper g, final int camX, final int camY) {
        for (int i = 0; i < SafeAccess.sizeOf(SafeAccess.entitiesOf(this)); ++i) {
            final SpriteAnimator sprite = (SpriteAnimator)GuardedAccess.elementAt(SafeAccess.entitiesOf(this), i);
            if (sprite != null) {
                Graphics2.paintEffect(sprite, g, camX, camY);
            }
        }
    }
}
