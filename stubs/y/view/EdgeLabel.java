/*
 * Stand-in for y.view.EdgeLabel (yFiles, which cannot be had): the text of an edge, drawn at its middle.
 */
package y.view;

public class EdgeLabel {
  String text;
  byte preferredPlacement;

  EdgeLabel(String text) {
    this.text = text;
  }

  public void setPreferredPlacement(byte placement) {
    preferredPlacement = placement;
  }
}
