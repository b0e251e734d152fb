package fenlavio.ui.general;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

   public class MyDesktop extends JDesktopPane
   {
      static int x = 0, y = 0; // cascade offset
      // override add method to provide offset
      public void add( JInternalFrame c )
      {
         super.add( c ); // invoke original method
         c.setLocation( x, y ); // set location of window
         x += 25; y += 25; // offset next window
          // if window is off the desktop, offset to 0
         if ( x > 150) x = 0;
         if ( y > 150 ) y = 0;
         c.moveToFront(); // make internal frame the front
      }
   }
