package unnamed;
import java.io.PrintStream;
import javax.microedition.lcdui.Image;
import main.ListOps;
import main.Graphics2;

public final class GameDisplay {
   public static boolean paused;
   private static Image[] frameImages;
   public static int currentLevel;
   public static int endIndex;
   public static int target;

   // Searches a path from the current position to the given one and then walks it step by step.
   public static boolean findPath(int goal) {
      boolean reached = false;
      short start = GuardedAccess.currentTick();
      target = goal;
      ItemList path;
      search: {
         // Start and goal must both be valid indices into the adjacency table. Otherwise the path
         // is null and the unreachable message is shown.
         if (start >= 0 && start < adjacency().length && goal >= 0 && goal < adjacency().length) {
            // A start node with no neighbours is treated as unreachable without running the
            // search.
            if (adjacency()[start].length > 0) {
               Cell4 cell = ListOps.newCell(0);
               int node = 0;
               while (true) {
                  if (node >= visited().length) {
                     distance()[start] = 0;
                     expand: while (true) {
                        // The search stops as soon as the goal is settled, so nodes farther away
                        // are never expanded. If the goal is never reached, the search ends
                        // instead through the best == -1 exit.
                        if (!visited()[goal]) {
                           // Walk back from the goal, storing an encoded step for every node on the way.
                           ItemList reversed = new ItemList();
                           ListOps.addItem(reversed, new Integer(goal));
                           int current = goal;
                           while (true) {
                              if (current == start) {
                                 path = new ItemList();
                                 // Copies the list back to front, so the path runs from the start
                                 // to the goal.
                                 int index = CacheControl.sizeOf(reversed) - 1;
                                 while (true) {
                                    if (index < 0) {
                                       break search;
                                    }
                                    ListOps.addItem(path, GuardedAccess.itemAt(reversed, index));
                                    index--;
                                 }
                              }
                              short prev = previous()[current];
                              int code;
                              if (GuardedAccess.isGate(prev)) {
                                 // Gate-to-gate steps are encoded as command 7, with a variant
                                 // chosen by the destination node. Node 138 is excluded here.
                                 // Destinations not listed fall back to variant 1.
                                 if (GuardedAccess.isGate(current) && current != 138) {
                                    int variant;
                                    if (current == 10) {
                                       variant = 1;
                                    } else if (current == 17) {
                                       variant = 2;
                                    } else if (current == 22) {
                                       variant = 3;
                                    } else if (current == 32) {
                                       variant = 4;
                                    } else if (current == 38) {
                                       variant = 5;
                                    } else if (current == 43) {
                                       variant = 6;
                                    } else if (current == 48) {
                                       variant = 7;
                                    } else {
                                       variant = 1;
                                    }
                                    // Encoded steps set the sign bit and keep the node in the low
                                    // 16 bits. For example, a gate step into node 10 gives variant
                                    // 1, so the value is prev | 0x87100000. The walk later reads
                                    // this as command 7, variant 1, sub 0.
                                    code = variant << 20 & 0xf00000 | (prev | 0x80000000 | 0x7000000);
                                 } else if (current == 139) {
                                    code = prev | 0x80000000 | 0x5000000 | 0x200000;
                                 } else {
                                    code = prev;
                                 }
                              } else if (GuardedAccess.isDoor(prev)) {
                                 // Door-to-door steps use command 8. Destinations not listed fall
                                 // back to variant 0.
                                 if (GuardedAccess.isDoor(current)) {
                                    int variant;
                                    if (current == 1) {
                                       variant = 0;
                                    } else if (current == 27) {
                                       variant = 1;
                                    } else if (current == 72) {
                                       variant = 2;
                                    } else {
                                       variant = 0;
                                    }
                                    code = variant << 20 & 0xf00000 | (prev | 0x80000000 | 0x8000000);
                                 } else if (cell != null && current == Clock.cellIndex(cell)) {
                                    code = Clock.variantIndex() << 20 & 0xf00000
                                          | (prev | 0x80000000 | 0x19000000) | 0x30000;
                                 } else {
                                    switch (current) {
                                       case 80:
                                          code = prev | 0x80000000 | 0x100000 | 0x10000;
                                          break;
                                       case 91:
                                          code = prev | 0x80000000 | 0x200000 | 0x10000;
                                          break;
                                       case 94:
                                          code = prev | 0x80000000 | 0x200000 | 0x20000;
                                          break;
                                       case 98:
                                          // Because + binds tighter than <<, this is (variantIndex
                                          // + 2) << 20. Any variant above 15 is cut off by the
                                          // 0xf00000 mask.
                                          code = Clock.variantIndex() + 2 << 20 & 0xf00000
                                                | (prev | 0x80000000 | 0x19000000);
                                          break;
                                       case 104:
                                          code = Clock.variantIndex() + 2 << 20 & 0xf00000
                                                | (prev | 0x80000000 | 0x19000000) | 0x10000;
                                          break;
                                       case 105:
                                          code = prev | 0x80000000 | 0x200000 | 0x30000;
                                          break;
                                       case 113:
                                          code = Clock.variantIndex() + 3 << 20 & 0xf00000
                                                | (prev | 0x80000000 | 0x19000000);
                                          break;
                                       case 114:
                                          code = prev | 0x80000000 | 0x200000 | 0x40000;
                                          break;
                                       case 125:
                                          code = prev | 0x80000000 | 0x200000 | 0x50000;
                                          break;
                                       case 139:
                                          code = prev | 0x80000000 | 0x5000000 | 0x200000;
                                          break;
                                       case 157:
                                          code = prev | 0x80000000 | 0x200000 | 0x60000;
                                          break;
                                       default:
                                          code = prev;
                                          break;
                                    }
                                 }
                              } else {
                                 code = prev;
                              }
                              ListOps.addItem(reversed, new Integer(code));
                              current = previous()[current];
                           }
                        }
                        // Pick the unvisited node with the smallest known distance.
                        short best = -1;
                        int bestDistance = -1;
                        int candidate = 0;
                        while (true) {
                           if (candidate >= adjacency().length) {
                              // No unsettled node has a known distance, which means the goal
                              // cannot be reached from the start. The null path falls through to
                              // the unreachable message.
                              if (best == -1) {
                                 path = null;
                                 break search;
                              }
                              // Settles the chosen node. Clearing the flag is what stops it from
                              // being picked again or relaxed by later neighbours.
                              visited()[best] = false;
                              boolean door = GuardedAccess.isDoor(best);
                              short[] neighbours = adjacency()[best];
                              int n = 0;
                              while (true) {
                                 if (n >= neighbours.length) {
                                    // Door nodes get an extra edge of cost one to the cell's node.
                                    // This edge exists only while that node is still unsettled and
                                    // the new route is shorter than its current distance.
                                    if (door && cell != null && visited()[Clock.cellIndex(cell)]
                                          && (distance()[Clock.cellIndex(cell)] == -1
                                          || distance()[Clock.cellIndex(cell)]
                                          > distance()[best] + 1)) {
                                       distance()[Clock.cellIndex(cell)] = distance()[best] + 1;
                                       previous()[Clock.cellIndex(cell)] = (short) best;
                                    }
                                    // Every door also links to a portal node. The flag decides
                                    // whether that portal is 98 or 104. This relaxation does not
                                    // check whether the portal is already settled.
                                    if (door) {
                                       int portalIndex;
                                       if (CacheControl.isFlagSet()) {
                                          portalIndex = 98;
                                       } else {
                                          portalIndex = 104;
                                       }
                                       short portal = (short) portalIndex;
                                       if (distance()[portal] == -1 || distance()[portal] > distance()[best] + 1) {
                                          distance()[portal] = distance()[best] + 1;
                                          previous()[portal] = (short) best;
                                       }
                                    }
                                    // While the bonus holds, every settled node links to node 138
                                    // at cost one. This makes 138 reachable from anywhere.
                                    if (Clock.hasBonus() && (distance()[138] == -1
                                          || distance()[138] > distance()[best] + 1)) {
                                       distance()[138] = distance()[best] + 1;
                                       previous()[138] = (short) best;
                                    }
                                    continue expand;
                                 }
                                 short neighbour = neighbours[n];
                                 if (visited()[neighbour]) {
                                    // Some nodes can only be entered from a certain level on.
                                    int allowed;
                                    // Some nodes are blocked until the display count reaches a
                                    // threshold. For example, nodes 1, 27 and 72 need at least 6,
                                    // and node 17 needs 38. With no entries at all, every node is
                                    // allowed.
                                    if (Graphics2.hasEntries(Graphics2.display())) {
                                       int level = CacheControl.countOf(Graphics2.display());
                                       if ((neighbour == 1 || neighbour == 27 || neighbour == 72) && level < 6) {
                                          allowed = 0;
                                       } else if ((neighbour == 10 || neighbour == 32 || neighbour == 48) && level < 17) {
                                          allowed = 0;
                                       } else if (neighbour == 38 && level < 28) {
                                          allowed = 0;
                                       } else if (neighbour == 43 && level < 33) {
                                          allowed = 0;
                                       } else if (neighbour == 17 && level < 38) {
                                          allowed = 0;
                                       } else if (neighbour == 7 && level < 15) {
                                          allowed = 0;
                                       } else {
                                          allowed = 1;
                                       }
                                    } else {
                                       allowed = 1;
                                    }
                                    // A step from one door straight to another door is taken only
                                    // once the display count is at least 9. All other steps only
                                    // need the node to be allowed and the route to be shorter.
                                    if (allowed != 0 && (!door || !GuardedAccess.isDoor(neighbour)
                                          || CacheControl.countOf(Graphics2.display())
                                          >= 9) && (distance()[neighbour] == -1
                                          || distance()[neighbour] > distance()[best] + 1)) {
                                       distance()[neighbour] = distance()[best] + 1;
                                       previous()[neighbour] = (short) best;
                                    }
                                 }
                                 n++;
                              }
                           }
                           // Keeps the unsettled node with the smallest finite distance. Because
                           // the comparison uses >=, ties keep the lower index. Nodes still at -1
                           // are never chosen, so unreachable nodes end the search.
                           short nextBest = best;
                           int nextDistance = bestDistance;
                           if (visited()[candidate]) {
                              nextBest = best;
                              nextDistance = bestDistance;
                              if (distance()[candidate] != -1) {
                                 if (distance()[candidate] >= bestDistance) {
                                    nextBest = best;
                                    nextDistance = bestDistance;
                                    if (bestDistance == -1) {
                                       nextDistance = distance()[candidate];
                                       nextBest = (short) candidate;
                                    }
                                 } else {
                                    nextDistance = distance()[candidate];
                                    nextBest = (short) candidate;
                                 }
                              }
                           }
                           candidate++;
                           best = nextBest;
                           bestDistance = nextDistance;
                        }
                     }
                  }
                  // Prepares every node for the search. In these arrays, visited true means "not
                  // yet settled", distance -1 stands for "unknown, effectively infinite", and
                  // previous -1 means "no predecessor".
                  visited()[node] = true;
                  distance()[node] = -1;
                  previous()[node] = (short) -1;
                  node++;
               }
            }
            path = null;
         } else {
            path = null;
         }
      }
      if (path == null) {
         short[] table = cipherTable();
         int seed = keyOf(ListOps.unreachableSeed());
         Clock.showText(decodeString(table, 0x1aafdd ^ keyOf(CacheControl.unreachableOffset()),
               0x1ac939 ^ keyOf(ArrayLengths.unreachableLength()), 0x1ab4a1 ^ seed), 50,
               ArrayLengths.textColor());
      } else {
         // This flag stays set while the walk runs. It is cleared only when the loop finishes
         // normally.
         paused = true;
         try {
            int position = GuardedAccess.currentTick();
            int step = 1;
            // Index 0 is the start, so the walk begins at step 1. Each pass moves from entry
            // step-1 to entry step.
            while (step < CacheControl.sizeOf(path) && GuardedAccess.isRunning()) {
               // If the current position has moved away from the expected node between steps, the
               // walk is abandoned.
               if (position != GuardedAccess.currentTick()) {
                  break;
               }
               int from = GuardedAccess.toInt((Integer) GuardedAccess.itemAt(path, step - 1));
               // The mask removes any command bits, leaving only the target node number.
               int to = 0xffff
                     & GuardedAccess.toInt((Integer) GuardedAccess.itemAt(path, step));
               // An encoded entry is replayed as a command. Its fields are the same ones packed
               // during the backtrack: bits 24–30, 20–23 and 16–19.
               if (from < 0) {
                  // Negative entries are encoded commands rather than plain nodes.
                  ListOps.pushCommand(from >> 24 & 0x7f, from >> 20 & 0xf, from >> 16 & 0xf);
               } else if (from >= 134 && from <= 138 || to != 138) {
                  // Nodes 0, 56 and 73 do not use a neighbour slot. Leaving them acts on the first
                  // enemy in the item list instead, unless that enemy's type is 15.
                  if (from != 0 && from != 56 && from != 73) {
                     int k = 0;
                     int slot;
                     while (true) {
                        // Finds which neighbour slot of the from node leads to the target. If no
                        // neighbour matches, the link is reported as broken and the walk stops.
                        if (k >= adjacency()[from].length) {
                           slot = -1;
                           break;
                        }
                        slot = k;
                        if (adjacency()[from][k] == to) {
                           break;
                        }
                        k++;
                     }
                     if (slot == -1) {
                        short[] table = cipherTable();
                        int seed = keyOf(ListOps.brokenLinkSeed());
                        Clock.showText(decodeText(table,
                              0x1aa7f0 ^ keyOf(ListOps.brokenLinkOffset()),
                              0x1ac1b6 ^ keyOf(Clock.brokenLinkLength()), 0x1ab4b2 ^ seed), 50,
                              ArrayLengths.textColor());
                        return reached;
                     }
                     GuardedAccess.recordSlot(slot);
                  } else {
                     Enemy enemy = (Enemy) GuardedAccess.itemAt(Graphics2.getItems(), 0);
                     if (enemy != null && GuardedAccess.enemyType(enemy) != 15) {
                        ListOps.drawSprite(Graphics2.spriteIndex(enemy),
                              CacheControl.frameIndex(enemy));
                        Graphics2.display().activeEnemy = enemy;
                        GuardedAccess.setSlotValue(Clock.stageId(),
                              ListOps.tileOf(CacheControl.unitId(enemy)));
                        GuardedAccess.drawTile(Clock.stageId(),
                              ListOps.tileOf(CacheControl.unitId(enemy)), 0, 0);
                        CacheControl.clearSlot(Clock.stageId(),
                              ListOps.tileOf(CacheControl.unitId(enemy)), 0);
                     }
                  }
               } else {
                  // This branch entering 138 first requires an empty display count. It also
                  // requires unit 490 to be present, or else it shows a banner or message and
                  // stops.
                  if (ArrayLengths.countAll(Graphics2.display()) > 0) {
                     short[] table = cipherTable();
                     int seed = keyOf(Clock.blockedSeed());
                     Clock.showText(decodeChars(table,
                           0x1aa841 ^ keyOf(ListOps.blockedOffset()),
                           0x1ac615 ^ keyOf(CacheControl.blockedLength()), 0x1ace7c ^ seed), 50,
                           ArrayLengths.textColor());
                     return reached;
                  }
                  Unit2 unit = ListOps.getUnit(490);
                  if (unit == null || GuardedAccess.unitCode(Clock.unitOf(unit)) != 490) {
                     // Once the level is at least 10 and the list is ready, a banner is shown in
                     // place of the message.
                     if (ListOps.isReady()
                           && Clock.levelOf(Graphics2.display()) >= 10) {
                        ListOps.showBanner(Clock.stageId(), 14, 28, 2);
                        Clock.clearBanner();
                        return reached;
                     }
                     short[] table = cipherTable();
                     int seed = keyOf(Clock.missingUnitSeed());
                     Clock.showText(decodeMessage(table,
                           0x1abaee ^ keyOf(Clock.missingUnitOffset()),
                           0x1aaaf1 ^ keyOf(ArrayLengths.missingUnitLength()), 0x1aa55e ^ seed), 50,
                           ArrayLengths.textColor());
                     return reached;
                  }
                  PrintStream stream = GuardedAccess.log();
                  short[] table = cipherTable();
                  int seed = keyOf(Clock.logSeed());
                  ArrayLengths.printLine(stream,
                        decodeText(table, 0x1ab3c1 ^ keyOf(ArrayLengths.logOffset()),
                        0x1aab53 ^ keyOf(ListOps.logLength()), 0x1aa662 ^ seed));
                  ArrayLengths.drawUnit(Clock.stageId(), Graphics2.formatUnit(unit));
               }
               // The frame is advanced only when the position has not already reached the target
               // by itself.
               if (GuardedAccess.currentTick() != to) {
                  Clock.advanceFrame();
               }
               // Each step waits 100 ms, which spaces the moves out.
               Graphics2.pause(100L);
               step++;
               position = to;
            }
         } catch (Exception e) {
            // Any exception ends the walk. The method then returns false, because reached is still
            // unset at that point.
            ArrayLengths.reportError(e);
            return reached;
         }
         paused = false;
         // The method reports success only if the final position equals the goal. An interrupted
         // or partial walk returns false.
         if (GuardedAccess.currentTick() == goal) {
            reached = true;
         }
      }
      return reached;
   }

}
