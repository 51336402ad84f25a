/*
 * Runs a layer of drifting particles, using only kinds 1 and 3, which it moves and draws each
 * frame. Positions are kept in tenths of a pixel and divided by 10 before they are compared with
 * the view or drawn. The static initializer loads two images once, the constructor builds the
 * shared sprite sheets on first need and fills the particle list, `update` moves and respawns
 * particles, and `paint` draws them from the sheet that matches the kind. The static accessors
 * return a field only while a guard value passes its check, and null or 0 otherwise.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.Decryptor;
import main.GameCanvas;
import main.Graphics2;
import main.ListOps;

public final class ScrollingItems extends Layer {

    /**
     * Sprite sheets are static, so every instance shares them, and each is built once by the first
     * constructor of its kind.
     */
    private static SpriteSheet tileMapA = null;
    private static Image imageA;
    private static SpriteSheet tileMapB = null;
    private static Image imageB;
    // encoded image resource names
    private static final short[] encodedTable = new short[] { 767, 677, 767, 676, 677, 681, 693, 676, 766, 672, 702, 695, 2013, 1927, 2013, 1937, 1949, 1936, 1939, 1931, 2012, 1922, 1948, 1941 };

    /**
     * Picks the behaviour: 1 and 3 have their own motion and drawing, and any other value leaves
     * the layer inert.
     */
    private byte kind                            = 0;
    /**
     * Bound for the update and paint loops, read through `getCount`.
     */
    private int count                            = 0;
    private SyncVector items                     = new SyncVector();

    static {
        short[] table = getEncodedTable();
        int keyA = toKey( Clock.getKeyA() );
        // Both images are loaded once at class load; each decoder gets the table plus three keys,
        // each made from a constant XORed with a key getter's value.
        imageA = loadImage( decodeA( table, 0x1ABDCB ^ toKey( ArrayLengths.getKeyB() ), 0x1AB6B1 ^ toKey( SafeAccess.getKeyC() ), 0x1AB8D2 ^ keyA ) );
        short[] tableB = getEncodedTable();
        int keyE = toKey( Graphics2.getKeyE() );
        imageB = loadImage( decodeB( tableB, 0x1AC960 ^ toKey( SafeAccess.getKeyD() ), 0x1AC24E ^ toKey( ListOps.getKeyE() ), 0x1AB113 ^ keyE ) );
    }

    public ScrollingItems( byte kind, int amount ) {
        this.kind = kind;
        count = amount;
        int created = amount;

        switch ( kind ) {
            case 1:
                if ( getTileMapA() == null )
                    tileMapA = new SpriteSheet( getImageB(), 16, 10 );
                // Kind 1 always builds ten particles, while `count` still holds `amount`.
                created = 10;
                break;

            case 3:
                if ( getTileMapB() == null )
                    tileMapB = new SpriteSheet( getImageA(), 5, 5 );
                break;

            default:
                break;
        }

        for ( int i = 0; i < created; ++i ) {

            // Spawn spots snap to a 5-pixel grid starting 20 pixels left of and above the view,
            // then are scaled by 10; with viewLeft 100 and a drawn 3, x = (80 + 15) * 10 = 950.
            Particle item = new Particle( ( ArrayLengths.viewLeft() - 20 + GuardedAccess.nextInt( ( SafeAccess.getScrollRange() + 40 ) / 5 ) * 5 ) * 10, ( GuardedAccess.getScrollY() - 20 + GuardedAccess.nextInt( Graphics2.getHeight() / 5 ) * 5 ) * 10 );

            if ( kind == 3 )
                item.type = GuardedAccess.nextInt( 3 );
            else
                item.type = GuardedAccess.nextInt( 4 );

            // Gives 16, 20 or 24 if nextInt(3) yields 0 to 2.
            item.size = ( GuardedAccess.nextInt( 3 ) << 2 ) + 16;
            item.speed = ListOps.randomRange( -1, 1 );
            // A random start frame keeps the particles from animating in step.
            item.frame = GuardedAccess.nextInt( SafeAccess.getFrameCount( item ) );

            ListOps.add( ScrollingItems.getItems( this ), item );
        }
    }

    // moves the item back to a random start position
    private void placeItem( Particle item ) {
        // Same grid as the constructor, but y starts `getSpawnOffset` above the view rather than
        // 20; size, speed and frame stay as they were.
        item.x = ( ArrayLengths.viewLeft() - 20 + GuardedAccess.nextInt( ( SafeAccess.getScrollRange() + 40 ) / 5 ) * 5 ) * 10;
        item.y = ( GuardedAccess.getScrollY() - ArrayLengths.getSpawnOffset() + GuardedAccess.nextInt( Graphics2.getHeight() / 5 ) * 5 ) * 10;
        if ( getKind( this ) == 3 )
            item.type = GuardedAccess.nextInt( 3 );
        else
            item.type = GuardedAccess.nextInt( 4 );
    }

    public static short[] getEncodedTable() {
        short[] r;
        // Returns the table only while the guard is positive, so the static decoders get null
        // otherwise.
        if ( GuardedAccess.getGuard() > 0 )
            r = ScrollingItems.encodedTable;
        else
            r = null;
        return r;
    }

    /**
     * Respawns the particle only while the guard is positive; otherwise it stays where it is.
     */
    public static void placeItemSafe( Object o, Object o1 ) {
        if ( GuardedAccess.getGuard() > 0 )
            ( ( ScrollingItems ) o ).placeItem( ( Particle ) o1 );
    }

    public static SyncVector getItems( Object o ) {
        SyncVector r;
        if ( SafeAccess.getGuard() >= 0 )
            r = ( ( ScrollingItems ) o ).items;
        else
            r = null;
        return r;
    }

    /**
     * Returns null when the key is not positive, which then goes to `loadImage` as a null name.
     */
    public static String decodeA( Object o, int i, int i0, int i1 ) {
        String r;
        if ( Decryptor.getKey() > 0 )
            r = Clock.decode( ( short[] ) o, i, i0, i1 );
        else
            r = null;
        return r;
    }

    /**
     * Gives 0 unless the guard is positive, so each decoder key is then just its constant.
     */
    public static int toKey( Object o ) {
        int r;
        if ( SafeAccess.getGuard() > 0 )
            r = GuardedAccess.toKey( o );
        else
            r = 0;
        return r;
    }

    public static SpriteSheet getTileMapA() {
        SpriteSheet r;
        if ( Decryptor.getKey() >= 0 )
            r = ScrollingItems.tileMapA;
        else
            r = null;
        return r;
    }

    public static SpriteSheet getTileMapB() {
        SpriteSheet r;
        if ( ListOps.getGuard() >= 0 )
            r = ScrollingItems.tileMapB;
        else
            r = null;
        return r;
    }

    public static Image getImageB() {
        Image r;
        if ( ListOps.getGuard() > 0 )
            r = ScrollingItems.imageB;
        else
            r = null;
        return r;
    }

    public static String decodeB( Object o, int i, int i0, int i1 ) {
        String r;
        if ( ArrayLengths.getGuard() > 0 )
            r = SafeAccess.decode( ( short[] ) o, i, i0, i1 );
        else
            r = null;
        return r;
    }

    public static int getCount( Object o ) {
        int r;
        if ( Decryptor.getKey() >= 0 )
            r = ( ( ScrollingItems ) o ).count;
        else
            r = 0;
        return r;
    }

    public static Image getImageA() {
        Image r;
        if ( SafeAccess.getGuard() >= 0 )
            r = ScrollingItems.imageA;
        else
            r = null;
        return r;
    }

    /**
     * Both a failed guard and a failed load end in the blank fallback, so callers never get null
     * from here.
     */
    public static Image loadImage( Object o ) {
        Image r;
        if ( SafeAccess.getGuard() >= 0 )
            r = GameCanvas.loadImage( ( String ) o );
        else
            r = null;
        // Art that the build lacks is a blank sheet.
        return r != null ? r : GameCanvas.blankImage( 16, 40 );
    }

    public static byte getKind( Object o ) {
        byte r;
        if ( Decryptor.getKey() > 0 )
            r = ( ( ScrollingItems ) o ).kind;
        else
            r = 0;
        return r;
    }

    @Override
    public final void update() {
        switch ( ScrollingItems.getKind( this ) ) {
            case 1: {

                // Kind 1 falls one pixel per tick, drifts `speed` pixels sideways and steps its
                // frame, wrapping to 0 at the frame count.
                for ( int i = 0; i < getCount( this ); ++i ) {

                    Particle item = ( Particle ) GuardedAccess.elementAt( getItems( this ), i );

                    item.y = Clock.getY( item ) + 10;
                    item.x = ArrayLengths.getX( item ) + GuardedAccess.getSpeed( item ) * 10;
                    item.frame = ListOps.getFrame( item ) + 1;
                    if ( item.frame >= SafeAccess.getFrameCount( item ) )
                        item.frame = 0;

                    // The bottom limit rises for lower layers: with scrollY 0, height 320 and
                    // layer 1, the particle respawns below 320 - 80 = 240 pixels; it also respawns
                    // past either side margin.
                    if ( Clock.getY( item ) / 10 >
                         GuardedAccess.getScrollY() + Graphics2.getHeight() - ( 3 - Graphics2.layerOf( item ) ) * 40
                         ||
                         ArrayLengths.getX( item ) / 10 < ArrayLengths.viewLeft() - ArrayLengths.getMargin()
                         ||
                         ArrayLengths.getX( item ) / 10 > ArrayLengths.viewLeft() + SafeAccess.getScrollRange() + ArrayLengths.getMargin() )
                        placeItemSafe( this, item );
                }
            } break;

            case 3: {

                for ( int i = 0; i < getCount( this ); ++i ) {

                    Particle item = ( Particle ) GuardedAccess.elementAt( getItems( this ), i );

                    // Higher layers fall faster: (layer + 1) * 5 tenths per tick, so layer 0 moves
                    // half a pixel.
                    item.y = Clock.getY( item ) + ( Graphics2.layerOf( item ) + 1 ) * 5;
                    // `+` binds tighter than `<<`, so this adds (layer + 1) * 2 tenths.
                    item.x = ArrayLengths.getX( item ) + ( Graphics2.layerOf( item ) + 1 << 1 );

                    if ( Clock.getY( item ) / 10 > GuardedAccess.getScrollY() + Graphics2.getHeight() - ( 3 - Graphics2.layerOf( item ) ) * 30 )
                        placeItemSafe( this, item );

                    // Parallax shift: with viewLeft 120 and layer 0 the shift is 120 * 2 * 20 /
                    // 120 = 40 pixels, and layer 2 has none.
                    int offset = ( ArrayLengths.viewLeft() * ( 2 - Graphics2.layerOf( item ) ) * 20 ) / 120;
                    // Wraps the particle across the view width plus 20 pixels instead of
                    // respawning it, which keeps the horizontal spread.
                    if ( ArrayLengths.getX( item ) / 10 + offset < ArrayLengths.viewLeft() - 10 )
                        item.x = ArrayLengths.getX( item ) + ( SafeAccess.getScrollRange() + 20 ) * 10;
                    if ( offset + ArrayLengths.getX( item ) / 10 > ArrayLengths.viewLeft() + SafeAccess.getScrollRange() + 10 )
                        item.x = ArrayLengths.getX( item ) - ( SafeAccess.getScrollRange() + 20 ) * 10;
                }
            } break;

            default:
                break;
        }
    }

    @Override
    public final void paint( GraphicsHelper g ) {

        // Undoes the current translation so drawing starts from the canvas origin.
        Graphics2.translate( g, -GuardedAccess.getTranslateX( g ),  -ArrayLengths.getTranslateY( g )  );

        // The clip reaches 200 pixels above the screen so particles entering from the top are
        // still drawn.
        ArrayLengths.setClip( g, 0, -200, SafeAccess.getScrollRange(), Graphics2.getHeight() + 200 );

        switch ( ScrollingItems.getKind( this ) ) {
            case 1: {

                for ( int i = 0; i < getCount( this ); ++i ) {

                    Particle item = ( Particle ) GuardedAccess.elementAt( getItems( this ), i );

                    // Maps the frame onto four sheet cells: with frame count 8, frame 5 draws cell
                    // 5 / 2 = 2.
                    GuardedAccess.drawSheet( getTileMapA(), ListOps.getFrame( item ) / ( SafeAccess.getFrameCount( item ) / 4 ), ArrayLengths.getX( item ) / 10 - ArrayLengths.viewLeft(), Clock.getY( item ) / 10 - GuardedAccess.getScrollY(), 0, 3, g );
                }
            } break;

            case 3: {

                for ( int i = 0; i < getCount( this ); ++i ) {

                    Particle item = ( Particle ) GuardedAccess.elementAt( getItems( this ), i );

                    // Layer-0 particles of kind 3 are moved but never drawn.
                    if ( Graphics2.layerOf( item ) > 0 ) {
                        // Creates the scroller when absent so the offset below has one to read.
                        if ( ArrayLengths.getScroller() == null )
                            Scroller.instance = new Scroller();

                        // Same formula as in `update`, but it uses the scroller position instead
                        // of `viewLeft`; the layer number also picks the sheet cell.
                        int offset = ( Graphics2.getScrollPos( ArrayLengths.getScroller() ) * ( 2 - Graphics2.layerOf( item ) ) * 20 ) / 120;
                        int viewWidth = ArrayLengths.viewLeft();
                        GuardedAccess.drawSheet( getTileMapB(), Graphics2.layerOf( item ), offset - viewWidth + ArrayLengths.getX( item ) / 10, Clock.getY( item ) / 10 - GuardedAccess.getScrollY(), 2, 0, g );
                    }
                }
            } break;

            default:
                break;
        }
    }
}
