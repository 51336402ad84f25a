package unnamed;

import main.ListOps;

/**
* An item lying on the map: its id, its template, and its place; once picked up it flies from its
* start point to the player.
*/


public final class DroppedItem
{
	public Skill template;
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
    public int id;

  
     /**
      * State 1 with x and y equal to the start point, so the animation begins at rest at its
      * start.
      */
     public DroppedItem (short id, short templateId, int x, int y)  
     {
         this.id=  id;
         this.template=Clock.findSkill(templateId);
		 this.startX=this.x=x;
         this.startY=this.y=y;
		 this.state=1;
     }
     
    //move from start positions to targetPosition
    public DroppedItem (short id, short templateId, int startX, int startY, int x, int y) 
    {
         this.id=id;
         this.template=Clock.findSkill(templateId);
         this.startX=startX;
         this.startY=startY;
		 this.x=x;
         this.y=y;
         // The shift by 2 gives a step of a quarter of the distance, e.g. from 10 to 50 gives dx
         // 10. dy is fixed at 5 and state stays 0.
         this.dx=(x-startX)>>2;
         // dy is not derived from the points here, unlike dx, while moveTo derives both.
         this.dy=5;
     }
    /**
     * Sets the target and moves one quarter of the distance from the start point per step, then
     * switches to state 2.
     */
    public final void moveTo(int x, int y) {
        this.x=x;
        this.y=y;
        // The >>2 shift is arithmetic, so a negative distance rounds down: -10 gives -3, not -2.
        this.dx=(x-ListOps.getStartX(this))>>2;
        this.dy=(y- SafeAccess.getStartY(this))>>2;
        this.state=2;
     }
}
