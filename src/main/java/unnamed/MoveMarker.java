/*
 * Eases a position toward a goal point taken from a MapCharacter's sprite frame, or else from its
 * target, and draws a directional frame. update sets baseX and baseY, moves outputX and outputY
 * part of the remaining gap, and carries the fractional remainder in stepX and stepY. It stops
 * once no steps are left or the position is inside a box around the goal, and then it zeroes its
 * state and detaches from the source. draw turns the angle toward the goal into a sector, and that
 * sector picks a frame and a transform.
 */
package unnamed;

import main.Decryptor;
import main.Graphics2;
import main.ListOps;

public final class MoveMarker {
   /**
    * Frame index for each sector, cycling 0, 1, 2, 1, and draw only ever reads indexes 0 to 15.
    */
   private static byte[] sectorFrames = new byte[]{0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0};
   /**
    * Ascending angle bounds, where sector i covers thresholds[i] to thresholds[i+1] inclusive, so
    * a value on a bound such as 15 matches the lower sector 0 first.
    */
   private static int[] thresholds = new int[]{0, 15, 37, 52, 75, 105, 127, 142, 165, 195, 217, 232, 255, 285, 307, 322, 345, 370};
   /**
    * Transform code passed to drawFrame for each of the 16 sectors that draw can select.
    */
   private static int[] sectorTransforms = new int[]{0, 0, 0, 7, 6, 6, 6, 2, 2, 3, 3, 4, 5, 5, 5, 1};
   public int pending = 0;
   private MarkerFrames target = null;
   private MapCharacter source;
   public int outputX;
   public int outputY;
   private int baseX;
   private int baseY;
   private int offsetX;
   private int offsetY;
   private int stepX;
   private int stepY;

   public MoveMarker(MapCharacter source, MarkerFrames target) {
      this.source = source;
      this.target = target;
   }

   /**
    * Each static getter returns its field or table when its probe check passes and 0 or null
    * otherwise, and update and draw read state only through these getters.
    */
   public static int getBaseY(Object marker) {
      return SafeAccess.probe() < 0?0:((MoveMarker)marker).baseY;
   }

   public static int getOffsetX(Object marker) {
      return SafeAccess.probe() < 0?0:((MoveMarker)marker).offsetX;
   }

   public static byte[] getSectorFrames() {
      return Decryptor.getKey() >= 0?sectorFrames:null;
   }

   public static int[] getThresholds() {
      return Clock.probe() < 0?thresholds:null;
   }

   public static int getOffsetY(Object marker) {
      return SafeAccess.probe() <= 0?0:((MoveMarker)marker).offsetY;
   }

   public static int getStepX(Object marker) {
      return Decryptor.getKey() >= 0?((MoveMarker)marker).stepX:0;
   }

   public static int[] getSectorTransforms() {
      return Clock.probe() <= 0?sectorTransforms:null;
   }

   public static MarkerFrames getTarget(Object marker) {
      return ListOps.probe() >= 0?((MoveMarker)marker).target:null;
   }

   public static int getStepY(Object marker) {
      return ArrayLengths.probe() >= 0?((MoveMarker)marker).stepY:0;
   }

   public static int getBaseX(Object marker) {
      return GuardedAccess.probe() >= 0?((MoveMarker)marker).baseX:0;
   }

   public static MapCharacter getSource(Object marker) {
      return Clock.probe() < 0?((MoveMarker)marker).source:null;
   }

   public final void update() {
      // When both the sprite frame and the target are absent, the whole block is skipped and the
      // marker resets at once.
      if(ListOps.getSpriteFrame(getSource(this)) != null || Graphics2.targetOf(getSource(this)) != null) {
         if(ListOps.getSpriteFrame(getSource(this)) != null) {
            this.baseX = ArrayLengths.getImageWidth(ListOps.getSpriteFrame(getSource(this)));
            // Precedence subtracts only a quarter of the vertical inset, so a height of 100 with
            // an inset of 40 gives a baseY of 90.
            this.baseY = Graphics2.getImageHeight(ListOps.getSpriteFrame(getSource(this))) - ListOps.getImageInsetY(ListOps.getSpriteFrame(getSource(this))) / 4;
         } else if(Graphics2.targetOf(getSource(this)) != null) {
            this.baseX = Graphics2.getImageWidth(Graphics2.targetOf(getSource(this)));
            this.baseY = SafeAccess.getImageHeight(Graphics2.targetOf(getSource(this))) - Graphics2.getImageInsetY(Graphics2.targetOf(getSource(this))) / 4;
         }

         // The default shift of 4 divides the scaled step by 16 once the combined gap is 60 or
         // more.
         byte shift = 4;
         int dx = getBaseX(this) - GuardedAccess.actorX(this);
         int dy = getBaseY(this) - SafeAccess.actorY(this);
         // The finer shift 2 is taken under 30, and shift 3 from 30 up to 60.
         if(dx + dy < 30) {
            shift = 2;
         } else if(dx + dy < 60) {
            shift = 3;
         }

         if(GuardedAccess.actorX(this) != getBaseX(this)) {
            // A gap of 1 to 4 in either direction snaps the output straight to the goal instead of
            // easing.
            if(dx > 0 && dx < 5) {
               this.outputX = getBaseX(this);
            } else if(dx < 0 && dx > -5) {
               this.outputX = getBaseX(this);
            } else {
               // The gap is scaled by 4, added to the accumulated step, and then divided by
               // 2^shift. With a gap of 40, shift 3 and a step of 0, the offset is 160, the step
               // becomes 160, the output moves 20, and 160 & 15 = 0 is kept as the remainder.
               this.offsetX = getBaseX(this) - GuardedAccess.actorX(this) << 2;
               this.stepX = getStepX(this) + getOffsetX(this);
               this.outputX = GuardedAccess.actorX(this) + (getStepX(this) >> shift);
               // Keeping only the low four bits carries the fraction into the next call, so a step
               // of 170 leaves 10.
               this.stepX = getStepX(this) & 15;
            }
         }

         if(SafeAccess.actorY(this) != getBaseY(this)) {
            if(dy > 0 && dy < 5) {
               this.outputY = getBaseY(this);
            } else if(dy < 0 && dy > -5) {
               this.outputY = getBaseY(this);
            } else {
               // Same easing as on X, with its own remainder kept in stepY.
               this.offsetY = getBaseY(this) - SafeAccess.actorY(this) << 2;
               this.stepY = getStepY(this) + getOffsetY(this);
               int actorY = SafeAccess.actorY(this);
               int shiftedStep = getStepY(this) >> shift;
               this.outputY = actorY + shiftedStep;
               this.stepY = getStepY(this) & 15;
            }
         }

         int minX;
         int maxX;
         int minY;
         int maxY;
         if(ListOps.getSpriteFrame(getSource(this)) != null) {
            // The goal box extends a quarter of the image inset on each side of the base point, so
            // a base of 100 with an inset of 20 gives minX 95 and maxX 105.
            minX = getBaseX(this) - GuardedAccess.getImageInset(ListOps.getSpriteFrame(getSource(this))) / 4;
            maxX = getBaseX(this);
            maxX += GuardedAccess.getImageInset(ListOps.getSpriteFrame(getSource(this))) / 4;
            minY = getBaseY(this) - ListOps.getImageInsetY(ListOps.getSpriteFrame(getSource(this))) / 4;
            maxY = getBaseY(this) + ListOps.getImageInsetY(ListOps.getSpriteFrame(getSource(this))) / 4;
         } else if(Graphics2.targetOf(getSource(this)) != null) {
            minX = getBaseX(this) - ArrayLengths.getImageInsetX(Graphics2.targetOf(getSource(this))) / 4;
            maxX = getBaseX(this);
            maxX += ArrayLengths.getImageInsetX(Graphics2.targetOf(getSource(this))) / 4;
            minY = getBaseY(this) - Graphics2.getImageInsetY(Graphics2.targetOf(getSource(this))) / 4;
            maxY = getBaseY(this) + Graphics2.getImageInsetY(Graphics2.targetOf(getSource(this))) / 4;
         } else {
            maxY = 0;
            maxX = 0;
            minY = 0;
            minX = 0;
         }

         // Stores one less than pendingCount, and only when that count is positive.
         if(SafeAccess.pendingCount(this) > 0) {
            this.pending = SafeAccess.pendingCount(this) - 1;
         }

         // keep moving while steps remain and the actor is still outside the target box
         if(SafeAccess.pendingCount(this) != 0 && (GuardedAccess.actorX(this) < minX || GuardedAccess.actorX(this) > maxX || SafeAccess.actorY(this) < minY || SafeAccess.actorY(this) > maxY)) {
            return;
         }
      }

      // Reached when the step count is zero, when the position lies inside the box, or when
      // neither a sprite frame nor a target exists, and each time it detaches from the source and
      // zeroes every coordinate.
      getSource(this).moveMarker = null;
      this.offsetY = 0;
      this.offsetX = 0;
      this.baseX = 0;
      this.baseY = 0;
      this.stepX = 0;
      this.stepY = 0;
      this.outputX = 0;
      this.outputY = 0;
      ArrayLengths.clearGoal(getSource(this));
      // The source's goal is always cleared, but clearActor runs only when Clock.hasTarget reports
      // a target.
      if(Clock.hasTarget(getSource(this))) {
         GuardedAccess.clearActor(getSource(this));
      }

   }

   public final void draw(GraphicsHelper graphics) {
      // The y gap is negated before ListOps.directionOf, which flips the vertical sign of the
      // direction.
      int angle = ListOps.directionOf(getBaseX(this) - GuardedAccess.actorX(this), -(getBaseY(this) - SafeAccess.actorY(this)));

      // find the sector containing the angle; no match or the last sector falls back to 0
      int sector;
      for(sector = 0; sector < getThresholds().length - 1; ++sector) {
         if(angle >= getThresholds()[sector] && angle <= getThresholds()[sector + 1]) {
            break;
         }
      }

      // The loop can stop at length-1 = 17 without a match, and sector 16 is also out of range for
      // sectorTransforms. Both cases fall back to sector 0.
      if(sector >= 16) {
         sector = 0;
      }

      try {
         // The sector chooses both the frame from the target's frames and the transform code, so
         // an angle of 60 falls in sector 3 (52 to 75) and gives frame 1 and transform 7.
         ListOps.drawFrame(graphics, ArrayLengths.getFrames(getTarget(this))[getSectorFrames()[sector]], GuardedAccess.actorX(this), SafeAccess.actorY(this), getSectorTransforms()[sector], 3);
      } catch (Exception e) {
         // drawing failures are ignored
      }

   }
}
