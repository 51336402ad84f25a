/*
 * Moves and draws projectiles that fly toward either a map character or a menu item, turning at
 * most 15 angle units per step and leaving a trail of short animations. spawn and spawnHoming
 * build a missile and append it to Graphics2.getObjects(). Each update call steers the missile,
 * advances it with a fixed-point velocity, and removes it from that list once it is within 16
 * units of its goal on both axes or its age passes 60. Arrival at a character passes the missile's
 * stored values to ArrayLengths.moveActor; arrival at a menu item sets that item's selected flag.
 * The trail vector, difficulty and spriteIndex are static, so every live missile shares them, and
 * field reads go through static accessors that return 0, null or false unless a flag or key from
 * another class passes a check.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

public final class Missile extends Layer {
   /**
    * Trail animations shared by all missiles; each update call appends one entry and steps and
    * prunes every entry.
    */
   private static Vector missiles = new Vector();
   /**
    * Sprite row per direction segment; lookups use indices 0 to 15, since the segment search never
    * yields more than 15.
    */
   private static byte[] segmentRows = new byte[]{0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0};
   // Heading boundaries used to pick the sprite direction segment
   private static int[] angleTable = new int[]{0, 15, 37, 52, 75, 105, 127, 142, 165, 195, 217, 232, 255, 285, 307, 322, 345, 370};
   /**
    * Index of the angleTable interval that holds the current heading, from 0 to 15.
    */
   private int segment;
   /**
    * Heading in the same units as angleTable, turned in steps of 15 and wrapped by
    * Clock.normalizeAngle.
    */
   private int angle;
   /**
    * Menu item aimed at when missileType is 1.
    */
   private MenuItem path;
   private MapCharacter targetActor;
   /**
    * Fixed-point speed; velocity is speed times cos or sin, shifted right by 10 bits.
    */
   private short speed = 256;
   private boolean isHoming;
   private int velX;
   private int velY;
   private int x;
   private int y;
   /**
    * Age in update calls, compared against 60 to time the missile out.
    */
   private int duration;
   /**
    * Passed to ArrayLengths.moveActor on arrival, read through getTimer.
    */
   private int ticks;
   /**
    * Passed to ArrayLengths.moveActor on arrival, read through getLifetime.
    */
   private int homingTime;
   /**
    * 0 aims at targetActor and 1 aims at path; update moves no other value toward a goal.
    */
   private int missileType;
   /**
    * Selects the frame sequence drawn for homing missiles.
    */
   private int kind;
   private static int difficulty;
   /**
    * Sets the launch angle of a homing missile as stage times 90.
    */
   private int stage = 1;
   /**
    * Sprite row taken from segmentRows; paint multiplies it by 23 to find the source y.
    */
   private int animFrame = 0;
   /**
    * Draw transform taken from segmentTransforms; the last missile to steer sets it for all of
    * them.
    */
   private static int spriteIndex = 0;
   /**
    * Transform per direction segment, indexed in step with segmentRows.
    */
   private static int[] segmentTransforms = new int[]{0, 0, 0, 7, 6, 6, 6, 2, 2, 3, 3, 4, 5, 5, 5, 1};

   /**
    * Builds a missile aimed at a menu item, with missileType 1.
    */
   private Missile(int x, int y, MenuItem path) {
      this.missileType = 1;
      this.x = x;
      this.y = y;
      this.path = path;
      // The angle picked here does not last, because the angle is set to 180 and the velocity
      // recomputed from it below.
      if (x > ArrayLengths.getItemWidth(path)) {
         setAngleChecked(this, 240);
      } else {
         setAngleChecked(this, 300);
      }
      this.speed = 256;
      this.angle = 180;
      // At speed 256 each velocity component is 256 times the cosine or sine, shifted right by 10
      // bits.
      this.velX = (getSpeed(this) * SafeAccess.cos(getAngle(this))) >> 10;
      this.velY = (getSpeed(this) * ListOps.sin(getAngle(this))) >> 10;
   }

   /**
    * Keeps velX and velY consistent with the new angle at the current speed.
    */
   private void setAngle(int angle) {
      this.angle = angle;
      this.velX = (getSpeed(this) * SafeAccess.cos(angle)) >> 10;
      this.velY = (getSpeed(this) * ListOps.sin(angle)) >> 10;
   }

   public static void spawn(int x, int y, MenuItem path) {
      ListOps.addElement(Graphics2.getObjects(), new Missile(x, y, path));
   }

   /**
    * Builds a missile aimed at a character, with missileType 0.
    */
   private Missile(int x, int y, boolean isHoming, int kind, int ticks, int homingTime, MapCharacter target) {
      this.missileType = 0;
      this.x = x;
      this.y = y;
      this.isHoming = isHoming;
      this.kind = kind;
      this.ticks = ticks;
      this.homingTime = homingTime;
      this.targetActor = target;
      if (isHoming) {
         // stage starts at 1 for each new missile, so a homing missile leaves at angle 90 and
         // stage becomes 2.
         setAngleChecked(this, getStage(this) * 90);
         this.stage = getStage(this) + 1;
         if (getStage(this) > 3) {
            this.stage = 1;
         }
      } else if (x > Graphics2.getActorX(target)) {
         setAngleChecked(this, 240);
      } else {
         setAngleChecked(this, 300);
      }
   }

   /**
    * level is stored in the static difficulty, so the most recent spawn sets the trail and sprite
    * size for every missile.
    */
   public static void spawnHoming(int x, int y, boolean isHoming, short level, int kind, int ticks, int homingTime, MapCharacter target) {
      difficulty = level;
      ListOps.addElement(Graphics2.getObjects(), new Missile(x, y, isHoming, kind, ticks, homingTime, target));
   }

   /**
    * Draws only while Decryptor.getKey() is non-negative, casting the arguments to GraphicsHelper
    * and Image.
    */
   public static void drawRegionChecked(Object graphics, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
      if (Decryptor.getKey() >= 0) {
         ((GraphicsHelper) graphics).drawRegion((Image) image, srcX, srcY, width, height, transform, x, y, anchor);
      }
   }

   @Override
   public final void update() {
      // Starting index for the trail loop at the end of update.
      int first = 0;
      // Difficulty bands choose the trail animation type: above 100, 51 to 100, 31 to 50, 1 to 30;
      // zero or less adds no trail entry.
      if (getDifficulty() > 100) {
         Animation animation = new Animation(getX(this), getY(this), 2);
         GuardedAccess.addElement(getMissiles(), animation);
      } else if (getDifficulty() > 50 && getDifficulty() <= 100) {
         Animation animation = new Animation(getX(this), getY(this), 5);
         GuardedAccess.addElement(getMissiles(), animation);
      } else if (getDifficulty() > 30 && getDifficulty() <= 50) {
         Animation animation = new Animation(getX(this), getY(this), 4);
         GuardedAccess.addElement(getMissiles(), animation);
      } else if (getDifficulty() > 0 && getDifficulty() <= 30) {
         Animation animation = new Animation(getX(this), getY(this), 3);
         GuardedAccess.addElement(getMissiles(), animation);
      }
      // With a target set, this block steers and moves the missile, and the mode branch below does
      // so again, so age and position advance twice per call.
      if (getTarget(this) != null) {
         int dx = Graphics2.getActorX(getTarget(this)) - getX(this);
         // Aims at the vertical middle of the target, its y less half its height.
         int dy = SafeAccess.getActorY(getTarget(this))
               - (Graphics2.getActorHeight(getTarget(this)) >> 1) - getY(this);
         this.duration = getAge(this) + 1;
         // Steers only while the target is at least 16 units away on one axis and age is at most
         // 60.
         if ((Graphics2.abs(dx) >= 16 || Graphics2.abs(dy) >= 16) && getAge(this) <= 60) {
            int targetAngle = ListOps.angleOf(dx, dy);
            // Turns when the target is within 90 of the heading or farther than 64 units, since 64
            // squared is 4096.
            if (Graphics2.angleDiff(targetAngle - getAngle(this)) < 90 || dx * dx + dy * dy > 4096) {
               if (Graphics2.angleDiff(targetAngle - getAngle(this)) < 15) {
                  this.angle = targetAngle;
               } else if (targetAngle - getAngle(this) >= 0 && targetAngle - getAngle(this) < 180
                     || targetAngle - getAngle(this) < -180) {
                  // A difference in 0 to 179, or below -180, turns positively: heading 350 toward
                  // 10 gives -340, so the heading goes to 365 before Clock.normalizeAngle wraps
                  // it.
                  this.angle = Clock.normalizeAngle(getAngle(this) + 15);
               } else {
                  this.angle = Clock.normalizeAngle(getAngle(this) - 15);
               }
            }
            // Speed rises by 1024 per step from 256 while below 8192, so it ends at 8448 after
            // nine steps.
            if (getSpeed(this) < 8192) {
               this.speed = (short) (getSpeed(this) + 1024);
            }
            this.velX = (getSpeed(this) * SafeAccess.cos(getAngle(this))) >> 10;
            this.velY = (getSpeed(this) * ListOps.sin(getAngle(this))) >> 10;
            // The position moves by the offset plus the velocity, shifted right by 10 bits.
            int stepX = (dx + getDx(this)) >> 10;
            this.x = getX(this) + stepX;
            int stepY = (dy + getDy(this)) >> 10;
            this.y = getY(this) + stepY;
            // The y step is negated for the sprite heading, unlike the steering angle.
            int heading = ListOps.angleOf(stepX, -stepY);

            int found = 0;
            // Intervals are inclusive at both ends, so a shared boundary goes to the lower index;
            // heading 100 falls in 75 to 105, giving segment 4, row 0 and transform 6.
            for (int index = 0; index < getAngleTable().length - 1; ++index) {
               if (heading >= getAngleTable()[index] && heading <= getAngleTable()[index + 1]) {
                  found = index;
                  // The last interval, 345 to 370, wraps onto segment 0.
                  if (index >= 16) {
                     found = 0;
                  }
                  break;
               }
            }
            // A heading matching no interval leaves segment at 0.
            this.segment = found;

            // Segment picks the sprite row from segmentRows and the draw transform from segmentTransforms.
            // spriteIndex is static and shared by all missiles.
            this.animFrame = getSegmentRows()[getSegment(this)];
            spriteIndex = getSegmentTransforms()[getSegment(this)];
         }
      }

      int dx;
      int dy;
      if (getMode(this) == 0) {
         dx = Graphics2.getActorX(getTarget(this)) - getX(this);
         // Aims 10 units above the target's y.
         dy = SafeAccess.getActorY(getTarget(this)) - 10 - getY(this);
         this.duration = getAge(this) + 1;
         // In target states 5 and 14 the missile jumps halfway to the target: x 100 toward 140
         // becomes 120.
         if (GuardedAccess.getActorState(getTarget(this)) == 5 || GuardedAccess.getActorState(getTarget(this)) == 14) {
            this.x = getX(this) + (Graphics2.getActorX(getTarget(this)) - getX(this)) / 2;
            this.y = getY(this) + (SafeAccess.getActorY(getTarget(this)) - getY(this)) / 2;
         }
         // A hit needs both offsets below 16; age above 60 ends the flight as though it had hit.
         if (Graphics2.abs(dx) < 16 && Graphics2.abs(dy) < 16 || getAge(this) > 60) {
            // Passes the target, ticks, homingTime, isHoming and kind, then removes the missile
            // from the object list.
            ArrayLengths.moveActor(getTarget(this), getTimer(this), getLifetime(this), isHoming(this), getKind(this));
            Clock.removeElement(Graphics2.getObjects(), this);
            return;
         }
      } else if (getMode(this) == 1) {
         // Aims at the item's width as x and its height less 10 as y.
         dx = ArrayLengths.getItemWidth(getPath(this)) - getX(this);
         dy = Clock.getItemHeight(getPath(this)) - 10 - getY(this);
         this.duration = getAge(this) + 1;
         if (Graphics2.abs(dx) < 16 && Graphics2.abs(dy) < 16 || getAge(this) > 60) {
            // Arrival or timeout marks the item selected before the missile is removed.
            getPath(this).selected = true;
            Clock.removeElement(Graphics2.getObjects(), this);
            return;
         }
      } else {
         // Any other mode has no goal, so the steering below sees a zero offset.
         dx = 0;
         dy = 0;
      }
      int targetAngle = ListOps.angleOf(dx, dy);
      if (Graphics2.angleDiff(targetAngle - getAngle(this)) < 90 || dx * dx + dy * dy > 4096) {
         if (Graphics2.angleDiff(targetAngle - getAngle(this)) < 15) {
            this.angle = targetAngle;
         } else if (targetAngle - getAngle(this) >= 0 && targetAngle - getAngle(this) < 180
               || targetAngle - getAngle(this) < -180) {
            this.angle = Clock.normalizeAngle(getAngle(this) + 15);
         } else {
            this.angle = Clock.normalizeAngle(getAngle(this) - 15);
         }
      }
      // Moves with the velocity computed before this turn; the new angle affects speed only on the
      // next velocity update.
      this.x = ((dx + getDx(this)) >> 10) + getX(this);
      this.y = ((getDy(this) + dy) >> 10) + getY(this);

      // Each call steps every shared trail entry, so with several missiles an entry is stepped
      // once per missile update.
      for (int index = first; index < SafeAccess.size(getMissiles()); ++index) {
         Animation animation = (Animation) SafeAccess.elementAt(getMissiles(), index);
         GuardedAccess.updateAnimation(animation);
         if (ListOps.getStep(animation) > 3) {
            // Decrementing the index after removal keeps the loop from skipping the entry that
            // shifts into this slot.
            Graphics2.removeElementAt(getMissiles(), index--);
         }
      }
   }

   @Override
   public final void paint(GraphicsHelper graphics) {
      int index = 0;
      // Homing missiles draw a frame sequence chosen by kind and the global tick; others draw a
      // sprite region and the trail.
      if (isHoming(this)) {
         int tick = Graphics2.getTick();
         // Kind 114 alternates two frames, the first for 4 of every 7 ticks.
         if (getKind(this) == 114) {
            if (tick % 7 < 4) {
               ListOps.drawFrame(graphics, 1299, getX(this), getY(this), 0, 3);
            } else {
               ListOps.drawFrame(graphics, 1307, getX(this), getY(this), 0, 3);
            }
         } else if (getKind(this) == 115) {
            // Phases 16 to 19 draw nothing, so the sprite blinks off for 4 of every 20 ticks.
            int phase = Graphics2.getTick() % 20;
            if (phase < 4) {
               ListOps.drawFrame(graphics, 1379, getX(this), getY(this), 0, 3);
            } else if (phase < 8) {
               ListOps.drawFrame(graphics, 1380, getX(this), getY(this), 0, 3);
            } else if (phase < 12) {
               ListOps.drawFrame(graphics, 1379, getX(this), getY(this), 0, 3);
            } else if (phase < 16) {
               ListOps.drawFrame(graphics, 1382, getX(this), getY(this), 0, 3);
            }
         } else if (getKind(this) == 116) {
            // With a period of 17, only phase 16 draws nothing.
            int phase = Graphics2.getTick() % 17;
            if (phase < 4) {
               ListOps.drawFrame(graphics, 1399, getX(this), getY(this), 0, 3);
            } else if (phase < 8) {
               ListOps.drawFrame(graphics, 1400, getX(this), getY(this), 0, 3);
            } else if (phase < 12) {
               ListOps.drawFrame(graphics, 1401, getX(this), getY(this), 0, 3);
            } else if (phase < 16) {
               ListOps.drawFrame(graphics, 1402, getX(this), getY(this), 0, 3);
            }
         } else if (getKind(this) == 139) {
            int phase = Graphics2.getTick() % 20;
            if (phase < 4) {
               ListOps.drawFrame(graphics, 1459, getX(this), getY(this), 0, 3);
            } else if (phase < 8) {
               ListOps.drawFrame(graphics, 1380, getX(this), getY(this), 0, 3);
            } else if (phase < 12) {
               ListOps.drawFrame(graphics, 1461, getX(this), getY(this), 0, 3);
            } else if (phase < 16) {
               ListOps.drawFrame(graphics, 1382, getX(this), getY(this), 0, 3);
            }
         } else if (getKind(this) == 144 || getKind(this) == 163) {
            int phase = Graphics2.getTick() % 20;
            if (phase < 4) {
               ListOps.drawFrame(graphics, 1459, getX(this), getY(this), 0, 3);
            } else if (phase < 8) {
               ListOps.drawFrame(graphics, 1380, getX(this), getY(this), 0, 3);
            } else if (phase < 12) {
               ListOps.drawFrame(graphics, 1461, getX(this), getY(this), 0, 3);
            } else if (phase < 16) {
               ListOps.drawFrame(graphics, 1382, getX(this), getY(this), 0, 3);
            }
         }
      } else {
         if (getDifficulty() > 100) {
            // Above 100 the source is a 31 by 23 cell whose row is animFrame, so row 2 starts at y
            // 46.
            drawRegionChecked(graphics, ArrayLengths.getImage(), 0, getAnimFrame(this) * 23, 31, 23, getSpriteIndex(), getX(this), getY(this), 0);
         } else if (getDifficulty() > 50 && getDifficulty() <= 100) {
            // Lower bands draw a fixed top-left cell: 14 square for 51 to 100 and 8 square for 1
            // to 50; zero or less draws nothing.
            drawRegionChecked(graphics, ArrayLengths.getImage(), 0, 0, 14, 14, getSpriteIndex(), getX(this), getY(this), 0);
         } else if (getDifficulty() > 30 && getDifficulty() <= 50) {
            drawRegionChecked(graphics, ArrayLengths.getImage(), 0, 0, 8, 8, getSpriteIndex(), getX(this), getY(this), 0);
         } else if (getDifficulty() > 0 && getDifficulty() <= 30) {
            drawRegionChecked(graphics, ArrayLengths.getImage(), 0, 0, 8, 8, getSpriteIndex(), getX(this), getY(this), 0);
         }
         // Every missile draws the whole shared trail, so each entry is drawn once per non-homing
         // missile.
         for (; index < SafeAccess.size(getMissiles()); ++index) {
            Animation animation = (Animation) SafeAccess.elementAt(getMissiles(), index);
            if (animation != null) {
               Clock.drawAnimation(animation, graphics);
            }
         }
      }
   }

   // Accessors read their value only while the owning class reports a valid state
   public static int getDifficulty() {
      int value = 0;
      // Returns 0 unless SafeAccess.getFlag() is non-negative.
      if (SafeAccess.getFlag() >= 0) {
         value = difficulty;
      }
      return value;
   }

   public static int getSpriteIndex() {
      int value = 0;
      if (ListOps.getFlag() >= 0) {
         value = spriteIndex;
      }
      return value;
   }

   public static int getAnimFrame(Object missile) {
      int value = 0;
      if (ListOps.getFlag() >= 0) {
         value = ((Missile) missile).animFrame;
      }
      return value;
   }

   public static int getSegment(Object missile) {
      int value = 0;
      if (Decryptor.getKey() >= 0) {
         value = ((Missile) missile).segment;
      }
      return value;
   }

   public static int getDx(Object missile) {
      int value = 0;
      if (SafeAccess.getFlag() >= 0) {
         value = ((Missile) missile).velX;
      }
      return value;
   }

   public static int getY(Object missile) {
      int value = 0;
      if (GuardedAccess.getFlag() >= 0) {
         value = ((Missile) missile).y;
      }
      return value;
   }

   public static int getDy(Object missile) {
      int value = 0;
      if (ListOps.getFlag() >= 0) {
         value = ((Missile) missile).velY;
      }
      return value;
   }

   public static int[] getSegmentTransforms() {
      int[] value = null;
      // Unlike most accessors, this needs a strictly positive flag, else it returns null.
      if (GuardedAccess.getFlag() > 0) {
         value = segmentTransforms;
      }
      return value;
   }

   public static int getTimer(Object missile) {
      int value = 0;
      if (GuardedAccess.getFlag() >= 0) {
         value = ((Missile) missile).ticks;
      }
      return value;
   }

   public static int[] getAngleTable() {
      int[] value = null;
      // Returns the table only when Clock.getFlag() is negative, the reverse of the other checks.
      if (Clock.getFlag() < 0) {
         value = angleTable;
      }
      return value;
   }

   public static byte[] getSegmentRows() {
      byte[] value = null;
      // Returns the rows when Clock.getFlag() is zero or negative.
      if (Clock.getFlag() <= 0) {
         value = segmentRows;
      }
      return value;
   }

   public static Vector getMissiles() {
      Vector value = null;
      // Returns the trail vector only when Clock.getFlag() is negative, otherwise null.
      if (Clock.getFlag() < 0) {
         value = missiles;
      }
      return value;
   }

   public static MenuItem getPath(Object missile) {
      MenuItem value = null;
      // Needs a strictly positive flag, else it returns null.
      if (GuardedAccess.getFlag() > 0) {
         value = ((Missile) missile).path;
      }
      return value;
   }

   public static int getStage(Object missile) {
      int value = 0;
      if (ArrayLengths.getFlag() >= 0) {
         value = ((Missile) missile).stage;
      }
      return value;
   }

   public static short getSpeed(Object missile) {
      short value = 0;
      if (GuardedAccess.getFlag() >= 0) {
         value = ((Missile) missile).speed;
      }
      return value;
   }

   public static int getX(Object missile) {
      int value = 0;
      // Needs a strictly positive key, so a zero key reads x as 0.
      if (Decryptor.getKey() > 0) {
         value = ((Missile) missile).x;
      }
      return value;
   }

   public static int getAge(Object missile) {
      int value = 0;
      // Needs a strictly positive key, otherwise age reads as 0.
      if (Decryptor.getKey() > 0) {
         value = ((Missile) missile).duration;
      }
      return value;
   }

   /**
    * Applies the angle and velocity only when ListOps.getFlag() is positive; otherwise the missile
    * keeps its old angle.
    */
   public static void setAngleChecked(Object missile, int angle) {
      if (ListOps.getFlag() > 0) {
         ((Missile) missile).setAngle(angle);
      }
   }

   public static int getMode(Object missile) {
      int value = 0;
      // When the flag is not positive this returns 0, which update treats as aiming at a
      // character.
      if (GuardedAccess.getFlag() > 0) {
         value = ((Missile) missile).missileType;
      }
      return value;
   }

   public static int getLifetime(Object missile) {
      int value = 0;
      if (ArrayLengths.getFlag() >= 0) {
         value = ((Missile) missile).homingTime;
      }
      return value;
   }

   public static int getAngle(Object missile) {
      int value = 0;
      // Needs a strictly positive key, otherwise the angle reads as 0.
      if (Decryptor.getKey() > 0) {
         value = ((Missile) missile).angle;
      }
      return value;
   }

   public static int getKind(Object missile) {
      int value = 0;
      // Needs a strictly positive flag; otherwise kind reads as 0, which no branch in paint draws.
      if (SafeAccess.getFlag() > 0) {
         value = ((Missile) missile).kind;
      }
      return value;
   }

   public static MapCharacter getTarget(Object missile) {
      MapCharacter value = null;
      // A non-negative key suffices here, unlike the strictly positive check in getX.
      if (Decryptor.getKey() >= 0) {
         value = ((Missile) missile).targetActor;
      }
      return value;
   }

   public static boolean isHoming(Object missile) {
      boolean value = false;
      // Needs a strictly positive key; otherwise paint treats the missile as non-homing.
      if (Decryptor.getKey() > 0) {
         value = ((Missile) missile).isHoming;
      }
      return value;
   }
}
