/*
 * Pairs a text string with a one-byte code as public fields.
 */
package unnamed;

public final class Label {
   public byte code;
   public String text;

   public Label(String text, byte code) {
      this.text = text;
      this.code = code;
   }
}
