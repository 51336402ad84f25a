/*
 * Rating holds a score and reacts to a player's answer by choosing a map number and posting a
 * MapTravel worker for it. evaluate first checks for a trigger word, then uses the score band to
 * pick which further words to look for. Every word comes from the one shared encodedTable, read
 * through six decode helpers. Each helper routes to a different decoder and returns null when its
 * own guard check fails. Each decoder gets three keys, and each key is a len result XORed with a
 * constant.
 */
package unnamed;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

/**
 * The score is fixed at construction, and evaluate only reads it through getScore.
 */
public final class Rating extends GameUnit {
	
	/**
	 * Only the constructor writes this, so the band chosen in evaluate is the same on every call.
	 */
	private int score; 
	
	public Rating(int score) {
		this.score = score;
	}
	
	/**
	 * The answer is checked only when it matches the trigger word. The score then picks one band:
	 * below 40, 40-49, 50-59 and so on up to 110 and over. Inside a band the checks run in order,
	 * and each match overwrites map, so when several words appear the last listed match wins.
	 * Bands below 40 and from 80 to 89 never give a map.
	 */
	public final void evaluate(String answer) {
		// This is computed once and used only as the third key for the trigger word.
		final int key = len(Clock.nameKey());
		// Each key is a length XORed with a constant; for example, a length of 5 gives 5 ^
		// 0x1ab263 = 0x1ab266, and a length of 0 leaves the constant unchanged.
		String trigger = decodeE(getEncodedTable(), len(Graphics2.labelKey()) ^ 0x1ab263, len(Clock.offsetKey()) ^ 0x1abe5e,  key ^ 0x1abf58);
		// When the trigger is absent, nothing below runs, so Clock is not reset and no worker is
		// posted.
		if (Streams.matchesWord(answer, trigger)) {
		// Minus one means no map. Only a positive value posts a worker, so a map of zero
		// would also be ignored.
		int map = -1;
		// Each branch reads the score again through getScore. For example, a score of 57 fails the
		// tests for 40 and 50 and enters the band below 60. If that answer contains both of the
		// band's words, map ends as 44.
		if (getScore(this) < 40) {
			// no map below 40
		} else if (getScore(this) < 50) {
			// countWord must be above zero, so a single occurrence of the word is enough.
			if (Streams.countWord(answer, decodeD(getEncodedTable(), len(ListOps.code()) ^ 0x1aab38, len(GuardedAccess.mark()) ^ 0xdbe8, len(GuardedAccess.seal()) ^ 0x1abf9d))>0) {
				map = 34;
			}
			if (Streams.countWord(answer, decodeA(getEncodedTable(), len(CacheControl.code()) ^ 0x1ac16e, len(GuardedAccess.count()) ^ 0x1abdcd, len(GuardedAccess.span()) ^ 0xdac6))>0) {
				map = 35;
			}
			if (Streams.countWord(answer, decodeA(getEncodedTable(), len(Clock.kindKey()) ^ 0x1aab0f, len(Graphics2.tag()) ^ 0x1ab2cd, len(GuardedAccess.slot()) ^ 0x1abf19))>0) {
				map = 52;
			}
			if (Streams.countWord(answer, decodeD(getEncodedTable(), len(CacheControl.ref()) ^ 0x1ab6e8, len(Clock.hashKey()) ^ 0x1ab36f, len(CacheControl.cursor()) ^ 0x1ab272))>0) {
				map = 14;
			}
			if (Streams.countWord(answer, decodeF(getEncodedTable(), len(Clock.modeKey()) ^ 0x1ac1ec, len(Clock.tagKey()) ^ 0x1ab249, len(ListOps.mode()) ^ 0x1abebc))>0) {
				map = 15;
			}
			if (Streams.countWord(answer, decodeF(getEncodedTable(), len(GuardedAccess.entry()) ^ 0x1ac55e, len(ListOps.slot()) ^ 0x1aab73, len(Clock.index()) ^ 0xdf9f))>0) {
				map = 68;
			}
			// This is the last check in its band, so its word overrides every earlier match in the
			// band.
			if (Streams.countWord(answer, decodeF(getEncodedTable(), len(Clock.probe()) ^ 0x1ab23f, len(GuardedAccess.flag()) ^ 0x1aba78, len(Clock.flagKey()) ^ 0x1abaae))>0) {
				map = 16;
			}
		} else if (getScore(this) < 60) {
			if (Streams.countWord(answer, decodeD(getEncodedTable(), len(CacheControl.probeKey()) ^ 0x1ab6a8, len(Clock.probeIndex()) ^ 0x1aba0d, len(Streams.sample()) ^ 0x1ac314))>0) {
				map = 67;
			}
			if (Streams.countWord(answer, decodeB(getEncodedTable(), len(GuardedAccess.kindKey()) ^ 0x1ab99f, len(CacheControl.cursor()) ^ 0x1ab711, len(Streams.marker()) ^ 0x1ac2fc))>0) {
				map = 44;
			}
		} else if (getScore(this) < 70) {
			if (Streams.countWord(answer, decodeE(getEncodedTable(), len(Streams.pickKey()) ^ 0x1aa73b, len(ListOps.pickKey()) ^ 0x1abe51, len(Graphics2.pick()) ^ 0xd448))>0) {
				map = 41;
			}
			if (Streams.countWord(answer, decodeE(getEncodedTable(), len(Streams.gateKey()) ^ 0x668, len(Streams.slotKey()) ^ 0x1ab6ae, len(Clock.pickB()) ^ 0x1ac581))>0) {
				map = 59;
			}
			if (Streams.countWord(answer, decodeF(getEncodedTable(), len(ListOps.cellKey()) ^ 0x1ac68c, len(Clock.cellB()) ^ 0xdbe4, len(Streams.cellKey()) ^ 0x1abd73))>0) {
				map = 24;
			}
			if (Streams.countWord(answer, decodeA(getEncodedTable(), len(ListOps.endKey()) ^ 0xdc1b, len(Graphics2.endKey()) ^ 0x1ac268, len(Streams.endKey()) ^ 0x1aceb4))>0) {
				map = 45;
			}
		} else if (getScore(this) < 80) {
			if (Streams.countWord(answer, decodeC(getEncodedTable(), len(Clock.lineKey()) ^ 0x1aabe8, len(Streams.lineB()) ^ 0x1ac5ee, len(ListOps.lineKey()) ^ 0x1ab3fd))>0) {
				map = 19;
			}
			if (Streams.countWord(answer, decodeD(getEncodedTable(), len(ListOps.wordKey()) ^ 0x1ac179, len(CacheControl.wordKey()) ^ 0x1ac5c3, len(ListOps.wordB()) ^ 0x1aadcf))>0) {
				map = 36;
			}
			if (Streams.countWord(answer, decodeD(getEncodedTable(), len(GuardedAccess.spanB()) ^ 0x1ab619, len(Clock.spanKey()) ^ 0x1ab644, len(Graphics2.spanKey()) ^ 0x1aa736))>0) {
				map = 54;
			}
		} else if (getScore(this) < 90) {
			// no map from 80 to 89
		} else if (getScore(this) < 100) {
			if (Streams.countWord(answer, decodeA(getEncodedTable(), len(Clock.topKey()) ^ 0x1ac2f1, len(ListOps.topB()) ^ 0x1ab72b, len(Streams.topB()) ^ 0x1ac27e))>0) {
				map = 141;
			}
		} else if (getScore(this) < 110) {
			if (Streams.countWord(answer, decodeC(getEncodedTable(), len(CacheControl.topKey()) ^ 0x1aba5f, len(CacheControl.ceilKey()) ^ 0x1abdcd, len(Graphics2.ceil()) ^ 0x1aab55))>0) {
				map = 142;
			}
		} else {
			if (Streams.countWord(answer, decodeF(getEncodedTable(), len(CacheControl.lastKey()) ^ 0x1aae44, len(ListOps.lastKey()) ^ 0x1ac165, len(GuardedAccess.lastKey()) ^ 0xd0c))>0) {
				map = 143;
			}
		}
		// Clock.reset runs before the post, so the worker is queued only after the reset.
		if (map > 0) {
			Clock.reset();
			Streams.post(new MapTravel(map));
		}
		}
	}
	
	/**
	 * The table is cast to short[], so an argument of any other array type throws
	 * ClassCastException; a null argument passes the cast.
	 */
	public static String decodeA(Object a,int key1, int key2, int key3) {
		String s = null;
		if (Streams.level() > 0) {
		s = CacheControl.decodeText((short[])a, key1, key2, key3);
		}
		return s;
	}

	/**
	 * All lookups share this single array; the decoders only read it, and nothing in this class
	 * writes to it.
	 */
	public static short[] getEncodedTable() {
		short[] s = null;
		if (Clock.level() < 0) {
			s = encodedTable;
		}
		return s;
	}
	
	/**
	 * Same shape as decodeA, but it is guarded by ListOps.level() and decodes through Graphics2.
	 */
	public static String decodeB(Object a,int key1, int key2, int key3) {
		String s = null;
		if (ListOps.level() >= 0) {
		s = Graphics2.decodeLabel((short[])a, key1, key2, key3);
		}
		return s;
	}

	/**
	 * Every key in this class goes through len, so when CacheControl.size() is negative all
	 * lengths become 0 and the keys reduce to their bare constants.
	 */
	public static int len(Object a) {
		int i = 0;
		if (CacheControl.size() >= 0) {
		i = GuardedAccess.length(a);
		}
		return i;
	}

	/**
	 * decodeC and decodeD share the same Clock.level() guard but call different decoders.
	 */
	public static String decodeC(Object a,int key1, int key2, int key3) {
		String s = null;
		if (Clock.level() <= 0) {
		s = Clock.decodeName((short[])a, key1, key2, key3);
		}
		return s;
	}

	public static String decodeD(Object a,int key1, int key2, int key3) {
		String s = null;
		if (Clock.level() <= 0) {
		s = ListOps.decodeValue((short[])a, key1, key2, key3);
		}
		return s;
	}

	/**
	 * evaluate uses decodeE for the trigger word, and toString uses it too.
	 */
	public static String decodeE(Object a,int key1, int key2, int key3) {
		String s = null;
		if (GuardedAccess.guard() >= 0) {
		s = GuardedAccess.decodeKey((short[])a, key1, key2, key3);
		}
		return s;
	}

	/**
	 * The only helper guarded by Decryptor.getKey() and decoded by Decryptor.
	 */
	public static String decodeF(Object a,int key1, int key2, int key3) {
		String s = null;
		if (Decryptor.getKey() >= 0) {
		s = Decryptor.decodeSecret((short[])a, key1, key2, key3);
		}
		return s;
	}

	private static final short[] encodedTable = new short[] {2346,2326,6105,2320,2398,2314,2326,2436,2398,2159,2461,2398,2310,2315,6107,2314,2398,2326,2327,6073,2320,2398,2314,6111,2327,238,8029,401,478,438,411,412,407,1770,1731,1740,1733,1666,1775,1735,1739,1744,1741,1708,6165,1680,1689,1758,1717,1695,1678,1678,1695,1339,7042,1287,1294,1353,1320,1286,1282,1280,1294,1288,1281,1288,1307,1288,2065,2214,2084,2095,2151,2089,2237,2094,2151,2062,2099,2088,941,793,906,963,930,909,921,902,909,2533,2521,2500,2527,2518,2449,2525,2264,2527,2518,2449,2533,2512,2520,2499,2512,1682,1574,1717,1788,1683,1714,1704,1725,1719,1721,651,7506,1013,1011,955,980,1008,1018,1014,1018,2054,2085,2104,2157,2396,2220,2157,2396,5762,2157,2060,2086,2092,2084,3301,3521,3265,3208,3296,3271,3270,3277,2565,5596,2939,2941,2869,2908,2934,2941,2940,2929,2932,2940,1558,1599,1584,1593,1662,1584,1700,1591,1662,1557,1579,1580,1599,1591,2459,2482,2337,2492,2549,2244,5908,2491,2549,2458,2471,2490,2486,2493,2492,2975,5212,2785,2792,2735,2756,2790,2812,2794,2790,2223,6014,2513,2463,2551,2526,2509,2506,2514,2512,2507,2512,2797,2962,5468,2963,3037,2990,2652,2963,581,7670,826,885,772,800,7586,3002,2944,2951,2945,3017,3005,5380,3017,2978,2944,5416,2972,678,653,7224,709,647,650,662,662,709};

	/**
	 * The argument is cast to Rating, so any other type throws ClassCastException. When the guard
	 * fails it returns 0, which falls in the band below 40 and gives no map.
	 */
	public static int getScore(Object o) {
		int score = 0;
		if (GuardedAccess.guard() >= 0) {
			score = ((Rating) o).score;
		}
		return score;
	}
	
	/**
	 * Rating does no per-update work; all its behaviour happens in evaluate and toString.
	 */
	@Override
	protected final void onUpdate() {
		
	}

	@Override
	public final String toString() {
		// A decoded label is placed in a new StringBuffer and handed to CacheControl.wrapBuffer
		// together with the score; Streams.wrap turns that result into the returned text.
		return Streams.wrap(CacheControl.wrapBuffer(new StringBuffer(decodeE(getEncodedTable(), len(Streams.tailKey()) ^ 0x1aa734, len(Graphics2.tailKey()) ^ 0x1abd80, len(CacheControl.textKey()) ^ 0x1ab081)), getScore(this)));
	}
	
}
