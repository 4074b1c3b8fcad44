/*
 * Holds two int bit masks. combine ORs them, and clearPart zeroes secondary for type 1 and primary
 * otherwise.
 */
package ui.insets;

public class BitFlagPair {
   public int primary = 0;
   public int secondary = 0;

   public int combine() {
      return this.primary | this.secondary;
   }

   public void clearPart(int type) {
      if (type == 1) {
         this.secondary = 0;
      } else {
         this.primary = 0;
      }

   }
}
