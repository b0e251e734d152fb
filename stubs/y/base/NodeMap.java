/*
 * Stand-in for y.base.NodeMap (yFiles, which cannot be had): values stored per node.
 */
package y.base;

import java.util.HashMap;

public class NodeMap {
  private final HashMap<Object, Boolean> values = new HashMap<Object, Boolean>();

  public void setBool(Object node, boolean value) {
    values.put(node, value);
  }
}
