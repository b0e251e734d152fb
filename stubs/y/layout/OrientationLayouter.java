/*
 * Stand-in for y.layout.OrientationLayouter (yFiles, which cannot be had): runs its core layouter.
 * The orientation is kept; only top to bottom (0), the layouters' own direction, is offered by the callers.
 */
package y.layout;

public class OrientationLayouter implements LayoutStage {
  private Layouter core;
  private byte orientation;

  public void setCoreLayouter(Layouter core) {
    this.core = core;
  }

  public void setOrientation(byte orientation) {
    this.orientation = orientation;
  }

  public void doLayout(LayoutGraph graph) {
    if (core != null)
      core.doLayout(graph);
  }
}
