/*
 * Provides fixed-point integer math for whole-degree angles, with sine and cosine returned scaled
 * by 1024, plus random numbers, integer distance, a clip reset and string splitting. The static
 * block fills the sine table and the random source. initTables derives the cosine and tangent
 * tables from the sine table, and cos, atan2 and offsetX depend on those tables.
 */
package unnamed;

import java.util.Random;

public final class TrigUtil {
   // sine of 0..90 degrees, scaled by 1024
   private static short[] sinTable;
   /**
    * cosTable[i] mirrors sinTable[90 - i]. tanTable holds the tangent scaled by 1024, with
    * Integer.MAX_VALUE at 90 degrees.
    */
   private static short[] cosTable;
   private static int[] tanTable;
   private static Random random;

   /**
    * Must run before cos, atan2 or offsetX is called. Until then cosTable and tanTable are null.
    */
   public static void initTables() {
      cosTable = new short[91];
      tanTable = new int[91];

      for(int i = 0; i <= 90; ++i) {
         cosTable[i] = sinTable[90 - i];
         if(cosTable[i] == 0) {
            tanTable[i] = Integer.MAX_VALUE;
         } else {
            // For example, i = 30 gives (512 << 10) / 887 = 591.
            tanTable[i] = (sinTable[i] << 10) / cosTable[i];
         }
      }

   }

   public static final int sin(int angle) {
      // Reflects the angle into 0..90. For example, 120 reads sinTable[60], and 210 gives
      // -sinTable[30] = -512.
      if((angle = normalizeAngle(angle)) >= 0 && angle < 90) {
         return sinTable[angle];
      } else if(angle >= 90 && angle < 180) {
         return sinTable[180 - angle];
      } else {
         return angle >= 180 && angle < 270?-sinTable[angle - 180]:-sinTable[360 - angle];
      }
   }

   public static final int cos(int angle) {
      // Uses the same reflection with cosine signs. For example, 120 gives -cosTable[60] = -512,
      // and angles from 270 to 359 stay positive.
      if((angle = normalizeAngle(angle)) >= 0 && angle < 90) {
         return cosTable[angle];
      } else if(angle >= 90 && angle < 180) {
         return -cosTable[180 - angle];
      } else {
         return angle >= 180 && angle < 270?-cosTable[angle - 180]:cosTable[360 - angle];
      }
   }

   // angle in degrees of the vector (dx, dy)
   public static final int atan2(int dx, int dy) {
      if(dx != 0) {
         // A linear search finds the first angle whose tangent is at least |dy / dx| in 1024
         // units, so results are whole degrees rounded up; the quadrant is applied afterwards. For
         // example, dx = -10 and dy = 10 give ratio 1024, which matches 45, so the result is 180 -
         // 45 = 135.
         int ratio = Math.abs((dy << 10) / dx);

         int angle = 0;
         for(int i = 0; i <= 90; ++i) {
            if(tanTable[i] >= ratio) {
               angle = i;
               break;
            }
         }

         if(dy >= 0 && dx < 0) {
            angle = 180 - angle;
         }

         if(dy < 0 && dx < 0) {
            angle += 180;
         }

         if(dy >= 0 || dx < 0) {
            return angle;
         } else {
            return 360 - angle;
         }
      } else {
         // Handles a vertical vector; dx = 0 with dy = 0 also returns 270.
         return dy > 0?90:270;
      }
   }

   /**
    * Only one wrap is applied, so the result lies in 0..359 only for inputs from -360 to 719.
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

   public static int offsetX(int angle, int length) {
      // For example, angle 60 and length 100 give 512 * 100 >> 10 = 50. The shift rounds negative
      // products down.
      return cos(normalizeAngle(angle)) * length >> 10;
   }

   public static int offsetY(int angle, int length) {
      return sin(normalizeAngle(angle)) * length >> 10;
   }

   public static int randomInRange(int min, int max) {
      // min is inclusive and max exclusive; max must exceed min, or Random.nextInt throws.
      return min + random.nextInt(max - min);
   }

   // integer square root of the squared distance by Newton iteration
   public static int distance(int x1, int y1, int x2, int y2) {
      int squared;
      // For example, (0,0) to (3,4) gives 25, with estimates 13, 7, 5 and 5, returning 5.
      // Iteration stops once two estimates differ by at most 1.
      if((squared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)) <= 0) {
         return 0;
      } else {
         int estimate = (squared + 1) / 2;
         int previous;

         do {
            previous = estimate;
         } while(Math.abs(previous - (estimate = (estimate + squared / estimate) / 2)) > 1);

         return estimate;
      }
   }

   public static int randomInt(int bound) {
      return random.nextInt(bound);
   }

   public static int abs(int value) {
      return value > 0?value:-value;
   }

   public static void resetClip(GraphicsContext g) {
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, GameEngine.screenWidth, GameEngine.screenHeight);
   }

   /**
    * Each recursion level takes the text before the first separator and recurses on the rest with
    * index + 1. The deepest level allocates an array sized to the piece count, and each level
    * fills its own index on the way back. Callers start with index 0; for example, "a,b,,c" gives
    * a, b, an empty string and c.
    */
   public static String[] splitString(String text, String separator, int index) {
      int position;
      String[] parts;
      if((position = text.indexOf(separator)) >= 0) {
         parts = splitString(text.substring(position + separator.length()), separator, index + 1);
      } else {
         parts = new String[index + 1];
         position = text.length();
      }

      parts[index] = text.substring(0, position);
      return parts;
   }

   static {
      // table[0] stays 0 by default, so sin(0) and cos(90) are 0.
      short[] table = new short[91];
      table[1] = 18;
      table[2] = 36;
      table[3] = 54;
      table[4] = 71;
      table[5] = 89;
      table[6] = 107;
      table[7] = 125;
      table[8] = 143;
      table[9] = 160;
      table[10] = 178;
      table[11] = 195;
      table[12] = 213;
      table[13] = 230;
      table[14] = 248;
      table[15] = 265;
      table[16] = 282;
      table[17] = 299;
      table[18] = 316;
      table[19] = 333;
      table[20] = 350;
      table[21] = 367;
      table[22] = 384;
      table[23] = 400;
      table[24] = 416;
      table[25] = 433;
      table[26] = 449;
      table[27] = 465;
      table[28] = 481;
      table[29] = 496;
      table[30] = 512;
      table[31] = 527;
      table[32] = 543;
      table[33] = 558;
      table[34] = 573;
      table[35] = 587;
      table[36] = 602;
      table[37] = 616;
      table[38] = 630;
      table[39] = 644;
      table[40] = 658;
      table[41] = 672;
      table[42] = 685;
      table[43] = 698;
      table[44] = 711;
      table[45] = 724;
      table[46] = 737;
      table[47] = 749;
      table[48] = 761;
      table[49] = 773;
      table[50] = 784;
      table[51] = 796;
      table[52] = 807;
      table[53] = 818;
      table[54] = 828;
      table[55] = 839;
      table[56] = 849;
      table[57] = 859;
      table[58] = 868;
      table[59] = 878;
      table[60] = 887;
      table[61] = 896;
      table[62] = 904;
      table[63] = 912;
      table[64] = 920;
      table[65] = 928;
      table[66] = 935;
      table[67] = 943;
      table[68] = 949;
      table[69] = 956;
      table[70] = 962;
      table[71] = 968;
      table[72] = 974;
      table[73] = 979;
      table[74] = 984;
      table[75] = 989;
      table[76] = 994;
      table[77] = 998;
      table[78] = 1002;
      table[79] = 1005;
      table[80] = 1008;
      table[81] = 1011;
      table[82] = 1014;
      table[83] = 1016;
      table[84] = 1018;
      table[85] = 1020;
      table[86] = 1022;
      table[87] = 1023;
      table[88] = 1023;
      table[89] = 1024;
      table[90] = 1024;
      sinTable = table;
      random = new Random();
   }
}
