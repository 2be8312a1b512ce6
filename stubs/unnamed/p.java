package unnamed;

/**
 * Stand-in for the ad strip: a blank strip where the ad service would show its ad.
 */
public final class p extends aj {
   public p() {
      d_5().bg = 0xDDDDDD;
      d_5().e(255);
   }
}
