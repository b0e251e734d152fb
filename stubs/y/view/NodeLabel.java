/*
 * Stand-in for y.view.NodeLabel (yFiles, which cannot be had): the text of a node.
 */
package y.view;

public class NodeLabel {
  String text;

  public NodeLabel(String text) {
    this.text = text;
  }
}
