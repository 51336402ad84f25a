package unnamed;

import java.io.PrintStream;
import javax.microedition.lcdui.Image;

import main.GameMidlet;
import main.ListOps;
import main.Graphics2;

public final class GameDisplay {
	private static int lastTile;

	public static int frameCounter;
	public static Image backBuffer;
	
	public static int lives;
	public static int bonus;

	private static int frameIndex;
	
	/** Sets the flags of every tile for the given tile set, then renders the level. */
	public static void loadTileFlags(int pass2){
		// Both values are the level size in pixels. For example, 8 rows of 16-pixel tiles give
		// lives = 128.
		lives = Graphics2.getRows() * Streams.getTileSize();
		bonus = Graphics2.getColumns() * Streams.getTileSize();

		try {
			// Cells are indexed row by row, with index = row * columns + column. A 10x8 grid gives
			// indices 0 to 79. Flags are only ORed in, never cleared, so any bits set before this
			// call stay set.
			for (int conf = 0; conf < Graphics2.getColumns() * Graphics2.getRows(); conf++) {
				// Any cell whose table entry resolves to an item is flagged 2, whatever the pass,
				// as long as a table exists.
				if (ListOps.getTable() != null && Clock.lookupItem(ListOps.getTable(), ListOps.getTableItem(conf)) != null)
					Streams.getFlags()[conf] |= 2;
					
				// The pass number chooses which tile-id-to-flag mapping applies. The same tile id
				// can carry different flags in different passes. A pass value other than 1 to 4
				// adds only the table-based flags above.
				if (pass2 == 4){
					if (Streams.getTiles()[conf] == 1 || Streams.getTiles()[conf] == 2 || Streams.getTiles()[conf] == 3 || Streams.getTiles()[conf] == 4 || Streams.getTiles()[conf] == 5 || Streams.getTiles()[conf] == 6 || Streams.getTiles()[conf] == 9 || Streams.getTiles()[conf] == 10 ||  Streams.getTiles()[conf] == 79 ||  Streams.getTiles()[conf] == 80 || Streams.getTiles()[conf] == 13 || Streams.getTiles()[conf] == 14 || Streams.getTiles()[conf] == 43 || Streams.getTiles()[conf] == 44 || Streams.getTiles()[conf] == 45 || Streams.getTiles()[conf] == 50)
						Streams.getFlags()[conf] |= 2;
					
					if (Streams.getTiles()[conf] == 9 || Streams.getTiles()[conf] == 11)
						Streams.getFlags()[conf] |= 4;
					if (Streams.getTiles()[conf] == 10 || Streams.getTiles()[conf] == 12)
						Streams.getFlags()[conf] |= 8;
					if (Streams.getTiles()[conf] == 13 || Streams.getTiles()[conf] == 14)
						Streams.getFlags()[conf] |= 1024;
					
					if (Streams.getTiles()[conf] == 76 || Streams.getTiles()[conf] == 77) {
						Streams.getFlags()[conf] |= 64;
						if (Streams.getTiles()[conf] == 78)
							Streams.getFlags()[conf] |= 4096;
					}
					
				} else if (pass2 == 1){
					// lastTile keeps the id one below the matching tile. If several such cells
					// exist, the last one in row order wins.
					if (Streams.getTiles()[conf] == 22) lastTile = Streams.getTiles()[conf] -1;
					
					if (Streams.getTiles()[conf] == 1 || Streams.getTiles()[conf] == 2 || Streams.getTiles()[conf] == 3 || Streams.getTiles()[conf] == 4 || Streams.getTiles()[conf] == 5 || Streams.getTiles()[conf] == 6 || Streams.getTiles()[conf] == 7 || Streams.getTiles()[conf] == 36 || Streams.getTiles()[conf] == 37 || Streams.getTiles()[conf] == 54 || Streams.getTiles()[conf] == 91 || Streams.getTiles()[conf] == 92 || Streams.getTiles()[conf] == 93 || Streams.getTiles()[conf] == 94 || Streams.getTiles()[conf] == 73 || Streams.getTiles()[conf] == 74 || Streams.getTiles()[conf] == 97 || Streams.getTiles()[conf] == 98 || Streams.getTiles()[conf] == 116 || Streams.getTiles()[conf] == 117 || Streams.getTiles()[conf] == 118 || Streams.getTiles()[conf] == 120 || Streams.getTiles()[conf] == 61)
						Streams.getFlags()[conf] |= 2;

					if (Streams.getTiles()[conf] == 2 || Streams.getTiles()[conf] == 3 || Streams.getTiles()[conf] == 4 || Streams.getTiles()[conf] == 5 || Streams.getTiles()[conf] == 6 || Streams.getTiles()[conf] == 20 || Streams.getTiles()[conf] == 21 || Streams.getTiles()[conf] == 22 || Streams.getTiles()[conf] == 23 || Streams.getTiles()[conf] == 36 || Streams.getTiles()[conf] == 37 || Streams.getTiles()[conf] == 38 || Streams.getTiles()[conf] == 39 || Streams.getTiles()[conf] == 61)
						Streams.getFlags()[conf] |= 4096;

					if (Streams.getTiles()[conf] == 8 || Streams.getTiles()[conf] == 9 || Streams.getTiles()[conf] == 10 || Streams.getTiles()[conf] == 12 || Streams.getTiles()[conf] == 13 || Streams.getTiles()[conf] == 14 || Streams.getTiles()[conf] == 30) 
						Streams.getFlags()[conf] |= 16;
					if (Streams.getTiles()[conf] == 17)
						Streams.getFlags()[conf] |= 32;
					if (Streams.getTiles()[conf] == 18)
						Streams.getFlags()[conf] |= 128;
					if (Streams.getTiles()[conf] == 37 || Streams.getTiles()[conf] == 38 || Streams.getTiles()[conf] == 61)
						Streams.getFlags()[conf] |= 4;
					if (Streams.getTiles()[conf] == 36 || Streams.getTiles()[conf] == 39 || Streams.getTiles()[conf] == 61)
						Streams.getFlags()[conf] |= 8;
					if (Streams.getTiles()[conf] == 19)
						Streams.getFlags()[conf] |= 64;
					// takes over the flag of the tile above
					if (Streams.getTiles()[conf] == 19 && (Streams.getFlags()[conf - Graphics2.getColumns()] & 4096) == 4096) 
						Streams.getFlags()[conf] |= 4096;
					if (Streams.getTiles()[conf] == 35)
						Streams.getFlags()[conf] |= 2048;
					if (Streams.getTiles()[conf] == 7)
						Streams.getFlags()[conf] |= 1024;
					if (Streams.getTiles()[conf] == 32 || Streams.getTiles()[conf] == 33 || Streams.getTiles()[conf] == 34)
						Streams.getFlags()[conf] |= 256;
						
				} else if (pass2 == 2){
					if (Streams.getTiles()[conf] == 22 || Streams.getTiles()[conf] == 103 || Streams.getTiles()[conf] == 111) lastTile = Streams.getTiles()[conf] -1;

					if (Streams.getTiles()[conf] == 1 || Streams.getTiles()[conf] == 2 || Streams.getTiles()[conf] == 3 || Streams.getTiles()[conf] == 4 || Streams.getTiles()[conf] == 5 || Streams.getTiles()[conf] == 6 || Streams.getTiles()[conf] == 7 || Streams.getTiles()[conf] == 36 || Streams.getTiles()[conf] == 37 || Streams.getTiles()[conf] == 54 || Streams.getTiles()[conf] == 61 || Streams.getTiles()[conf] == 73 || Streams.getTiles()[conf] == 76 || Streams.getTiles()[conf] == 77 || Streams.getTiles()[conf] == 78 || Streams.getTiles()[conf] == 79 || Streams.getTiles()[conf] == 82 || Streams.getTiles()[conf] == 83 || Streams.getTiles()[conf] == 98 || Streams.getTiles()[conf] == 99 || Streams.getTiles()[conf] == 100 || Streams.getTiles()[conf] == 102 || Streams.getTiles()[conf] == 103 || Streams.getTiles()[conf] == 108 || Streams.getTiles()[conf] == 109 || Streams.getTiles()[conf] == 110 || Streams.getTiles()[conf] == 112 || Streams.getTiles()[conf] == 113 || Streams.getTiles()[conf] == 116 || Streams.getTiles()[conf] == 117 || Streams.getTiles()[conf] == 125 || Streams.getTiles()[conf] == 126 || Streams.getTiles()[conf] == 127 || Streams.getTiles()[conf] == 129 || Streams.getTiles()[conf] == 130)
						Streams.getFlags()[conf] |= 2;
					
					if (Streams.getTiles()[conf] == 1 || Streams.getTiles()[conf] == 3 || Streams.getTiles()[conf] == 4 || Streams.getTiles()[conf] == 5 || Streams.getTiles()[conf] == 6 || Streams.getTiles()[conf] == 20 || Streams.getTiles()[conf] == 21 || Streams.getTiles()[conf] == 22 || Streams.getTiles()[conf] == 23 || Streams.getTiles()[conf] == 36 || Streams.getTiles()[conf] == 37 || Streams.getTiles()[conf] == 38 || Streams.getTiles()[conf] == 39 || Streams.getTiles()[conf] == 55 || Streams.getTiles()[conf] == 109 || Streams.getTiles()[conf] == 111 || Streams.getTiles()[conf] == 112 || Streams.getTiles()[conf] == 113 || Streams.getTiles()[conf] == 114 || Streams.getTiles()[conf] == 115 || Streams.getTiles()[conf] == 116 || Streams.getTiles()[conf] == 127 || Streams.getTiles()[conf] == 129 || Streams.getTiles()[conf] == 130)
						Streams.getFlags()[conf] |= 4096;

					if (Streams.getTiles()[conf] == 8 || Streams.getTiles()[conf] == 9 || Streams.getTiles()[conf] == 10 || Streams.getTiles()[conf] == 12 || Streams.getTiles()[conf] == 13 || Streams.getTiles()[conf] == 14 || Streams.getTiles()[conf] == 30 || Streams.getTiles()[conf] == 135) 
						Streams.getFlags()[conf] |= 16;
					if (Streams.getTiles()[conf] == 17)
						Streams.getFlags()[conf] |= 32;
					if (Streams.getTiles()[conf] == 18)
						Streams.getFlags()[conf] |= 128;
					if (Streams.getTiles()[conf] == 37 || Streams.getTiles()[conf] == 38 || Streams.getTiles()[conf] == 61 || Streams.getTiles()[conf] == 127 || Streams.getTiles()[conf] == 130 || Streams.getTiles()[conf] == 131)
						Streams.getFlags()[conf] |= 4;
					if (Streams.getTiles()[conf] == 36 || Streams.getTiles()[conf] == 39 || Streams.getTiles()[conf] == 61 || Streams.getTiles()[conf] == 127 || Streams.getTiles()[conf] == 129 || Streams.getTiles()[conf] == 132)
						Streams.getFlags()[conf] |= 8;
					if (Streams.getTiles()[conf] == 19)
						Streams.getFlags()[conf] |= 64;
					// As in pass 1, tile 19 inherits bit 4096 from the cell directly above. It
					// relies on that cell having been flagged earlier in this same loop.
					if (Streams.getTiles()[conf] == 19 && (Streams.getFlags()[conf - Graphics2.getColumns()] & 4096) == 4096) 
						Streams.getFlags()[conf] |= 4096;
					if (Streams.getTiles()[conf] == 134)
						Streams.getFlags()[conf] |= 64;
					// Tile 134 follows the same rule as tile 19: it inherits bit 4096 from the
					// cell above, so it must not be placed in the top row.
					if (Streams.getTiles()[conf] == 134 && (Streams.getFlags()[conf - Graphics2.getColumns()] & 4096) == 4096) 
						Streams.getFlags()[conf] |= 4096;
					if (Streams.getTiles()[conf] == 35)
						Streams.getFlags()[conf] |= 2048;
					if (Streams.getTiles()[conf] == 7)
						Streams.getFlags()[conf] |= 1024;
					if (Streams.getTiles()[conf] == 32 || Streams.getTiles()[conf] == 33 || Streams.getTiles()[conf] == 34)
						Streams.getFlags()[conf] |= 256;	
					
					if (Streams.getTiles()[conf] == 61 || Streams.getTiles()[conf] == 127)
						Streams.getFlags()[conf] |= 8192;

				} else if (pass2 == 3){						
					if (Streams.getTiles()[conf] == 12 || Streams.getTiles()[conf] == 51 || Streams.getTiles()[conf] == 88 || Streams.getTiles()[conf] == 116 || Streams.getTiles()[conf] == 128) 
						lastTile = Streams.getTiles()[conf] -1;
					// Unlike the ids above, tiles 109 and 110 store their own id without
					// subtracting 1.
					if (Streams.getTiles()[conf] == 109 || Streams.getTiles()[conf] == 110) 
						lastTile = Streams.getTiles()[conf];
					
					if (Streams.getTiles()[conf] == 1 || Streams.getTiles()[conf] == 2 || Streams.getTiles()[conf] == 3 || Streams.getTiles()[conf] == 4 || Streams.getTiles()[conf] == 5 || Streams.getTiles()[conf] == 6 || Streams.getTiles()[conf] == 7 || Streams.getTiles()[conf] == 11 || Streams.getTiles()[conf] == 14 || Streams.getTiles()[conf] == 17 || Streams.getTiles()[conf] == 43 || Streams.getTiles()[conf] == 51 || Streams.getTiles()[conf] == 63 || Streams.getTiles()[conf] == 65 || Streams.getTiles()[conf] == 67 || Streams.getTiles()[conf] == 68 || Streams.getTiles()[conf] == 71 || Streams.getTiles()[conf] == 72 || Streams.getTiles()[conf] == 83 || Streams.getTiles()[conf] == 84 || Streams.getTiles()[conf] == 85 || Streams.getTiles()[conf] == 87 || Streams.getTiles()[conf] == 91 || Streams.getTiles()[conf] == 94 || Streams.getTiles()[conf] == 97 || Streams.getTiles()[conf] == 98 || Streams.getTiles()[conf] == 106 || Streams.getTiles()[conf] == 107 || Streams.getTiles()[conf] == 111 || Streams.getTiles()[conf] == 113 || Streams.getTiles()[conf] == 117 || Streams.getTiles()[conf] == 118 || Streams.getTiles()[conf] == 119 || Streams.getTiles()[conf] == 125 || Streams.getTiles()[conf] == 126 || Streams.getTiles()[conf] == 129 || Streams.getTiles()[conf] == 130 || Streams.getTiles()[conf] == 131 || Streams.getTiles()[conf] == 133 || Streams.getTiles()[conf] == 136 || Streams.getTiles()[conf] == 138 || Streams.getTiles()[conf] == 139 || Streams.getTiles()[conf] == 142)
						Streams.getFlags()[conf] |= 2;

					if (Streams.getTiles()[conf] == 124 || Streams.getTiles()[conf] == 116 || Streams.getTiles()[conf] == 123 || Streams.getTiles()[conf] == 44 || Streams.getTiles()[conf] == 12 || Streams.getTiles()[conf] == 15 || Streams.getTiles()[conf] == 16 || Streams.getTiles()[conf] == 45 || Streams.getTiles()[conf] == 10 || Streams.getTiles()[conf] == 9)
						Streams.getFlags()[conf] |= 4096;
					if (Streams.getTiles()[conf] == 23)
						Streams.getFlags()[conf] |= 32;
					if (Streams.getTiles()[conf] == 24)
						Streams.getFlags()[conf] |= 128;
					if (Streams.getTiles()[conf] == 6 || Streams.getTiles()[conf] == 15 || Streams.getTiles()[conf] == 51 || Streams.getTiles()[conf] == 95 || Streams.getTiles()[conf] == 97 || Streams.getTiles()[conf] == 106 || Streams.getTiles()[conf] == 111 || Streams.getTiles()[conf] == 123 || Streams.getTiles()[conf] == 125 || Streams.getTiles()[conf] == 138 || Streams.getTiles()[conf] == 140)
						Streams.getFlags()[conf] |= 4;
					if (Streams.getTiles()[conf] == 7 || Streams.getTiles()[conf] == 16 || Streams.getTiles()[conf] == 51 || Streams.getTiles()[conf] == 96 || Streams.getTiles()[conf] == 98 || Streams.getTiles()[conf] == 107 || Streams.getTiles()[conf] == 111 || Streams.getTiles()[conf] == 124 || Streams.getTiles()[conf] == 126 || Streams.getTiles()[conf] == 139 || Streams.getTiles()[conf] == 141)
						Streams.getFlags()[conf] |= 8;
					if (Streams.getTiles()[conf] == 25)
						Streams.getFlags()[conf] |= 64;
					// In this pass tile 25 plays the role that tile 19 plays in passes 1 and 2,
					// inheriting bit 4096 from the cell one row up.
					if (Streams.getTiles()[conf] == 25 && (Streams.getFlags()[conf - Graphics2.getColumns()] & 4096) == 4096) 
						Streams.getFlags()[conf] |= 4096;
					if (Streams.getTiles()[conf] == 34)
						Streams.getFlags()[conf] |= 2048;
					if (Streams.getTiles()[conf] == 17)
						Streams.getFlags()[conf] |= 1024;
					if (Streams.getTiles()[conf] == 33 || Streams.getTiles()[conf] == 103 || Streams.getTiles()[conf] == 104 || Streams.getTiles()[conf] == 105 || Streams.getTiles()[conf] == 26 || Streams.getTiles()[conf] == 33)
						Streams.getFlags()[conf] |= 256;
					if (Streams.getTiles()[conf] == 51 || Streams.getTiles()[conf] == 111 || Streams.getTiles()[conf] == 68)
						Streams.getFlags()[conf] |= 8192;	
					if (Streams.getTiles()[conf] == 82 || Streams.getTiles()[conf] == 110 || Streams.getTiles()[conf] == 143)
						Streams.getFlags()[conf] |= 16384;
					if (Streams.getTiles()[conf] == 113)
						Streams.getFlags()[conf] |= 65536;
					if (Streams.getTiles()[conf] == 142)
						Streams.getFlags()[conf] |= 32768;
					if (Streams.getTiles()[conf] == 40 || Streams.getTiles()[conf] == 41)
						Streams.getFlags()[conf] |= 131072;	
					if (Streams.getTiles()[conf] == 110)
						Streams.getFlags()[conf] |= 262144;
					if (Streams.getTiles()[conf] == 143)
						Streams.getFlags()[conf] |= 524288;	
				}
			}

			// The back buffer is the level's full pixel size multiplied by the codec scale. For
			// example, 20 columns of 16-pixel cells at scale 2 give a width of 640.
			backBuffer = createImage(Graphics2.getColumns() * Graphics2.getCellSize() * Codec.getScale(), Graphics2.getRows() * Graphics2.getCellSize() * Codec.getScale());
			// The drawing target is built over an image loaded from the clock's source. backBuffer
			// is assigned just above.
			GraphicsHelper backBufferGraphics = new GraphicsHelper(loadImage(Clock.getSource()));
			Graphics2.fillBackground(backBufferGraphics, 0);
			

			// The background is rendered before the tile loop, so tiles are painted on top of it.
			CacheControl.renderTo(backBufferGraphics, 0, 0, Graphics2.getColumns() * Graphics2.getCellSize(), Graphics2.getRows() * Graphics2.getCellSize());
			
			for (int bc = 0; bc < Graphics2.getColumns(); bc++){
				for (int br = 0; br < Graphics2.getRows(); br++){
					// Tile ids in the grid are 1-based, with 0 meaning an empty cell. Subtracting
					// 1 turns an id into the sprite row, and empty cells become -1 and are
					// skipped.
					int tile = Streams.getTiles()[(br*Graphics2.getColumns())+bc] -1;
					if (tile != -1)
						drawSprite(backBufferGraphics, getSpriteIndex(), 0, tile*Graphics2.getCellSize(), Graphics2.getCellSize(), Graphics2.getCellSize(), 0, 0 + bc*Graphics2.getCellSize(), 0 + br*Graphics2.getCellSize(), 0);
				}
			}
			
			// Scrolling items are only added on the first load. This keeps repeated calls from
			// stacking duplicate items in the item list.
			if (!Streams.isLoaded()){
				if (Codec.getTileType() == 0 || Codec.getTileType() <= 4 || (Codec.getTileType() >= 16 && Codec.getTileType() <= 18) || (Codec.getTileType() >= 24 && Codec.getTileType() <= 27) || Codec.getTileType() == 22 || Codec.getTileType() == 33 || Codec.getTileType() == 34 || Codec.getTileType() == 38 || Codec.getTileType() == 57 || Codec.getTileType() == 58 || Codec.getTileType() == 60 || Codec.getTileType() == 68 || (Codec.getTileType() >= 70 && Codec.getTileType() <= 75) || Codec.getTileType() == 81)
					ListOps.addItem(Graphics2.getItemList(), new ScrollingItems((byte) 1, 10));
			
				// This second group of tile types gets a type-3 scrolling item, with a value
				// picked by randomRange between 150 and 200.
				if ((Codec.getTileType() >= 39 && Codec.getTileType() <= 44) || (Codec.getTileType() >= 46 && Codec.getTileType() <= 48) || (Codec.getTileType() == 56) || (Codec.getTileType() >= 62 && Codec.getTileType() <= 65))
					ListOps.addItem(Graphics2.getItemList(), new ScrollingItems((byte) 3, ListOps.randomRange(150, 200)));
			}

		} catch (Exception e) {
			// log the failure and shut the game down
			PrintStream stream = Codec.getLogStream();
			// The log message is stored encoded and is decoded here, using keys derived from
			// current stream and list state.
			short[] text = encodedText();
			int key = keyOf(ListOps.getKey());
			Streams.printLine(stream, decodeString(text, 0x1ac162 ^ keyOf(Streams.getTotal()), 0x1ab686 ^ keyOf(Streams.getBase()), 0x1aa8b5 ^ key));
			Streams.logError(e);
			GameMidlet midlet = Graphics2.getMidlet();
			// The running flag is cleared before the cache flush and the midlet exit, so the game
			// loop stops first.
			GameCanvas.running = false;
			CacheControl.flush();
			exitMidlet(midlet);
			
		}

	}

}
