/*
 * Draws and animates an enemy on the map. When the mode is 0, paint draws one of three sprite ids
 * as a fixed sprite code; any other id is built from three body-part layers placed by a direction
 * table, with an optional path animation and a title label above. For any other mode it hands
 * drawing to MapCharacter. When no animation is set, updateAnimation picks animation 57 or 62 from
 * the player's type, item count, current item position and a quest id, then always defers to the
 * superclass. The animation and animIndex fields are shared: updateAnimation sets them, paint
 * advances animIndex every other tick, and resetAll clears them for every actor.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.ListOps;
import main.Graphics2;

public final class Enemy extends MapCharacter
{
  private static Image image;
  public static TextTable[] frames;
  /**
   * Assigned once in the constructor from the shared frame table.
   */
  public TextTable frame;

  /**
   * Clears the animation of every actor in the list. The loop casts each entry to Enemy, so a list
   * holding any other MapCharacter throws ClassCastException.
   */
  public static void resetAll()
  {
	int i;
	MapCharacter enemy;

	// The actor list is fetched again on each pass, both for the bound and for the element.
	for(i = 0; i < SafeAccess.lengthOf(Graphics2.getActors()); i++)
	{
	  enemy = (Enemy)GuardedAccess.getAt(Graphics2.getActors(), i);

	  // A null animation with index -1 leaves updateAnimation free to choose a new animation on
	  // its next call.
	  enemy.animation = null;
	  enemy.animIndex = -1;
	}
  }
  
  public Enemy(int type, int posX, int posY, int index)
  {
	this.posX = posX;
	this.posY = posY;
	this.type = type;
	// index must lie within SafeAccess.getFrames(), or construction fails with
	// ArrayIndexOutOfBoundsException.
	this.frame = SafeAccess.getFrames()[index];
  }

  @Override
  public final void paint(GraphicsHelper g)
  {
	if(Graphics2.isVisible(this))
	{
	  // nothing is drawn in state 15
	  if(GuardedAccess.getState(this) == 15)
	  {
		return;
	  }

	  // Any mode other than 0 uses the inherited drawing, which skips every id-specific branch
	  // below.
	  if(Graphics2.getMode(this) != 0)
	  {
		super.paint(g);
	  }
	  else
	  {
		if(SafeAccess.getSprite(this) == null)
		{
		  return;
		}

		// Ids 13, 31 and 27 each draw a single fixed sprite code. Sprite code 988 is drawn above
		// the enemy only while the player is adjacent. Id 13 also draws a layer image above the
		// sprite, raised by the scaled amount from Clock.scaleOf.
		if(ListOps.getId(SafeAccess.getSprite(this)) == 13)
		{
		  if(GuardedAccess.getPlayer(Graphics2.getPlayerSlot()) != null && Graphics2.isAdjacent(GuardedAccess.getPlayer(Graphics2.getPlayerSlot()), this))
		  {
			ListOps.drawSprite(g, 988, Graphics2.getX(this), SafeAccess.getY(this) - Graphics2.getHeight(this) - 1, 0, 33);
		  }

		  ListOps.drawSprite(g, 1060, Graphics2.getX(this), SafeAccess.getY(this), 0, 33);

		  Clock.drawLayer(GuardedAccess.getImages(), g, ListOps.toImage(Clock.getLayerImage()), Graphics2.getX(this), SafeAccess.getY(this) - 10 - 2 - Clock.scaleOf(Graphics2.scaleFactor()), 2);
		}
		else if(ListOps.getId(SafeAccess.getSprite(this)) == 31)
		{
		  if(GuardedAccess.getPlayer(Graphics2.getPlayerSlot()) != null && Graphics2.isAdjacent(GuardedAccess.getPlayer(Graphics2.getPlayerSlot()), this))
		  {
			ListOps.drawSprite(g, 988, Graphics2.getX(this), SafeAccess.getY(this) - Graphics2.getHeight(this) - 1, 0, 33);
		  }

		  ListOps.drawSprite(g, 1291, Graphics2.getX(this), SafeAccess.getY(this), 0, 33);
		}
		else if(ListOps.getId(SafeAccess.getSprite(this)) == 27)
		{
		  if(GuardedAccess.getPlayer(Graphics2.getPlayerSlot()) != null && Graphics2.isAdjacent(GuardedAccess.getPlayer(Graphics2.getPlayerSlot()), this))
		  {
			ListOps.drawSprite(g, 988, Graphics2.getX(this), SafeAccess.getY(this) - Graphics2.getHeight(this) - 1, 0, 33);
		  }

		  ListOps.drawSprite(g, 1224, Graphics2.getX(this), SafeAccess.getY(this), 0, 33);
		}
		else
		{
		  // The three layers come from one shared array, each picked by a different index read
		  // from the sprite.
		  BodyPart firstPart = ListOps.getLayers()[ArrayLengths.getSpriteIndex(SafeAccess.getSprite(this))];
		  BodyPart secondPart = ListOps.getLayers()[Graphics2.getLayerIndexOf(SafeAccess.getSprite(this))];
		  BodyPart thirdPart = ListOps.getLayers()[GuardedAccess.getLayerIndex(SafeAccess.getSprite(this))];

		  // For each part, getTable()[direction][part] gives an entry index into the part's bytes,
		  // an x offset and a y offset. With facing 1 the x offset and span are added to getX. In
		  // the other branch they are subtracted, which places the layout mirrored about getX.
		  if(Clock.getFacing(this) == 1)
		  {
			ListOps.drawSprite(g, ListOps.getCode(ArrayLengths.getBytes(firstPart)[GuardedAccess.getTable()[Graphics2.getDirection(this)][0][0]]),
				(Graphics2.getX(this) + GuardedAccess.getTable()[Graphics2.getDirection(this)][0][1]) + Graphics2.getSpan(ArrayLengths.getBytes(firstPart)[GuardedAccess.getTable()[Graphics2.getDirection(this)][0][0]]), SafeAccess.getY(this) - GuardedAccess.getTable()[Graphics2.getDirection(this)][0][2] + ListOps.getOffset(ArrayLengths.getBytes(firstPart)[GuardedAccess.getTable()[Graphics2.getDirection(this)][0][0]]), 0, 0);

			ListOps.drawSprite(g, ListOps.getCode(ArrayLengths.getBytes(secondPart)[GuardedAccess.getTable()[Graphics2.getDirection(this)][1][0]]),
				Graphics2.getX(this) + GuardedAccess.getTable()[Graphics2.getDirection(this)][1][1] + Graphics2.getSpan(ArrayLengths.getBytes(secondPart)[GuardedAccess.getTable()[Graphics2.getDirection(this)][1][0]]), SafeAccess.getY(this) - GuardedAccess.getTable()[Graphics2.getDirection(this)][1][2] + ListOps.getOffset(ArrayLengths.getBytes(secondPart)[GuardedAccess.getTable()[Graphics2.getDirection(this)][1][0]]), 0, 0);

			ListOps.drawSprite(g, ListOps.getCode(ArrayLengths.getBytes(thirdPart)[GuardedAccess.getTable()[Graphics2.getDirection(this)][2][0]]),
				Graphics2.getX(this) + GuardedAccess.getTable()[Graphics2.getDirection(this)][2][1] + Graphics2.getSpan(ArrayLengths.getBytes(thirdPart)[GuardedAccess.getTable()[Graphics2.getDirection(this)][2][0]]), SafeAccess.getY(this) - GuardedAccess.getTable()[Graphics2.getDirection(this)][2][2] + ListOps.getOffset(ArrayLengths.getBytes(thirdPart)[GuardedAccess.getTable()[Graphics2.getDirection(this)][2][0]]), 0, 0);
		  }
		  else
		  {
			ListOps.drawSprite(g, ListOps.getCode(ArrayLengths.getBytes(firstPart)[GuardedAccess.getTable()[Graphics2.getDirection(this)][0][0]]), Graphics2.getX(this) - GuardedAccess.getTable()[Graphics2.getDirection(this)][0][1] - Graphics2.getSpan(ArrayLengths.getBytes(firstPart)[GuardedAccess.getTable()[Graphics2.getDirection(this)][0][0]]), SafeAccess.getY(this) - GuardedAccess.getTable()[Graphics2.getDirection(this)][0][2] + ListOps.getOffset(ArrayLengths.getBytes(firstPart)[GuardedAccess.getTable()[Graphics2.getDirection(this)][0][0]]), 2, 0x18);
			ListOps.drawSprite(g, ListOps.getCode(ArrayLengths.getBytes(secondPart)[GuardedAccess.getTable()[Graphics2.getDirection(this)][1][0]]), Graphics2.getX(this) - GuardedAccess.getTable()[Graphics2.getDirection(this)][1][1] - Graphics2.getSpan(ArrayLengths.getBytes(secondPart)[GuardedAccess.getTable()[Graphics2.getDirection(this)][1][0]]), SafeAccess.getY(this) - GuardedAccess.getTable()[Graphics2.getDirection(this)][1][2] + ListOps.getOffset(ArrayLengths.getBytes(secondPart)[GuardedAccess.getTable()[Graphics2.getDirection(this)][1][0]]), 2, 0x18);
			ListOps.drawSprite(g, ListOps.getCode(ArrayLengths.getBytes(thirdPart)[GuardedAccess.getTable()[Graphics2.getDirection(this)][2][0]]),
				Graphics2.getX(this) - GuardedAccess.getTable()[Graphics2.getDirection(this)][2][1] - Graphics2.getSpan(ArrayLengths.getBytes(thirdPart)[GuardedAccess.getTable()[Graphics2.getDirection(this)][2][0]]), SafeAccess.getY(this) - GuardedAccess.getTable()[Graphics2.getDirection(this)][2][2] + ListOps.getOffset(ArrayLengths.getBytes(thirdPart)[GuardedAccess.getTable()[Graphics2.getDirection(this)][2][0]]), 2, 0x18);
		  }

		  // The path animation is drawn only for a non-negative frame index and a non-null
		  // animation. The point at that index supplies both the sprite and its x and y offsets.
		  if(SafeAccess.getFrameIndex(this) >= 0 && Clock.animationOf(this) != null && Graphics2.getMode(this) == 0)
		  {
			ListOps.drawSprite(g, ArrayLengths.toSprite(GuardedAccess.getPoints(Clock.animationOf(this))[SafeAccess.getFrameIndex(this)]), Graphics2.getX(this) + SafeAccess.getOffsetX(GuardedAccess.getPoints(Clock.animationOf(this))[SafeAccess.getFrameIndex(this)]), SafeAccess.getY(this) + SafeAccess.getOffsetY(GuardedAccess.getPoints(Clock.animationOf(this))[SafeAccess.getFrameIndex(this)]), 0, 3);

			// advance the path animation every other tick, wrapping at the end
			if(Graphics2.getTimes() % 2 == 0)
			{
			  // animIndex is set one past the current frame index. When the frame index reaches
			  // the point count, for example 4 after frame 3 of four points, the check below puts
			  // animIndex back to 0.
			  animIndex = SafeAccess.getFrameIndex(this) + 1;

			  if(SafeAccess.getFrameIndex(this) >= GuardedAccess.getPoints(Clock.animationOf(this)).length)
			  {
				animIndex = 0;
			  }
			}
		  }

		  // When the player is adjacent, the title is drawn 7 pixels above the top instead of 3,
		  // which leaves room for marker 988 drawn 2 pixels above the top.
		  if(GuardedAccess.getPlayer(Graphics2.getPlayerSlot()) != null && Graphics2.isAdjacent(GuardedAccess.getPlayer(Graphics2.getPlayerSlot()), this))
		  {
			Clock.drawFrame(ArrayLengths.getFrameSet(), g, ListOps.titleOf(SafeAccess.getSprite(this)), Graphics2.getX(this), SafeAccess.getY(this) - Graphics2.getHeight(this) - Clock.scaleOf(Graphics2.scaleFactor()) - 7, 2, Clock.defaultFont());

			ListOps.drawSprite(g, 988, Graphics2.getX(this), (SafeAccess.getY(this) - Graphics2.getHeight(this)) - 2, 0, 33);
		  }
		  else
		  {
			Clock.drawFrame(ArrayLengths.getFrameSet(), g, ListOps.titleOf(SafeAccess.getSprite(this)), Graphics2.getX(this), (SafeAccess.getY(this) - Graphics2.getHeight(this)) - 3 - Clock.scaleOf(Graphics2.scaleFactor()), 2, Clock.defaultFont());
		  }
		}
	  }
	}
  }
  
  @Override
  public final void updateAnimation(){
	// A new animation is chosen only while none is set. Otherwise only the superclass update runs.
	if(Clock.animationOf(this) == null)
	{
	  // Only player types 9 and 10 with at least one item take this branch.
	  if((SafeAccess.getPlayerType(Graphics2.getPlayerSlot()) >= 9) && (SafeAccess.getPlayerType(Graphics2.getPlayerSlot()) <= 10))
	  {
		if(ArrayLengths.countOf(ListOps.getPlayerItems(Graphics2.getPlayerSlot())) > 0)
		{
		  // Indexed by the item count, so counts 1–2 map to id 9, 3–4 to 10 and 5–6 to 11. Entry 0
		  // is never read because the count is above zero. A count above 6 throws
		  // ArrayIndexOutOfBoundsException. For example, with 3 items only an enemy whose sprite
		  // id is 10 continues.
		  byte[] codes = {-1, 9, 9, 10, 10, 11, 11};

		  if(codes[ArrayLengths.countOf(ListOps.getPlayerItems(Graphics2.getPlayerSlot()))] == ListOps.getId(SafeAccess.getSprite(this)))
		  {
			if(SafeAccess.getPlayerItem(Graphics2.getPlayerSlot()) != null)
			{
			  // When the current item index is the last one, for example index 2 of 3 items,
			  // animation 62 starts at frame 0. For any earlier index no animation is set, and the
			  // early return skips the quest check below.
			  if(SafeAccess.getPlayerItem(Graphics2.getPlayerSlot()) != null && ((ListOps.getIndex(SafeAccess.getPlayerItem(Graphics2.getPlayerSlot())) + 1) == ListOps.getItems(SafeAccess.getPlayerItem(Graphics2.getPlayerSlot())).length))
			  {
				this.animation = GuardedAccess.getAnimations()[62];

				this.animIndex = 0;
			  }

			  super.updateAnimation();

			  return;
			}
			else
			{
			  // With no current item, animation 57 starts from frame 0.
			  this.animation = GuardedAccess.getAnimations()[57];
			  this.animIndex = 0;
			}

			super.updateAnimation();

			return;
		  }
		}
	  }

	  byte code;

	  // prepare() is called before questNpcId(); the byte read is then compared with this sprite's
	  // id to choose the animation.
	  ListOps.prepare();

	  code = ArrayLengths.questNpcId();

	  // This path is reached when the branch above did not match. A matching quest id gives
	  // animation 57 without a current item. With a current item it gives 62 on the last item and
	  // 57 otherwise.
	  if((SafeAccess.getPlayerItem(Graphics2.getPlayerSlot()) == null))
	  {
		if(code == ListOps.getId(SafeAccess.getSprite(this)))
		{
		  this.animation = GuardedAccess.getAnimations()[57];
		  this.animIndex = 0;
		}
	  }
	  else if(SafeAccess.getPlayerItem(Graphics2.getPlayerSlot()) != null && (code == ListOps.getId(SafeAccess.getSprite(this))))
	  {
		if((ListOps.getIndex(SafeAccess.getPlayerItem(Graphics2.getPlayerSlot())) + 1) == ListOps.getItems(SafeAccess.getPlayerItem(Graphics2.getPlayerSlot())).length)
		{
		  this.animation = GuardedAccess.getAnimations()[62];
		}
		else
		{
		  this.animation = GuardedAccess.getAnimations()[57];
		}

		this.animIndex = 0;
	  }
	}

	// Runs on every path except the two early returns above, which make the same call themselves.
	super.updateAnimation();
  }
  
}
