package unnamed;

import main.ListOps;

/**
* Class DroppedItem
* Make simple animations
*
*/


public final class DroppedItem
{
	public Skill effect;
	public long timer=0;
	public ImageTimer frame;
    public byte state;
    public int  startX;
    public int  startY;
    public boolean finished=false;
    public int x;
    public int y;
    public int dx;
    public int dy;
    public int speed;

  
     /**
      * State 1 with x and y equal to the start point, so the animation begins at rest at its
      * start.
      */
     public DroppedItem (short cost, short value, int duration, int pos)  
     {
         this.speed=  cost;
         this.effect=Clock.findSkill(value);
		 this.startX=this.x=duration;
         this.startY=this.y=pos;
		 this.state=1;
     }
     
    //move from start positions to targetPosition
    public DroppedItem (short delay, short data, int index, int key, int x, int w) 
    {
         this.speed=delay;
         this.effect=Clock.findSkill(data);
         this.startX=index;
         this.startY=key;
		 this.x=x;
         this.y=w;
         // The shift by 2 gives a step of a quarter of the distance, e.g. from 10 to 50 gives dx
         // 10. dy is fixed at 5 and state stays 0.
         this.dx=(x-index)>>2;
         this.dy=5;
     }
    /**
     * Sets the target and moves one quarter of the distance from the start point per step, then
     * switches to state 2.
     */
    public final void moveTo(int index, int cost) {
        this.x=index;
        this.y=cost;
        this.dx=(index-ListOps.getStartX(this))>>2;
        this.dy=(cost- SafeAccess.getStartY(this))>>2;
        this.state=2;
     }
}
