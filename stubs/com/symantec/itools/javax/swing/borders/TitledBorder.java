/*
 * Stand-in for com.symantec.itools.javax.swing.borders.TitledBorder (Symantec Visual Cafe, which cannot be had):
 * a Swing TitledBorder with a no-argument constructor.
 */
package com.symantec.itools.javax.swing.borders;

public class TitledBorder extends javax.swing.border.TitledBorder {

  public TitledBorder() {
    super("");
  }
}
