/*
 * Loads through Image.createImage, which throws IOException when the resource can't be read, and
 * gives its width and height; c.a() draws the image held.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * An image loaded from the app's resources.
 */
public final class bz {
   final Image image;

   private bz(Image image) {
      this.image = image;
   }

   public static bz a(String path) throws IOException {
      return new bz(Image.createImage(path));
   }

   public final int a_3() {
      return image.getWidth();
   }

   public final int b() {
      return image.getHeight();
   }
}
