/*
 * Integer trigonometry in whole degrees, built on a 91-entry quarter-wave sine table from which
 * the static block derives cosine and tangent tables, plus helpers for square roots, distance, hit
 * testing, angle wrapping, random numbers, string splitting, opening resources and formatting a
 * countdown. sin and cos fold an angle onto indices 0..90 and set the sign by quadrant, while
 * atan2Degrees scans the tangent table for the first entry at or above the scaled slope. Every
 * table read goes through an accessor method near the end that returns the field only when a value
 * from another class passes a test, and null otherwise. formatDuration and currentCalendar build
 * text from pieces of the shared short table, each located by a start, length and key formed with
 * keyOf.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

public final class TrigMath {
   /**
    * One shared generator, handed out only through randomSource, so randomBetween and randomBelow
    * draw from the same sequence.
    */
   private static Random random = new Random();
   // tangent of 0..90 degrees scaled by 1024, filled by initTables
   private static int[] reciprocalTable;
   // sine of 0..90 degrees scaled by 1024
   private static short[] sineTable = new short[]{0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 178, 195, 213, 230, 248, 265, 282, 299, 316, 333, 350, 367, 384, 400, 416, 433, 449, 465, 481, 496, 512, 527, 543, 558, 573, 587, 602, 616, 630, 644, 658, 672, 685, 698, 711, 724, 737, 749, 761, 773, 784, 796, 807, 818, 828, 839, 849, 859, 868, 878, 887, 896, 904, 912, 920, 928, 935, 943, 949, 956, 962, 968, 974, 979, 984, 989, 994, 998, 1002, 1005, 1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 1024};
   // cosine of 0..90 degrees scaled by 1024, filled by initTables
   private static short[] cosineTable = null;
   // encoded text read through the decode helpers
   private static final short[] bigTable = new short[]{1641, 2710, 2754, 2749, 2178, 1541, 1916, 410, 462, 1061, 2128, 1979, 2924, 1446, 1534, 1305, 3122, 2696, 1758, 1801, 1873, 1225, 1202, 1409, 2410, 520, 1234, 1167, 1328, 1444, 2387, 2481, 2540, 1719, 3154, 2260, 760, 1418, 1408, 1433, 1510, 1530};

   static {
      // Static initializers run in textual order, so this block must stay below the cosineTable
      // declaration: placed above it, the later "= null" initializer would discard the array that
      // initTables just built.
      initTables();
   }

   /**
    * Returns the sine scaled by 1024, so 30 degrees gives 512 and 90 degrees gives 1024. Every
    * branch indexes the 0..90 table, which holds only when the wrapped angle lies in 0..360.
    */
   public static final int sin(int degrees) {
      int angle = Clock.wrapDegrees(degrees);
      if(angle >= 0 && angle < 90) {
         // First quadrant reads the table directly.
         return sineTable()[angle];
      } else if(angle >= 90 && angle < 180) {
         // Second quadrant mirrors around 90: for 150 degrees this reads index 30, giving 512.
         return sineTable()[180 - angle];
      } else if(angle >= 180 && angle < 270) {
         // Third quadrant shifts back by 180 and negates: 210 degrees reads index 30 and gives
         // -512.
         return -sineTable()[angle - 180];
      } else {
         // Fourth quadrant mirrors around 360 and negates: 330 reads index 30 and gives -512. Any
         // angle not caught above also lands here, which is only in range for 270..360.
         return -sineTable()[360 - angle];
      }
   }

   /**
    * Returns the direction of the vector (x, y) in whole degrees 0..359, counted from the positive
    * x axis toward positive y. Note the argument order is x first, unlike Math.atan2.
    */
   public static final int atan2Degrees(int x, int y) {
      int angle;
      if(x != 0) {
         // The slope |y/x| is scaled by 1024 to match the tangent table, so x = 1024, y = 1024
         // gives a ratio of 1024.
         int ratio = Graphics2.absValue((y << 10) / x);
         angle = 0;

         // Linear scan for the first degree whose tangent reaches the ratio, so the angle is
         // rounded up. For ratio 1024, step 44 holds 987 and step 45 holds 1024, so the angle is
         // 45. Index 90 holds Integer.MAX_VALUE, which stops any positive int ratio by step 90.
         for(int step = 0; step <= 90; ++step) {
            if(reciprocalTable()[step] >= ratio) {
               angle = step;
               break;
            }
         }

         // Second quadrant: the folded angle is measured back from 180, so (-1024, 1024) gives
         // 135.
         if(y >= 0 && x < 0) {
            angle = 180 - angle;
         }

         // Third quadrant adds 180, so (-1024, -1024) gives 225.
         if(y < 0 && x < 0) {
            angle += 180;
         }

         // Fourth quadrant measures back from 360; the modulo keeps a folded angle of 0 at 0
         // instead of 360.
         if(y < 0 && x >= 0) {
            angle = (360 - angle) % 360;
         }
      } else if(y > 0) {
         // With x equal to 0 the slope is undefined, so the vertical directions are answered
         // directly.
         angle = 90;
      } else {
         // Both a downward vector and the zero vector (0, 0) end here and give 270.
         angle = 270;
      }

      return angle;
   }

   /**
    * Returns the rounded-down Euclidean distance using the same Newton iteration as isqrt, applied
    * to the squared length.
    */
   public static int distance(int x1, int y1, int x2, int y2) {
      int squared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
      // Identical points give a squared length of 0, which would otherwise divide by zero in the
      // loop below.
      if(squared <= 0) {
         return 0;
      } else {
         // Starts from half the square and halves the error each round. For points 3 and 4 apart
         // the square is 25: guesses go 13, 6, 5, and since 6 and 5 differ by 1 the result is 5.
         int guess = (squared + 1) / 2;

         while(true) {
            // Computes (guess + squared / guess) / 2 as two separately truncated halves, which
            // avoids the overflow of adding first but can land one below the exact floor.
            int next = guess / 2 + squared / (guess << 1);
            if(Graphics2.absValue(guess - next) <= 1) {
               return next;
            }

            guess = next;
         }
      }
   }

   /**
    * Opens the named resource under the root that ListOps.resourceRoot yields and wraps it for
    * reading binary values. When SafeAccess.openResource gives null the method returns null, so
    * callers must check before reading.
    */
   public static DataInputStream openDataStream(String name) {
      InputStream input = SafeAccess.openResource(ListOps.resourceRoot(Clock.emptyText()), name);
      DataInputStream stream = null;
      if(input != null) {
         stream = new DataInputStream(input);
      }

      return stream;
   }

   // Joins the remaining days, hours, minutes and seconds with text decoded from the string table.
   public static String formatDuration(long startMillis, int durationMillis) {
      // Kept for the branches that set a default before the guarded decoding path below.
      String fallback = Clock.emptyText();
      // Seconds left until startMillis + durationMillis, measured against Clock.epochMillis;
      // integer division drops any partial second.
      long totalSeconds = (durationMillis + startMillis - Clock.epochMillis()) / 1000L;
      String result;
      // A deadline that is already past, or exactly now, yields Clock.emptyText instead of a
      // duration.
      if(totalSeconds <= 0L) {
         result = Clock.emptyText();
      } else {
         long totalMinutes = totalSeconds / 60L;
         long days;
         long hours;
         long minutes;
         long seconds;
         // Over a day only days and hours are printed, so minutes and seconds keep raw totals
         // here; 90061 seconds gives 1 day and 1 hour.
         if(totalSeconds >= 86400L) {
            days = totalSeconds / 86400L;
            hours = totalSeconds % 86400L / 3600L;
            minutes = totalMinutes;
            seconds = totalSeconds;
         } else if(totalSeconds >= 3600L) {
            days = 0L;
            hours = totalSeconds / 3600L;
            minutes = totalSeconds % 3600L / 60L;
            seconds = totalSeconds;
         } else {
            days = 0L;
            hours = 0L;
            minutes = totalMinutes;
            seconds = totalSeconds;
            // Under an hour seconds are reduced modulo 60 only once a minute has passed; 754
            // seconds gives 12 minutes and 34 seconds.
            if(totalSeconds >= 60L) {
               seconds = totalSeconds % 60L;
            }
         }

         // Only the two largest units are printed. Each branch picks its decoded separators by
         // whether the leading and trailing values have one digit or two, and a trailing value of
         // 0 drops the second number and its separator.
         if(days > 0L) {
            if(days >= 10L) {
               if(hours < 1L) {
                  // Each piece is pulled from the shared table by a decode helper given a start,
                  // length and key, each formed as a constant XOR keyOf of a value from another
                  // class; editing any constant or accessor changes the decoded text.
                  StringBuffer buffer = new StringBuffer(Clock.digits(days));
                  short[] data = lookupData();
                  int key = keyOf(ArrayLengths.longDaysSuffixKey());
                  // Days of 10 or more with no hours: the digits of days followed by a single
                  // decoded suffix.
                  result = ArrayLengths.finish(SafeAccess.appendChunk(buffer, decodeViaGuardedAccess(data, 0x1ab664 ^ keyOf(ListOps.longDaysSuffixStart()), 0x1ab6c3 ^ keyOf(SafeAccess.longDaysSuffixLength()), 0x1aa14b ^ key)));
               } else if(hours < 10L) {
                  StringBuffer buffer = new StringBuffer(Clock.digits(days));
                  short[] data = lookupData();
                  int key = keyOf(ArrayLengths.longDaysShortHoursMiddleKey());
                  // Digits of days, a decoded separator, then the digits of hours, after which the
                  // suffix piece is appended.
                  StringBuffer partial = Clock.appendDigits(SafeAccess.appendChunk(buffer, decodeViaClock(data, 0x1abae5 ^ keyOf(Graphics2.longDaysShortHoursMiddleStart()), 0x1abde4 ^ keyOf(ArrayLengths.longDaysShortHoursMiddleLength()), 0x1ac8b3 ^ key)), hours);
                  short[] suffixData = lookupData();
                  int suffixKey = keyOf(SafeAccess.longDaysShortHoursSuffixKey());
                  result = ArrayLengths.finish(SafeAccess.appendChunk(partial, decodeViaGuardedAccess(suffixData, 0x1ac602 ^ keyOf(ListOps.longDaysShortHoursSuffixStart()), 0x1aab80 ^ keyOf(Graphics2.longDaysShortHoursSuffixLength()), 0x1aadca ^ suffixKey)));
               } else {
                  StringBuffer buffer = new StringBuffer(Clock.digits(days));
                  short[] data = lookupData();
                  int key = keyOf(ListOps.longDaysLongHoursMiddleKey());
                  StringBuffer partial = Clock.appendDigits(SafeAccess.appendChunk(buffer, decodeViaGraphics2(data, 0x1ac207 ^ keyOf(ListOps.longDaysLongHoursMiddleStart()), 0x1aaaff ^ keyOf(GuardedAccess.longDaysLongHoursMiddleLength()), 0x1acda8 ^ key)), hours);
                  short[] suffixData = lookupData();
                  int suffixKey = keyOf(ListOps.longDaysLongHoursSuffixKey());
                  result = ArrayLengths.finish(SafeAccess.appendChunk(partial, decodeViaDecryptor(suffixData, 0x1aaf06 ^ keyOf(Graphics2.longDaysLongHoursSuffixStart()), 0x1ab6fd ^ keyOf(ArrayLengths.longDaysLongHoursSuffixLength()), 0x1ab568 ^ suffixKey)));
               }
            } else {
               // Assigned first so result is definitely set even if the nested test below is
               // skipped.
               result = fallback;
               if(days < 10L) {
                  if(hours < 1L) {
                     // Single-digit days with no hours use their own suffix piece.
                     StringBuffer buffer = new StringBuffer(Clock.digits(days));
                     short[] data = lookupData();
                     int key = keyOf(Graphics2.shortDaysSuffixKey());
                     result = ArrayLengths.finish(SafeAccess.appendChunk(buffer, decodeViaListOps(data, 0x1ac9a2 ^ keyOf(Graphics2.shortDaysSuffixStart()), 0x1ac588 ^ keyOf(Graphics2.shortDaysSuffixLength()), 0x1aa883 ^ key)));
                  } else if(hours < 10L) {
                     StringBuffer buffer = new StringBuffer(Clock.digits(days));
                     short[] data = lookupData();
                     int key = keyOf(Clock.shortDaysShortHoursMiddleKey());
                     // Single-digit days with single-digit hours, for example 1 day 1 hour from
                     // 90061 seconds.
                     StringBuffer partial = Clock.appendDigits(SafeAccess.appendChunk(buffer, decodeViaGuardedAccess(data, 0x1abe78 ^ keyOf(Graphics2.shortDaysShortHoursMiddleStart()), 0x1ab662 ^ keyOf(ListOps.shortDaysShortHoursMiddleLength()), 0x1aaadb ^ key)), hours);
                     short[] suffixData = lookupData();
                     int suffixKey = keyOf(Clock.shortDaysShortHoursSuffixKey());
                     result = ArrayLengths.finish(SafeAccess.appendChunk(partial, decodeViaGuardedAccess(suffixData, 0xdcb7 ^ keyOf(SafeAccess.shortDaysShortHoursSuffixStart()), 0x1aba41 ^ keyOf(SafeAccess.shortDaysShortHoursSuffixLength()), 0x1ab2c9 ^ suffixKey)));
                  } else {
                     StringBuffer buffer = new StringBuffer(Clock.digits(days));
                     short[] data = lookupData();
                     int key = keyOf(SafeAccess.shortDaysLongHoursMiddleKey());
                     StringBuffer partial = Clock.appendDigits(SafeAccess.appendChunk(buffer, decodeViaGraphics2(data, 0x1ac9e2 ^ keyOf(SafeAccess.shortDaysLongHoursMiddleStart()), 0xdc43 ^ keyOf(SafeAccess.shortDaysLongHoursMiddleLength()), 0x1ab1d0 ^ key)), hours);
                     short[] suffixData = lookupData();
                     int suffixKey = keyOf(GuardedAccess.shortDaysLongHoursSuffixKey());
                     result = ArrayLengths.finish(SafeAccess.appendChunk(partial, decodeViaListOps(suffixData, 0x1ac62c ^ keyOf(Clock.shortDaysLongHoursSuffixStart()), 0x1ab647 ^ keyOf(Clock.shortDaysLongHoursSuffixLength()), 0x1aa049 ^ suffixKey)));
                  }
               }
            }
         } else if(hours > 0L) {
            // The hour branches follow the same pattern as the day branches, with hours leading
            // and minutes trailing.
            if(hours >= 10L) {
               if(minutes < 1L) {
                  // Two-digit hours and zero minutes: only the hours and one suffix.
                  StringBuffer buffer = new StringBuffer(Clock.digits(hours));
                  short[] data = lookupData();
                  int key = keyOf(GuardedAccess.longHoursSuffixKey());
                  result = ArrayLengths.finish(SafeAccess.appendChunk(buffer, decodeViaClock(data, 0x1abaee ^ keyOf(Graphics2.longHoursSuffixStart()), 0x1ac1e2 ^ keyOf(Clock.longHoursSuffixLength()), 0xd761 ^ key)));
               } else if(minutes < 10L) {
                  StringBuffer buffer = new StringBuffer(Clock.digits(hours));
                  short[] data = lookupData();
                  int key = keyOf(Graphics2.longHoursShortMinutesMiddleKey());
                  StringBuffer partial = Clock.appendDigits(SafeAccess.appendChunk(buffer, decodeViaSafeAccess(data, 0x1ab34e ^ keyOf(Clock.longHoursShortMinutesMiddleStart()), 0x1ab248 ^ keyOf(GuardedAccess.longHoursShortMinutesMiddleLength()), 0xd9eb ^ key)), minutes);
                  short[] suffixData = lookupData();
                  int suffixKey = keyOf(ListOps.longHoursShortMinutesSuffixKey());
                  result = ArrayLengths.finish(SafeAccess.appendChunk(partial, decodeViaSafeAccess(suffixData, 0x1ab351 ^ keyOf(Graphics2.longHoursShortMinutesSuffixStart()), 0x1abac0 ^ keyOf(SafeAccess.longHoursShortMinutesSuffixLength()), 0x1ac4b1 ^ suffixKey)));
               } else {
                  StringBuffer buffer = new StringBuffer(Clock.digits(hours));
                  short[] data = lookupData();
                  int key = keyOf(Graphics2.longHoursLongMinutesMiddleKey());
                  StringBuffer partial = Clock.appendDigits(SafeAccess.appendChunk(buffer, decodeViaSafeAccess(data, 0xdbf8 ^ keyOf(Clock.longHoursLongMinutesMiddleStart()), 0xdcde ^ keyOf(SafeAccess.longHoursLongMinutesMiddleLength()), 0xd0a2 ^ key)), minutes);
                  short[] suffixData = lookupData();
                  int suffixKey = keyOf(Graphics2.longHoursLongMinutesSuffixKey());
                  result = ArrayLengths.finish(SafeAccess.appendChunk(partial, decodeViaClock(suffixData, 0x1aa7ac ^ keyOf(GuardedAccess.longHoursLongMinutesSuffixStart()), 0x1aa721 ^ keyOf(ListOps.longHoursLongMinutesSuffixLength()), 0x1abc67 ^ suffixKey)));
               }
            } else {
               result = fallback;
               if(hours < 10L) {
                  if(minutes < 1L) {
                     // Single-digit hours with zero minutes.
                     StringBuffer buffer = new StringBuffer(Clock.digits(hours));
                     short[] data = lookupData();
                     int key = keyOf(SafeAccess.shortHoursSuffixKey());
                     result = ArrayLengths.finish(SafeAccess.appendChunk(buffer, decodeViaSafeAccess(data, 0x1ac9d4 ^ keyOf(Graphics2.shortHoursSuffixStart()), 0xdca1 ^ keyOf(Graphics2.shortHoursSuffixLength()), 0x1acf9c ^ key)));
                  } else if(minutes < 10L) {
                     StringBuffer buffer = new StringBuffer(Clock.digits(hours));
                     short[] data = lookupData();
                     int key = keyOf(GuardedAccess.shortHoursShortMinutesMiddleKey());
                     // Single-digit hours and minutes take this path, for example 3725 seconds
                     // gives hours 1 and minutes 2.
                     StringBuffer partial = Clock.appendDigits(SafeAccess.appendChunk(buffer, decodeViaGuardedAccess(data, 0x1ac9fb ^ keyOf(SafeAccess.shortDaysLongHoursMiddleStart()), 0x1ac189 ^ keyOf(ArrayLengths.shortHoursShortMinutesMiddleLength()), 0x1aac05 ^ key)), minutes);
                     short[] suffixData = lookupData();
                     int suffixKey = keyOf(ListOps.shortHoursShortMinutesSuffixKey());
                     result = ArrayLengths.finish(SafeAccess.appendChunk(partial, decodeViaSafeAccess(suffixData, 0x1ac15d ^ keyOf(Graphics2.shortHoursShortMinutesSuffixStart()), 0x1ac1a2 ^ keyOf(Clock.shortHoursShortMinutesSuffixLength()), 0x1ac1c3 ^ suffixKey)));
                  } else {
                     StringBuffer buffer = new StringBuffer(Clock.digits(hours));
                     short[] data = lookupData();
                     int key = keyOf(GuardedAccess.shortHoursLongMinutesMiddleKey());
                     StringBuffer partial = Clock.appendDigits(SafeAccess.appendChunk(buffer, decodeViaDecryptor(data, 0x1ab272 ^ keyOf(SafeAccess.shortHoursLongMinutesMiddleStart()), 0x1ac544 ^ keyOf(GuardedAccess.shortHoursLongMinutesMiddleLength()), 0x1ac573 ^ key)), minutes);
                     short[] suffixData = lookupData();
                     int suffixKey = keyOf(ListOps.shortHoursLongMinutesSuffixKey());
                     result = ArrayLengths.finish(SafeAccess.appendChunk(partial, decodeViaClock(suffixData, 0x1ac8d9 ^ keyOf(SafeAccess.shortHoursLongMinutesSuffixStart()), 0x1ac147 ^ keyOf(ArrayLengths.shortHoursLongMinutesSuffixLength()), 0x1aaeb3 ^ suffixKey)));
                  }
               }
            }
         } else if(minutes > 0L) {
            // Under an hour both minutes and seconds are always printed, even when the seconds are
            // 0.
            if(minutes >= 10L) {
               if(seconds >= 10L) {
                  // Two-digit minutes and seconds, for example 12 and 34 from 754 seconds.
                  StringBuffer buffer = new StringBuffer(Clock.digits(minutes));
                  short[] data = lookupData();
                  int key = keyOf(ArrayLengths.longMinutesLongSecondsMiddleKey());
                  StringBuffer partial = Clock.appendDigits(SafeAccess.appendChunk(buffer, decodeViaDecryptor(data, 0x1ac97d ^ keyOf(ListOps.longMinutesLongSecondsMiddleStart()), 0x1ab285 ^ keyOf(Clock.longMinutesLongSecondsMiddleLength()), 0x1aae02 ^ key)), seconds);
                  short[] suffixData = lookupData();
                  int suffixKey = keyOf(ListOps.longMinutesLongSecondsSuffixKey());
                  result = ArrayLengths.finish(SafeAccess.appendChunk(partial, decodeViaSafeAccess(suffixData, 0x1ac618 ^ keyOf(ListOps.longDaysShortHoursSuffixStart()), 0x1ab6c2 ^ keyOf(ArrayLengths.longMinutesLongSecondsSuffixLength()), 0x1ac39c ^ suffixKey)));
               } else {
                  result = fallback;
                  if(seconds < 10L) {
                     StringBuffer buffer = new StringBuffer(Clock.digits(minutes));
                     short[] data = lookupData();
                     int key = keyOf(SafeAccess.longMinutesShortSecondsMiddleKey());
                     StringBuffer partial = Clock.appendDigits(SafeAccess.appendChunk(buffer, decodeViaListOps(data, 0x1ac25b ^ keyOf(ArrayLengths.longDaysShortHoursMiddleKey()), 0x1ac588 ^ keyOf(SafeAccess.longMinutesShortSecondsMiddleLength()), 0x1aaf07 ^ key)), seconds);
                     short[] suffixData = lookupData();
                     int suffixKey = keyOf(Graphics2.longMinutesShortSecondsSuffixKey());
                     result = ArrayLengths.finish(SafeAccess.appendChunk(partial, decodeViaGraphics2(suffixData, 0x1aa7bf ^ keyOf(ArrayLengths.longMinutesShortSecondsSuffixStart()), 0xdc60 ^ keyOf(SafeAccess.longMinutesShortSecondsSuffixLength()), 0x1aa2dd ^ suffixKey)));
                  }
               }
            } else {
               result = fallback;
               if(minutes < 10L) {
                  if(seconds >= 10L) {
                     // Single-digit minutes with two-digit seconds.
                     StringBuffer buffer = new StringBuffer(Clock.digits(minutes));
                     short[] data = lookupData();
                     int key = keyOf(Clock.shortMinutesLongSecondsMiddleKey());
                     StringBuffer partial = Clock.appendDigits(SafeAccess.appendChunk(buffer, decodeViaListOps(data, 0x1aab3d ^ keyOf(ArrayLengths.shortMinutesLongSecondsMiddleStart()), 0x1aa709 ^ keyOf(SafeAccess.shortMinutesLongSecondsMiddleLength()), 0x1aab0d ^ key)), seconds);
                     short[] suffixData = lookupData();
                     int suffixKey = keyOf(SafeAccess.shortMinutesLongSecondsSuffixKey());
                     result = ArrayLengths.finish(SafeAccess.appendChunk(partial, decodeViaSafeAccess(suffixData, 0x1aa7c0 ^ keyOf(SafeAccess.shortMinutesLongSecondsSuffixStart()), 0x1ac50c ^ keyOf(GuardedAccess.shortMinutesLongSecondsSuffixLength()), 0x1ac0c1 ^ suffixKey)));
                  } else {
                     result = fallback;
                     if(seconds < 10L) {
                        // Single-digit minutes and seconds, for example 125 seconds gives 2 and 5.
                        StringBuffer buffer = new StringBuffer(Clock.digits(minutes));
                        short[] data = lookupData();
                        int key = keyOf(SafeAccess.longDaysSuffixLength());
                        StringBuffer partial = Clock.appendDigits(SafeAccess.appendChunk(buffer, decodeViaGuardedAccess(data, 0x1aa7c0 ^ keyOf(ArrayLengths.shortMinutesShortSecondsMiddleStart()), 0xdbeb ^ keyOf(ArrayLengths.shortMinutesShortSecondsMiddleLength()), 0x1abf1e ^ key)), seconds);
                        short[] suffixData = lookupData();
                        int suffixKey = keyOf(SafeAccess.shortMinutesShortSecondsSuffixKey());
                        result = ArrayLengths.finish(SafeAccess.appendChunk(partial, decodeViaDecryptor(suffixData, 0x1aa721 ^ keyOf(Clock.shortMinutesShortSecondsSuffixStart()), 0x1aab5e ^ keyOf(ListOps.shortHoursLongMinutesSuffixKey()), 0x1ace0e ^ suffixKey)));
                     }
                  }
               }
            }
         } else if(seconds < 10L) {
            // Under a minute with a single digit, a decoded prefix comes before the digits rather
            // than after, followed by a suffix piece.
            short[] data = lookupData();
            int key = keyOf(SafeAccess.shortSecondsPrefixKey());
            StringBuffer buffer = Clock.appendDigits(new StringBuffer(decodeViaListOps(data, 0x1aaedf ^ keyOf(GuardedAccess.shortSecondsPrefixStart()), 0x1aab62 ^ keyOf(SafeAccess.shortSecondsPrefixLength()), 0x1aa33f ^ key)), seconds);
            short[] suffixData = lookupData();
            int suffixKey = keyOf(GuardedAccess.shortSecondsSuffixKey());
            result = ArrayLengths.finish(SafeAccess.appendChunk(buffer, decodeViaGraphics2(suffixData, 0x1ac207 ^ keyOf(ListOps.shortSecondsSuffixStart()), 0x1abd89 ^ keyOf(SafeAccess.shortSecondsSuffixLength()), 0x1abee0 ^ suffixKey)));
         } else {
            // From 10 to 59 seconds only the digits and one suffix piece are used.
            StringBuffer buffer = new StringBuffer(Clock.digits(seconds));
            short[] data = lookupData();
            int key = keyOf(Graphics2.longSecondsSuffixKey());
            result = ArrayLengths.finish(SafeAccess.appendChunk(buffer, decodeViaClock(data, 0xdca7 ^ keyOf(Graphics2.longSecondsSuffixStart()), 0x1ab285 ^ keyOf(Clock.longMinutesLongSecondsMiddleLength()), 0x1ac74c ^ key)));
         }
      }

      return result;
   }

   /**
    * Decodes one piece of the shared table, turns it into fields with ListOps.calendarFields and
    * builds the Calendar from them with ArrayLengths.toCalendar.
    */
   public static Calendar currentCalendar() {
      short[] data = lookupData();
      int key = keyOf(SafeAccess.calendarKey());
      return ArrayLengths.toCalendar(ListOps.calendarFields(decodeViaSafeAccess(data, 0x1ab26e ^ keyOf(Graphics2.calendarStart()), 0x1ac940 ^ keyOf(Clock.calendarLength()), 0x1ac3eb ^ key)));
   }

   /**
    * Replaces both derived tables with fresh 91-entry arrays, so calling it again rebuilds the
    * same contents.
    */
   public static void initTables() {
      cosineTable = new short[91];
      reciprocalTable = new int[91];

      for(int degree = 0; degree <= 90; ++degree) {
         // Cosine is sine read from the far end: cos 60 equals sin 30, which is 512.
         cosineTable()[degree] = (short)sineTable()[90 - degree];
         if(cosineTable()[degree] == 0) {
            // cos 90 is 0, so the tangent entry is pinned to Integer.MAX_VALUE instead of dividing
            // by zero; atan2Degrees relies on this entry to end its scan.
            reciprocalTable()[degree] = Integer.MAX_VALUE;
         } else {
            // Tangent scaled by 1024 to match the ratio in atan2Degrees: 45 degrees gives 724 *
            // 1024 / 724 = 1024, and 60 gives 887 * 1024 / 512 = 1774.
            reciprocalTable()[degree] = (sineTable()[degree] << 10) / cosineTable()[degree];
         }
      }

   }

   /**
    * Cancels the current translation of the given graphics and then clips to the full drawing
    * area. Translating first puts the clip rectangle's 0,0 at the untranslated origin.
    */
   public static void applyOffset(GraphicsHelper graphics) {
      Graphics2.translate(graphics, -GuardedAccess.getTranslateX(graphics), -ArrayLengths.getTranslateY(graphics));
      ArrayLengths.clipArea(graphics, 0, 0, SafeAccess.graphicsWidth(), Graphics2.graphicsHeight());
   }

   /**
    * The rectangle is half-open: with x = 10 and width = 5, px values 10 to 14 are inside and 15
    * is not. A width or height of 0 or less never contains any point.
    */
   public static boolean isInsideRect(int px, int py, int x, int y, int width, int height) {
      boolean inside = false;
      if(px >= x && px < x + width && py >= y && py < y + height) {
         inside = true;
      }

      return inside;
   }

   /**
    * Splits off everything before the first separator into parts[count] and hands the rest to
    * GuardedAccess.split with a limit of count + 1; the array it returns must have at least count
    * + 1 slots for the write below.
    */
   public static String[] splitAt(String text, String separator, int count) {
      String[] parts;
      int index = ArrayLengths.indexOf(text, separator);
      if(index >= 0) {
         parts = GuardedAccess.split(GuardedAccess.substringFrom(text, Graphics2.length(separator) + index), separator, count + 1);
      } else {
         // With no separator, every slot stays null except the last, which gets the whole text
         // because index is moved to its length.
         parts = new String[count + 1];
         index = Graphics2.length(text);
      }

      // For "a,b,c" split on "," with count 2, the leading "a" is stored in parts[2].
      parts[count] = GuardedAccess.substring(text, 0, index);
      return parts;
   }

   /**
    * Returns the cosine scaled by 1024 with the same quadrant folding as sin; 120 degrees reads
    * index 60, which is 512, and negates it.
    */
   public static final int cos(int degrees) {
      int angle = Clock.wrapDegrees(degrees);
      if(angle >= 0 && angle < 90) {
         return cosineTable()[angle];
      } else if(angle >= 90 && angle < 180) {
         return -cosineTable()[180 - angle];
      } else if(angle >= 180 && angle < 270) {
         return -cosineTable()[angle - 180];
      } else {
         // Cosine is positive in the fourth quadrant, so unlike sin this mirror keeps the sign.
         return cosineTable()[360 - angle];
      }
   }

   /**
    * Passes the width max - min as the bound and shifts the draw up by min; with a bound-exclusive
    * draw, 5 and 10 give values 5 through 9.
    */
   public static int randomBetween(int min, int max) {
      return SafeAccess.nextInt(randomSource(), max - min) + min;
   }

   /**
    * Applies a single correction in each direction, so only inputs from -360 to 719 end in 0..359;
    * 725 comes back as 365.
    */
   public static final int normalizeAngle(int angle) {
      if(angle >= 360) {
         angle -= 360;
      }

      if(angle < 0) {
         angle += 360;
      }

      return angle;
   }

   /**
    * Draws from the shared generator with the given bound passed straight to SafeAccess.nextInt.
    */
   public static int randomBelow(int bound) {
      return SafeAccess.nextInt(randomSource(), bound);
   }

   /**
    * Zero stays zero; Integer.MIN_VALUE stays negative because its negation overflows back to
    * itself in Java.
    */
   public static int abs(int value) {
      if(value <= 0) {
         value = -value;
      }

      return value;
   }

   /**
    * Newton iteration for the square root, stopping once two guesses differ by at most 1: 100 runs
    * 50, 26, 14, 10, 10 and returns 10. Zero and negative inputs return 0.
    */
   public static int isqrt(int value) {
      if(value <= 0) {
         return 0;
      } else {
         int guess = (value + 1) / 2;

         while(true) {
            int next = guess / 2 + value / (guess << 1);
            if(Graphics2.absValue(guess - next) <= 1) {
               return next;
            }

            guess = next;
         }
      }
   }

   /**
    * The decode helpers take the table as Object and cast it to short[], so any other array type
    * throws ClassCastException. This one decodes through Graphics2.decodeChars when
    * GuardedAccess.opaqueFlag is positive and returns null otherwise.
    */
   public static String decodeViaGraphics2(Object table, int start, int length, int key) {
      String text;
      if(GuardedAccess.opaqueFlag() > 0) {
         text = Graphics2.decodeChars((short[])table, start, length, key);
      } else {
         text = null;
      }

      return text;
   }

   /**
    * Decodes through SafeAccess.decodeText when ArrayLengths.opaqueLevel is positive, else null.
    */
   public static String decodeViaSafeAccess(Object table, int start, int length, int key) {
      String text;
      if(ArrayLengths.opaqueLevel() > 0) {
         text = SafeAccess.decodeText((short[])table, start, length, key);
      } else {
         text = null;
      }

      return text;
   }

   /**
    * Returns the shared generator only while ListOps.opaqueState is positive; otherwise it returns
    * null.
    */
   public static Random randomSource() {
      Random source;
      if(ListOps.opaqueState() > 0) {
         source = random;
      } else {
         source = null;
      }

      return source;
   }

   /**
    * Unlike decodeViaSafeAccess, this one also accepts an opaqueLevel of 0 before delegating to
    * Decryptor.decrypt.
    */
   public static String decodeViaDecryptor(Object table, int start, int length, int key) {
      String text;
      if(ArrayLengths.opaqueLevel() >= 0) {
         text = Decryptor.decrypt((short[])table, start, length, key);
      } else {
         text = null;
      }

      return text;
   }

   /**
    * The test here is inverted relative to the other helpers: it decodes only when
    * Clock.guardValue is negative.
    */
   public static String decodeViaGuardedAccess(Object table, int start, int length, int key) {
      String text;
      if(Clock.guardValue() < 0) {
         text = GuardedAccess.decodeShorts((short[])table, start, length, key);
      } else {
         text = null;
      }

      return text;
   }

   /**
    * The single source of the encoded table for formatDuration and currentCalendar, gated on
    * SafeAccess.opaqueCounter being positive.
    */
   public static short[] lookupData() {
      short[] data;
      if(SafeAccess.opaqueCounter() > 0) {
         data = bigTable;
      } else {
         data = null;
      }

      return data;
   }

   /**
    * sin, cos and initTables read the arrays only through accessors like this one, so each read
    * depends on the gating value from another class.
    */
   public static short[] cosineTable() {
      short[] table;
      if(GuardedAccess.opaqueFlag() > 0) {
         table = cosineTable;
      } else {
         table = null;
      }

      return table;
   }

   /**
    * The sine gate accepts 0 as well as positive values of Decryptor.opaqueSign.
    */
   public static short[] sineTable() {
      short[] table;
      if(Decryptor.opaqueSign() >= 0) {
         table = sineTable;
      } else {
         table = null;
      }

      return table;
   }

   /**
    * Shares its gate with randomSource, decodeViaClock and decodeViaListOps.
    */
   public static int[] reciprocalTable() {
      int[] table;
      if(ListOps.opaqueState() > 0) {
         table = reciprocalTable;
      } else {
         table = null;
      }

      return table;
   }

   /**
    * Decodes through Clock.decodeString when ListOps.opaqueState is positive.
    */
   public static String decodeViaClock(Object table, int start, int length, int key) {
      String text;
      if(ListOps.opaqueState() > 0) {
         text = Clock.decodeString((short[])table, start, length, key);
      } else {
         text = null;
      }

      return text;
   }

   /**
    * Decodes through ListOps.unpackString under the same gate as decodeViaClock.
    */
   public static String decodeViaListOps(Object table, int start, int length, int key) {
      String text;
      if(ListOps.opaqueState() > 0) {
         text = ListOps.unpackString((short[])table, start, length, key);
      } else {
         text = null;
      }

      return text;
   }

   /**
    * Supplies the value XOR-ed with each constant to form a start, length or key; it is
    * GuardedAccess.hashOf of the source while SafeAccess.opaqueCounter is non-negative, and 0
    * otherwise.
    */
   public static int keyOf(Object source) {
      int value;
      if(SafeAccess.opaqueCounter() >= 0) {
         value = GuardedAccess.hashOf(source);
      } else {
         value = 0;
      }

      return value;
   }
}
