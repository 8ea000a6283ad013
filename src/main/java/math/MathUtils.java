/*
 * Returns sqrt(a²+b²) by dividing by the larger magnitude, so no large value is squared; a=3, b=4
 * gives 4·sqrt(1.5625)=5.
 */
package math;

public class MathUtils {
  public static double hypot(double a, double b) {
    double r;
    if (Math.abs(a) > Math.abs(b)) {
      r = b / a;
      r = Math.abs(a) * Math.sqrt(1 + r * r);
    } else if (b != 0) {
      r = a / b;
      r = Math.abs(b) * Math.sqrt(1 + r * r);
    } else {
      r = 0;
    }
    return r;
  }
}
