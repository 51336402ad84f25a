/*
 * Declares a final subclass of EntityLayer that carries many per-instance scalar and reference
 * fields, plus three private static jagged byte tables built once when the class is initialized.
 * The static block builds each row as a local array. Because Java zero-fills a new byte array,
 * only the nonzero slots are assigned. The rows are then gathered, in order, into tableA, tableB
 * and orderTable. A row is reached only by its position in that gathering list, not by its local
 * name, so the order of each list is what gives every index its meaning.
 */
package unnamed;

/**
 * Being final, the class cannot be extended. Each instance gets its own copy of every non-static
 * field below, while each static field is one copy shared by the whole class.
 */
public final class Descriptor extends EntityLayer
{
  /**
   * Static reference fields with no initializer, such as cellPool, tablePopulator and staticAnims,
   * hold null until some assignment stores a value in them.
   */
  public static Constant cellPool;
  private static Flock tablePopulator;

  public static Resources[] staticAnims;
  private static byte[][] tableA;
  /**
   * Starts at 0 as a static long default and is shared by all instances.
   */
  private static long stufPtrPtr;

  /**
   * Built during class initialization. Java runs static initializers in source order, so this list
   * exists before the static block below runs. It is one list shared by every instance.
   */
  public static SyncVector entityList = new SyncVector();
  private static byte[][] tableB;
  private static byte[][] orderTable;
  /**
   * Instance fields with no initializer start at the Java defaults: 0 for the numeric types, false
   * for booleans, and null for references such as cellLink, parent and stufPtrs.
   */
  private byte entityDir;
  public int cursorX;
  private long animReference;
  private MenuItem cellLink;
  private Descriptor parent;
  public short startOffset;
  public boolean enabled;
  private byte animLayer;
  public int cursorY2;
  public Constant linkedCell;
  public short priority;
  public boolean enabled2;
  private byte frameIdx;
  public int width;
  private long lastUpdated;
  private Constant currentCell;
  private SyncVector stufPtrs;
  public short shading;
  public boolean animating;
  public int anchorY;
  private Constant baseCell;
  private short cellOffset;
  public boolean allowRestart;
  /**
   * relX and cursorYb are the only two instance fields given a starting value. Both begin at 1
   * instead of the default 0.
   */
  public int relX = 1;
  public boolean velX;
  public int turnDir;
  public boolean animEnabled;
  public int cursorXb;
  public boolean enabled3;
  public int velY;
  public boolean reversed;
  public int animCounter;
  private boolean interruptible;
  public int subLink;
  public int xPos;
  public int baseY;
  public int cursorZ;
  public int animIdxSum;
  private int anchorZ;
  /**
   * Set to 1 before any constructor body runs, so a new instance reads 0 here only after some code
   * writes it.
   */
  private int cursorYb = 1;
  private int facing;
  private int midX;
  private int pivotX;
  private int cellTimer;
  private int endY;
  private int radius;

  static  { 
  	  // Each row is a local array that is later placed into a table by its position. A new byte[n]
  	  // starts all zeros, so only the slots that must be nonzero are written, and braced literals
  	  // list a row in full.
  	  byte[] tmpA = {3,4,5,6};
  	  // A one-slot row holding just 0. Several rows share this shape, but each new byte[1] is a
  	  // separate array object.
  	  byte[] tmpB = new byte[1];
  	  // The values ascend in runs of four: the value at index i is 2 + i/4 with integer division,
  	  // so i=3 gives 2 and i=4 gives 3.
  	  byte[] tmpC = {2,2,2,2,3,3,3,3};
  	  // Ends as {0, 1}: slot 0 keeps its default and only slot 1 is written. tmpE, tmpO, tmpP,
  	  // tmpU2 and tmpV2 are built the same way.
  	  byte[] tmpD = new byte[2];
  	  tmpD[1] = 1;
  	  byte[] tmpE = new byte[2];
  	  tmpE[1] = 1;
  	  byte[] tmpF = {3,4,5};
  	  byte[] tmpG = new byte[1];
  	  // The value at index i is 3 + i/2, so i=5 gives 3 + 2 = 5. tmpQ holds the same values in its
  	  // own array.
  	  byte[] tmpH = {3,3,4,4,5,5};
  	  byte[] tmpI = new byte[1];
  	  byte[] tmpJ = {3,4,5};
  	  // Filled to {0,1,2,3,4}, so each entry equals its own index. Every new byte[3] row below
  	  // follows the same pattern as {0,1,2}, while the braced {3,4,5} rows do not.
  	  byte[] tmpK = new byte[5];
  	  tmpK[1] = 1;
  	  tmpK[2] = 2;
  	  tmpK[3] = 3;
  	  tmpK[4] = 4;
  	  byte[] tmpL = {3,4,5};
  	  byte[] tmpM = {4,5,6};
  	  byte[] tmpN = new byte[1];
  	  byte[] tmpO = new byte[2];
  	  tmpO[1] = 1;
  	  byte[] tmpP = new byte[2];
  	  tmpP[1] = 1;
  	  byte[] tmpQ = {3,3,4,4,5,5};
  	  byte[] tmpR = new byte[3];
  	  tmpR[1] = 1;
  	  tmpR[2] = 2;
  	  byte[] tmpS = new byte[3];
  	  tmpS[1] = 1;
  	  tmpS[2] = 2;
  	  // Here the value at index i is 5 + i, so the last index, 3, holds 8.
  	  byte[] tmpT = {5,6,7,8};
  	  byte[] tmpU = new byte[3];
  	  tmpU[1] = 1;
  	  tmpU[2] = 2;
  	  byte[] tmpV = new byte[3];
  	  tmpV[1] = 1;
  	  tmpV[2] = 2;
  	  byte[] tmpW = new byte[3];
  	  tmpW[1] = 1;
  	  tmpW[2] = 2;
  	  byte[] tmpX = {3,4,5,6};
  	  byte[] tmpY = new byte[3];
  	  tmpY[1] = 1;
  	  tmpY[2] = 2;
  	  // A four-slot identity row, {0,1,2,3}.
  	  byte[] tmpZ = new byte[4];
  	  tmpZ[1] = 1;
  	  tmpZ[2] = 2;
  	  tmpZ[3] = 3;
  	  byte[] tmp0 = new byte[3];
  	  tmp0[1] = 1;
  	  tmp0[2] = 2;
  	  byte[] tmp1 = new byte[3];
  	  tmp1[1] = 1;
  	  tmp1[2] = 2;
  	  byte[] tmp2 = new byte[3];
  	  tmp2[1] = 1;
  	  tmp2[2] = 2;
  	  byte[] tmp3 = new byte[3];
  	  tmp3[1] = 1;
  	  tmp3[2] = 2;
  	  byte[] tmp4 = new byte[1];
  	  byte[] tmp5 = new byte[1];
  	  byte[] tmp6 = new byte[1];
  	  byte[] tmp7 = new byte[1];
  	  byte[] tmp8 = new byte[3];
  	  tmp8[1] = 1;
  	  tmp8[2] = 2;
  	  byte[] tmp9 = new byte[1];
  	  byte[] tmpA2 = new byte[1];
  	  // Six slots where the value at i is i/2: {0,0,1,1,2,2}, so i=5 gives 2.
  	  byte[] tmpB2 = new byte[6];
  	  tmpB2[2] = 1;
  	  tmpB2[3] = 1;
  	  tmpB2[4] = 2;
  	  tmpB2[5] = 2;
  	  // The same i/2 rule over ten slots, so the last index, 9, gives 4.
  	  byte[] tmpC2 = new byte[10];
  	  tmpC2[2] = 1;
  	  tmpC2[3] = 1;
  	  tmpC2[4] = 2;
  	  tmpC2[5] = 2;
  	  tmpC2[6] = 3;
  	  tmpC2[7] = 3;
  	  tmpC2[8] = 4;
  	  tmpC2[9] = 4;
  	  // From here through tmpO2, each eight-slot row is {0,0,1,1,2,2,3,3}. The contents are
  	  // identical, but the arrays are distinct objects, so a later write into one row leaves the
  	  // others unchanged.
  	  byte[] tmpD2 = new byte[8];
  	  tmpD2[2] = 1;
  	  tmpD2[3] = 1;
  	  tmpD2[4] = 2;
  	  tmpD2[5] = 2;
  	  tmpD2[6] = 3;
  	  tmpD2[7] = 3;
  	  byte[] tmpE2 = new byte[8];
  	  tmpE2[2] = 1;
  	  tmpE2[3] = 1;
  	  tmpE2[4] = 2;
  	  tmpE2[5] = 2;
  	  tmpE2[6] = 3;
  	  tmpE2[7] = 3;
  	  byte[] tmpF2 = new byte[8];
  	  tmpF2[2] = 1;
  	  tmpF2[3] = 1;
  	  tmpF2[4] = 2;
  	  tmpF2[5] = 2;
  	  tmpF2[6] = 3;
  	  tmpF2[7] = 3;
  	  byte[] tmpG2 = new byte[8];
  	  tmpG2[2] = 1;
  	  tmpG2[3] = 1;
  	  tmpG2[4] = 2;
  	  tmpG2[5] = 2;
  	  tmpG2[6] = 3;
  	  tmpG2[7] = 3;
  	  byte[] tmpH2 = new byte[8];
  	  tmpH2[2] = 1;
  	  tmpH2[3] = 1;
  	  tmpH2[4] = 2;
  	  tmpH2[5] = 2;
  	  tmpH2[6] = 3;
  	  tmpH2[7] = 3;
  	  byte[] tmpI2 = new byte[8];
  	  tmpI2[2] = 1;
  	  tmpI2[3] = 1;
  	  tmpI2[4] = 2;
  	  tmpI2[5] = 2;
  	  tmpI2[6] = 3;
  	  tmpI2[7] = 3;
  	  byte[] tmpJ2 = new byte[8];
  	  tmpJ2[2] = 1;
  	  tmpJ2[3] = 1;
  	  tmpJ2[4] = 2;
  	  tmpJ2[5] = 2;
  	  tmpJ2[6] = 3;
  	  tmpJ2[7] = 3;
  	  byte[] tmpK2 = new byte[8];
  	  tmpK2[2] = 1;
  	  tmpK2[3] = 1;
  	  tmpK2[4] = 2;
  	  tmpK2[5] = 2;
  	  tmpK2[6] = 3;
  	  tmpK2[7] = 3;
  	  byte[] tmpL2 = new byte[8];
  	  tmpL2[2] = 1;
  	  tmpL2[3] = 1;
  	  tmpL2[4] = 2;
  	  tmpL2[5] = 2;
  	  tmpL2[6] = 3;
  	  tmpL2[7] = 3;
  	  byte[] tmpM2 = new byte[8];
  	  tmpM2[2] = 1;
  	  tmpM2[3] = 1;
  	  tmpM2[4] = 2;
  	  tmpM2[5] = 2;
  	  tmpM2[6] = 3;
  	  tmpM2[7] = 3;
  	  byte[] tmpN2 = new byte[8];
  	  tmpN2[2] = 1;
  	  tmpN2[3] = 1;
  	  tmpN2[4] = 2;
  	  tmpN2[5] = 2;
  	  tmpN2[6] = 3;
  	  tmpN2[7] = 3;
  	  byte[] tmpO2 = new byte[8];
  	  tmpO2[2] = 1;
  	  tmpO2[3] = 1;
  	  tmpO2[4] = 2;
  	  tmpO2[5] = 2;
  	  tmpO2[6] = 3;
  	  tmpO2[7] = 3;
  	  byte[] tmpU2 = new byte[2];
  	  tmpU2[1] = 1;
  	  byte[] tmpV2 = new byte[2];
  	  tmpV2[1] = 1;
    // tableA holds 53 rows in the order listed. For example, tableA[38] is tmpC2, so tableA[38][7]
    // is 3. Inserting or removing a row here shifts the index of every row after it.
    tableA = new byte[][]
      { tmpA, tmpB, tmpC, tmpD, tmpE, tmpF, tmpG, tmpH, tmpI, tmpJ, tmpK, tmpL, tmpM, tmpN, 
      	tmpO, tmpP, tmpQ, tmpR, tmpS, tmpT, tmpU, tmpV, tmpW, tmpX, tmpY, tmpZ, tmp0, tmp1, 
      	tmp2, tmp3, tmp4, tmp5, tmp6, tmp7, tmp8, tmp9, tmpA2, tmpB2, tmpC2, tmpD2, tmpE2,
      	tmpF2, tmpG2, tmpH2, tmpI2, tmpJ2, tmpK2, tmpL2, tmpM2, tmpN2, tmpO2, tmpU2, tmpV2 };
    	  // tmpA3 through tmpO4 each repeat the value i/2 over eight slots, so index 6 gives 3.
    	  // Each one is its own array, even though the contents match.
    	  byte[] tmpA3 = new byte[8];
    	  tmpA3[2] = 1;
    	  tmpA3[3] = 1;
    	  tmpA3[4] = 2;
    	  tmpA3[5] = 2;
    	  tmpA3[6] = 3;
    	  tmpA3[7] = 3;
    	  byte[] tmpB3 = new byte[8];
    	  tmpB3[2] = 1;
    	  tmpB3[3] = 1;
    	  tmpB3[4] = 2;
    	  tmpB3[5] = 2;
    	  tmpB3[6] = 3;
    	  tmpB3[7] = 3;
    	  byte[] tmpC3 = new byte[8];
    	  tmpC3[2] = 1;
    	  tmpC3[3] = 1;
    	  tmpC3[4] = 2;
    	  tmpC3[5] = 2;
    	  tmpC3[6] = 3;
    	  tmpC3[7] = 3;
    	  byte[] tmpD3 = new byte[8];
    	  tmpD3[2] = 1;
    	  tmpD3[3] = 1;
    	  tmpD3[4] = 2;
    	  tmpD3[5] = 2;
    	  tmpD3[6] = 3;
    	  tmpD3[7] = 3;
    	  byte[] tmpE3 = new byte[8];
    	  tmpE3[2] = 1;
    	  tmpE3[3] = 1;
    	  tmpE3[4] = 2;
    	  tmpE3[5] = 2;
    	  tmpE3[6] = 3;
    	  tmpE3[7] = 3;
    	  byte[] tmpF3 = new byte[8];
    	  tmpF3[2] = 1;
    	  tmpF3[3] = 1;
    	  tmpF3[4] = 2;
    	  tmpF3[5] = 2;
    	  tmpF3[6] = 3;
    	  tmpF3[7] = 3;
    	  byte[] tmpG3 = new byte[8];
    	  tmpG3[2] = 1;
    	  tmpG3[3] = 1;
    	  tmpG3[4] = 2;
    	  tmpG3[5] = 2;
    	  tmpG3[6] = 3;
    	  tmpG3[7] = 3;
    	  byte[] tmpH3 = new byte[8];
    	  tmpH3[2] = 1;
    	  tmpH3[3] = 1;
    	  tmpH3[4] = 2;
    	  tmpH3[5] = 2;
    	  tmpH3[6] = 3;
    	  tmpH3[7] = 3;
    	  byte[] tmpI3 = new byte[8];
    	  tmpI3[2] = 1;
    	  tmpI3[3] = 1;
    	  tmpI3[4] = 2;
    	  tmpI3[5] = 2;
    	  tmpI3[6] = 3;
    	  tmpI3[7] = 3;
    	  byte[] tmpJ3 = new byte[8];
    	  tmpJ3[2] = 1;
    	  tmpJ3[3] = 1;
    	  tmpJ3[4] = 2;
    	  tmpJ3[5] = 2;
    	  tmpJ3[6] = 3;
    	  tmpJ3[7] = 3;
    	  byte[] tmpK3 = new byte[8];
    	  tmpK3[2] = 1;
    	  tmpK3[3] = 1;
    	  tmpK3[4] = 2;
    	  tmpK3[5] = 2;
    	  tmpK3[6] = 3;
    	  tmpK3[7] = 3;
    	  byte[] tmpL3 = new byte[8];
    	  tmpL3[2] = 1;
    	  tmpL3[3] = 1;
    	  tmpL3[4] = 2;
    	  tmpL3[5] = 2;
    	  tmpL3[6] = 3;
    	  tmpL3[7] = 3;
    	  byte[] tmpM3 = new byte[8];
    	  tmpM3[2] = 1;
    	  tmpM3[3] = 1;
    	  tmpM3[4] = 2;
    	  tmpM3[5] = 2;
    	  tmpM3[6] = 3;
    	  tmpM3[7] = 3;
    	  byte[] tmpN3 = new byte[8];
    	  tmpN3[2] = 1;
    	  tmpN3[3] = 1;
    	  tmpN3[4] = 2;
    	  tmpN3[5] = 2;
    	  tmpN3[6] = 3;
    	  tmpN3[7] = 3;
    	  byte[] tmpO3 = new byte[8];
    	  tmpO3[2] = 1;
    	  tmpO3[3] = 1;
    	  tmpO3[4] = 2;
    	  tmpO3[5] = 2;
    	  tmpO3[6] = 3;
    	  tmpO3[7] = 3;
    	  byte[] tmpP3 = new byte[8];
    	  tmpP3[2] = 1;
    	  tmpP3[3] = 1;
    	  tmpP3[4] = 2;
    	  tmpP3[5] = 2;
    	  tmpP3[6] = 3;
    	  tmpP3[7] = 3;
    	  byte[] tmpQ3 = new byte[8];
    	  tmpQ3[2] = 1;
    	  tmpQ3[3] = 1;
    	  tmpQ3[4] = 2;
    	  tmpQ3[5] = 2;
    	  tmpQ3[6] = 3;
    	  tmpQ3[7] = 3;
    	  byte[] tmpR3 = new byte[8];
    	  tmpR3[2] = 1;
    	  tmpR3[3] = 1;
    	  tmpR3[4] = 2;
    	  tmpR3[5] = 2;
    	  tmpR3[6] = 3;
    	  tmpR3[7] = 3;
    	  byte[] tmpS3 = new byte[8];
    	  tmpS3[2] = 1;
    	  tmpS3[3] = 1;
    	  tmpS3[4] = 2;
    	  tmpS3[5] = 2;
    	  tmpS3[6] = 3;
    	  tmpS3[7] = 3;
    	  byte[] tmpT3 = new byte[8];
    	  tmpT3[2] = 1;
    	  tmpT3[3] = 1;
    	  tmpT3[4] = 2;
    	  tmpT3[5] = 2;
    	  tmpT3[6] = 3;
    	  tmpT3[7] = 3;
    	  byte[] tmpU3 = new byte[8];
    	  tmpU3[2] = 1;
    	  tmpU3[3] = 1;
    	  tmpU3[4] = 2;
    	  tmpU3[5] = 2;
    	  tmpU3[6] = 3;
    	  tmpU3[7] = 3;
    	  byte[] tmpV3 = new byte[8];
    	  tmpV3[2] = 1;
    	  tmpV3[3] = 1;
    	  tmpV3[4] = 2;
    	  tmpV3[5] = 2;
    	  tmpV3[6] = 3;
    	  tmpV3[7] = 3;
    	  byte[] tmpW3 = new byte[8];
    	  tmpW3[2] = 1;
    	  tmpW3[3] = 1;
    	  tmpW3[4] = 2;
    	  tmpW3[5] = 2;
    	  tmpW3[6] = 3;
    	  tmpW3[7] = 3;
    	  byte[] tmpX3 = new byte[8];
    	  tmpX3[2] = 1;
    	  tmpX3[3] = 1;
    	  tmpX3[4] = 2;
    	  tmpX3[5] = 2;
    	  tmpX3[6] = 3;
    	  tmpX3[7] = 3;
    	  byte[] tmpY3 = new byte[8];
    	  tmpY3[2] = 1;
    	  tmpY3[3] = 1;
    	  tmpY3[4] = 2;
    	  tmpY3[5] = 2;
    	  tmpY3[6] = 3;
    	  tmpY3[7] = 3;
    	  byte[] tmpZ3 = new byte[8];
    	  tmpZ3[2] = 1;
    	  tmpZ3[3] = 1;
    	  tmpZ3[4] = 2;
    	  tmpZ3[5] = 2;
    	  tmpZ3[6] = 3;
    	  tmpZ3[7] = 3;
    	  byte[] tmp02 = new byte[8];
    	  tmp02[2] = 1;
    	  tmp02[3] = 1;
    	  tmp02[4] = 2;
    	  tmp02[5] = 2;
    	  tmp02[6] = 3;
    	  tmp02[7] = 3;
    	  byte[] tmp12 = new byte[8];
    	  tmp12[2] = 1;
    	  tmp12[3] = 1;
    	  tmp12[4] = 2;
    	  tmp12[5] = 2;
    	  tmp12[6] = 3;
    	  tmp12[7] = 3;
    	  byte[] tmp22 = new byte[8];
    	  tmp22[2] = 1;
    	  tmp22[3] = 1;
    	  tmp22[4] = 2;
    	  tmp22[5] = 2;
    	  tmp22[6] = 3;
    	  tmp22[7] = 3;
    	  byte[] tmp32 = new byte[8];
    	  tmp32[2] = 1;
    	  tmp32[3] = 1;
    	  tmp32[4] = 2;
    	  tmp32[5] = 2;
    	  tmp32[6] = 3;
    	  tmp32[7] = 3;
    	  byte[] tmp42 = new byte[8];
    	  tmp42[2] = 1;
    	  tmp42[3] = 1;
    	  tmp42[4] = 2;
    	  tmp42[5] = 2;
    	  tmp42[6] = 3;
    	  tmp42[7] = 3;
    	  byte[] tmp52 = new byte[8];
    	  tmp52[2] = 1;
    	  tmp52[3] = 1;
    	  tmp52[4] = 2;
    	  tmp52[5] = 2;
    	  tmp52[6] = 3;
    	  tmp52[7] = 3;
    	  byte[] tmp62 = new byte[8];
    	  tmp62[2] = 1;
    	  tmp62[3] = 1;
    	  tmp62[4] = 2;
    	  tmp62[5] = 2;
    	  tmp62[6] = 3;
    	  tmp62[7] = 3;
    	  byte[] tmp72 = new byte[8];
    	  tmp72[2] = 1;
    	  tmp72[3] = 1;
    	  tmp72[4] = 2;
    	  tmp72[5] = 2;
    	  tmp72[6] = 3;
    	  tmp72[7] = 3;
    	  byte[] tmp82 = new byte[8];
    	  tmp82[2] = 1;
    	  tmp82[3] = 1;
    	  tmp82[4] = 2;
    	  tmp82[5] = 2;
    	  tmp82[6] = 3;
    	  tmp82[7] = 3;
    	  byte[] tmp92 = new byte[8];
    	  tmp92[2] = 1;
    	  tmp92[3] = 1;
    	  tmp92[4] = 2;
    	  tmp92[5] = 2;
    	  tmp92[6] = 3;
    	  tmp92[7] = 3;
    	  byte[] tmpA4 = new byte[8];
    	  tmpA4[2] = 1;
    	  tmpA4[3] = 1;
    	  tmpA4[4] = 2;
    	  tmpA4[5] = 2;
    	  tmpA4[6] = 3;
    	  tmpA4[7] = 3;
    	  byte[] tmpB4 = new byte[8];
    	  tmpB4[2] = 1;
    	  tmpB4[3] = 1;
    	  tmpB4[4] = 2;
    	  tmpB4[5] = 2;
    	  tmpB4[6] = 3;
    	  tmpB4[7] = 3;
    	  byte[] tmpC4 = new byte[8];
    	  tmpC4[2] = 1;
    	  tmpC4[3] = 1;
    	  tmpC4[4] = 2;
    	  tmpC4[5] = 2;
    	  tmpC4[6] = 3;
    	  tmpC4[7] = 3;
    	  byte[] tmpD4 = new byte[8];
    	  tmpD4[2] = 1;
    	  tmpD4[3] = 1;
    	  tmpD4[4] = 2;
    	  tmpD4[5] = 2;
    	  tmpD4[6] = 3;
    	  tmpD4[7] = 3;
    	  byte[] tmpE4 = new byte[8];
    	  tmpE4[2] = 1;
    	  tmpE4[3] = 1;
    	  tmpE4[4] = 2;
    	  tmpE4[5] = 2;
    	  tmpE4[6] = 3;
    	  tmpE4[7] = 3;
    	  byte[] tmpF4 = new byte[8];
    	  tmpF4[2] = 1;
    	  tmpF4[3] = 1;
    	  tmpF4[4] = 2;
    	  tmpF4[5] = 2;
    	  tmpF4[6] = 3;
    	  tmpF4[7] = 3;
    	  byte[] tmpG4 = new byte[8];
    	  tmpG4[2] = 1;
    	  tmpG4[3] = 1;
    	  tmpG4[4] = 2;
    	  tmpG4[5] = 2;
    	  tmpG4[6] = 3;
    	  tmpG4[7] = 3;
    	  byte[] tmpH4 = new byte[8];
    	  tmpH4[2] = 1;
    	  tmpH4[3] = 1;
    	  tmpH4[4] = 2;
    	  tmpH4[5] = 2;
    	  tmpH4[6] = 3;
    	  tmpH4[7] = 3;
    	  byte[] tmpI4 = new byte[8];
    	  tmpI4[2] = 1;
    	  tmpI4[3] = 1;
    	  tmpI4[4] = 2;
    	  tmpI4[5] = 2;
    	  tmpI4[6] = 3;
    	  tmpI4[7] = 3;
    	  byte[] tmpJ4 = new byte[8];
    	  tmpJ4[2] = 1;
    	  tmpJ4[3] = 1;
    	  tmpJ4[4] = 2;
    	  tmpJ4[5] = 2;
    	  tmpJ4[6] = 3;
    	  tmpJ4[7] = 3;
    	  byte[] tmpK4 = new byte[8];
    	  tmpK4[2] = 1;
    	  tmpK4[3] = 1;
    	  tmpK4[4] = 2;
    	  tmpK4[5] = 2;
    	  tmpK4[6] = 3;
    	  tmpK4[7] = 3;
    	  byte[] tmpL4 = new byte[8];
    	  tmpL4[2] = 1;
    	  tmpL4[3] = 1;
    	  tmpL4[4] = 2;
    	  tmpL4[5] = 2;
    	  tmpL4[6] = 3;
    	  tmpL4[7] = 3;
    	  byte[] tmpM4 = new byte[8];
    	  tmpM4[2] = 1;
    	  tmpM4[3] = 1;
    	  tmpM4[4] = 2;
    	  tmpM4[5] = 2;
    	  tmpM4[6] = 3;
    	  tmpM4[7] = 3;
    	  byte[] tmpN4 = new byte[8];
    	  tmpN4[2] = 1;
    	  tmpN4[3] = 1;
    	  tmpN4[4] = 2;
    	  tmpN4[5] = 2;
    	  tmpN4[6] = 3;
    	  tmpN4[7] = 3;
    	  byte[] tmpO4 = new byte[8];
    	  tmpO4[2] = 1;
    	  tmpO4[3] = 1;
    	  tmpO4[4] = 2;
    	  tmpO4[5] = 2;
    	  tmpO4[6] = 3;
    	  tmpO4[7] = 3;
    	  // The final tableB row is {0} with length 1, so only index 0 is readable. Index 1 throws
    	  // ArrayIndexOutOfBoundsException.
    	  byte[] tmpP4 = new byte[1];
    // tableB has 52 rows: 51 eight-slot rows, then the single-slot tmpP4 at index 51. Row lengths
    // differ, so code must not assume every row holds eight slots.
    tableB = new byte[][]
      { tmpA3, tmpB3, tmpC3, tmpD3, tmpE3, tmpF3, tmpG3, tmpH3, tmpI3, tmpJ3, tmpK3, tmpL3, tmpM3,
      	tmpN3, tmpO3, tmpP3, tmpQ3, tmpR3, tmpS3, tmpT3, tmpU3, tmpV3, tmpW3, tmpX3, tmpY3, tmpZ3,
      	tmp02, tmp12, tmp22, tmp32, tmp42, tmp52, tmp62, tmp72, tmp82, tmp92, tmpA4, tmpB4, tmpC4,
      	tmpD4, tmpE4, tmpF4, tmpG4, tmpH4, tmpI4, tmpJ4, tmpK4, tmpL4, tmpM4, tmpN4, tmpO4, tmpP4 };
    	  // A descending row where the value at i is 5 - i, so i=3 gives 2. It becomes
    	  // orderTable[7].
    	  byte[] tmpA5 = {5,4,3,2,1};
    	  // An empty row placed at orderTable[21]. A loop over its length runs zero times, and any
    	  // index read throws.
    	  byte[] tmpB5 = new byte[0];
    	  // tmpC5 through tmpL5 repeat the eight-slot i/2 pattern and fill orderTable indexes 45
    	  // through 54.
    	  byte[] tmpC5 = new byte[8];
    	  tmpC5[2] = 1;
    	  tmpC5[3] = 1;
    	  tmpC5[4] = 2;
    	  tmpC5[5] = 2;
    	  tmpC5[6] = 3;
    	  tmpC5[7] = 3;
    	  byte[] tmpD5 = new byte[8];
    	  tmpD5[2] = 1;
    	  tmpD5[3] = 1;
    	  tmpD5[4] = 2;
    	  tmpD5[5] = 2;
    	  tmpD5[6] = 3;
    	  tmpD5[7] = 3;
    	  byte[] tmpE5 = new byte[8];
    	  tmpE5[2] = 1;
    	  tmpE5[3] = 1;
    	  tmpE5[4] = 2;
    	  tmpE5[5] = 2;
    	  tmpE5[6] = 3;
    	  tmpE5[7] = 3;
    	  byte[] tmpF5 = new byte[8];
    	  tmpF5[2] = 1;
    	  tmpF5[3] = 1;
    	  tmpF5[4] = 2;
    	  tmpF5[5] = 2;
    	  tmpF5[6] = 3;
    	  tmpF5[7] = 3;
    	  byte[] tmpG5 = new byte[8];
    	  tmpG5[2] = 1;
    	  tmpG5[3] = 1;
    	  tmpG5[4] = 2;
    	  tmpG5[5] = 2;
    	  tmpG5[6] = 3;
    	  tmpG5[7] = 3;
    	  byte[] tmpH5 = new byte[8];
    	  tmpH5[2] = 1;
    	  tmpH5[3] = 1;
    	  tmpH5[4] = 2;
    	  tmpH5[5] = 2;
    	  tmpH5[6] = 3;
    	  tmpH5[7] = 3;
    	  byte[] tmpI5 = new byte[8];
    	  tmpI5[2] = 1;
    	  tmpI5[3] = 1;
    	  tmpI5[4] = 2;
    	  tmpI5[5] = 2;
    	  tmpI5[6] = 3;
    	  tmpI5[7] = 3;
    	  byte[] tmpJ5 = new byte[8];
    	  tmpJ5[2] = 1;
    	  tmpJ5[3] = 1;
    	  tmpJ5[4] = 2;
    	  tmpJ5[5] = 2;
    	  tmpJ5[6] = 3;
    	  tmpJ5[7] = 3;
    	  byte[] tmpK5 = new byte[8];
    	  tmpK5[2] = 1;
    	  tmpK5[3] = 1;
    	  tmpK5[4] = 2;
    	  tmpK5[5] = 2;
    	  tmpK5[6] = 3;
    	  tmpK5[7] = 3;
    	  byte[] tmpL5 = new byte[8];
    	  tmpL5[2] = 1;
    	  tmpL5[3] = 1;
    	  tmpL5[4] = 2;
    	  tmpL5[5] = 2;
    	  tmpL5[6] = 3;
    	  tmpL5[7] = 3;
    	  // A one-slot {0} row that becomes the last entry of orderTable, at index 55.
    	  byte[] tmpM5 = new byte[1];
    // orderTable holds 56 rows. Indexes 0, 7, 8, 9 and 11 hold {5,4,3,2,1}. Each braced literal
    // and tmpA5 is a separate array, so these are five distinct objects. Every other index from 1
    // to 44 holds an empty row, each also distinct. Indexes 45 to 55 are tmpC5 to tmpM5.
    orderTable = new byte[][]
      { {5,4,3,2,1}, new byte[0], new byte[0], new byte[0], new byte[0], new byte[0], new byte[0],
      	tmpA5, {5,4,3,2,1}, {5,4,3,2,1}, new byte[0], {5,4,3,2,1}, new byte[0], new byte[0],
      	new byte[0], new byte[0], new byte[0], new byte[0], new byte[0], new byte[0], new byte[0],
      	tmpB5, new byte[0], new byte[0],
      	new byte[0], new byte[0], new byte[0], new byte[0], new byte[0], new byte[0], new byte[0],
      	new byte[0], new byte[0], new byte[0],
      	new byte[0], new byte[0], new byte[0], new byte[0], new byte[0], new byte[0], new byte[0],
      	new byte[0],
      	new byte[0], new byte[0], new byte[0], tmpC5, tmpD5, tmpE5, tmpF5, tmpG5, tmpH5, tmpI5,
      	tmpJ5, tmpK5, tmpL5, tmpM5 };
  }
}
