/*
 * Holds gradient stops as parallel arrays of positions and colors, which lerp overwrites in place
 * with a blend of two other gradients.
 */
package zalnenor;

public class GradientColor {
  public final float[] positions;
  public final int[] colors;

  public GradientColor(float[] positions, int[] colors) {
    this.positions = positions;
    this.colors = colors;
  }

  public float[] getPositions() {
    return positions;
  }

  public int[] getColors() {
    return colors;
  }

  /**
   * Counts colors only; the positions array length is not checked against it.
   */
  public int getSize() {
    return colors.length;
  }

  public void lerp(GradientColor gc1, GradientColor gc2, float progress) {
    // Both inputs need equal color counts. This object's arrays need at least that length, since
    // they are written without a check.
    if (gc1.colors.length != gc2.colors.length) {
      throw new IllegalArgumentException(
          "Cannot interpolate between gradients. Lengths vary (" + gc1.colors.length + " vs "
              + gc2.colors.length + ")");
    }

    for (int i = 0; i < gc1.colors.length; i++) {
      positions[i] = utils.Interpolation.lerp(gc1.positions[i], gc2.positions[i], progress);
      colors[i] = utils.ColorEvaluator.evaluate(progress, gc1.colors[i], gc2.colors[i]);
    }
  }
}
