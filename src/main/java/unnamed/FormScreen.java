package unnamed;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;
import main.GameCanvas;

/**
 * A form of seven text fields; its command sends their values (PacketWriter.form) and goes back
 * to the main menu.
 */
public final class FormScreen extends BaseScreen implements CommandHandler
{
    /**
     * Encoded string pool.
     */
    private static final short[] shortTable = {
        2616, 5309, 2640, 2566, 2704, 2640, 2564, 2714, 2590, 1153, 1192, 1071, 1206,
        1251, 1263, 1211, 1191, 1070, 1185, 1192, 1251, 1263, 1185, 1484, 1186, 1263, 1212, 1190, 1185, 1191, 945,
        7274, 704, 641, 706, 713, 7272, 641, 725, 713, 785, 7292, 719, 710, 641, 725, 723, 603, 1507, 1517, 1518,
        1508, 2724, 2701, 2570, 2707, 2762, 2697, 5199, 2714, 775, 744, 800, 873, 810, 7660, 825, 599, 7381, 548,
        789, 621, 7363, 618, 548, 624, 620, 619, 7333, 621, 552, 548, 789, 7375, 613, 548, 615, 620, 7373, 548, 624,
        620, 948, 548, 789, 621, 7363, 618, 548, 624, 7401, 548, 556, 618, 7355, 625, 548, 615, 759, 557, 554, 1918,
        1908, 1808, 1764, 6543, 1853, 1908, 1893, 1900, 1908, 1824, 1825, 6529, 1853, 1908, 1847, 1852, 6557, 1908,
        1847, 1959, 1908, 1824, 1852, 6551, 1908, 1847, 1852, 1781, 1853, 1908, 1893, 1900, 1892, 1828, 1908, 1893,
        1908, 1850, 1843, 1972, 1837, 2923, 2882, 2896, 2908, 2880, 2891, 2821, 2931, 2884, 2891, 2821, 2916, 2357,
        2355, 2345, 2356, 2359, 2345, 2357, 2365, 2365, 2357, 2975, 2968, 2956, 3068, 3012, 3021, 3010, 2956, 3053,
        2956, 3036, 2946, 2973, 2974, 2956, 3037, 2946, 3054, 3064, 2331, 2330, 2325, 2324, 2327, 2326, 2321, 2320,
        2323, 2470, 2471, 2491, 2470, 2471, 2491, 2468, 2470, 2471, 2471, 2101, 2097, 2127, 2089, 5810, 2113, 2082,
        2057, 2188, 2113, 2092, 2056, 2063, 2057, 459, 456, 457, 490, 461, 455, 459, 451, 454, 388, 457, 453, 455
    };

    private int panelX;

    /**
     * The text fields.
     */
    private TextEditor[] fields = new TextEditor[7];

    /**
     * Labels drawn beside the fields.
     */
    private String[] labels;

    private int panelY;

    /**
     * Hint texts, one per field.
     */
    private String[] hints;

    private int panelWidth;

    private int panelHeight;

    private int fieldWidth;

    private int fieldX;

    /**
     * Index of the currently selected item.
     */
    private int selected;

    /**
     * The scroller of the form's rows.
     */
    public Scroller scroller;

    /**
     * Most recently created menu.
     */
    public static FormScreen instance;

    /**
     * Initialize new screen.
     */
    public FormScreen()
    {
        int i;
        short[] table;
        int key;

        /* decode the labels */

        table = getShortTable();
        // The key is recomputed before every decode, so each string uses its own key value.
        key = toKey( ListOps.label0Key() );
        // Each label is decoded from the shared table using an offset, a length and a key, and
        // each of the three is a constant XORed with toKey of another value. Editing or reordering
        // the table changes every string that reads from it.
        final String label0 = decodeDecryptor( table, 0x1ab2e4 ^ toKey( Graphics2.label0Offset() ), 0x1ab24c ^ toKey( Clock.label0Length() ), 0x1ac33b ^ key );

        // Each decode fetches the table again from getShortTable, which returns null whenever
        // phaseB() is positive.
        table = getShortTable();
        key = toKey( Graphics2.label1Key() );
        final String label1 = decodeDecryptor( table, 0x1ab2f6 ^ toKey( Clock.label1Offset() ), 0x1aaf76 ^ toKey( GuardedAccess.label1Length() ), 0x210 ^ key );

        table = getShortTable();
        key = toKey( ListOps.label2Key() );
        final String label2 = decodeListOps( table, 0x1ac618 ^ toKey( SafeAccess.label2Offset() ), 0xdc92 ^ toKey( ArrayLengths.label2Length() ), 0x1ab1fe ^ key );

        table = getShortTable();
        key = toKey( ListOps.label3Key() );
        final String label3 = decodeSafe( table, 0x1ac9d3 ^ toKey( ArrayLengths.label3Offset() ), 0x1aaec0 ^ toKey( Clock.label3Length() ), 0x1ab305 ^ key );

        table = getShortTable();
        key = toKey( SafeAccess.label4Key() );
        final String label4 = decodeClock( table, 0x1ac995 ^ toKey( Graphics2.label4Offset() ), 0x6ee ^ toKey( Graphics2.label4Length() ), 0x1ab02b ^ key );

        table = getShortTable();
        key = toKey( ArrayLengths.label5Key() );
        final String label5 = decodeSafe( table, 0x6df ^ toKey( ArrayLengths.label5Offset() ), 0x1aba0f ^ toKey( ArrayLengths.label5Length() ), 0x1ab189 ^ key );

        table = getShortTable();
        key = toKey( ArrayLengths.label6Key() );
        final String label6 = decodeDecryptor( table, 0x1aa743 ^ toKey( Clock.label6Offset() ), 0x1ac20d ^ toKey( Clock.label6Length() ), 0x1aa5dd ^ key );

        table = getShortTable();
        key = toKey( ArrayLengths.label7Key() );
        // The array holds eight labels but only seven fields exist. The last label gets no field
        // and is drawn with a different image in paint.
        this.labels = new String[] { label0, label1, label2, label3, label4, label5, label6,
            decodeGuarded( table, 0x1aa712 ^ toKey( GuardedAccess.label7Offset() ), 0x1abdce ^ toKey( GuardedAccess.label7Length() ), 0x1abebc ^ key ) };

        /* decode the hints */

        table = getShortTable();
        key = toKey( ListOps.hint0Key() );
        final String hint0 = decodeDecryptor( table, 0x1aa88f ^ toKey( SafeAccess.hint0Offset() ), 0x1ac613 ^ toKey( ListOps.hint0Length() ), 0x1aa0b9 ^ key );

        table = getShortTable();
        key = toKey( ArrayLengths.hint1Key() );
        final String hint1 = decodeDecryptor( table, 0x1aabe7 ^ toKey( SafeAccess.hint1Offset() ), 0x1aa757 ^ toKey( Clock.hint1Length() ), 0x1acc14 ^ key );

        table = getShortTable();
        key = toKey( Graphics2.hint2Key() );
        final String hint2 = decodeClock( table, 0x1aaff0 ^ toKey( GuardedAccess.hint2Offset() ), 0x1aaada ^ toKey( SafeAccess.hint2Length() ), 0x1ab601 ^ key );

        table = getShortTable();
        key = toKey( Clock.hint3Key() );
        final String hint3 = decodeSafe( table, 0x1ac167 ^ toKey( SafeAccess.hint3Offset() ), 0x1aa78a ^ toKey( Clock.hint3Length() ), 0x1aae9e ^ key );

        table = getShortTable();
        key = toKey( GuardedAccess.hint4Key() );
        final String hint4 = decodeListOps( table, 0x1ac2ca ^ toKey( Graphics2.hint4Offset() ), 0x1aaf0f ^ toKey( ArrayLengths.hint4Length() ), 0x1aa353 ^ key );

        table = getShortTable();
        key = toKey( Clock.hint5Key() );
        final String hint5 = decodeListOps( table, 0x1ab2b4 ^ toKey( ListOps.hint5Offset() ), 0x1aba09 ^ toKey( Clock.hint5Length() ), 0x1aa3b9 ^ key );

        table = getShortTable();
        key = toKey( ListOps.hint6Key() );
        // There are eight hints, but the field loop only reads indices 0 to 6, so
        // Clock.lastHint() is never passed to placeItem here.
        this.hints = new String[] { hint0, hint1, hint2, hint3, hint4, hint5,
            decodeClock( table, 0x1ac988 ^ toKey( Clock.hint6Offset() ), 0x1ac14b ^ toKey( ArrayLengths.hint6Length() ), 0x1aaa33 ^ key ), Clock.lastHint() };

        // The scroller exists before instance is published below.
        this.scroller = new Scroller();

        // The static reference is set before the layout fields are computed, so it points to a
        // menu that is not fully built until the constructor returns.
        FormScreen.instance = this;
        // For example, a screen width of 240 gives a panelX of 140.
        this.panelX = ArrayLengths.halfScreenWidth() - 100;
        this.panelY = 10;
        this.panelWidth = 200;
        // The panel runs from y 10 to 30 pixels above the bottom: a 320-high screen gives a height
        // of 280, ending at 290.
        this.panelHeight = Graphics2.screenHeight() - 40;
        // This reads panelWidth through the accessor, so it must come after panelWidth is
        // assigned. When the accessor's guard passes, fieldWidth is 200 - 40 = 160.
        this.fieldWidth = getPanelWidth( this ) - 40;
        // This depends on fieldWidth already being set. With fieldWidth = 160 and a screen width of
        // 240, fieldX is 240 - 80 = 160.
        this.fieldX = ArrayLengths.halfScreenWidth() - ( getFieldWidth( this ) / 2 );

        for( i = 0; i < getFields( this ).length; i++ )
        {
            getFields( this )[ i ] = new TextEditor();
            // The loop is bounded by fields.length (7), so labels and hints must each have at
            // least seven entries.
            getFields( this )[ i ].label = getLabels( this )[ i ];
            // All fields share one left edge and one width, so they line up in a single centred
            // column.
            getFields( this )[ i ].left = getFieldX( this );
            // Field i sits at (i + 1) * 50, from 50 for field 0 up to 350 for field 6. This
            // matches the label baseline in paint, which is the same value minus 13.
            getFields( this )[ i ].top = ( i + 1 ) * 50;
            getFields( this )[ i ].width = getFieldWidth( this );
            // The height is one text line plus 2 pixels.
            getFields( this )[ i ].height = ListOps.lineHeight() + 2;
            getFields( this )[ i ].focused = false;
            ArrayLengths.setMaxChars( getFields( this )[ i ], 3 );

            // The hint, not the label, goes to setLabel; the label was assigned directly a few
            // lines above.
            SafeAccess.setLabel( getFields( this )[ i ], getHints( this )[ i ] );

            // Only the first field starts out highlighted.
            if( i == 0 )
            {
                getFields( this )[ i ].focused = true;
            }
        }

        // Command id 1 is the only id handleEvent acts on, and the null payload is not read there.
        super.primaryCommand = new CommandButton( Graphics2.titleText(), this, 1, null );
    }

    @Override
    public final void handleKeys()
    {
        int i;

        if( Graphics2.keysDown()[ 2 ] )
        {
            // Key index 2 moves the selection back by one. Below 0 it wraps to the last label
            // (7).
            this.selected = getSelected( this ) - 1;

            // With eight labels, stepping back from 0 lands on 7.
            if( getSelected( this ) < 0 ) this.selected = getLabels( this ).length - 1;

            // The cursor is scrolled to selected times one item span.
            SafeAccess.moveSelection( GuardedAccess.getCursor( this ), getSelected( this ) * GuardedAccess.itemSpan( GuardedAccess.getCursor( this ) ) );
        }
        else if( Graphics2.keysDown()[ 8 ] )
        {
            // Key index 8 moves the selection forward. Past the last label it wraps to 0, so the
            // selection cycles through the labels.length positions.
            this.selected = getSelected( this ) + 1;

            // Stepping forward from 7 lands on 0.
            if( getSelected( this ) > getLabels( this ).length - 1 ) this.selected = 0;

            SafeAccess.moveSelection( GuardedAccess.getCursor( this ), getSelected( this ) * GuardedAccess.itemSpan( GuardedAccess.getCursor( this ) ) );
        }

        if( Graphics2.keysDown()[ 2 ] || Graphics2.keysDown()[ 8 ] )
        {
            // Whenever the selection moves, every highlight is cleared first, so at most one
            // field is marked.
            ArrayLengths.resetTimer();

            /* clear all highlights, then mark the selected field */

            for( i = 0; i < getFields( this ).length; i++ )
            {
                getFields( this )[ i ].focused = false;
            }

            // The selection can reach index 7, the last label, which has no field. This bound
            // check keeps it from indexing past the array, and there no field is highlighted.
            if( getSelected( this ) < getFields( this ).length ) getFields( this )[ getSelected( this ) ].focused = true;

            SafeAccess.moveSelection( GuardedAccess.getCursor( this ), getSelected( this ) * GuardedAccess.itemSpan( GuardedAccess.getCursor( this ) ) );
        }

        /* react on touches on the fields */

        if( ListOps.isHit( getPanelX( this ), getPanelY( this ), getPanelWidth( this ), getPanelHeight( this ) ) && ListOps.isPointerReleased() )
        {
            // A touch only sets selected; unlike key movement, it changes neither the highlights
            // nor the scroller.
            for( i = 0; i < getFields( this ).length; i++ )
            {
                if( ListOps.isHit( Graphics2.boundsX( getFields( this )[ i ] ), Clock.boundsY( getFields( this )[ i ] ), ListOps.boundsW( getFields( this )[ i ] ), SafeAccess.boundsH( getFields( this )[ i ] ) ) )
                {
                    // When field boxes overlap, the last field hit wins.
                    this.selected = i;
                }
            }
        }

        // The base handler runs after the selection has been updated, so it sees the new value.
        super.handleKeys();

        // The timer is reset on every call, even when no key or touch was handled.
        ArrayLengths.resetTimer();
    }

    @Override
    public final void onKeyPressed( final int keyCode )
    {
        super.onKeyPressed( keyCode );

        // Every visible field receives the key, not just the selected one.
        for( int i = 0; i < getFields( this ).length; i++ )
        {
            // Only fields whose hasFocus returns true get the key.
            if( ListOps.hasFocus( getFields( this )[ i ] ) )
            {
                SafeAccess.sendKey( getFields( this )[ i ], keyCode );
            }
        }
    }

    @Override
    public final void handleEvent( final int msg, final Object args )
    {
        switch( msg )
        {
            case 1:
                // Message 1 passes the state of all seven fields in fixed order 0 to 6. Changing
                // the field count requires changing this call.
                ArrayLengths.sendForm( Clock.resultCode(), ListOps.stateOf( getFields( this )[ 0 ] ), ListOps.stateOf( getFields( this )[ 1 ] ), ListOps.stateOf( getFields( this )[ 2 ] ), ListOps.stateOf( getFields( this )[ 3 ] ), ListOps.stateOf( getFields( this )[ 4 ] ), ListOps.stateOf( getFields( this )[ 5 ] ), ListOps.stateOf( getFields( this )[ 6 ] ) );
                // Interactivity is turned off before the screen switch.
                GameCanvas.interactive = false;
                ArrayLengths.switchScreen( ListOps.newMainMenu() );
                break;

            // Every message other than 1 is ignored.
            default:
                break;
        }
    }

    /**
     * Paint screen.
     */
    @Override
    public final void paint( final GraphicsHelper g )
    {
        int i;

        // Clearing and filling come before the frame and panel, so each later draw sits on top.
        Graphics2.clearRect( g, 0 );

        SafeAccess.fillBackground( g, 0, 0, SafeAccess.screenWidth(), Graphics2.screenHeight() );

        ListOps.drawFrame( g );

        SafeAccess.drawPanel( getPanelX( this ), getPanelY( this ), getPanelWidth( this ), getPanelHeight( this ), g );

        Clock.drawTitle( Graphics2.titleImage(), g, Graphics2.titleText(), ArrayLengths.halfScreenWidth(), getPanelY( this ) + 10, 2 );

        /* draw the form's items */

        GuardedAccess.layoutItems( GuardedAccess.getCursor( this ), getLabels( this ).length, 50, getPanelX( this ), getPanelY( this ) + 25, getPanelWidth( this ), getPanelHeight( this ) - 25, true, 0 );

        // The frame covers the same area as the layout: the panel minus a 25-pixel header strip.
        Clock.drawFrame( GuardedAccess.getCursor( this ), g, getPanelX( this ), getPanelY( this ) + 25, getPanelWidth( this ), getPanelHeight( this ) - 25 );

        /* labels */

        for( i = 0; i < getLabels( this ).length; i++ )
        {
            if( i != getLabels( this ).length - 1 )
            {
                // Every label except the last uses the shared label image. The final entry, which
                // has no field, uses its own image.
                Clock.drawTitle( ArrayLengths.labelImage(), g, getLabels( this )[ i ], ArrayLengths.halfScreenWidth(), ( ( i + 1 ) * 50 ) - 13, 2 );
            }
            else
            {
                // The last label, index 7, sits at 8 * 50 - 13 = 387, below field 6 at 350.
                Clock.drawTitle( SafeAccess.lastImage(), g, getLabels( this )[ i ], ArrayLengths.halfScreenWidth(), ( ( i + 1 ) * 50 ) - 13, 2 );
            }

        }

        /* draw fields */

        for( i = 0; i < getFields( this ).length; i++ )
        {
            // Fields are painted after the labels.
            GuardedAccess.paintItem( getFields( this )[ i ], g );
        }

        // The base paint runs last, so its output is drawn over the menu.
        super.paint( g );
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // The limit below is taken from screenWidth: a 240-wide screen restarts the scroll once it
        // passes 820.
        GameScreen.backdropScroll = ArrayLengths.hoverIndex() + 1;

        // The backdrop scroll counts up from the frame count. Once it passes three screen heights
        // plus 100, it restarts at 100.
        if( GameScreen.backdropScroll > SafeAccess.screenWidth() * 3 + 100 ) GameScreen.backdropScroll = 100;

        for( int i = 0; i < getFields( this ).length; i++ )
        {
            // Every field's caret is updated, focused or not.
            SafeAccess.updateCaret( getFields( this )[ i ] );
        }

        final Selection s = SafeAccess.selectionOf( GuardedAccess.getCursor( this ) );

        if( ArrayLengths.isSelected( s ) || GuardedAccess.hasFlag( s ) )
        {
            // The index is narrowed to a byte, so values outside -128 to 127 wrap.
            this.selected = ( byte )ListOps.indexOf( s );
        }

        // The cursor is reset after its selection has been read above. Swapping the order would
        // read a cleared selection.
        Clock.advanceScroller( GuardedAccess.getCursor( this ) );

        /* nothing selected: clear all highlights */
        if( getSelected( this ) == -1 )
        {
            // Only -1 clears the highlights; any other value leaves them as they were.
            for( int i = 0; i < getFields( this ).length; i++ )
            {
                getFields( this )[ i ].focused = false;
            }
        }
    }

    @Override
    public final void show()
    {
        super.show();

        // The cursor cache is cleared after the base show.
        ListOps.resetScroller( GuardedAccess.getCursor( this ) );
    }


    /**
     * The field accessors return the field only when their guard condition holds, and otherwise
     * return 0 or null. The guards differ: some require a value greater than 0, some at least 0,
     * some less than 0. Callers like the constructor's layout rely on the guard passing.
     */
    public static int getPanelX( final Object object )
    {
        if( Decryptor.getKey() >= 0 ) return ( ( FormScreen )object ).panelX;

        return 0;
    }

    public static TextEditor[] getFields( final Object object )
    {
        // A null from here makes every loop over the fields throw NullPointerException.
        if( Decryptor.getKey() >= 0 ) return ( ( FormScreen )object ).fields;

        return null;
    }

    /**
     * The decode wrappers forward to different decoders and return null when their guard fails. A
     * null label or hint would then flow into the field setup.
     */
    public static String decodeSafe( final Object arg0, final int arg1, final int arg2, final int arg3 )
    {
        // This guard accepts 0, while decodeDecryptor, decodeListOps and decodeClock need phaseB()
        // negative.
        if( ListOps.phaseA() >= 0 ) return SafeAccess.decode( ( short[] )arg0, arg1, arg2, arg3 );

        return null;
    }

    public static String decodeDecryptor( final Object arg0, final int arg1, final int arg2, final int arg3 )
    {
        if( Clock.phaseB() < 0 ) return Decryptor.decode( ( short[] )arg0, arg1, arg2, arg3 );

        return null;
    }

    public static int getPanelHeight( final Object object )
    {
        // Returns panelHeight only while phaseB() is negative; getSelected and getShortTable also
        // accept 0.
        if( Clock.phaseB() < 0 ) return ( ( FormScreen )object ).panelHeight;

        return 0;
    }

    public static int getPanelWidth( final Object object )
    {
        // Unlike most accessors, this guard needs phaseA() to be strictly positive, so a zero
        // value yields an item height of 0.
        if( ListOps.phaseA() > 0 ) return ( ( FormScreen )object ).panelWidth;

        // A 0 here makes the constructor's fieldWidth -40.
        return 0;
    }

    public static int getPanelY( final Object object )
    {
        if( Clock.phaseB() < 0 ) return ( ( FormScreen )object ).panelY;

        return 0;
    }

    public static String decodeGuarded( final Object arg0, final int arg1, final int arg2, final int arg3 )
    {
        // This guard needs getKey() strictly positive, while getPanelX and getFields accept 0.
        if( Decryptor.getKey() > 0 ) return GuardedAccess.decode( ( short[] )arg0, arg1, arg2, arg3 );

        return null;
    }

    /**
     * This returns 0 when the guard fails, which leaves the XOR constants in the constructor
     * unchanged.
     */
    public static int toKey( final Object object )
    {
        if( SafeAccess.phaseD() >= 0 ) return GuardedAccess.keyOf( object );

        return 0;
    }

    public static int getFieldX( final Object object )
    {
        if( SafeAccess.phaseD() >= 0 ) return ( ( FormScreen )object ).fieldX;

        return 0;
    }

    public static int getSelected( final Object object )
    {
        // At phaseB() == 0, selected is still returned, while getPanelY and getPanelHeight give 0.
        if( Clock.phaseB() <= 0 ) return ( ( FormScreen )object ).selected;

        return 0;
    }

    public static String decodeListOps( final Object arg0, final int arg1, final int arg2, final int arg3 )
    {
        if( Clock.phaseB() < 0 ) return ListOps.decode( ( short[] )arg0, arg1, arg2, arg3 );

        return null;
    }

    public static String[] getHints( final Object object )
    {
        // A null here makes the constructor's field loop throw when it reads a hint.
        if( GuardedAccess.phaseE() >= 0 ) return ( ( FormScreen )object ).hints;

        return null;
    }

    public static int getFieldWidth( final Object object )
    {
        // When phaseE() is negative this gives 0, and the constructor's fieldX becomes half the
        // screen width.
        if( GuardedAccess.phaseE() >= 0 ) return ( ( FormScreen )object ).fieldWidth;

        return 0;
    }

    public static short[] getShortTable()
    {
        // The same guard as getSelected, so at phaseB() == 0 the table is returned but the decode
        // wrappers that need a negative phaseB() give null.
        if( Clock.phaseB() <= 0 ) return FormScreen.shortTable;

        return null;
    }

    public static String decodeClock( final Object arg0, final int arg1, final int arg2, final int arg3 )
    {
        if( Clock.phaseB() < 0 ) return Clock.decode( ( short[] )arg0, arg1, arg2, arg3 );

        return null;
    }

    public static String[] getLabels( final Object object )
    {
        // The guard here is strictly greater than 0, while getHints accepts 0. At phaseE() == 0,
        // the loops that use labels.length would see null.
        if( GuardedAccess.phaseE() > 0 ) return ( ( FormScreen )object ).labels;

        return null;
    }
}
