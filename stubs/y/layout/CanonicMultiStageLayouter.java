/*
 * Stand-in for y.layout.CanonicMultiStageLayouter (yFiles, which cannot be had): a layouter
 * whose doLayout runs its core layout when it can.
 */
package y.layout;

public abstract class CanonicMultiStageLayouter implements Layouter {
  private final OrientationLayouter orientationLayouter = new OrientationLayouter();

  public abstract boolean canLayoutCore(LayoutGraph graph);

  public abstract void doLayoutCore(LayoutGraph graph);

  public LayoutStage getOrientationLayouter() {
    return orientationLayouter;
  }

  public void doLayout(LayoutGraph graph) {
    if (canLayoutCore(graph))
      doLayoutCore(graph);
  }
}
