/*
 * Stand-in for y.layout.LayoutStage (yFiles, which cannot be had): a layouter that runs a core layouter.
 */
package y.layout;

public interface LayoutStage extends Layouter {
  void setCoreLayouter(Layouter core);
}
