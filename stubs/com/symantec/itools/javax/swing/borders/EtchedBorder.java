/*
 * Stand-in for com.symantec.itools.javax.swing.borders.EtchedBorder (Symantec Visual Cafe, which cannot be had):
 * a Swing EtchedBorder with a no-argument constructor.
 */
package com.symantec.itools.javax.swing.borders;

public class EtchedBorder extends javax.swing.border.EtchedBorder {

  public EtchedBorder() {
  }
}
