/*
 * Tests LineSegment end ordering and the two ways Intersection is used. One is a crossing test on
 * a fresh instance with two segments. The other is a constructor taking two segments, whose
 * intersection point is read afterwards. Segments are built from plain coordinates by segment().
 */
package org.lorvenia.simulation.layout.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;

import org.junit.Test;

public class IntersectionTest {

  /**
   * The third constructor argument is passed as null for every segment here.
   */
  private static LineSegment segment(double x1, double y1, double x2, double y2) {
    return new LineSegment(new Point2D.Double(x1, y1), new Point2D.Double(x2, y2), null);
  }

  @Test
  public void lineSegmentUpperEndIsTheHigherOrOnEqualHeightTheLeftPoint() {
    // The end with the larger y counts as upper. For (8, 3) and (2, 3), the heights tie and the
    // left point (2, 3) is upper.
    LineSegment s = segment(0, 0, 5, 10);
    assertEquals(new Point2D.Double(5, 10), s.getUpperEndPoint());
    assertEquals(new Point2D.Double(0, 0), s.getLowerEndPoint());
    s = segment(8, 3, 2, 3);
    assertEquals(new Point2D.Double(2, 3), s.getUpperEndPoint());
    assertEquals(new Point2D.Double(8, 3), s.getLowerEndPoint());
  }

  @Test
  public void findIntersectionOnlyForCrossingSegments() {
    Intersection intersection = new Intersection();
    assertTrue(intersection.findIntersection(segment(0, 0, 10, 10), segment(0, 10, 10, 0)));
    assertTrue(intersection.findIntersection(segment(0, 10, 10, 0), segment(0, 0, 10, 10)));
    // bounding boxes apart
    assertFalse(intersection.findIntersection(segment(0, 0, 10, 10), segment(20, 0, 30, 10)));
    // bounding boxes overlap, the segments do not
    assertFalse(intersection.findIntersection(segment(0, 0, 10, 10), segment(6, 5, 10, 7)));
    // Both ends (2, 5) and (4, 9) lie above y = x.
    assertFalse(intersection.findIntersection(segment(0, 0, 10, 10), segment(2, 5, 4, 9)));
    // the second segment's upper end lies right of the first segment's line
    assertTrue(intersection.findIntersection(segment(0, 0, 2, 10), segment(1, 6, 4, 7)));
    // the second segment crosses the first one's line beyond its end
    assertFalse(intersection.findIntersection(segment(0, 0, 10, 10), segment(9, 12, 12, 9)));
  }

  @Test
  public void intersectionPointOfFallingAndVerticalSegments() {
    Intersection intersection = new Intersection(segment(0, 10, 10, 0), segment(0, 0, 10, 10));
    assertEquals(new Point2D.Double(5, 5), intersection.getIntersectionPoint());
    // The second line is y = 2 + 0.2x, which gives y = 3 at the vertical x = 5.
    intersection = new Intersection(segment(5, 0, 5, 10), segment(0, 2, 10, 4));
    assertEquals(new Point2D.Double(5, 3), intersection.getIntersectionPoint());
  }
}
